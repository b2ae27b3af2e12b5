/*
 * Maps a KClass to its Java class and swaps each primitive for its boxed wrapper. For example,
 * Int::class gives Integer rather than int.
 */
package app.jvm

import kotlin.jvm.internal.ClassBasedDeclarationContainer

/**
 * Returns the Java class of this class, using the wrapper class for a primitive type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> KClass<T>.getJavaObjectType(): Class<T> {
    val jClass = (this as ClassBasedDeclarationContainer).jClass as Class<T>
    if (!jClass.isPrimitive) {
        return jClass
    }
    // Primitive classes are matched by name; any primitive name not listed falls through to the
    // primitive class itself.
    return when (jClass.name) {
        "double" -> java.lang.Double::class.java as Class<T>
        "int" -> java.lang.Integer::class.java as Class<T>
        "byte" -> java.lang.Byte::class.java as Class<T>
        "char" -> java.lang.Character::class.java as Class<T>
        "long" -> java.lang.Long::class.java as Class<T>
        "void" -> java.lang.Void::class.java as Class<T>
        "boolean" -> java.lang.Boolean::class.java as Class<T>
        "float" -> java.lang.Float::class.java as Class<T>
        "short" -> java.lang.Short::class.java as Class<T>
        else -> jClass
    }
}
