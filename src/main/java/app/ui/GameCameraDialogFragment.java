/*
 * Shows a dialog with a paged grid of one game camera's photos, keyed by date. onCreateDialog
 * builds the dialog, creates a GameCameraPresenter for the camera id argument and starts the first
 * page load. Loaded pages reach the adapter through ImageLoadCallback, and ImageListScrollListener
 * asks the presenter for more while scrolling. bigImageShown survives recreation through the saved
 * state, and while it is set, onResume hides the dialog and reconnects the big image fragment.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.ui.BigImageFragment;

import java.util.HashMap;
import java.util.List;

import app.dialogs2.BaseDialogFragment;
import app.gamecamera.GameCameraAdapter;
import app.hunting.map.HuntingMapFragment;

import camera.CameraPhoto;

import di.AppComponent;

import listeners.DismissListener;

import presenter.ProgressListener;

public class GameCameraDialogFragment extends BaseDialogFragment implements ProgressListener {

    public static final String GAME_CAMERA_ID_ARG = "GAME_CAMERA_ID_ARG";
    public static final String GAME_CAMERA_NAME_ARG = "GAME_CAMERA_NAME_ARG";
    /**
     * The big-image callbacks use this same tag to remove the fragment, so lookup and removal
     * reach the same fragment.
     */
    private static final String BIG_IMAGE_TAG = "com.application.hunting.ui.BigImageFragment:GameCameraDialog";

    private static final String IS_BIG_IMAGE_SHOWN_KEY = "IS_BIG_IMAGE_SHOWN_KEY";

    public RecyclerView imageList;
    public GameCameraAdapter adapter;
    public GameCameraPresenter presenter;
    public ImageListScrollListener scrollListener;
    /**
     * Reset by the big-image callbacks' onCancel; while it is true, onResume hides the dialog.
     */
    public boolean bigImageShown = false;
    // Holds the map fragment that is notified when this dialog is dismissed
    public DismissListener dismissListener;

    public GameCameraDialogFragment() {
        AppComponent.getInstance();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the flag so that onResume can hide the dialog again after recreation.
            bigImageShown = savedInstanceState.getBoolean(IS_BIG_IMAGE_SHOWN_KEY, false);
        }

        LayoutInflater inflater = requireActivity().getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.dialog_game_camera_images, null);
        contentView = dialogView;

        imageList = dialogView.findViewById(R.id.image_list_recycler_view);

        FragmentActivity activity = requireActivity();
        // The negative button only dismisses the dialog, which leads to onDismiss below.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogView)
                .setTitle(getArguments().getString(GAME_CAMERA_NAME_ARG))
                .setNegativeButton(R.string.cancel_button, new DismissClickListener()).create();
        //Creating and attaching the presenter
        GameCameraPresenter presenter = new GameCameraPresenter();
        // getLong gives 0 when GAME_CAMERA_ID_ARG is absent from the arguments.
        presenter.gameCameraId = getArguments().getLong(GAME_CAMERA_ID_ARG);
        this.presenter = presenter;
        presenter.attach(this, getLifecycle());
        // This call starts the first load, because GameCameraPresenter.onStop runs loadImages(0).
        presenter.onStop();

        // The adapter starts from this empty map and is switched to the presenter's map after the
        // first successful load.
        HashMap<Long, List<CameraPhoto>> photosByDate = new HashMap<>();
        MenuPresenterCallback menuPresenterCallback = new MenuPresenterCallback(this);
        GameCameraAdapter cameraAdapter = new GameCameraAdapter();
        cameraAdapter.photosByDate = null;
        cameraAdapter.items = null;
        cameraAdapter.imageWidth = 0;
        AppComponent.getInstance();
        cameraAdapter.host = menuPresenterCallback;

        // Adapter that glues the data to our views
        cameraAdapter.photosByDate = photosByDate;
        // rebuildItems runs after photosByDate is set, so items are built from the empty map
        // rather than from null.
        cameraAdapter.rebuildItems();
        adapter = cameraAdapter;

        // Must come before setAdapter, because RecyclerView refuses to change the stable-id mode
        // once the adapter has observers.
        adapter.setHasStableIds(true);

        int numberOfColumns = getContext().getResources().getInteger(R.integer.game_camera_images_number_of_columns);

        // Uses a grid manager to properly display the rows
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), numberOfColumns);
        // GameImageSpanSizeLookup gives view type 1 a single column and every other type the full
        // row. For example, with 3 columns, type-1 items sit three to a row.
        mGridLayoutManager.setSpanSizeLookup(new GameImageSpanSizeLookup(this, numberOfColumns));
        imageList.setLayoutManager(mGridLayoutManager);
        imageList.setAdapter(adapter);


        // Create scroll listener, which loads further pages of images
        scrollListener = new ImageListScrollListener(this, (GridLayoutManager) imageList.getLayoutManager(), photosByDate.size());

        // Connect scroll listener with the recycler view
        imageList.addOnScrollListener(scrollListener);

        // The scroll listener got start page 0 because photosByDate is still empty here;
        // ImageLoadCallback sets it to the number of dates after each load.
        return dialog;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bigImageShown) {
            // Assigning a new callback points the big image fragment at this dialog instance, so
            // its onCancel re-shows this dialog.
            BigImageFragment bigImageFragment = (BigImageFragment) this.requireActivity().getSupportFragmentManager().findFragmentByTag(BIG_IMAGE_TAG);
            if (bigImageFragment != null) {
                bigImageFragment.imageLoader = new GameCameraCoalescedCallback(this);
            }
            // The dialog is hidden rather than dismissed, so it stays available for onCancel to
            // show again.
            this.getDialog().hide();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that the big-image state outlives recreation of the fragment.
        outState.putBoolean(IS_BIG_IMAGE_SHOWN_KEY, bigImageShown);
    }

    /**
     * The presenter's progress and message calls are ignored; errors appear through the
     * presenter's error dialog.
     */
    @Override
    public final void showProgress() { }

    @Override
    public final void hideProgress() {
        // Do nothing
    }

    @Override
    public final void showMessage(int messageId) {
        // Do nothing
    }

    @Override
    public final void showErrorMessage(String message) {
        // Do nothing
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The listener's target must be a HuntingMapFragment, since it is cast without a check.
        if (dismissListener != null) {
            ((HuntingMapFragment) dismissListener.target).clearMapSelection();
        }
    }

}
