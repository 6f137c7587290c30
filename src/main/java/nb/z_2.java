/*
 * The lookup side of the container: g takes an x_2 key and returns whatever component is
 * registered under it.
 */
package nb;

/**
 * A component container: answers the component registered under a qualified type.
 */
public interface z_2 {
    Object g(x_2 key);
}
