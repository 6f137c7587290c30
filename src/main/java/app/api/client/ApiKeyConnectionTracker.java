/*
 * Collects one connection result per API key and completes a single task once every key has
 * reported. The constructor maps each key to null and sets the pending count from that map. Each
 * onConnectionResult call stores the result and its error text and counts down.
 */
package app.api.client;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;

import java.util.ArrayList;

import androidx.collection.ArrayMap;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiKeyConnectionTracker
{
  public final ArrayMap errors = new ArrayMap(0);

  public final TaskCompletionSource completionSource = new TaskCompletionSource();

  public int pendingCount;

  public boolean failed = false;

  public final ArrayMap results = new ArrayMap(0);

  public ApiKeyConnectionTracker(ArrayList apis)
  {
    for (com.google.android.gms.common.api.HasApiKey api : (ArrayList<com.google.android.gms.common.api.HasApiKey>) apis) {
      this.results.put(api.getApiKey(), null);
    }
    // Duplicate keys collapse in the map, so this counts distinct keys. An empty list starts at 0,
    // and the constructor completes nothing.
    this.pendingCount = this.results.size();
  }

  public final void onConnectionResult(ClientApiKey apiKey, ConnectionResult result, String error)
  {
    this.results.put(apiKey, result);
    this.errors.put(apiKey, error);
    this.pendingCount -= 1;
    if (!result.isSuccess()) {
      this.failed = true;
    }
    // Example: with three keys reporting success, failure, success, the third call reaches 0 and
    // fails the task with all stored results. If every result succeeds, the task gets the
    // error-text map instead.
    if (this.pendingCount == 0) {
      if (this.failed) {
        AvailabilityException exception = new AvailabilityException(this.results);
        this.completionSource.setException(exception);
      } else {
        this.completionSource.setResult(this.errors);
      }
    }
  }
}
