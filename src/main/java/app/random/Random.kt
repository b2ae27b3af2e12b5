/*
 * Defines the random-source type and its shared default. Random.Default forwards nextInt to one
 * source taken from IMPLEMENTATIONS when the companion is initialized. Serializing the companion
 * writes Serialized, which resolves back to the companion, so only one default exists.
 */
package app.random

import app.reflect.IMPLEMENTATIONS
import java.io.Serializable

/**
 * Represents a source of random bits.
 */
public abstract class Random {
    /**
     * Returns an `Int` value with all its bits random.
     */
    public abstract fun nextInt(): Int

    /**
     * Default random source, backed by the platform random number generator.
     */
    public companion object Default : Random(), Serializable {
        /**
         * With the base PlatformImplementations this is a FallbackThreadLocalRandom, so each
         * thread draws from its own generator.
         */
        private val defaultRandom: Random = IMPLEMENTATIONS.defaultPlatformRandom()

        /**
         * Every call forwards to the single source chosen when the companion is initialized.
         */
        override fun nextInt(): Int = defaultRandom.nextInt()

        // Serialized form resolves back to this shared instance
        private fun writeReplace(): Any = Serialized

        private object Serialized : Serializable {
            /**
             * Deserializing yields the companion itself rather than a separate copy.
             */
            private fun readResolve(): Any = Random
        }
    }
}
