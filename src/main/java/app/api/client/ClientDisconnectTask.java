/*
 * Runnable that calls handleDisconnect on the given connection when run, so the call can be
 * deferred.
 */
package app.api.client;

public final class ClientDisconnectTask implements Runnable
{
	public final ApiConnection client;

	public ClientDisconnectTask(ApiConnection client)
	{
		this.client = client;
	}

	@Override
	public final void run()
	{
		client.handleDisconnect();
	}
}
