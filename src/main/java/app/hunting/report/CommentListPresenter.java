/*
 * Adapter of the report info screen that swaps its whole row set with the selected tab.
 * getItemCount, getItemViewType and onBindViewHolder all branch on selectedTab and compute
 * positions from the report's lists, so those lists must not change between counting and binding
 * without a notifyDataSetChanged. The COMMENTS tab instead reads the comments list that selectTab
 * builds. Comment holders share the drafts map and avatar cache with the adapter, so drafts
 * survive rebinding and the avatar is only requested while the cache is empty.
 */
package app.hunting.report;

import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g2_2;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHHuntingReportMember;
import com.application.hunting.network.model.CurrentSession;
import com.application.hunting.network.model.feed.FeedComment;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper.ReportInfoTabBarEnum;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.layout.ViewUtils;
import app.report.ui.EntryPresenterImpl;
import app.time.TimeAgoFormatter;
import draderel.ReportLabelHelper;
import localization.StringProvider;

/**
 * Rows of the report info screen, read-only, for the selected tab: AWARDS one row per shooting
 * observation, USERS a header and the hunters then a header and the dogs, WEATHER the five weather
 * rows, COMMENTS the comments of the report's feed entry (kind 1) and the comment input (kind 4),
 * as FeedActionCallback builds them. The rows of the first three tabs are read live from report.
 */
public final class CommentListPresenter extends RecyclerView.Adapter {

    // View types differ between tabs so that a recycled holder never serves another tab's row.
    public static final int TYPE_AWARD = 10;
    /**
     * The tens digit groups the view types by tab: 1x awards, 2x users, 3x weather, 4x comments.
     */
    public static final int TYPE_HEADER = 20;
    public static final int TYPE_NAME = 21;
    public static final int TYPE_WEATHER = 30;
    public static final int TYPE_COMMENT = 41;
    public static final int TYPE_COMMENT_INPUT = 44;

    public ReportInfoTabBarEnum selectedTab;
    public EHHuntingReport report;
    public FeedEntry feedEntry;
    /** CommentItems of the COMMENTS tab; null until the feed entry has been loaded. */
    public ArrayList comments;
    public StringProvider strings;
    public ReportLabelHelper labelHelper;
    public EntryPresenterImpl presenter;
    /** Comment drafts per feed entry id, and the logged user's avatar for the input row. */
    public final HashMap drafts = new HashMap();
    public final g2_2 avatarCache = new g2_2();

