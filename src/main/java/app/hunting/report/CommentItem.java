/*
 * Pairs a row value with its kind; kind 1 carries a FeedComment and kind 4 has null data, as
 * CommentListPresenter builds them.
 */
package app.hunting.report;

/**
 * One row of a report list or report info tab: the row's value and the view type that shows it.
 */
public final class CommentItem {
    public final Object data;
    public final int type;

    public CommentItem(Object data, int type) {
        this.data = data;
        this.type = type;
    }
}
