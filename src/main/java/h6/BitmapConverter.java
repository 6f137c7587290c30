package h6;

import android.graphics.Bitmap;

import com.application.hunting.team.members.adapters.TeamMemberViewHolder;
import com.application.hunting.utils.BitmapUtils;

import app.datastore.IconCache;
import app.map.bitmap.BitmapConverterApi;

/**
 * Converts a bitmap to an IconCache.
 */
public final class BitmapConverter implements BitmapConverterApi {
    @Override
    public final IconCache convert(Bitmap bitmap) {
        int iconSize = TeamMemberViewHolder.DEFAULT_VALUE;
        // No size is passed; the bitmap is converted as given.
        IconCache ic = BitmapUtils.toIcon(bitmap);
        return ic;
    }
}