    /**
     * Shows the rows of tab. The COMMENTS rows are rebuilt from feedEntry when it is already
     * loaded.
     */
    public final void selectTab(ReportInfoTabBarEnum tab) {
        // A null tab is ignored and the current rows stay.
        if (tab == null) {
            return;
        }
        this.selectedTab = tab;
        // If the feed entry is not loaded yet, the earlier comments list is kept; while it is null
        // the tab shows no rows.
        if (tab == ReportInfoTabBarEnum.COMMENTS && this.feedEntry != null) {
            ArrayList items = new ArrayList();
            for (FeedComment comment : this.feedEntry.comments) {
                items.add(new CommentItem(comment, 1));
            }
            // The input row always comes last: with three comments the list has four items and
            // position 3 is the input.
            items.add(new CommentItem(null, 4));
            this.comments = items;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // COMMENTS is checked before report, so comments show even when no report is set.
        if (this.selectedTab == ReportInfoTabBarEnum.COMMENTS) {
            return this.comments != null ? this.comments.size() : 0;
        }
        // Without a report the other tabs are empty, which also keeps the type and bind methods
        // from reading a null report.
        if (this.report == null) {
            return 0;
        }
        switch (this.selectedTab) {
            case AWARDS:
                List observations = this.report.getShootingObservations();
                return observations != null ? observations.size() : 0;
            case USERS:
                // Hunters, dogs and two headers: with 3 hunters and 2 dogs that is 7 rows.
                return this.report.getHunters().size() + this.report.getDogs().size() + 2;
            case WEATHER:
                // One row per WeatherRowEnum constant, as ReportLabelHelper.getWeatherRow numbers them.
                return 5;
            default:
                return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are only stable within one tab's layout.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.selectedTab) {
            case AWARDS:
                return TYPE_AWARD;
            case USERS:
                // USERS: header 0, hunters, header, dogs.
                int hunters = this.report.getHunters().size();
                // With 3 hunters the headers sit at 0 and 4; positions 1 to 3 are hunters and 5
                // onwards are dogs.
                return position == 0 || position == hunters + 1 ? TYPE_HEADER : TYPE_NAME;
            case WEATHER:
                return TYPE_WEATHER;
            default:
                // The default branch covers COMMENTS; comments is non-null here because the count
                // is zero while it is null.
                return ((CommentItem) this.comments.get(position)).type == 4 ? TYPE_COMMENT_INPUT : TYPE_COMMENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case wires exactly the views its bind step reads; the default case builds the
        // comment input row.
        switch (viewType) {
            case TYPE_AWARD:
                return new AwardViewHolder(ViewUtils.inflateView(parent, R.layout.hunting_award_item, parent, false));
            case TYPE_HEADER: {
                View view = ViewUtils.inflateView(parent, R.layout.list_header, parent, false);
                LabelHolder holder = new LabelHolder(view);
                holder.textView = view.findViewById(R.id.title);
                return holder;
            }
            case TYPE_NAME: {
                View view = ViewUtils.inflateView(parent, R.layout.item_text, parent, false);
                ValueHolder holder = new ValueHolder(view);
                holder.textView = view.findViewById(R.id.text_view_1);
                return holder;
            }
            case TYPE_WEATHER: {
                View view = ViewUtils.inflateView(parent, R.layout.item_edit_weather, parent, false);
                TwoTextHolder holder = new TwoTextHolder(view);
                holder.firstTextView = view.findViewById(R.id.title_text_view);
                holder.secondTextView = view.findViewById(R.id.value_text_view);
                return holder;
            }
            case TYPE_COMMENT: {
                View view = ViewUtils.inflateView(parent, R.layout.feed_entry_comment, parent, false);
                FeedCommentViewHolder holder = new FeedCommentViewHolder(view);
                holder.avatarView = view.findViewById(R.id.profileImage);
                holder.nameView = view.findViewById(R.id.feedEntryCommentNameTextView);
                holder.textView = view.findViewById(R.id.commentTextTextView);
                holder.dateView = view.findViewById(R.id.feedEntryTimeTextView);
                holder.menuButton = view.findViewById(R.id.feedEntryCommentUpdateOrDeleteButton);
                // The holder is its own click listener, and HostRef gives it a way back to this
                // adapter.
                holder.menuButton.setOnClickListener(holder);
                holder.owner = new HostRef(this);
                return holder;
            }
            default: {
                View view = ViewUtils.inflateView(parent, R.layout.feed_entry_footer, parent, false);
                CommentViewHolder holder = new CommentViewHolder(view);
                holder.profileImage = view.findViewById(R.id.profile_image);
                holder.commentEditText = view.findViewById(R.id.comment_edit_text);
                holder.commentButton = view.findViewById(R.id.comment_button);
                // The input holder shares the adapter's drafts map and avatar cache rather than
                // keeping its own, so a recycled or new holder sees the same draft.
                holder.drafts = this.drafts;
                holder.imageHolder = this.avatarCache;
                holder.fragmentRef = new HostRef(this);
                holder.commentButton.setOnClickListener(holder);
                holder.profileImage.setOnClickListener(holder);
                holder.commentEditText.addTextChangedListener(new CommentTextWatcher(holder));
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's view type, which getItemViewType set for this position.
        switch (holder.getItemViewType()) {
            case TYPE_AWARD:
                EHHuntingReportItem item = this.report.getShootingObservations().get(position);
                // Read-only: no ReportItemRef, the row is never edited from here.
                ((AwardViewHolder) holder).bind(item, false, null);
                break;
            case TYPE_HEADER:
                // Position 0 is the hunters header; the only other header is the dogs header at
                // hunters + 1.
                int textRes = position == 0 ? R.string.map_text_search_by_users : R.string.map_text_search_by_dogs;
                ((LabelHolder) holder).textView.setText(this.strings.getString(textRes));
                break;
            case TYPE_NAME: {
                List<EHHuntingReportMember> hunters = this.report.getHunters();
                TextView textView = ((ValueHolder) holder).textView;
                // Hunters fill positions 1 to size, so index position - 1; dogs start after the
                // second header, so index position - size - 2. With 3 hunters, position 5 gives
                // dog 0.
                if (position <= hunters.size()) {
                    textView.setText(hunters.get(position - 1).getFullName());
                } else {
                    List<EHHuntingReportDog> dogs = this.report.getDogs();
                    textView.setText(dogs.get(position - hunters.size() - 2).getName());
                }
                break;
            }
            case TYPE_WEATHER: {
                // getWeatherRow turns positions 0 to 4 into a label and value pair for this
                // report.
                Pair row = this.labelHelper.getWeatherRow(position, this.report);
                TwoTextHolder weatherHolder = (TwoTextHolder) holder;
                weatherHolder.firstTextView.setText((String) row.first);
                weatherHolder.secondTextView.setText((String) row.second);
                break;
            }
            case TYPE_COMMENT:
                bindComment((FeedCommentViewHolder) holder, (FeedComment) ((CommentItem) this.comments.get(position)).data);
                break;
            default:
                bindInput((CommentViewHolder) holder);
                break;
        }
    }

    /**
     * The menu button shows for the entry's owner and for the comment's author; the owner's tap on
     * another user's comment deletes it at once (FeedCommentViewHolder).
     */
    public final void bindComment(FeedCommentViewHolder holder, FeedComment comment) {
        // The logged user's feed profile id, compared with both the comment's author and the
        // entry's creator.
        long profileId = AppPreferences.getFeedProfileId();
        holder.commentId = comment.id;
        holder.commentText = comment.text;
        // FeedCommentViewHolder passes this id as the feed entry id of the comment.
        holder.userId = comment.feedId;
        // Both ids are null-checked before the boxed id is unboxed for the comparison with the
        // long profile id.
        holder.isOwn = comment.creator != null && comment.creator.getId() != null && comment.creator.getId() == profileId;
        holder.canEdit = this.feedEntry != null && this.feedEntry.creator != null
                && this.feedEntry.creator.getId() != null && this.feedEntry.creator.getId() == profileId;
        holder.nameView.setText(comment.creator != null ? comment.creator.fullName() : "");
        holder.textView.setText(comment.text);
        holder.dateView.setText(TimeAgoFormatter.getInstance().format(comment.created));
        holder.menuButton.setVisibility(holder.canEdit || holder.isOwn ? View.VISIBLE : View.GONE);
        // The delete icon shows only when the entry owner looks at another user's comment; your
        // own comments get the more-options icon, even when you also own the entry.
        holder.menuButton.setImageResource(holder.canEdit && !holder.isOwn ? R.drawable.ic_delete_white_24dp : R.drawable.ic_more_vert_white_24dp);
        // Clearing first keeps a recycled holder from showing the previous comment's image while
        // loading or when there is none.
        holder.avatarView.setImageDrawable(null);
        if (comment.creator != null) {
            holder.avatarView.setOnClickListener(new FeedCreatorClickListener(comment));
            if (comment.creator.hasProfileImage()) {
                Picasso.get().load(comment.creator.getProfileImageUrl()).into(new ReportImageTarget(holder));
            }
        }
    }

    /**
     * The input row comments on the feed entry (commentId is the entry id) and restores its draft.
     */
    public final void bindInput(CommentViewHolder holder) {
        // Without a loaded entry the id is 0, so the draft is looked up under key 0.
        holder.commentId = this.feedEntry != null ? this.feedEntry.id : 0L;
        // The key is boxed as Long, so it only matches keys stored as Long.
        Object draft = this.drafts.get(Long.valueOf(holder.commentId));
        holder.commentEditText.setText(draft != null ? (CharSequence) draft : "");
        Drawable avatar = this.avatarCache.b();
        holder.profileImage.setImageDrawable(avatar);
        // The logged user's image is requested only while nothing is cached; the target gets the
        // url along with the holder.
        if (avatar == null) {
            CurrentSession session = AppPreferences.getLoggedUser();
            if (session != null && session.hasImage()) {
                String url = session.getImageUrl();
                Picasso.get().load(url).into(new BitmapLoadTarget(holder, url));
            }
        }
        // Called last, after the text and avatar are set.
        holder.updateButtonState();
    }
}
