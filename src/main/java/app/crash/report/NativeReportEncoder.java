package app.crash.report;

import java.io.IOException;

import encoders.EncoderContext;
import encoders.FieldKey;
import encoders.ReportEncoder;

public final class NativeReportEncoder implements ReportEncoder {

    /**
     * Stateless, so one shared instance serves every report.
     */
    public static final NativeReportEncoder INSTANCE = new NativeReportEncoder();
    public static final FieldKey ARCH_DESCRIPTOR = FieldKey.of("arch");
    public static final FieldKey LIBRARY_DESCRIPTOR = FieldKey.of("libraryName");
    public static final FieldKey BUILD_ID_DESCRIPTOR = FieldKey.of("buildId");

    @Override
    public final void encode(Object reportRaw, Object descriptorObj) throws IOException {
        // The argument must be a NativeReport or the cast throws. Fields are written as arch,
        // libraryName, then buildId.
        final NativeReportBase reportBase = (NativeReportBase)reportRaw;
        final EncoderContext descriptor = (EncoderContext)descriptorObj;
        final NativeReport report = (NativeReport) reportBase;

        descriptor.add(ARCH_DESCRIPTOR, report.arch);
        descriptor.add(LIBRARY_DESCRIPTOR, report.libraryName);
        descriptor.add(BUILD_ID_DESCRIPTOR, report.buildId);
    }
}
