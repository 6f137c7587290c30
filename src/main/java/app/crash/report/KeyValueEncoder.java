/*
 * Firebase encoders ObjectEncoder that writes a custom attribute into the encoding context as two
 * fields named key and value. It keeps no state, so the single INSTANCE can be shared across
 * encodings.
 */
package app.crash.report;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class KeyValueEncoder implements ObjectEncoder {

    public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();
    public static final FieldDescriptor KEY_DESCRIPTOR = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE_DESCRIPTOR = FieldDescriptor.of("value");

    @Override
    public final void encode(Object sessionRaw, Object descriptorObj) throws IOException {
        // The first argument must be a CustomAttribute and the second an ObjectEncoderContext; any
        // other type fails the casts with ClassCastException.
        final CustomAttributeBase attribute = (CustomAttributeBase)sessionRaw;
        final ObjectEncoderContext descriptor = (ObjectEncoderContext)descriptorObj;
        CustomAttribute customAttribute = (CustomAttribute) attribute;

        descriptor.add(KEY_DESCRIPTOR, customAttribute.key);
        descriptor.add(VALUE_DESCRIPTOR, customAttribute.value);
    }
}
