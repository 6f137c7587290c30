/*
 * Handles a failure report from a cache operation on the map settings screen. The progress
 * indicator is always hidden first. A non-null message is then shown as a snackbar, while a null
 * message shows the cache-cleared dialog.
 */
package app.menu;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;
import app.selteria.DownloadErrorListener;
import navigation.FragmentNavigator;

public final class MapSettingsCacheListener implements DownloadErrorListener {
   public final MapSettingsFragment fragment;

   public MapSettingsCacheListener(MapSettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFailure(String errorMessage) {
      FragmentNavigator.hideProgress();
      if (errorMessage != null) {
         this.fragment.showSnackbar(errorMessage, true);
      } else {
         FragmentManager fragmentManager = this.fragment.getFragmentManager();
         // The tag joins the dialog class name with a suffix, so this dialog is found apart from
         // other SimpleDialogs.
         String DIALOG_TAG = "com.application.hunting.dialogs.SimpleDialog" + "_CacheClearedMessage";
         // Without a fragment manager, as when the fragment is detached, nothing is shown.
         if (fragmentManager != null) {
            SimpleDialog simpleDialog =
                  (SimpleDialog) fragmentManager.findFragmentByTag(DIALOG_TAG);
            // An existing dialog found under the tag is reused, so only one instance is created
            // per tag.
            if (simpleDialog == null) {
               simpleDialog = SimpleDialog.create("",
                                                  this.fragment.getString(R.string.text_cache_cleared),
                                                  this.fragment.getString(R.string.ok_button),
                                                  "",
                                                  this.fragment.getResources().getDimensionPixelSize(R.dimen.xl_padding),
                                                  null);
            }

            simpleDialog.show(fragmentManager, DIALOG_TAG);
         }
      }

   }
}
