/*
 * Helper that cannot be instantiated, with one static method for back press handling.
 */
package navigation;

import androidx.fragment.app.FragmentManager;

/**
 * Back presses first close the fragments on the back stack.
 */
public final class BackPressHelper {

    private BackPressHelper() {
    }

    /**
     * Pops the top back stack entry; false when the stack is empty, so the caller goes back itself.
     */
    public static boolean handleBackPress(FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // popBackStack is asynchronous, so the entry goes away when the manager next runs its
            // pending transactions.
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
