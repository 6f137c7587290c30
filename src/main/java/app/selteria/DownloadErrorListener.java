package app.selteria;

/**
 * Told when an offline data operation (MapboxMap.clearData, through ClearDataCallback) has
 * finished.
 */
public interface DownloadErrorListener {
    /**
     * Notifies that the operation has finished.
     *
     * @param errorMessage the error text, or null when it succeeded
     */
    void onFailure(String errorMessage);
}
