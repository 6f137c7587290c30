/*
 * A plain holder of one nullable Long id.
 */
package core;

/**
 * An event that carries one id. The subclasses tell what the id belongs to.
 */
public class BaseKey {
    public final Long userId;

    public BaseKey(Long userId) {
        this.userId = userId;
    }
}
