/*
 * Receives game camera info from an API call and fills a small group of views with it. With a
 * latest image it starts a Picasso load sized to the image view into an ImageHolderTarget and
 * shows how long ago the image was taken. With any info it writes the total and today counts. The
 * placeholder bitmap stands in when the call fails, when no info arrives, and as the load's error
 * image. The MarkerBitmapLoader supplies the context for resources and the string provider for the
 * count texts.
 */
package imageloader;

import android.view.View;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.w0_2;

import apicallback.ApiCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.time.TimeAgoFormatter;

import gamecamera.GameCameraInfo;

public final class PhotoInfoBinder implements ApiCallback {
    /**
     * Supplies cache for strings and context for resources; both are read only on a successful
     * response.
     */
    public final MarkerBitmapLoader itemHolder;
    public final ImageView imageView;
    public final TextView countView;
    public final Bitmap placeholder;
    public final TextView titleView;

    public PhotoInfoBinder(MarkerBitmapLoader markerBitmapLoader, ImageView imageView, Bitmap bitmap, TextView titleView, TextView countView) {
        this.itemHolder = markerBitmapLoader;
        this.imageView = imageView;
        this.placeholder = bitmap;
        this.titleView = titleView;
        this.countView = countView;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        this.imageView.setImageBitmap(this.placeholder);
    }

    @Override
    public final void onSuccess(Object obj) {
        GameCameraInfo gameCameraInfo = (GameCameraInfo) obj;
        Bitmap bitmap = this.placeholder;
        ImageView view = this.imageView;
        // A null result shows the placeholder and skips the counts and the event.
        if (gameCameraInfo != null) {
            GameCameraInfo.LatestImage latestImage = gameCameraInfo.getLatestImage();
            MarkerBitmapLoader loader = this.itemHolder;
            // Without a latest image the picture and title are left as they are, but the counts
            // are still written.
            if (latestImage != null) {
                String imageUrl = gameCameraInfo.getLatestImage().getUrl();
                RequestCreator requestCreator = Picasso.get().load(imageUrl);
                // The size is read now. Before the first measure pass both values are 0,
                // so crop and resize are only applied once the view has a size.
                int measuredWidth = view.getMeasuredWidth();
                int measuredHeight = view.getMeasuredHeight();
                if (measuredWidth > 0 && measuredHeight > 0) {
                    requestCreator.centerCrop();
                    requestCreator.resize(measuredWidth, measuredHeight);
                }
                BitmapDrawable drawable = new BitmapDrawable(loader.context.getResources(), bitmap);
                // the placeholder bitmap doubles as the error image of the request
                requestCreator.error(drawable);
                // The target keeps this binder and writes into its image view when Picasso
                // finishes.
                requestCreator.into(new ImageHolderTarget(this));
                String timeAgo = TimeAgoFormatter.getInstance().format(gameCameraInfo.getLatestImage().getTakenAt());
                this.titleView.setText(timeAgo);
                this.titleView.setVisibility(View.VISIBLE);
            }
            // Two lines: total images, then images today, each formatted from its own resource
            // string.
            this.countView.setText(String.format(loader.cache.getString(R.string.total_images), gameCameraInfo.getTotalImages()) + "\n" + String.format(loader.cache.getString(R.string.images_today), gameCameraInfo.getImagesToday()));
            EasyhuntApp.eventBus.post(new w0_2(0));
            return;
        }
        view.setImageBitmap(bitmap);
    }
}
