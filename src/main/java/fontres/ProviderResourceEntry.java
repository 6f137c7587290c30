/*
 * Holds a font provider request as parsed from a resource, in final fields set once by the
 * constructor. strategy is kept as a raw int and timeoutMs is a time in milliseconds.
 * fallbackRequest and systemFontFamilyName are further options a loader can read.
 */
package fontres;

import androidx.core.provider.FontRequest;

/**
 * A font family fetched from a font provider, with an optional fallback request.
 */
public final class ProviderResourceEntry implements FamilyResourceEntry {
    public final FontRequest request;
    public final FontRequest fallbackRequest;
    public final int strategy;
    public final int timeoutMs;
    public final String systemFontFamilyName;

    public ProviderResourceEntry(FontRequest request, FontRequest fallbackRequest, int strategy, int timeoutMs,
                                 String systemFontFamilyName) {
        this.request = request;
        this.fallbackRequest = fallbackRequest;
        this.strategy = strategy;
        this.timeoutMs = timeoutMs;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
