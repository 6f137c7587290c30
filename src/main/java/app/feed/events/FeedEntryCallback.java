/*
 * Adapts a single-entry API response to a listener that expects a list. Each success or error is
 * forwarded only while the wrapped listener is non-null and not canceled, and a success arrives as
 * a one-element list.
 */
package app.feed.events;

import androidx.annotation.NonNull;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;

import java.util.Collections;

import apicallback.ApiCallback;
import apicallback.BaseApiCallback;

public final class FeedEntryCallback extends BaseApiCallback<FeedEntry>
{
	public final ApiCallback listener;

	public FeedEntryCallback(ApiCallback callback)
	{
		super(null);
		this.listener = callback;
	}

	@Override
	public final void onError(@NonNull EHAPIError error)
	{
		// A canceled listener gets nothing, so a response that arrives after cancellation is
		// silently dropped.
		if (listener != null && !listener.isCanceled())
		{
			listener.onError(error);
		}
	}

	@Override
	public final void onSuccess(FeedEntry entry)
	{
		if (listener != null && !listener.isCanceled())
		{
			// One entry becomes the list [entry]; singletonList is immutable, so the receiver
			// cannot add to or remove from it.
			listener.onSuccess(Collections.singletonList(entry));
		}
	}
}
