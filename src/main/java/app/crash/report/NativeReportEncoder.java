/*
 * ObjectEncoder that serializes a native library record as three fields: arch, libraryName and
 * buildId. The descriptor names become the field names in the encoded output, so renaming one
 * changes what consumers receive.
 */
package app.crash.report;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class NativeReportEncoder implements ObjectEncoder {

    public static final NativeReportEncoder INSTANCE = new NativeReportEncoder();
    public static final FieldDescriptor ARCH_DESCRIPTOR = FieldDescriptor.of("arch");
    public static final FieldDescriptor LIBRARY_DESCRIPTOR = FieldDescriptor.of("libraryName");
    public static final FieldDescriptor BUILD_ID_DESCRIPTOR = FieldDescriptor.of("buildId");

    @Override
    public final void encode(Object reportRaw, Object descriptorObj) throws IOException {
        // The object must be a NativeLibraryInfo and the second argument an ObjectEncoderContext;
        // any other type fails with ClassCastException.
        final NativeReportBase reportBase = (NativeReportBase)reportRaw;
        final ObjectEncoderContext descriptor = (ObjectEncoderContext)descriptorObj;
        final NativeLibraryInfo report = (NativeLibraryInfo) reportBase;

        descriptor.add(ARCH_DESCRIPTOR, report.arch);
        descriptor.add(LIBRARY_DESCRIPTOR, report.libraryName);
        descriptor.add(BUILD_ID_DESCRIPTOR, report.buildId);
    }
}
