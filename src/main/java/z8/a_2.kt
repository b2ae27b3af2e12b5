package z8

/**
 * The platform implementations; [b] gives the default random source.
 */
open class a_2 {
    open fun b(): f9.c_2 = f9.b_2()
}
