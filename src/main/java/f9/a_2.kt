package f9

import java.util.Random

/**
 * A random source that draws from a [java.util.Random] given by [c].
 */
abstract class a_2 : c_2() {
    abstract fun c(): Random

    override fun b(): Int = c().nextInt()
}
