package app.crash.report;

import java.io.IOException;

import encoders.EncoderContext;
import encoders.FieldKey;
import encoders.ReportEncoder;

public final class KeyValueEncoder implements ReportEncoder {

    public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();
    public static final FieldKey KEY_DESCRIPTOR = FieldKey.of("key");
    public static final FieldKey VALUE_DESCRIPTOR = FieldKey.of("value");

    /**
     * Writes key, then value. The argument must be a CustomAttribute or the cast throws.
     */
    @Override
    public final void encode(Object sessionRaw, Object descriptorObj) throws IOException {
        final CustomAttributeBase attribute = (CustomAttributeBase)sessionRaw;
        final EncoderContext descriptor = (EncoderContext)descriptorObj;
        CustomAttribute customAttribute = (CustomAttribute) attribute;

        descriptor.add(KEY_DESCRIPTOR, customAttribute.key);
        descriptor.add(VALUE_DESCRIPTOR, customAttribute.value);
    }
}
