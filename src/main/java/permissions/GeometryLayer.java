/*
 * A single no-argument action with no result, run by the permission flow.
 */
package permissions;

/**
 * What a permission flow does when the user accepts its explanation dialog.
 */
public interface GeometryLayer {
    void execute();
}
