/*
 * Menu form version of SyledorCreateFragment, with its own layout and no options menu. Its header
 * action button follows canSubmit, and clicks on it go through a FeatureClickListener. The
 * fragment is registered on the app event bus only between onResume and onPause. While registered,
 * it turns each ConversationUpdatedEvent into a ConversationEditedEvent when getConversationId is
 * not 0.
 */
package syledor.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.map.layers.FeatureClickListener;
import events.ConversationUpdatedEvent;
import formevents.ConversationEditedEvent;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.syledor.SyledorCreateFragment;
import com.application.hunting.ui.MenuFormHeaderFragment;

public class SyledorCreateMenuFragment extends SyledorCreateFragment {
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override public final View onCreateView(LayoutInflater i, ViewGroup cont, Bundle savedInstanceState) {
        return i.inflate(R.layout.fragment_menu_syledor_create, cont, false);
    }

    @Override public final void onResume() {
        super.onResume();
        EasyhuntApp.eventBus.register(this);
    }

    @Override public final void onPause() {
        super.onPause();
        EasyhuntApp.eventBus.unregister(this);
    }

    @Override public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment) getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        if (headerFragment != null) {
            // An id of 0 labels the action with R.string.next; any other id labels it with
            // R.string.send_button.
            int ti = (getConversationId() == 0L ? R.string.next : R.string.send_button);
            headerFragment.setActionText(stringProvider.getString(ti));
            headerFragment.setActionEnabled(canSubmit());
            headerFragment.actionClickListener = new FeatureClickListener(this);
        }
    }

    /**
     * Reached from CreateConversationPresenter.onEnabledChanged when this fragment is its view;
     * only the header's enabled state is updated, not its text.
     */
    @Override public final void refreshMenu() {
        MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment) getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        if (headerFragment != null) headerFragment.setActionEnabled(canSubmit());
    }

    /**
     * When the id is 0, the update event produces no ConversationEditedEvent.
     */
    public void onEventMainThread(ConversationUpdatedEvent b) {
        if (getConversationId() != 0L) {
            EasyhuntApp.eventBus.post(new ConversationEditedEvent());
        }
    }
}
