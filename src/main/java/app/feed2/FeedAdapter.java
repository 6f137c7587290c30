/*
 * Adapts a list of FeedEntry objects to an UltimateRecyclerView by flattening them into rows. Each
 * entry gets a header, a body, the comments selected for display and a footer, and an optional
 * profile header comes first. getEntryAt, d and e all read indexPaths, so rebuildIndexPaths must
 * run after entries, profileUser or an entry's showAllComments change. A row's ViewType ordinal
 * serves as its view type, and j and h map that ordinal back through viewBinders to the binder
 * that creates and binds the holder. a and b use the HEADER binder directly.
 */
package app.feed2;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import app.feed3.FeedEventSubscriber;
import app.feed3.ProfilePresenter;
import binders.BaseFeedAdapter;
import viewholder.BaseViewHolder;
import di.AppComponent;
import localization.StringProvider;

import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.fragments.feed.CommentAdapter;
import com.application.hunting.fragments.feed.FeedEntryAdapter;
import com.application.hunting.fragments.feed.FeedEntryFooterAdapter;
import com.application.hunting.fragments.feed.FeedEntryHeaderAdapter;
import com.application.hunting.fragments.feed.FeedEntryHeaderViewHolder;
import com.application.hunting.fragments.feed.FeedProfileHeaderAdapter;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.utils.BitmapUtils;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Flattens entries into a list of IndexPaths and hands each view type to the binder registered for
 * its ViewType.
 */
public final class FeedAdapter extends com.marshalchen.ultimaterecyclerview.c_2 {

    public final Context context;
    public final FeedEventListener presenter;
    public final UltimateRecyclerView recyclerView;
    /**
     * Filled in the constructor. PROFILE_HEADER gets a binder only when the presenter is a
     * FeedEventSubscriber.
     */
    public final HashMap<ViewType, BaseFeedAdapter> viewBinders = new HashMap<>();
    public final int avatarSize;
    public final RoundedBitmapDrawable avatarPlaceholder;
    public final int maxCommentsToShow;
    /**
     * Used by AdjustPaddingRunnable as the upper bound for the empty view's top padding; starts at
     * 0.
     */
    public int headerHeight = 0;
    /**
     * When non-null, rebuildIndexPaths puts a profile header row at position 0.
     */
    public EHFeedUser profileUser;
    public Boolean hasEntries = null;
    /**
     * updateEmptyView shows the empty view only when both this flag and dataLoaded are true and
     * there are no entries.
     */
    public boolean emptyViewEnabled = true;
    public boolean dataLoaded = false;
    public Object pendingRequest;
    public List<FeedEntry> pendingEntries = new ArrayList<>();
    public List<FeedEntry> entries = new ArrayList<>();
    /**
     * One IndexPath per adapter position, cleared and refilled by rebuildIndexPaths.
     */
    public ArrayList<IndexPath> indexPaths = new ArrayList<>();

    public FeedAdapter(UltimateRecyclerView recyclerView, FeedEventListener presenter) {
        AppComponent component = AppComponent.getInstance();
        context = (Context) component.contextProvider.get();
        StringProvider stringProvider = (StringProvider) component.stringProvider.get();

        Resources res = context.getResources();
        avatarSize = res.getDimensionPixelSize(R.dimen.feed_entry_header_profile_image_size);
        avatarPlaceholder = BitmapUtils.toIcon(BitmapUtils.resize(BitmapUtils.loadBitmap(context,
                R.drawable.avatar_icon), avatarSize, avatarSize));
        maxCommentsToShow = res.getInteger(R.integer.feed_comment_max_count_to_show);

        FeedProfileHeaderAdapter profileHeaderAdapter = null;
        // Built before the null check below. A null presenter fails instanceof, so nothing is
        // created for it.
        if (presenter instanceof FeedEventSubscriber) {
            profileHeaderAdapter = new FeedProfileHeaderAdapter();
            AppComponent headerComponent = AppComponent.getInstance();
            profileHeaderAdapter.context = (Context) headerComponent.contextProvider.get();
            profileHeaderAdapter.stringProvider = (StringProvider) headerComponent.stringProvider.get();
            profileHeaderAdapter.feedAdapter = this;
            profileHeaderAdapter.feedStateSource = profileHeaderAdapter.dataSource = (FeedEventSubscriber) presenter;
        }

        if (recyclerView == null || presenter == null) {
            throw new IllegalArgumentException("Arguments 'recyclerView' and 'presenter' cannot be null");
        }

        this.recyclerView = recyclerView;
        this.presenter = presenter;

        registerBinder(ViewType.HEADER, new FeedEntryHeaderAdapter(this, presenter));
        FeedEntryAdapter bodyAdapter = new FeedEntryAdapter();
        bodyAdapter.stringProvider = StringProvider.getInstance();
        if (this.presenter == null) {
            throw new IllegalArgumentException("Argument 'presenter' cannot be null");
        }
        bodyAdapter.presenter = this;
        bodyAdapter.view = this.presenter;
        registerBinder(ViewType.BODY, bodyAdapter);

        registerBinder(ViewType.COMMENT, new CommentAdapter(this, this.presenter));

        registerBinder(ViewType.FOOTER, new FeedEntryFooterAdapter(this, this.presenter));

        registerBinder(ViewType.UNKNOWN, new EmptyViewBinder());

        // Register profile header binder if applicable
        if (profileHeaderAdapter != null) {
            // Only then does viewBinders hold a PROFILE_HEADER entry. Otherwise h and j would get
            // null for that view type.
            registerBinder(ViewType.PROFILE_HEADER, profileHeaderAdapter);
        }
    }

