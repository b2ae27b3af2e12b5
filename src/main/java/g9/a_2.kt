package g9

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A random source backed by the platform's [ThreadLocalRandom].
 */
class a_2 : f9.a_2() {
    override fun c(): Random = ThreadLocalRandom.current()
}
