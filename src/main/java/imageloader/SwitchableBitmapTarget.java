/*
 * Picasso target shared by two kinds of holder: type 0 expects an ImageView and also posts a w0_2
 * event on the app event bus, while any other type expects a UserCheckViewHolder whose avatar gets
 * the bitmap without any event.
 */
package imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.work.w0_2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.utils.EmptyPicassoTarget;

import app.hunting.report.UserCheckViewHolder;

public final class SwitchableBitmapTarget extends EmptyPicassoTarget {
    public final Object target;
    public final int type;

    public SwitchableBitmapTarget(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        switch (this.type) {
            case 0:
                ((ImageView) this.target).setImageBitmap(bitmap);
                EasyhuntApp.eventBus.post(new w0_2(0));
                return;
            default:
                UserCheckViewHolder userCheckViewHolder = (UserCheckViewHolder) this.target;
                userCheckViewHolder.avatarView.setImageBitmap(bitmap);
                return;
        }
    }
}
