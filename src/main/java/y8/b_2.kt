package y8

/**
 * Holds the platform implementations in use.
 */
object b_2 {
    @JvmField
    val a: z8.a_2 = z8.a_2()
}
