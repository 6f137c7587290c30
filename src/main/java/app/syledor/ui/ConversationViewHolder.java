/*
 * Row holder for a conversation list whose menu button opens a popup with update and delete
 * actions. A click reaches the presenter through the weakly held InfoHolder and finds the
 * conversation whose id equals conversationId. It then builds the popup, wires its item and
 * dismiss listeners to the SyledorInfoFragment, stores the menu on that fragment, enables delete
 * only for a logged-in user, localizes the titles and shows the popup.
 */
package app.syledor.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.syledor.SyledorInfoFragment;
import syledor.menu.ConversationItemMenuListener;
import syledor.menu.SyledorInfoPresenter;
import syledor.menu.InfoHolder;
import syledor.menu.InfoPopupDismissListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ConversationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView avatarImage;
    public ImageButton menuButton;
    public TextView subjectView;
    public TextView participantsView;
    public TextView dateView;
    public TextView contactView;
    public ImageView secondAvatarImage;
    public RecyclerView recyclerView;
    /**
     * Weak, so this holder does not keep the InfoHolder reachable; get() is read again on each
     * click.
     */
    public WeakReference adapterRef;
    public Long conversationId;
    public ConversationItemListener listener;

    public ConversationViewHolder(View view) {
        super(view);
    }

    @Override
    public final void onClick(View view) {
        // Clicks on any view other than the menu button do nothing.
        if (view.getId() == this.menuButton.getId()) {
            InfoHolder infoHolder = (InfoHolder) this.adapterRef.get();
            Long l = this.conversationId;
            SyledorInfoPresenter syledorInfoPresenter = infoHolder.fragment.presenter;
            // With no members, or no item whose id equals conversationId, no popup appears.
            // Long.equals compares values, and a null conversationId matches nothing.
            if (syledorInfoPresenter.hasMembers()) {
                Iterator it = syledorInfoPresenter.items.iterator();
                while (it.hasNext()) {
                    EHSyledorConversationItem item = (EHSyledorConversationItem) it.next();
                    if (item.getId().equals(l)) {
                        SyledorInfoFragment syledorInfoFragment = (SyledorInfoFragment) syledorInfoPresenter.view;
                        syledorInfoFragment.getClass();
                        Context context = view.getContext();
                        PopupMenu popupMenu = new PopupMenu(context, view);
                        popupMenu.inflate(R.menu.menu_update_or_delete_feed_comment);
                        popupMenu.setOnMenuItemClickListener(new ConversationItemMenuListener(syledorInfoFragment, item));
                        popupMenu.setOnDismissListener(new InfoPopupDismissListener(syledorInfoFragment));
                        // The fragment keeps the open menu, which is then changed in place: the
                        // delete entry is enabled from the login state and every title is
                        // localized before show().
                        syledorInfoFragment.menu = popupMenu.getMenu();
                        syledorInfoFragment.menu.findItem(R.id.deleteFeedCommentItem).setEnabled(syledorInfoFragment.isLoggedIn());
                        syledorInfoFragment.stringResources.localizeMenu(popupMenu.getMenu());
                        popupMenu.show();
                        // Only the first matching conversation gets a popup.
                        return;
                    }
                }
            }
        }
    }
}
