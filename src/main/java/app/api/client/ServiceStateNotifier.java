/*
 * Forwards background-state changes to the owner's handler as message 1 carrying the flag, so they
 * are handled on that handler's thread, not the caller's.
 */
package app.api.client;

import android.os.Handler;

public final class ServiceStateNotifier implements BackgroundStateListener
{
  public final ApiManager owner;

  public ServiceStateNotifier(ApiManager owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onBackgroundStateChanged(boolean isInBackground) {
    Handler handler = this.owner.handler;
    handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(isInBackground)));
  }
}
