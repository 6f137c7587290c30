package receivers;

import presenter.ProgressListener;

/**
 * The post receivers screen (PostReceiversFragment), as its team presenter sees it.
 */
public interface TeamReceiversView extends ProgressListener {
}
