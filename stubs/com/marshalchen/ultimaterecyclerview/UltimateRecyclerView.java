// Stand-in for com.marshalchen.ultimaterecyclerview.UltimateRecyclerView (the served 0.7.0 is
// built on the old support library), with the shrunk field and method names the app uses: a
// FrameLayout holding a RecyclerView (m) inside a SwipeRefreshLayout (T), with pull to refresh,
// load more when scrolled to the end while I is set (f() sets it, b() clears it), and an empty
// view inflated from the stub M into N and shown by i().
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recycler.LoadMoreListener;
import scroll.ScrollCallback;

public class UltimateRecyclerView extends FrameLayout {
    public final RecyclerView m;
    public final SwipeRefreshLayout T;
    public ViewStub M;
    public View N;
    /** Whether reaching the end asks for more. */
    public boolean I;
    private LoadMoreListener loadMoreListener;
    private ScrollCallback scrollCallbacks;
    private boolean loadingMore;

    public UltimateRecyclerView(Context context) {
        this(context, null);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        T = new SwipeRefreshLayout(context);
        m = new RecyclerView(context);
        T.addView(m, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(T, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        M = new ViewStub(context);
        addView(M, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        m.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    void checkLoadMore() {
        RecyclerView.LayoutManager layoutManager = m.getLayoutManager();
        RecyclerView.Adapter adapter = m.getAdapter();
        // Only a LinearLayoutManager, grids included, can trigger load more here;
        // UltimateRecyclerView also handles StaggeredGridLayoutManager.
        if (!I || loadingMore || loadMoreListener == null || adapter == null
                || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (adapter.getItemCount() > 0 && last >= adapter.getItemCount() - 1) {
            // One request per page: f() allows the next one once the page has arrived.
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        m.setLayoutManager(layoutManager);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        m.setHasFixedSize(hasFixedSize);
    }

    public void setAdapter(c_2 adapter) {
        m.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return m.getAdapter();
    }

    /** Turns load more on (again). */
    public void f() {
        I = true;
        loadingMore = false;
    }

    /** Turns load more off. */
    public void b() {
        I = false;
        loadingMore = false;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        T.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        T.setRefreshing(refreshing);
    }

    public void setScrollViewCallbacks(ScrollCallback callbacks) {
        // The callbacks are only stored here and never called, while UltimateRecyclerView passes
        // its scroll events to them.
        this.scrollCallbacks = callbacks;
    }

    public ScrollCallback getScrollViewCallbacks() {
        return scrollCallbacks;
    }

    /** Inflates layoutRes as the empty view, hidden until i(); the policy is not used. */
    public void setEmptyView(int layoutRes, int policy) {
        M.setLayoutResource(layoutRes);
        N = M.inflate();
        N.setVisibility(GONE);
    }

    public View getEmptyView() {
        return N;
    }

    /** Shows the empty view. */
    public void i() {
        if (N != null) {
            N.setVisibility(VISIBLE);
        }
    }
}
