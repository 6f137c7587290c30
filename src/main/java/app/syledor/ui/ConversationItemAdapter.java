package app.syledor.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.syledor.SyledorInfoFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import app.layout.ViewUtils;
import app.time.TimeAgoFormatter;
import easytalkevents.ShowReadersEvent;
import syledor.menu.InfoHolder;

/**
 * The posts of one conversation (SyledorInfoFragment): sender, time, subject, text and the names
 * of the attached files, and an eye that lists the post's readers. Only the sender's own posts show
 * the menu button (edit or delete).
 * items may be null (no rows).
 */
public final class ConversationItemAdapter extends RecyclerView.Adapter {
    public List items;
    public final InfoHolder infoHolder;
    public ConversationItemListener listener;

    public ConversationItemAdapter(SyledorInfoFragment fragment, List items) {
        this.infoHolder = new InfoHolder(fragment);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(parent, R.layout.syledor_conversation_item, parent, false);
        ConversationViewHolder holder = new ConversationViewHolder(view);
        holder.avatarImage = view.findViewById(R.id.avatar_image_view);
        holder.secondAvatarImage = view.findViewById(R.id.second_avatar_image_view);
        holder.contactView = view.findViewById(R.id.contact_text_view);
        holder.dateView = view.findViewById(R.id.date_text_view);
        holder.menuButton = view.findViewById(R.id.menu_button);
        holder.subjectView = view.findViewById(R.id.subject_text_view);
        holder.participantsView = view.findViewById(R.id.participants_text_view);
        holder.recyclerView = view.findViewById(R.id.files_recycler_view);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        holder.adapterRef = new WeakReference(infoHolder);
        holder.menuButton.setOnClickListener(holder);
        holder.avatarImage.setImageResource(R.drawable.avatar_icon);
        holder.secondAvatarImage.setImageResource(R.drawable.eye);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ConversationViewHolder holder = (ConversationViewHolder) viewHolder;
        EHSyledorConversationItem item = (EHSyledorConversationItem) items.get(position);
        holder.conversationId = item.getId();
        holder.listener = listener;
        holder.contactView.setText(item.getSenderFullName());
        holder.dateView.setText(item.getUpdated() != null ? TimeAgoFormatter.getInstance().format(item.getUpdated()) : "");
        holder.subjectView.setText(item.getSubject());
        holder.subjectView.setVisibility(item.getSubject() != null && !item.getSubject().isEmpty() ? View.VISIBLE : View.GONE);
        holder.participantsView.setText(item.getText());
        // The eye lists who has read the post (MapActivity shows them in a dialog).
        boolean read = item.getReaders() != null && !item.getReaders().isEmpty();
        holder.secondAvatarImage.setVisibility(read ? View.VISIBLE : View.GONE);
        holder.secondAvatarImage.setOnClickListener(read ? new ReadersClick(item.getReaders()) : null);
        boolean own = item.getSenderId() != null && item.getSenderId().equals(AppPreferences.getUserId());
        holder.menuButton.setVisibility(own ? View.VISIBLE : View.GONE);
        List<String> files = item.getFiles();
        if (files != null && !files.isEmpty()) {
            holder.recyclerView.setAdapter(new FileNameAdapter(item, files, listener));
            holder.recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerView.setAdapter(null);
            holder.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The attachment names of one post, one text row each.
     */
    public static final class FileNameAdapter extends RecyclerView.Adapter {
        public final EHSyledorConversationItem item;
        public final List<String> files;
        public final ConversationItemListener listener;

        public FileNameAdapter(EHSyledorConversationItem item, List<String> files, ConversationItemListener listener) {
            this.item = item;
            this.files = files;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ViewUtils.inflateView(parent, R.layout.item_text, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String fileName = files.get(position);
            TextView textView = holder.itemView.findViewById(R.id.text_view_1);
            textView.setText(fileName);
            textView.setOnClickListener(listener != null ? new FileClick(this, fileName) : null);
        }
    }

    /** Hands a tapped attachment to the listener. */
    public static final class FileClick implements View.OnClickListener {
        public final FileNameAdapter adapter;
        public final String fileName;

        public FileClick(FileNameAdapter adapter, String fileName) {
            this.adapter = adapter;
            this.fileName = fileName;
        }

        @Override
        public void onClick(View view) {
            adapter.listener.onAttachmentClick(adapter.item, fileName);
        }
    }

    /** Asks for the list of the post's readers. */
    public static final class ReadersClick implements View.OnClickListener {
        public final List readers;

        public ReadersClick(List readers) {
            this.readers = readers;
        }

        @Override
        public void onClick(View view) {
            ShowReadersEvent event = new ShowReadersEvent();
            event.users = readers;
            EasyhuntApp.eventBus.post(event);
        }
    }
}
