/*
 * Asks for confirmation before deleting an ObjectEditorFragment's object. If the login-based
 * network check fails, it shows the no-network dialog instead. Otherwise it reuses or creates a
 * yes/no SimpleDialog. The answer returns to the fragment's onActivityResult with request code
 * 8001, where a positive result calls onDeleteConfirmed.
 */
package app.dialogs2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.utils.FollowClickListener;

public final class DeleteObjectClickListener implements View.OnClickListener {
    public final ObjectEditorFragment fragment;

    public DeleteObjectClickListener(ObjectEditorFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        final ObjectEditorFragment fragment = this.fragment;
        if (!fragment.isNetworkAvailable()) {
            FollowClickListener.showNoNetworkDialog(fragment.getParentFragmentManager());
            return;
        }
        String dialogTag = "com.application.hunting.dialogs.SimpleDialog" + ":DeleteMapObject";
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        SimpleDialog d = (SimpleDialog) fragmentManager.findFragmentByTag(dialogTag);
        // A dialog already found under the tag is shown again as it is; only a newly created one
        // gets the offline flag and the target.
        if (d == null) {
            d = SimpleDialog.createYesNo(
                fragment.getString(R.string.remove_object_title),
                fragment.getString(R.string.remove_object_message),
                -1, null);
            d.disablePositiveOffline();
            final int answerRequestCode = 8001;
            // Must match the 8001 case in ObjectEditorFragment.onActivityResult, or a yes answer
            // deletes nothing.
            d.setTargetFragment(fragment, answerRequestCode);
        }
        d.show(fragmentManager, dialogTag);
    }
}
