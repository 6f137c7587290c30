/*
 * Static helpers for Java callers: okio buffer and source/sink wrappers, argument checks,
 * TypedArray conversion and an HTTP response caching rule. Each method is independent and keeps no
 * state.
 */
package com.application.hunting.utils

import android.content.res.TypedArray
import okio.*
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.Socket
import java.util.ArrayList
import java.util.HashSet
import okhttp3.Request
import okhttp3.Response

object CommonUtils {
    @JvmStatic
    fun bufferSource(source: Source): BufferedSource =
        source.buffer()

    @JvmStatic
    fun bufferSink(sink: Sink): BufferedSink =
        sink.buffer()

    @JvmStatic
    fun checkEntryNotNull(key: Any?, value: Any?) {
        // The key is checked first, so an entry with both parts null reports the null key.
        if (key == null) {
            throw NullPointerException("null key in entry: null=$value")
        }

        if (value == null) {
            throw NullPointerException("null value in entry: $key=null")
        }
    }

    @JvmStatic
    fun checkNonNegative(value: Int, name: String) {
        require(value >= 0) { "$name cannot be negative but was: $value" }
    }

    @JvmStatic
    fun toFloatList(array: TypedArray, default: Float?): ArrayList<Float> {
        val floats = ArrayList<Float>()
        for (i in 0 until array.length()) {
            floats.add(array.getFloat(i, default!!))
        }
        return floats
    }

    @JvmStatic
    fun isAndroidGetsocknameError(e: AssertionError): Boolean =
        (e.cause != null) && (e.message?.let {
            it.contains(
                "getsockname failed",
                false
            )
        } ?: false)

    /**
     * Codes in the first group pass straight through. A 302 or 307 passes only with Expires,
     * max-age, public or private; for example, a 302 carrying just max-age=60 passes. Any other
     * code, such as 206, returns false. A response that passes is still rejected when no-store
     * appears on either side.
     */
    @JvmStatic
    fun isCacheable(request: Request, response: Response): Boolean {
        // Uncacheable response codes always go to the network; partial content is not cached.
        when (response.code) {
            HttpURLConnection.HTTP_OK,
            HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
            HttpURLConnection.HTTP_NO_CONTENT,
            HttpURLConnection.HTTP_MULT_CHOICE,
            HttpURLConnection.HTTP_MOVED_PERM,
            HttpURLConnection.HTTP_NOT_FOUND,
            HttpURLConnection.HTTP_BAD_METHOD,
            HttpURLConnection.HTTP_GONE,
            HttpURLConnection.HTTP_REQ_TOO_LONG,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED,
            308,
            -> {
                // These codes can be cached unless headers forbid it.
            }

            HttpURLConnection.HTTP_MOVED_TEMP, 307, -> {
                // These codes can only be cached with the right response headers.
                val hasExpires: Boolean =
                    response.header("Expires") != null
                val hasMaxAge: Boolean = response.cacheControl.maxAgeSeconds != -1
                val hasPublic: Boolean = response.cacheControl.isPublic
                val hasPrivate: Boolean = response.cacheControl.isPrivate
                if (!hasExpires && !hasMaxAge && !hasPublic && !hasPrivate) {
                    return false
                }
            }

            else ->
                // All other codes cannot be cached.
                return false
        }

        // A 'no-store' directive on the response or the request forbids storing the response
        return !response.cacheControl.noStore && !request.cacheControl.noStore
    }

    @JvmStatic
    fun <T> newHashSet(vararg objects: T): HashSet<T> {
        val result = HashSet<T>()
        for (v in objects) result.add(v)
        return result
    }

    @JvmStatic
    @Throws(IOException::class)
    fun socketSink(socket: Socket): Sink {
        return socket.sink()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun socketSource(socket: Socket): Source {
        return socket.source()
    }

    @JvmStatic
    fun fileSource(file: File): Source =
        FileInputStream(file).source()

    @JvmStatic
    fun streamSource(stream: InputStream): Source =
        stream.source()
}
