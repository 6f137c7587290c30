/*
 * Fragment lifecycle callbacks that write a debug line through Timber at six lifecycle points of
 * each fragment. The six points are attach, view creation, resume, pause, view destruction and
 * detach. Every line is formatted by one shared helper, so all of them read the same way. The
 * logger only covers fragments of a FragmentManager it has been registered with.
 */
package lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

/**
 * Logs the lifecycle of every fragment of an activity, so a log shows which screens the user
 * went through.
 */
public final class FragmentLifecycleLogger extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        log(f, "attached");
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        log(f, "view created");
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        log(f, "resumed");
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        log(f, "paused");
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        log(f, "view destroyed");
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        log(f, "detached");
    }

    /**
     * The simple class name is used, so a fragment class named X logs lines such as "X resumed".
     */
    public static void log(Fragment fragment, String state) {
        Timber.d("%s %s", fragment.getClass().getSimpleName(), state);
    }
}
