/*
 * Looks up ThreadLocalRandom.current() on every call, so each thread uses its own generator and no
 * instance is shared.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A random source backed by the platform's [ThreadLocalRandom].
 */
class PlatformThreadLocalRandom : AbstractPlatformRandom() {
    override fun impl(): Random = ThreadLocalRandom.current()
}
