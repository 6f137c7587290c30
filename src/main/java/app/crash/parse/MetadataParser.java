/*
 * A single-method parser: an implementation consumes one value from the reader, and read errors
 * surface as IOException.
 */
package app.crash.parse;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one metadata object from JSON.
 */
public interface MetadataParser {
    Object parseMetadata(JsonReader reader) throws IOException;
}
