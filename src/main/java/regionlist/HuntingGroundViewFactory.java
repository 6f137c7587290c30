/*
 * Adapter for the offline maps screen's hunting ground list: it shares the SelteRiaPresenter's
 * items list and inflates item_hunting_ground rows. Each row's holder shows a progress bar while
 * its ground downloads and reacts only to its second button, whose action follows the item's
 * state. A download marks the item transitional and redraws before the map style is requested
 * asynchronously. A delete first asks through a yes/no dialog targeted at the fragment.
 */
package regionlist;

import android.view.View;
import android.widget.ProgressBar;

import adapters.ItemViewHolder;

import app.selteria.OfflineRegionStyleLoader;
import app.selteria.SelteRiaFragment;
import app.selteria.SelteRiaPresenter;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.ItemsAdapter;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.offline.enums.DownloadStatus;

import androidx.fragment.app.FragmentManager;

/**
 * The hunting grounds of the offline maps screen: name, offline status and one button that
 * downloads the ground's map or, once stored, asks before deleting it. The presenter
 * posts its item list into items.
 */
public final class HuntingGroundViewFactory extends ItemsAdapter {
    public final SelteRiaPresenter presenter;

    public HuntingGroundViewFactory(SelteRiaPresenter presenter) {
        // The adapter works on the presenter's own items list, so the presenter's changes appear
        // once it notifies the adapter.
        super(presenter.items, R.layout.item_hunting_ground, null);
        this.presenter = presenter;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new HuntingGroundViewHolder(view, presenter);
    }

    public static final class HuntingGroundViewHolder extends ItemViewHolder {
        public final SelteRiaPresenter presenter;
        public final ProgressBar progressBar;

        public HuntingGroundViewHolder(View itemView, SelteRiaPresenter presenter) {
            super(itemView);
            this.presenter = presenter;
            this.progressBar = itemView.findViewById(R.id.progress_bar);
        }

        @Override
        public void bind(Item item) {
            super.bind(item);
            HuntingGroundItem ground = (HuntingGroundItem) item;
            // The row layout may lack a progress bar, so the lookup can return null.
            if (progressBar != null) {
                boolean downloading = ground.getDownloadStatus() == DownloadStatus.DOWNLOADING;
                progressBar.setVisibility(downloading ? View.VISIBLE : View.GONE);
                // Progress is set even while the bar is hidden.
                progressBar.setProgress(ground.getProgress());
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks on anything other than button2, or with no bound item, are ignored.
            if (v != button2 || item == null) {
                return;
            }
            HuntingGroundItem ground = (HuntingGroundItem) item;
            if (ground.isButton2Download()) {
                // The region is built from the map's current style once it is loaded.
                if (presenter.map == null) {
                    // With no map yet the tap does nothing, and the item's status stays as it was.
                    return;
                }
                // Marked transitional and redrawn at once, before the asynchronous style request
                // returns.
                ground.setDownloadStatus(DownloadStatus.TRANSITIVE);
                presenter.notifyAdapter();
                presenter.map.getStyle(new OfflineRegionStyleLoader(presenter, ground));
            } else if (ground.isButton2InProgress()) {
                // A running download shows its progress; the button does nothing meanwhile.
                return;
            } else if (ground.isButton2Delete() && presenter.hasView()) {
                // hasView was checked just above; the view is cast to the concrete fragment to
                // reach its fields and request code.
                SelteRiaFragment fragment = (SelteRiaFragment) presenter.view;
                FragmentManager fm = fragment.getParentFragmentManager();
                // Showing a dialog after the manager has saved its state would throw, so the tap
                // is dropped instead.
                if (fm.isStateSaved()) {
                    return;
                }
                // The answer comes back to the fragment's onActivityResult, which deletes the
                // region of itemIdToDelete.
                fragment.itemIdToDelete = ground.getItemId();
                SimpleDialog dialog = SimpleDialog.createYesNo(fragment.getString(R.string.delete),
                        ground.getName(), -1, null);
                dialog.setTargetFragment(fragment, SelteRiaFragment.TASK_REQUEST_DELETE_HUNTING_GROUND);
                // The tag suffix tells this dialog apart from other SimpleDialogs in the same
                // manager.
                dialog.show(fm, SimpleDialog.TAG + ":DeleteHuntingGround");
            }
        }
    }
}
