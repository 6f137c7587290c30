/*
 * Holds five bytes decoded once from the hex literal at class load and shared by all users.
 */
package compression;

import okio.ByteString;

public abstract class DeflateConstants {

    public static final ByteString syncFlushTrailer = ByteString.decodeHex("000000ffff");
}
