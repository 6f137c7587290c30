/*
 * Static helpers, plus abstract setVisible, start and stop members that subclasses must supply.
 * The null checks and throwUninitialized throw only after sanitizeStackTrace drops this class's
 * frames, so traces start at the caller. readBytes fills a deque of growing buffers from a stream
 * and hands it, with the byte count, to joinChunks to merge. resolveUriToFile turns a file or
 * content Uri into a File, falling back to copyUriToTempFile, which releases its resources through
 * closeQuietly; getWindowBounds reports the window size and escapeBytes renders a ByteString as
 * escaped text.
 */
package kotlin.jvm.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import androidx.datastore.preferences.protobuf.ByteString;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

import kotlin.UninitializedPropertyAccessException;

import java.io.InputStream;

public abstract class Helpers {

    public abstract void setVisible(boolean visible);

    public abstract void start();

    public abstract void stop();

    public void setEnabled(boolean enabled) {}

    /**
     * False for a null Double; otherwise primitive ==, so NaN never matches, not even NaN.
     */
    public static boolean equalsDouble(Double d, double value) {
        return d != null && d.doubleValue() == value;
    }

    /**
     * Null-safe: two nulls are equal, and a null first argument never equals a non-null one.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void checkNotNull(Object o) {
        if (o != null) {
            return;
        }

        NullPointerException exception = new NullPointerException();
        sanitizeStackTrace(exception, Helpers.class.getName());
        throw exception;
    }

    public static void checkNotNull(Object o, String message) {
        if (o != null) {
            return;
        }

        NullPointerException exception = new NullPointerException(message);
        sanitizeStackTrace(exception, Helpers.class.getName());
        throw exception;
    }

    public static void checkNotNullNamed(Object o, String name) {
        if (o != null) {
            return;
        }

        // E.g. name "view" gives the message "view must not be null".
        NullPointerException exception = new NullPointerException(name.concat(" must not be null"));
        sanitizeStackTrace(exception, Helpers.class.getName());
        throw exception;
    }

    public static void checkNotNullParameter(Object o, String parameterName) {
        if (o != null) {
            return;
        }

        // Find the frame that passed the null: skip frames until the first one in this class
        // (Thread.getStackTrace's own frame comes first), then skip all of this class's frames;
        // the next is the method named in the message.
        StackTraceElement[] stackTraceElementArr = Thread.currentThread().getStackTrace();
        String classNameHelper = Helpers.class.getName();
        int i = 0;
        while (!stackTraceElementArr[i].getClassName().equals(classNameHelper)) i++;
        while (stackTraceElementArr[i].getClassName().equals(classNameHelper)) i++;
        StackTraceElement element = stackTraceElementArr[i];
        String message = "Parameter specified as non-null is null: " + "method " + element.getClassName() + "." + element.getMethodName() +
                ", parameter " + parameterName;
        NullPointerException exception = new NullPointerException(message);
        sanitizeStackTrace(exception, Helpers.class.getName());
        throw exception;
    }

    /**
     * Closes {@code closeable}, ignoring any exception. Does nothing if {@code closeable}
     * is null.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        // Swallowing every Throwable lets a finally block close several resources in a row without
        // one failure skipping the rest.
        try {
            closeable.close();
        } catch (Throwable ignore) {}
    }

    /**
     * Returns a byte array of {@code totalBytes} bytes taken in order from {@code chunks}. If the
     * first chunk already has that length it is returned as is, otherwise a new byte array will be
     * allocated.
     *
     * @param chunks the chunks to concatenate
     * @param totalBytes the length of the returned array
     */
    public static byte[] joinChunks(ArrayDeque chunks, int totalBytes) {
        // readBytes always queues a buffer before calling, so only other callers reach this empty
        // result.
        if (chunks.isEmpty()) {
            return new byte[0];
        }

        byte[] head = (byte[]) chunks.remove();
        // E.g. a stream of exactly 128 bytes fills the first buffer, then ends in the second, so
        // totalBytes 128 equals head.length and head is returned uncopied.
        if (head.length == totalBytes) {
            return head;
        }

        // remaining can be negative: a 128-byte head with totalBytes 100 is truncated by copyOf
        // and the loop is skipped.
        int remaining = totalBytes - head.length;
        byte[] result = Arrays.copyOf(head, totalBytes);
        int resultOffset = head.length;

        // The chunks must hold at least totalBytes bytes, or remove throws. E.g. head 128 plus a
        // 512-byte chunk holding 100 bytes, totalBytes 228: one pass copies 100 bytes at offset
        // 128.
        while (remaining > 0) {
            byte[] chunk = (byte[]) chunks.remove();
            int count = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, resultOffset, count);
            remaining -= count;
            resultOffset += count;
        }

