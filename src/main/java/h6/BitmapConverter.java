/*
 * Implements BitmapConverterApi by delegating to BitmapUtils.toIcon and returning its drawable
 * unchanged.
 */
package h6;

import android.graphics.Bitmap;

import com.application.hunting.team.members.adapters.TeamMemberViewHolder;
import com.application.hunting.utils.BitmapUtils;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import app.map.bitmap.BitmapConverterApi;

/**
 * Converts a bitmap to a round RoundedBitmapDrawable.
 */
public final class BitmapConverter implements BitmapConverterApi {
    @Override
    public final RoundedBitmapDrawable convert(Bitmap bitmap) {
        int iconSize = TeamMemberViewHolder.DEFAULT_VALUE;
        // Any sizing or shaping of the icon is left to BitmapUtils.toIcon.
        RoundedBitmapDrawable ic = BitmapUtils.toIcon(bitmap);
        return ic;
    }
}
