/*
 * Searches the stored offline regions for the one whose metadata JSON has a KEY_OLD_REGION_ID
 * equal to id. It reports exactly one outcome to the listener: the first matching region,
 * NOT_FOUND when none match, or the search's own error.
 */
package app.selteria;

import androidx.annotation.NonNull;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionCallback;
import com.mapbox.maps.OfflineRegionErrorType;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class OfflineRegionMatcher implements OfflineRegionCallback
{
	public final Long id;
	public final OfflineRegionListener callback;

	public OfflineRegionMatcher(Long id, @NonNull OfflineRegionListener callback)
	{
		this.id = id;
		this.callback = callback;
	}

	@Override
	public final void run(@NonNull Expected result)
	{
		// A result with no error but a null value also goes to the error branch, which passes on
		// whatever getError returns.
		if (!result.isError() && result.getValue() != null)
		{
			for (OfflineRegion region : (List<OfflineRegion>) result.getValue())
			{
				byte[] metadata = region.getMetadata();
				Object regionId = null;

				// Null metadata, text that is not JSON or a missing key all throw inside this
				// block and leave regionId null, so that region is skipped.
				try
				{
					String value = new String(metadata, "UTF-8");
					JSONObject object = new JSONObject(value);
					regionId = object.get("KEY_OLD_REGION_ID");
				}
				catch (Exception ignored)
				{

				}

				// Regions without readable metadata cannot match
				if (regionId != null && Objects.equals(Long.valueOf(regionId.toString()), id))
				{
					// The key matches whether it is stored as a number or a numeric string, e.g.
					// 42 and "42" both equal id 42. A non-numeric value throws
					// NumberFormatException, because the parse runs outside the try, and a null id
					// never matches.
					callback.onRegion(region);
					// Stopping at the first match means later regions with the same id are ignored
					// and onError is not called.
					return;
				}
			}

			// Reached only when the whole list was scanned without a match, including when the
			// list is empty.
			callback.onError(OfflineRegionErrorType.NOT_FOUND.toString());
		}
		else
		{
			callback.onError((String) result.getError());
		}
	}
}
