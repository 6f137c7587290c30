/*
 * An immutable holder of three strings, each set once in the constructor.
 */
package app.crash.report;

/**
 * A native library as metadata names it: its architecture, file name and build id.
 */
public final class NativeLibraryInfo extends NativeReportBase {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public NativeLibraryInfo(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    @Override
    public String toString() {
        // Fields print in constructor order. A null field appears as the text null, as in
        // NativeLibraryInfo{arch=null, libraryName=x, buildId=y}.
        return "NativeLibraryInfo{arch=" + arch + ", libraryName=" + libraryName + ", buildId=" + buildId + "}";
    }
}