    // Creates the entry header view holder.
    @Override
    public final RecyclerView.ViewHolder a(RecyclerView parent) {
        FeedEntryHeaderAdapter headerAdapter = (FeedEntryHeaderAdapter)
                viewBinders.get(ViewType.HEADER);
        View headerView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feed_entry_header, parent, false);
        return new FeedEntryHeaderViewHolder(headerAdapter, headerView);
    }

    // Binds the entry header view holder.
    @Override
    public final void b(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FeedEntryHeaderViewHolder) {
            FeedEntryHeaderAdapter headerAdapter = (FeedEntryHeaderAdapter)
                    viewBinders.get(ViewType.HEADER);
            headerAdapter.bindEntry((FeedEntryHeaderViewHolder) viewHolder, position);
        }
    }

    // Item count: the sum over all binders.
    @Override
    public final int c() {
        // The total comes from the binders' own counts, not from indexPaths.size().
        // EmptyViewBinder always adds 0.
        return countBinderItems();
    }

    // Item id: the id of the entry at this position, or -1.
    @Override
    public final long d(int position) {
        // The profile header row and positions past indexPaths both give -1.
        FeedEntry entry = getEntryAt(position);
        if (entry != null) {
            return entry.id;
        }
        return -1L;
    }

    // View type: ordinal of the position's ViewType.
    @Override
    public final int e(int position) {
        ViewType viewType = ViewType.UNKNOWN;
        // Positions at or past indexPaths.size() report UNKNOWN, whose binder is EmptyViewBinder.
        if (position < indexPaths.size()) {
            IndexPath path = indexPaths.get(position);
            viewType = ViewType.forIndexPath(path);
        }
        return viewType.ordinal();
    }

    // Binds a holder through the binder registered for its view type.
    @Override
    @SuppressWarnings("unchecked")
    public final void h(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // Reverses e, since the stored view type is a ViewType ordinal. A type with no registered
        // binder gives null here.
        ViewType feedViewType = ViewType.values()[viewHolder.getItemViewType()];
        BaseFeedAdapter adapter = viewBinders.get(feedViewType);
        //noinspection unchecked
        adapter.onBindViewHolder(viewHolder, position);
    }

    // Creates a holder through the binder registered for the view type.
    @Override
    public final RecyclerView.ViewHolder j(ViewGroup parent, int viewType) {
        // Same ordinal-to-ViewType lookup as h; the binder inflates its own layout.
        ViewType feedViewType = ViewType.values()[viewType];
        BaseFeedAdapter adapter = viewBinders.get(feedViewType);
        return adapter.onCreateViewHolder(parent);
    }

    // Header id: same as the item id.
    @Override
    public final long o(int position) {
        return d(position);
    }

    @Override
    public final int p() {
        return countBinderItems();
    }

    @Override
    public final RecyclerView.ViewHolder r(ViewGroup parent) {
        return null;
    }

    /**
     * Rebuild list of {@link IndexPath}s, based on current overall state of {@link #entries}.
     */
    public void rebuildIndexPaths() {
        // The existing list is cleared and reused instead of replaced, so code holding the
        // indexPaths reference sees the new rows.
        if (indexPaths == null) {
            indexPaths = new ArrayList<>();
        } else {
            indexPaths.clear();
        }
        // Rows: -2 profile header, -3 entry header, 0 body, -1 footer, n > 0 comment n - 1
        if (profileUser != null) {
            // Section -2 makes getEntryAt return null for this row, so d gives -1.
            indexPaths.add(new IndexPath(-2, -2, 0));
        }

        if (!entries.isEmpty()) {
            // Cutoff in seconds: comments' created values are compared with epoch milliseconds
            // divided by 1000.
            final long oneMonthAgo = DateTime.now().minusMonths(1).getMillis() / 1000;
            // indexPathIndex is declared with the loop, so it keeps counting across entries. Each
            // shown comment gets a feed-wide binderPosition, while header, body and footer use the
            // section index.
            for (int sectionIndex = 0, indexPathIndex = 0;
                 sectionIndex < entries.size();
                 sectionIndex++) {
                // Header view for entry
                indexPaths.add(new IndexPath(
                        sectionIndex,
                        -3,
                        sectionIndex));
                // Body view for entry
                indexPaths.add(new IndexPath(
                        sectionIndex,
                        0,
                        sectionIndex));

                FeedEntry entry = entries.get(sectionIndex);

                // If more comments than (strict) max, skip to max number from last
                int commentsToSkip = (entry.comments.size() > maxCommentsToShow &&
                                      !entry.showAllComments) ?
                        entry.comments.size() - maxCommentsToShow : 0;

                // Comment views: all if requested, else the last one and those of the last month
                entry.shownCommentsCount = 0;
                // Example with maxCommentsToShow 3, 5 comments and showAllComments false:
                // commentsToSkip is 2, so indices 2 to 4 are checked. Index 4, the last, is always
                // added as row 5. Indices 2 and 3 become rows 3 and 4 only if created within the
                // month. With showAllComments true, all 5 become rows 1 to 5.
                for (int commentIndex = commentsToSkip;
                     commentIndex < entry.comments.size();
                     commentIndex++) {
                    boolean showForEntry = entry.showAllComments;
                    boolean showRecent = commentIndex == entry.comments.size() - 1 ||
                            entry.comments.get(commentIndex).created >= oneMonthAgo;
                    if (showForEntry || showRecent) {
                        indexPaths.add(new IndexPath(
                                sectionIndex,
                                commentIndex + 1,
                                indexPathIndex));
                        // Ends as the number of comment rows added for this entry.
                        entry.shownCommentsCount++;
                        indexPathIndex++;
                    }
                }

                // Footer view for entry
                indexPaths.add(new IndexPath(
                        sectionIndex,
                        -1,
                        sectionIndex));
            }
        }
    }

    /**
     * Convenience method to get entry for a specific index path on the recycler view.
     *
     * @param position Index path on recycler view
     *
     * @return FeedEntry if any for the given position, null otherwise
     */
    public FeedEntry getEntryAt(int position) {
        // Every row except the profile header stores its entry's index as section. The lookup
        // therefore assumes entries has not changed since the last rebuild.
        return position < indexPaths.size() &&
               indexPaths.get(position).section != -2 ?
                entries.get(indexPaths.get(position).section) : null;
    }

    /**
     * Gives the highest section plus one, e.g. sections 0 to 4 give 5; an empty indexPaths gives
     * 0.
     */
    public int computeSectionCount() {
        int sectionCount = 0;
        for (IndexPath path : indexPaths) {
            if (sectionCount < path.section) {
                sectionCount = path.section;
            }
        }
        if (indexPaths.isEmpty()) {
            return 0;
        } else {
            return sectionCount + 1;
        }
    }

    public int countBinderItems() {
        int count = 0;
        for (BaseFeedAdapter binder : viewBinders.values()) {
            count += binder.getItemCount();
        }
        return count;
    }

    public void registerBinder(
            ViewType viewType,
            BaseFeedAdapter binder) {
        // A HashMap put, so registering a ViewType again replaces its earlier binder.
        viewBinders.put(viewType, binder);
    }

    /**
     * The match only decides whether anything happens. If no entry has entryId, nothing is
     * rebuilt; otherwise the rows of every entry are rebuilt.
     */
    public void notifyEntryChanged(long entryId) {
        int entryIndex = -1;
        for (FeedEntry entry : entries) {
            if (entry.id == entryId) {
                entryIndex = entries.indexOf(entry);
                break;
            }
        }
        if (!(entryIndex < 0)) {
            rebuildIndexPaths();
            f();
        }
    }

    public void updateEmptyView() {
        List<FeedEntry> entries = this.entries;
        int count = (entries != null ? entries.size() : 0);
        boolean isListEmpty = count == 0;
        // Example: dataLoaded is true and the list is empty, but a FeedEventSubscriber presenter
        // whose ProfilePresenter loading flag is true keeps the empty view hidden.
        boolean showEmptyView = emptyViewEnabled && dataLoaded && isListEmpty &&
                !(presenter instanceof FeedEventSubscriber &&
                        ((ProfilePresenter) presenter).loading);
        if (showEmptyView) {
            recyclerView.i();
        } else {
            // The stub is hidden only when both recyclerView fields are non-null.
            ViewStub emptyStub = recyclerView.M;
            if (emptyStub != null && recyclerView.N != null) {
                emptyStub.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The kinds of rows, told apart by the IndexPath row that rebuildIndexPaths gives them: -2 the
     * profile header, -3 an entry header, 0 its body, -1 its footer, above 0 a comment.
     */
    public enum ViewType {
        PROFILE_HEADER,
        HEADER,
        BODY,
        COMMENT,
        FOOTER,
        UNKNOWN;

        public static ViewType forIndexPath(IndexPath path) {
            switch (path.row) {
                case -2:
                    return PROFILE_HEADER;
                case -3:
                    return HEADER;
                case 0:
                    return BODY;
                case -1:
                    return FOOTER;
                default:
                    // Any other negative row, such as -4, maps to UNKNOWN.
                    return path.row > 0 ? COMMENT : UNKNOWN;
            }
        }
    }
}
