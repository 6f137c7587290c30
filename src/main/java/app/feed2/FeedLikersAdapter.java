/*
 * Turns FeedLike entries into selection rows that show each liker's full name. The name is
 * off-black when the fragment reports a logged-in user and gray otherwise.
 */
package app.feed2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.feed.FeedLikersFragment;
import com.application.hunting.network.model.feed.FeedLike;

import java.util.List;

import app.copyright.CopyrightPresenter;
import app.selection.SelectionAdapter;
import app.selection.SelectionItem;

public final class FeedLikersAdapter extends SelectionAdapter {

    public final FeedLikersFragment fragment;

    public FeedLikersAdapter(FeedLikersFragment fragment, List entries, CopyrightPresenter presenter) {
        super(entries, -1, presenter);
        this.fragment = fragment;
    }

    @Override
    public final SelectionItem createItem(Object obj) {
        FeedLike entry = (FeedLike) obj;
        boolean loggedIn = fragment.isLoggedIn();
        int color = loggedIn ? R.color.off_black : R.color.gray;
        // The colour resource is resolved through the application context, not the fragment's
        // context.
        return new SelectionItem(entry.fullName, EasyhuntApp.appContext.getColor(color));
    }

}
