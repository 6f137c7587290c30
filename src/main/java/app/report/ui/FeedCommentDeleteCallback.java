/*
 * Answers the result of deleting a feed comment and also derives two layout measurements from an
 * Android context. The single untyped context field serves both roles. onError and onSuccess cast
 * it to EntryPresenterImpl to show a failure status or reload comments, while actionBarHeight and
 * screenSizeClass cast it to Context. The static factory fills the field with a Context.
 */
package app.report.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.application.hunting.network.error.EHAPIError;
import com.mapbox.maps.R;

import apicallback.ApiCallback;

public final class FeedCommentDeleteCallback implements ApiCallback {
    /**
     * Must hold an EntryPresenterImpl for the callback methods and a Context for the measurement
     * methods; any other type throws ClassCastException in the cast.
     */
    public Object context;

    /**
     * Reads the height from the ActionBar style. When the resources say tabs are not embedded, the
     * height is capped at the stacked maximum; for example, a 56px style height with a 48px cap
     * gives 48.
     */
    public final int actionBarHeight() {
        Context context = (Context) this.context;
        TypedArray array = context.obtainStyledAttributes(null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        int layoutDimension = array.getLayoutDimension(R.styleable.ActionBar_height, 0);
        Resources resources = context.getResources();
        int height = !context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs)
                ? Math.min(layoutDimension, resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height))
                : layoutDimension;
        // The TypedArray is recycled only after the height has been read from it.
        array.recycle();
        return height;
    }

    /**
     * Returns 5 when the width or the smallest width exceeds 600dp. Otherwise the inner test
     * passes for widths up to 480, or for 481 to 499 with a height of at most 640; a pass gives 3
     * at 360dp or more and 2 below that, and a failure gives 4. For example, 411x731dp gives 3 and
     * 540x960dp gives 4.
     */
    public int screenSizeClass() {
        Configuration configuration = ((Context) this.context).getResources().getConfiguration();
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        if (configuration.smallestScreenWidthDp <= 600 && screenWidthDp <= 600
                && (screenWidthDp <= 960 || screenHeightDp <= 720) && (screenWidthDp <= 720 || screenHeightDp <= 960)) {
            if (screenWidthDp < 500 && (screenWidthDp <= 640 || screenHeightDp <= 480)
                    && (screenWidthDp <= 480 || screenHeightDp <= 640)) {
                if (screenWidthDp >= 360) {
                    return 3;
                }
                return 2;
            }
            return 4;
        }
        return 5;
    }

    public static FeedCommentDeleteCallback of(Context context) {
        FeedCommentDeleteCallback feedCommentCallbackFactory = new FeedCommentDeleteCallback();
        feedCommentCallbackFactory.context = context;
        return feedCommentCallbackFactory;
    }

    @Override
    public void onError(EHAPIError e) {
        EntryPresenterImpl presenter = (EntryPresenterImpl) this.context;
        presenter.showStatus(com.application.hunting.R.string.feed_delete_comment_failed_message);
    }

    @Override
    public void onSuccess(Object success) {
        EntryPresenterImpl presenter = (EntryPresenterImpl) this.context;
        presenter.reloadComments();
    }
}
