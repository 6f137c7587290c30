/*
 * Wraps the CommentListPresenter that comment rows reach their presenter through.
 */
package app.hunting.report;

public final class HostRef {
    public final CommentListPresenter host;

    public HostRef(CommentListPresenter host) {
        this.host = host;
    }
}
