/*
 * Opens the stand's image full screen. When the StandDialog has an image filename, this adds a
 * BigImageFragment over the activity content, hides the dialog and sets bigImageShown. The
 * BigImageShowCallback given to that fragment reverses these steps.
 */
package app.dialogs2;

import android.text.TextUtils;
import android.view.View;

import com.application.hunting.ui.BigImageFragment;
import com.application.hunting.utils.AppUtils;

import navigation.FragmentNavigator;

public final class BigImageClickListener implements View.OnClickListener {
    public final StandDialog fragment;

    public BigImageClickListener(StandDialog fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        StandDialog dialog = this.fragment;
        String imageName = dialog.getImageFilename();
        if (!TextUtils.isEmpty(imageName)) {
            String url = AppUtils.buildOwnFileUrl(dialog.getImageFilename(), "");
            BigImageFragment bigImageFragment = BigImageFragment.newInstance(url, "");
            bigImageFragment.imageLoader = new BigImageShowCallback(dialog);
            // BigImageShowCallback removes the fragment by this same tag, so the two strings must
            // stay equal.
            String tag = "com.application.hunting.ui.BigImageFragment:StandDialog";
            FragmentNavigator.addFragment(dialog.requireActivity(), bigImageFragment, tag, android.R.id.content);
            // Hidden rather than dismissed, so the same dialog can be shown again afterwards.
            dialog.getDialog().hide();
            dialog.bigImageShown = true;
        }
    }
}
