package zip;

/**
 * Where a zip file's central directory lies, as read from its end-of-central-directory record
 * (CodecUtils.readEndOfCentralDirectory).
 */
public final class CentralDirectory {
    /** Offset of the first central directory entry from the start of the file. */
    public long offset;
    /** Size of the central directory in bytes. */
    public long size;
}
