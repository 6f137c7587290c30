/*
 * Completion callback for the token fetch task.
 */
package messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.MessagingUtils;

/**
 * Receives the Firebase messaging token after login and registers it with the server
 * (MessagingUtils.refreshFcmToken). A failed or empty fetch sends nothing.
 */
public final class FcmTokenCompleteListener implements OnCompleteListener<String> {

    @Override
    public void onComplete(Task<String> task) {
        // isSuccessful is checked first, since getResult throws for a failed task. A null token is
        // skipped too.
        if (task.isSuccessful() && task.getResult() != null) {
            MessagingUtils.refreshFcmToken(task.getResult());
        }
    }
}
