/*
 * Parses a JSON object into a NativeLibraryInfo from its arch, libraryName and buildId strings,
 * skipping other keys and failing if any of the three is absent. Its run method does nothing,
 * which lets DownloadStartCallback pass it to setMetadata as the completion callback.
 */
package app.selteria;

import android.util.JsonReader;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.AsyncOperationResultCallback;

import java.io.IOException;

import app.crash.parse.MetadataParser;
import app.crash.report.NativeLibraryInfo;
import app.text.MessageFormatter;

/**
 * Reads a {@link NativeLibraryInfo} (arch, library name and build id) from JSON; also serves as a
 * no-op callback for asynchronous map operations.
 */
public final class OfflineRegionMetadataParser implements AsyncOperationResultCallback, MetadataParser {

    @Override
    public Object parseMetadata(JsonReader reader) throws IOException {
        reader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        // A key that appears twice overwrites its earlier value.
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "arch":
                    arch = reader.nextString();
                    // A null from nextString raises a NullPointerException naming the field.
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "libraryName":
                    libraryName = reader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                case "buildId":
                    buildId = reader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // All three values must be present; otherwise the names of the missing ones are collected
        // for the error.
        if (arch != null && libraryName != null && buildId != null) {
            return new NativeLibraryInfo(arch, libraryName, buildId);
        }
        // For example, with only arch read, missing holds " libraryName buildId" before it is
        // joined with the message prefix.
        StringBuilder missing = new StringBuilder();
        if (arch == null) {
            missing.append(" arch");
        }
        if (libraryName == null) {
            missing.append(" libraryName");
        }
        if (buildId == null) {
            missing.append(" buildId");
        }
        throw new IllegalStateException(MessageFormatter.join(missing, "Missing required properties:"));
    }

    /**
     * Ignores the result of any operation it is handed to.
     */
    @Override
    public void run(Expected expected) {
    }
}
