/*
 * Defers loadData until the fragment has a view and a true user-visible hint, runs it once, and
 * then pairs onVisible and onInvisible around start, stop and hint changes. loaded records that
 * loading happened; loadingStarted records that onVisible was delivered without a matching
 * onInvisible, so the two callbacks always alternate.
 */
package app.hunting.map;

import android.os.Bundle;
import android.view.View;

public abstract class LazyLoadFragment extends BaseMapFragment {

    public boolean loaded = false;
    public boolean loadingStarted = false;

    public void onInvisible() {
    }

    public void onVisible() {
    }

    @Override
    public final void onStart() {
        super.onStart();
        // When onViewCreated loaded the data, this first onStart delivers onVisible.
        if (this.loaded && !this.loadingStarted) {
            onVisible();
            this.loadingStarted = true;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.loaded && this.loadingStarted) {
            onInvisible();
            this.loadingStarted = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // loadingStarted is reset so the next onStart or true hint can deliver onVisible.
        if (getView() != null && getUserVisibleHint() && !this.loaded) {
            loadData();
            this.loaded = true;
            this.loadingStarted = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (getView() != null && getUserVisibleHint() && !this.loaded) {
            loadData();
            this.loaded = true;
            this.loadingStarted = false;
        }
        // Trace: the hint goes from false to true with a view and no earlier load, so loadData
        // runs, onVisible follows at once, and both flags end true; a later false hint calls
        // onInvisible and clears loadingStarted.
        if (getUserVisibleHint()) {
            if (this.loaded && !this.loadingStarted) {
                onVisible();
                this.loadingStarted = true;
                return;
            }
            return;
        }
        if (this.loaded && this.loadingStarted) {
            onInvisible();
            this.loadingStarted = false;
        }
    }

    public abstract void loadData();
}
