/*
 * DownloadErrorListener whose onFailure ignores its message and only calls hideViewProgress on the
 * deleter's presenter, so whatever string arrives, the deletion progress ends and no error is
 * shown.
 */
package androidx.media;

import app.selteria.AllOfflineDataDeleter;
import app.selteria.DownloadErrorListener;

/**
 * Own code the shrinker moved into this package: told when MapboxMap.clearData has finished
 * after all offline regions were deleted. The progress shown for the deletion ends here, as it
 * does at once when no map data is cleared; the confirmation dialog is already shown.
 */
public final class OfflineDataClearedListener implements DownloadErrorListener {
    public final AllOfflineDataDeleter deleter;

    public OfflineDataClearedListener(AllOfflineDataDeleter deleter) {
        this.deleter = deleter;
    }

    @Override
    public void onFailure(String errorMessage) {
        deleter.presenter.hideViewProgress();
    }
}