        return result;
    }

    public static int compareInts(int x, int y) {
        return Integer.compare(x, y);
    }

    /**
     * Emits one escape sequence per byte: quote, apostrophe and backslash get a backslash, bytes 7
     * to 13 get letter escapes, and bytes outside 32..126 become three octal digits.
     */
    public static String escapeBytes(ByteString byteString) {
        StringBuilder stringBuilder = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); i++) {
            byte byteAt = byteString.byteAt(i);
            if (byteAt == 34) {
                stringBuilder.append("\\\"");
            } else if (byteAt == 39) {
                stringBuilder.append("\\'");
            } else if (byteAt != 92) {
                switch (byteAt) {
                    case 7:
                        stringBuilder.append("\\a");
                        break;
                    case 8:
                        stringBuilder.append("\\b");
                        break;
                    case 9:
                        stringBuilder.append("\\t");
                        break;
                    case 10:
                        stringBuilder.append("\\n");
                        break;
                    case 11:
                        stringBuilder.append("\\v");
                        break;
                    case 12:
                        stringBuilder.append("\\f");
                        break;
                    case 13:
                        stringBuilder.append("\\r");
                        break;
                    default:
                        // Bytes are signed, so the masks pick the octal digits of the low eight
                        // bits; e.g. byte -1 gives \377 and byte 0 gives \000.
                        if (byteAt < 32 || byteAt > 126) {
                            stringBuilder.append('\\');
                            stringBuilder.append((char) (((byteAt >>> 6) & 3) + 48));
                            stringBuilder.append((char) (((byteAt >>> 3) & 7) + 48));
                            stringBuilder.append((char) ((byteAt & 7) + 48));
                        } else {
                            stringBuilder.append((char) byteAt);
                        }
                        break;
                }
            } else {
                stringBuilder.append("\\\\");
            }
        }

        return stringBuilder.toString();
    }

    public static Rect getWindowBounds(Context ctx) {
        Rect rect = new Rect();
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        // On R and later the current window's metrics bounds are returned as is; older releases
        // get a Rect from the origin to the display's real size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            android.view.WindowMetrics metrics = wm.getCurrentWindowMetrics();
            rect = metrics.getBounds();
        } else {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            rect.right = size.x;
            rect.bottom = size.y;
        }

        return rect;
    }

    public static File resolveUriToFile(Context context, ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }

        // file URIs map straight to their path, with no check that the file exists.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }

        // Only the first row is read; a missing column (index -1) or an empty path falls through
        // to null.
        if ("content".equals(uri.getScheme())) {
            String[] proj = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
            };

            Cursor cursor = null;
            try {
                cursor = resolver.query(uri, proj, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex;

                    // Gallery content URIs are looked up by display name
                    if (uri.toString().startsWith("content://com.google.android.gallery3d")) {
                        columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                    } else {
                        columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    }

                    if (columnIndex != -1) {
                        String filePath = cursor.getString(columnIndex);
                        if (!TextUtils.isEmpty(filePath)) {
                            return new File(filePath);
                        }
                    }
                }
            } catch (IllegalArgumentException e) {
                // A provider that throws IllegalArgumentException gets its bytes copied to a temp
                // file; the finally block still runs after this return.
                return copyUriToTempFile(context, resolver, uri);
            } catch (SecurityException e) {
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return null;
    }

    public static File copyUriToTempFile(Context context, ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }

        FileInputStream ir = null;
        FileOutputStream or = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            ir = new FileInputStream(fileDescriptor);
            // Created in the app cache dir with prefix "image" and suffix "tmp"; createTempFile
            // makes the name unique.
            File tempFile = File.createTempFile("image", "tmp", context.getCacheDir());

            String output = tempFile.getAbsolutePath();
            or = new FileOutputStream(output);

            // Copies in 4 KiB blocks until read returns -1, writing only the count actually read.
            byte[] buffer = new byte[4 * 1024];
            int read;
            while (((read = ir.read(buffer)) != -1)) {
                or.write(buffer, 0, read);
            }

            return new File(output);
        } catch (IOException ignored) {
        } finally {
            // Any IOException ends in the null below; closeQuietly skips nulls left by an early
            // failure.
            closeQuietly(ir);
            closeQuietly(or);
            closeQuietly(parcelFileDescriptor);
        }

        return null;
    }

    /**
     * Drops the last frame whose class equals classNameHelper and every frame above it. E.g.
     * [Helpers.checkNotNull, Foo.bar, Main.run] becomes [Foo.bar, Main.run]; with no match,
     * lastIntrinsic stays -1 and the trace is kept whole.
     */
    public static void sanitizeStackTrace(RuntimeException throwable, String classNameHelper) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int size = stackTrace.length;

        int lastIntrinsic = -1;
        for (int i = 0; i < size; i++) {
            if (classNameHelper.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }

        StackTraceElement[] sanitized = Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, size);
        throwable.setStackTrace(sanitized);
    }

    public static void throwUninitialized(String propertyName) {
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
        sanitizeStackTrace(exception, Helpers.class.getName());
        throw exception;
    }

    /**
     * Reads all bytes from an {@link InputStream} into a byte array.
     *
     * @param source the source to read from
     * @return a byte array containing all the bytes from the source
     * @throws IOException if an I/O error occurs
     * @throws OutOfMemoryError if the source has too many bytes to fit in a byte array
     */
    public static byte[] readBytes(InputStream source) throws IOException {
        ArrayDeque chunks = new ArrayDeque<>(20);
        // Evaluates to 128: highestOneBit(0) is 0, and max(128, 0) is under the 8192 cap.
        int bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalBytes = 0;
        while (totalBytes < Integer.MAX_VALUE - 8) {
            // Shrinks the last buffer so totalBytes can reach, but never pass, Integer.MAX_VALUE -
            // 8.
            int chunkSize = Math.min(bufSize, Integer.MAX_VALUE - 8 - totalBytes);
            // create a new buffer and read into it
            byte[] buf = new byte[chunkSize];
            chunks.add(buf);
            int bufPos = 0;
            int read;
            // read may return fewer bytes than asked, so keep filling until the buffer is full or
            // the stream ends.
            while (bufPos < chunkSize) {
                read = source.read(buf, bufPos, chunkSize - bufPos);
                if (read == -1) {
                    // totalBytes counts only the bytes read, so joinChunks trims the unused tail
                    // of this buffer.
                    return joinChunks(chunks, totalBytes);
                }

                bufPos += read;
                totalBytes += read;
            }

            // grow the next buffer four times while small, then twice
            long nextSize = (long) bufSize * (bufSize < 4096 ? 4 : 2);
            // Sizes run 128, 512, 2048, 8192, then 16384, 32768 and so on; the long product avoids
            // int overflow.
            if (nextSize > Integer.MAX_VALUE) {
                bufSize = Integer.MAX_VALUE;
            } else if (nextSize < Integer.MIN_VALUE) {
                bufSize = Integer.MIN_VALUE;
            } else {
                bufSize = (int) nextSize;
            }
        }

        // The cap was reached exactly; one more byte means the input exceeds the largest array
        // built here.
        if (source.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }

        return joinChunks(chunks, Integer.MAX_VALUE - 8);
    }
}
