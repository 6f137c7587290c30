/*
 * Presenter for the report item editor. When attached, it fills the form from item if one is set.
 * When the enabled state changes, it refreshes the menu, the toolbar save action, the remove
 * button and the dog button. The fields hold the item, a list and the callbacks for loading,
 * creating, updating and removing. Those callbacks hide progress and post events on this
 * presenter's bus. The view is cast to HuntingReportItemCreateFragment throughout.
 */
package app.report.ui;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.application.hunting.R;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import com.application.hunting.utils.ToolbarItemUpdater;
import presenter.LifecyclePresenter;
import loaders.LoadItemCallback;
import loaders.LoadListCallback;
import views.ReportItemCreateView;

import java.util.List;

public final class ReportItemCreatePresenter extends LifecyclePresenter {
    /**
     * The item being edited. When it is null, the form is left empty because this is a new item.
     */
    public EHHuntingReportItem item;
    public List items;
    public LoadItemCallback loadItemCallback;
    public ReportIdCallback removeCallback;
    public ReportItemLocationCallback createItemCallback;
    public ReportSavedCallback updateItemCallback;
    public LoadListCallback loadDogsCallback;

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPresenterAttach() {
        if (hasView()) {
            EHHuntingReportItem item = this.item;
            // Form population happens on each attach, so returning to the screen overwrites
            // unsaved edits with the item's stored values.
            if (item != null) {
                ((HuntingReportItemCreateFragment) (ReportItemCreateView) view).populateForm(item);
            }
        }
    }

    @Override
    public final void clearView() {
        // Unlike ReportInfoPresenter.clearView, this does not unregister from any bus. It only
        // hides progress and drops the view.
        hideViewProgress();
        this.view = null;
    }

    @Override
    public final void onEnabledChanged(boolean z) {
        if (hasView()) {
            HuntingReportItemCreateFragment fragment = (HuntingReportItemCreateFragment) (ReportItemCreateView) this.view;
            Menu menu = fragment.menu;
            if (menu != null) {
                fragment.onPrepareOptionsMenu(menu);
            }
            Toolbar toolbar = fragment.toolbar;
            if (toolbar != null) {
                // The save action and the remove button both follow isNetworkAvailable().
                boolean editable = fragment.isNetworkAvailable();
                // The update is posted to the toolbar's message queue, so it runs after the
                // current pass and not inside onEnabledChanged.
                toolbar.post(new ToolbarItemUpdater(toolbar, R.id.action_save, true, editable,
                        R.color.white, R.color.dark_gray));
            }
            fragment.removeItemButton.setEnabled(fragment.isNetworkAvailable());
            fragment.removeItemButton.setActivated(fragment.isNetworkAvailable());
            fragment.updateDogButton();
        }
    }

    @Override
    public final void onResume() {
        attachLifecycle();
    }

    @Override
    public final void onPause() {
        detachLifecycle();
    }
}
