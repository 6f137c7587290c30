package app.selteria;

/**
 * Listener for a failed offline region operation.
 */
public interface DownloadErrorListener {
    /**
     * Notifies about a failed operation.
     *
     * @param errorMessage the error text
     */
    void onFailure(String errorMessage);
}
