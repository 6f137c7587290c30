/*
 * An immutable record of one font file's attributes as parsed from the resource. It holds the
 * weight, whether the font is italic, its index inside a collection file, optional variation
 * settings, and the file name and resource id to load it from.
 */
package fontres;

/**
 * One <font> child of a font family.
 */
public final class FontFileResourceEntry {
    public final int weight;
    public final int ttcIndex;
    public final int resourceId;
    public final String fileName;
    public final String variationSettings;
    public final boolean italic;

    public FontFileResourceEntry(int weight, int ttcIndex, int resourceId, String fileName,
                                 String variationSettings, boolean italic) {
        this.weight = weight;
        this.ttcIndex = ttcIndex;
        this.resourceId = resourceId;
        this.fileName = fileName;
        this.variationSettings = variationSettings;
        this.italic = italic;
    }
}
