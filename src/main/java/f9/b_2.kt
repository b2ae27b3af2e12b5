package f9

import java.util.Random

/**
 * Random source that keeps one [Random] instance per thread.
 */
internal class b_2 : a_2() {
    /**
     * Each thread creates its own Random on its first get(), so threads never share one.
     */
    private val g = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun c(): Random = g.get()
}
