package kotlin.jvm.internal;

/**
 * A declaration container backed by a Java class, given by {@link #a()}.
 */
public interface d_2 {
    Class<?> a();
}
