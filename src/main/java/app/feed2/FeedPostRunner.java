/*
 * Runs one of two actions depending on kind. Kind 0 posts a FeedImagesUpdateRunnable with the
 * given result onto the images fragment's handler. Any other kind calls c on the a_2 target with
 * the string argument and false. The target and argument must have the types that kind expects, or
 * the casts throw.
 */
package app.feed2;

import com.application.hunting.feed.FeedImagesFragment;
import com.application.hunting.feed.FeedImagesUpdateRunnable;
import com.google.firebase.crashlytics.internal.common.a_2;

import images.FeedImagesResult;

public final class FeedPostRunner implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public FeedPostRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FeedImagesFragment target = (FeedImagesFragment) this.target;
                FeedImagesResult argument = (FeedImagesResult) this.argument;
                // Posting defers the update to a later turn of the handler's looper instead of
                // running it inline.
                target.handler.post(new FeedImagesUpdateRunnable(target, argument));
                return;
            }
            default: {
                ((a_2) this.target).c((String) this.argument, Boolean.FALSE);
                return;
            }
        }
    }

}
