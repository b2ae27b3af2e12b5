/*
 * Serves as the default source of the base PlatformImplementations. Every nextInt on a thread goes
 * to that thread's own Random, which is created with default seeding on first use.
 */
package app.random

import java.util.Random

/**
 * Random source that keeps one [Random] instance per thread.
 */
internal class FallbackThreadLocalRandom : AbstractPlatformRandom() {
    /**
     * Each thread creates its own Random on its first get(), so threads never share one.
     */
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun impl(): Random = implStorage.get()
}
