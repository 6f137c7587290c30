/*
 * Presenter for the change-password screen; when it attaches to its view, it enables the send
 * button only if the form currently validates.
 */
package app.callbacks;

import com.application.hunting.login.change_password.ChangePasswordFragment;
import presenter.LifecyclePresenter;

public final class SendButtonUpdater extends LifecyclePresenter {

    public RequestCallback callback;

    @Override
    public void onPresenterAttach() {
        if (this.hasView()) {
            ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.view;
            changePasswordFragment.sendButton.setEnabled(changePasswordFragment.isFormValid());
        }
    }
}
