/*
 * Immutable position record built by FeedAdapter.rebuildIndexPaths. row selects the ViewType,
 * section indexes entries, and binderPosition is the index handed along for binding; toString
 * prints all three.
 */
package app.feed2;

public final class IndexPath {
    public final int section;
    public final int row;
    public final int binderPosition;

    public IndexPath(int section, int row, int binderPosition) {
        this.section = section;
        this.row = row;
        this.binderPosition = binderPosition;
    }

    @Override
    public final String toString() {
        return "IndexPath{" +
                "section=" + section +
                ", row=" + row +
                ", binderPosition=" + binderPosition +
                '}';
    }
}
