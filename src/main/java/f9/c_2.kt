package f9

import java.io.Serializable

/**
 * Represents a source of random bits.
 */
public abstract class c_2 {
    /**
     * Returns an `Int` value with all its bits random.
     */
    public abstract fun b(): Int

    /**
     * Default random source, backed by the platform random number generator.
     */
    public companion object a_2 : c_2(), Serializable {
        private val f: c_2 = y8.b_2.a.b()

        /**
         * Every call forwards to the single source chosen when the companion is initialized.
         */
        override fun b(): Int = f.b()

        // Serialized form resolves back to this shared instance
        private fun writeReplace(): Any = a_3

        private object a_3 : Serializable {
            /**
             * Deserializing yields the companion itself rather than a separate copy.
             */
            private fun readResolve(): Any = c_2
        }
    }
}
