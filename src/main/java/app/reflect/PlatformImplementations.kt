/*
 * Holds an open factory for the default random source, plus one shared instance of the factory.
 * Random.Default calls the factory once, when it is initialized.
 */
package app.reflect

import app.random.FallbackThreadLocalRandom
import app.random.Random

/**
 * The platform implementations; [defaultPlatformRandom] gives the default random source.
 */
open class PlatformImplementations {
    open fun defaultPlatformRandom(): Random = FallbackThreadLocalRandom()
}

/**
 * The platform implementations in use.
 */
@JvmField
val IMPLEMENTATIONS: PlatformImplementations = PlatformImplementations()
