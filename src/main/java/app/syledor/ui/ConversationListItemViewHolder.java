/*
 * Holds the views of one conversation row and the conversation bound to it. A tap does not open
 * anything itself: onClick wraps the bound conversation in a ShowConversationInfoEvent and posts
 * it on the app-wide event bus, and whichever subscriber handles that event opens the form.
 */
package app.syledor.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversation;

import easytalkevents.ShowConversationInfoEvent;

/**
 * One row of the conversation list (SyledorConversationAdapter sets its views). A tap opens the
 * conversation's info form.
 */
public final class ConversationListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Set when the row is bound; while it is null, onClick posts nothing.
     */
    public EHSyledorConversation conversation;
    public ViewGroup itemLayout;
    public TextView titleView;
    public TextView participantsView;
    public TextView dateView;
    public ImageView firstParticipantImage;
    public ImageView secondParticipantImage;
    public ImageView thirdParticipantImage;
    public ImageView fourthParticipantImage;
    public ImageView plusImage;
    public ImageView readIcon;

    /**
     * The constructor registers no click listener, so onClick runs only after this holder is set
     * as a view's listener.
     */
    public ConversationListItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
        // A holder with no conversation yet posts no event, rather than one that carries null.
        if (conversation != null) {
            ShowConversationInfoEvent event = new ShowConversationInfoEvent();
            event.conversation = conversation;
            EasyhuntApp.eventBus.post(event);
        }
    }
}
