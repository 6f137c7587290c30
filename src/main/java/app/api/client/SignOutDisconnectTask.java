/*
 * When run, takes the owner's target as a connection and passes its client, through c, a reason
 * such as "<class name> disconnecting because it was signed out."
 */
package app.api.client;

public final class SignOutDisconnectTask implements Runnable
{
	public final PendingIntentCallback owner;

	public SignOutDisconnectTask(PendingIntentCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		com.google.android.gms.common.api.c_2 apiClient = ((ApiConnection) owner.target).apiClient;
		StringBuilder builder = new StringBuilder();
		String className = apiClient.getClass().getName();
		String reason = builder.append(className).append(" disconnecting because it was signed out.").toString();
		apiClient.c(reason);
	}
}
