/*
 * Lifecycle presenter for the conversation create form. Pause and resume detach and attach its
 * lifecycle. Enabled changes refresh the SyledorCreateFragment menu. Detach calls cancel2 on any
 * pending loadCallback.
 */
package syledor.menu;

import com.application.hunting.syledor.SyledorCreateFragment;

import presenter.LifecyclePresenter;

public final class CreateConversationPresenter extends LifecyclePresenter {
    public Long conversationId;
    public CreateConversationCallback loadCallback;

    @Override
    public void onPresenterAttach() {

    }

    @Override
    public void detach() {
        super.detach();
        if (loadCallback != null) {
            loadCallback.cancel2();
        }
    }

    @Override
    public void clearView() {
        // hideViewProgress runs before the view reference is dropped.
        hideViewProgress();
        view = null;
    }

    @Override
    public void onEnabledChanged(boolean visible) {
        // The view is cast only after hasView, so enabled changes that arrive while no view is
        // attached are ignored.
        if (hasView()) {
            ((SyledorCreateFragment) view).refreshMenu();
        }
    }

    @Override
    public void onPause() {
        detachLifecycle();
    }

    @Override
    public void onResume() {
        attachLifecycle();
    }
}
