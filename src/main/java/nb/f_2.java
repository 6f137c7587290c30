/*
 * Implementations take the z_2 container as their one argument and return the built component from
 * b, untyped.
 */
package nb;

/**
 * A component factory: builds one component from the container it is registered in.
 */
public interface f_2 {
    Object b(z_2 scope);
}
