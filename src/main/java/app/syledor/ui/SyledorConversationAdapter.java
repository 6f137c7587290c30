/*
 * Binds conversations into rows showing subject, participant names, a relative update time, a read
 * marker and up to four participant avatars. onCreateViewHolder inflates the row, caches its views
 * on a ConversationListItemViewHolder and makes that holder the row layout's click listener.
 * onBindViewHolder fills those views from the conversation at the position and stores the
 * conversation on the holder. The row's clickability and whether the title and participant text
 * are enabled follow the login state at bind time.
 */
package app.syledor.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.ViewUtils;
import app.login.LoginManager;
import app.time.TimeAgoFormatter;
import com.application.hunting.R;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.dao.EHSyledorConversationParticipant;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.application.hunting.utils.RoundIconTransformation;

import java.util.List;

public final class SyledorConversationAdapter extends RecyclerView.Adapter {
    public List conversations;

    /**
     * With a profile image, Picasso loads it with a round transformation and falls back to
     * avatar_icon if loading fails. Without one, the placeholder is set directly, replacing
     * whatever a recycled view showed.
     */
    public static void bindParticipantAvatar(EHSyledorConversationParticipant participant, ImageView imageView) {
        if (participant.hasProfileImage()) {
            String profileImageUrl = participant.getProfileImageUrl();
            RequestCreator load = Picasso.get().load(profileImageUrl);
            load.transform(new RoundIconTransformation());
            load.error(R.drawable.avatar_icon);
            load.into(imageView);
            return;
        }
        imageView.setImageResource(R.drawable.avatar_icon);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        List list = this.conversations;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final long getItemId(int i) {
        // The item id is the position itself, so ids follow positions rather than conversations.
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ConversationListItemViewHolder conversationViewHolder = (ConversationListItemViewHolder) viewHolder;
        // Assumes every list entry is an EHSyledorConversation. Any other type throws
        // ClassCastException here.
        EHSyledorConversation eHSyledorConversation = (EHSyledorConversation) this.conversations.get(i);
        List<EHSyledorConversationParticipant> participants = eHSyledorConversation.getParticipants();
        conversationViewHolder.conversation = eHSyledorConversation;
        ImageView imageView = conversationViewHolder.fourthParticipantImage;
        ImageView imageView2 = conversationViewHolder.thirdParticipantImage;
        ImageView imageView3 = conversationViewHolder.secondParticipantImage;
        conversationViewHolder.itemLayout.setClickable(LoginManager.getInstance().isLoggedIn());
        TextView textView = conversationViewHolder.titleView;
        textView.setText(eHSyledorConversation.getSubject());
        textView.setEnabled(LoginManager.getInstance().isLoggedIn());
        TextView textView2 = conversationViewHolder.participantsView;
        textView2.setText(eHSyledorConversation.getParticipantsString());
        textView2.setEnabled(LoginManager.getInstance().isLoggedIn());
        // getUpdated() is unboxed and must not be null; the formatter turns the time into relative
        // text.
        conversationViewHolder.dateView.setText(TimeAgoFormatter.getInstance().format(eHSyledorConversation.getUpdated().longValue()));
        // Visible (0) only with more than four participants, the number of avatar slots, and
        // invisible (4), keeping its space, otherwise. Example: five participants show four
        // avatars plus this icon.
        conversationViewHolder.plusImage.setVisibility(participants.size() > 4 ? 0 : 4);
        // Unread conversations show the icon; read ones hide it. getIsRead() is unboxed and must
        // not be null.
        conversationViewHolder.readIcon.setVisibility(eHSyledorConversation.getIsRead().booleanValue() ? 4 : 0);
        // Slots fill in participant order. The first slot is bound only when there is at least one
        // participant; slots two to four are set to resource id 0, which clears a recycled image,
        // when their participant is missing. Example: three participants fill slots one to three
        // and clear the fourth.
        if (participants.size() != 0) {
            bindParticipantAvatar(participants.get(0), conversationViewHolder.firstParticipantImage);
        }
        if (participants.size() >= 2) {
            bindParticipantAvatar(participants.get(1), imageView3);
        } else {
            imageView3.setImageResource(0);
        }
        if (participants.size() >= 3) {
            bindParticipantAvatar(participants.get(2), imageView2);
        } else {
            imageView2.setImageResource(0);
        }
        if (participants.size() >= 4) {
            bindParticipantAvatar(participants.get(3), imageView);
        } else {
            imageView.setImageResource(0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent; RecyclerView adds the row itself.
        View inflateView = ViewUtils.inflateView(viewGroup, R.layout.syledor_list_item, viewGroup, false);
        ConversationListItemViewHolder conversationViewHolder = new ConversationListItemViewHolder(inflateView);
        ViewGroup viewGroup2 = (ViewGroup) inflateView.findViewById(R.id.syledorItemLayout);
        conversationViewHolder.itemLayout = viewGroup2;
        conversationViewHolder.titleView = (TextView) inflateView.findViewById(R.id.conversationTitleTextView);
        conversationViewHolder.participantsView = (TextView) inflateView.findViewById(R.id.conversationParticipantsTextView);
        conversationViewHolder.dateView = (TextView) inflateView.findViewById(R.id.conversationDateTextView);
        conversationViewHolder.firstParticipantImage = (ImageView) inflateView.findViewById(R.id.firstParticipantPicture);
        conversationViewHolder.secondParticipantImage = (ImageView) inflateView.findViewById(R.id.secondParticipantPicture);
        conversationViewHolder.thirdParticipantImage = (ImageView) inflateView.findViewById(R.id.thirdParticipantPicture);
        conversationViewHolder.fourthParticipantImage = (ImageView) inflateView.findViewById(R.id.forthParticipantPicture);
        conversationViewHolder.plusImage = (ImageView) inflateView.findViewById(R.id.plusPicture);
        conversationViewHolder.readIcon = (ImageView) inflateView.findViewById(R.id.readIcon);
        // Only the row layout gets the listener, and the holder receives its taps.
        viewGroup2.setOnClickListener(conversationViewHolder);
        return conversationViewHolder;
    }
}
