/*
 * Abstract base for a fragment that shows feed images in a grid UltimateRecyclerView. Subclasses
 * supply the presenter, a value passed to setEmptyView, and the empty-state texts. onCreate
 * creates the presenter and attaches it to the lifecycle. onViewCreated binds the views, builds a
 * FeedImageAdapter wired to that presenter, sizes the cells from the screen width, and sets up
 * load-more, refresh and empty-view handling. applyResult reacts to each image load result, while
 * hideProgress and stopRefreshing end the loading indicators.
 */
package com.application.hunting.feed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import app.feed2.CrashReportHandler;
import app.feed2.FeedImageAdapter;
import app.feed2.FeedImageListener;

import app.feed3.ProfileFeedState;

import app.hunting.map.BaseMapFragment;
import di.AppComponent;
import emptystate.EmptyStateText;
import images.FeedImagesResult;
import presenter.ProgressListener;

public abstract class FeedImagesFragment extends BaseMapFragment implements ProgressListener {
    public final Handler handler = new Handler();
    public FeedImageAdapter imagesAdapter;
    /**
     * Set in onCreate; onViewCreated throws if it is null, so onCreate must run first.
     */
    public FeedImageListener imagesPresenter;

    @BindView(R.id.loadingMoreView)
    View loadingMoreView;
    @BindView(R.id.imagesRecyclerView)
    UltimateRecyclerView imagesRecyclerView;
    public Unbinder unbinder;

    /**
     * Subclass hooks: createPresenter runs in onCreate, getColumnCount's result goes to
     * setEmptyView, and getEmptyStateText supplies the empty-view texts.
     */
    public abstract ProfileFeedState createPresenter();
    public abstract int getColumnCount();
    public abstract EmptyStateText getEmptyStateText();

    @Override
    public final void hideProgress() {
        // Hides the load-more footer if it is bound and otherwise calls super.hideProgress a
        // second time; it also stops the pull-to-refresh indicator when the grid is bound.
        super.hideProgress();

        if(loadingMoreView != null) {
            loadingMoreView.setVisibility(View.GONE);
        } else {
            super.hideProgress();
        }
        if(imagesRecyclerView != null) {
            imagesRecyclerView.setRefreshing(false);
        }
    }

    public final boolean isRefreshing() {
        // The pull-to-refresh indicator of the image grid is showing.
        return imagesRecyclerView != null && imagesRecyclerView.T != null && imagesRecyclerView.T.isRefreshing();
    }

    public final void stopRefreshing() {
        // Does nothing when the grid is not bound.
        if (imagesRecyclerView != null) {
            imagesRecyclerView.setRefreshing(false);
        }
    }

    public final void applyResult(final FeedImagesResult result) {
       if(result.loaded) {
           imagesRecyclerView.f();
       } else if(imagesRecyclerView.I) {
           imagesRecyclerView.b();
           if(result.images.size() > 0) { //show message that there are no more posts on server
               Toast.makeText(requireActivity(), navigationManager.getString(R.string.feed_no_more_posts), Toast.LENGTH_SHORT).show();
           }
       }
    }

    public final void updateEmptyView() {
        View emptyView = imagesRecyclerView.getEmptyView();
        if(emptyView != null) {
            // The texts come from the subclass and are cast to CharSequence; either text view may
            // be missing from the layout.
            final EmptyStateText emptyState = getEmptyStateText();
            CharSequence title = (CharSequence) emptyState.title;
            CharSequence subTitle = (CharSequence) emptyState.subtitle;

            View titleView = emptyView.findViewById(R.id.titleTextView);
            if (titleView instanceof TextView) {
                TextView titleTextView = (TextView) titleView;
                titleTextView.setText(title);
            }

            View subTitleView = emptyView.findViewById(R.id.subTitleTextView);
            if (subTitleView instanceof TextView) {
                TextView subTitleTextView = (TextView) subTitleView;
                subTitleTextView.setText(subTitle);
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and attached before the views exist, since onViewCreated hands
        // it to the adapter.
        final ProfileFeedState presenter = createPresenter();
        this.imagesPresenter = presenter;
        presenter.attach(this, getLifecycle());
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed_images, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onViewCreated, so the view must have been created.
        this.unbinder.unbind();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, view);

        int columnCount = getResources().getInteger(R.integer.feed_images_number_of_columns);
        final FeedImageAdapter adapter = new FeedImageAdapter();
        // The recycler comes from the ButterKnife binding above and the presenter from onCreate;
        // if either is missing, an IllegalArgumentException is thrown.
        if (this.imagesRecyclerView == null || this.imagesPresenter == null) {
            throw new IllegalArgumentException("Arguments 'recyclerView' and 'presenter' cannot be null");
        }
        adapter.recyclerView = this.imagesRecyclerView;
        adapter.listener = this.imagesPresenter;
        // Display size and column count are read from the app-wide context's resources.
        final Context context = AppComponent.getInstance().getContext();
        final Resources resources = context.getResources();
        // image size: screen width split between the grid columns
        adapter.itemSize = resources.getDisplayMetrics().widthPixels
                / resources.getInteger(R.integer.feed_images_number_of_columns);
        // The column count is read from the same resource as the cell width above. For example,
        // 1080 px across 3 columns gives 360 px cells, and integer division drops any remainder.
        adapter.columnCount = context.getResources().getInteger(R.integer.feed_images_number_of_columns);
        this.imagesAdapter = adapter;
        // The adapter header is turned on, unlike in the feed list.
        this.imagesAdapter.setHeaderEnabled(true);
        this.imagesRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
        this.imagesRecyclerView.setHasFixedSize(false);
        this.imagesRecyclerView.f();
        this.imagesRecyclerView.setOnLoadMoreListener(new androidx.work.impl.b_2());
        this.imagesRecyclerView.setDefaultOnRefreshListener(new CrashReportHandler(this));
        this.imagesRecyclerView.setAdapter(this.imagesAdapter);
        if (this.imagesRecyclerView != null) {
            // Pull-to-refresh is enabled only for logged-in users.
            final boolean refreshingAllowed = this.isLoggedIn();
            final SwipeRefreshLayout refreshLayout = this.imagesRecyclerView.T;
            if (refreshLayout != null) {
                refreshLayout.setEnabled(refreshingAllowed);
            }
        }
        // The subclass's getColumnCount value is passed as setEmptyView's first argument, and
        // updateEmptyView then fills the texts.
        this.imagesRecyclerView.setEmptyView(getColumnCount(), 0);
        this.updateEmptyView();
    }
}
