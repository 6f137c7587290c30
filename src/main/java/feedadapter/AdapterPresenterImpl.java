/*
 * started tracks whether the fragment is between onStart and onStop, userVisible holds its latest
 * visibility, and running records whether the presenter was last started. startPresenter and
 * stopPresenter check running, so repeated callbacks start or stop the presenter only once.
 */
package feedadapter;

import presenter.EventSubscriber;

/**
 * Attaches the presenter once the view exists and starts and stops it with the fragment. With
 * flagA the presenter starts only while the fragment is visible to the user (a pager page), and
 * with flagB it also stops when the fragment is hidden.
 */
public final class AdapterPresenterImpl implements AdapterPresenter {
    public EventSubscriber presenter;
    public boolean flagA = true;
    public boolean flagB = true;
    public boolean started;
    public boolean running;
    public boolean userVisible;

    @Override
    public void onViewCreated(boolean userVisible) {
        this.userVisible = userVisible;
        // presenter must be assigned before the view is created; attaching does not start it.
        presenter.onPresenterAttach();
    }

    @Override
    public void onStart() {
        started = true;
        if (!flagA || userVisible) {
            startPresenter();
        }
    }

    @Override
    public void onStop() {
        started = false;
        stopPresenter();
    }

    @Override
    public void onUserVisibilityChanged(boolean userVisible) {
        this.userVisible = userVisible;
        // Before onStart a change is only recorded; onStart then reads userVisible to decide.
        if (!started) {
            return;
        }
        // Example: with flagA true and flagB false, hiding the page leaves the presenter running
        // until onStop.
        if (userVisible && flagA) {
            startPresenter();
        } else if (!userVisible && flagB) {
            stopPresenter();
        }
    }

    // The presenters' shrunk pair is named the other way round: their onStop() starts them (joins
    // the bus) and onStart() stops them, as CalendarFragment.onVisible/onInvisible call them.
    public void startPresenter() {
        if (!running) {
            running = true;
            presenter.onStop();
        }
    }

    public void stopPresenter() {
        if (running) {
            running = false;
            presenter.onStart();
        }
    }
}
