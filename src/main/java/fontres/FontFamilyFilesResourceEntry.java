/*
 * Keeps the parsed font file entries in the order given; the array is stored as passed, not
 * copied.
 */
package fontres;

/**
 * A font family made of font files.
 */
public final class FontFamilyFilesResourceEntry implements FamilyResourceEntry {
    public final FontFileResourceEntry[] entries;

    public FontFamilyFilesResourceEntry(FontFileResourceEntry[] entries) {
        this.entries = entries;
    }
}
