package app.recycler;

/**
 * Told when a list has been scrolled to its last item and can load its next page.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
