/*
 * Lets other code close a screen without knowing its type.
 */
package callbacks;

/**
 * A screen that can leave itself.
 */
public interface NavigationCallbacks {
    void goBack();
}
