package com.application.hunting.utils;

import android.provider.Settings;
import android.text.TextUtils;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.Internal;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.d_2;
import com.google.crypto.tink.shaded.protobuf.l2_2;
import com.google.crypto.tink.shaded.protobuf.v1_2;
import com.google.crypto.tink.shaded.protobuf.y1_2;

import di.AppComponent;
import zip.CentralDirectory;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipException;

/**
 * Protobuf wire-format readers over byte arrays. Each reader returns the next position and leaves
 * its result in output: a for ints, b for longs, c for objects.
 */
public abstract class CodecUtils {

    public static double roundToDecimals(double d, int c) {
        if (c < 0) {
            throw new IllegalArgumentException();
        }
        // Negative c is rejected. Example: roundToDecimals(1.2345, 2) uses factor 100, rounds
        // 123.45 to 123 and returns 1.23.
        double factor = (long) Math.pow(10.0, c);
        return Math.round(d * factor) / factor;
    }

    /**
     * @param buffer The buffer to parse.
     * @param pos The position to start parsing from.
     * @param output The object used to hold the output.
     * @return The position after the parsed length and message data.
     */
    public static int readBytesField(byte[] buffer, int pos, d_2 output)
            throws InvalidProtocolBufferException {
        int length;
        int position = readVarint32(buffer, pos, output);
        length = output.a;

        if (length < 0) {
            throw new InvalidProtocolBufferException("Negative size");
        }

        // The length is checked against the end of the buffer, not against any caller limit.
        if (length > buffer.length - position) {
            throw new InvalidProtocolBufferException("Truncated message");
        }
        if (length == 0) {
            // A zero length reuses the shared empty ByteString instead of copying.
            output.c = ByteString.EMPTY;
            return position;
        } else {
            output.c = ByteString.copyFrom(buffer, position, length);
            return position + length;
        }
    }
    public static int readFixed32(byte[] buffer, int pos) {
        // Little-endian, and the caller must make sure 4 bytes are present. Bytes 01 02 03 04 give
        // 0x04030201.
        return (buffer[pos  ] & 0xFF)      |
                ((buffer[pos+1] & 0xFF) <<  8) |
                ((buffer[pos+2] & 0xFF) << 16) |
                ((buffer[pos+3] & 0xFF) << 24);
    }
    public static long readFixed64(byte[] buffer, int pos) {
        // Little-endian over 8 bytes, which the caller must make sure are present.
        return  (buffer[pos  ] & 0xFFL)        |
                ((buffer[pos+1] & 0xFFL) <<  8) |
                ((buffer[pos+2] & 0xFFL) << 16) |
                ((buffer[pos+3] & 0xFFL) << 24) |
                ((buffer[pos+4] & 0xFFL) << 32) |
                ((buffer[pos+5] & 0xFFL) << 40) |
                ((buffer[pos+6] & 0xFFL) << 48) |
                ((buffer[pos+7] & 0xFFL) << 56);
    }
    /**
     * @param tag The tag of the repeated field.
     * @param data The data to parse.
     * @param position The position to start parsing from.
     * @param limit The upper byte limit of the underlying buffer.
     * @param output The object used to hold the output.
     * @return The position at which parsing terminated.
     */
    @SuppressWarnings("unchecked")
    public static int parseRepeatedMessage(
            v1_2 schema,
            int tag,
            byte[] data,
            int position,
            int limit,
            Internal.ProtobufList list,
            d_2 output) throws InvalidProtocolBufferException {

        // The first element's tag was already consumed by the caller. Each parsed element is
        // passed to schema.b before it is added to the list.
        Object childMsg = schema.d();
        position = parseNestedMessage(
                childMsg, schema, data, position, limit, output);
        schema.b(childMsg);
        output.c = childMsg;
        list.add(childMsg);

        int nextTag;
        while (position < limit) {
            // nextTag holds the position after the peeked tag, not the tag itself.
            nextTag = readVarint32(data, position, output);
            // Stopping here returns the position of the unmatched tag, so the caller reads that
            // tag again.
            if (tag != output.a) {
                // Wrong tag number (but valid tag).
                break;
            }

            childMsg = schema.d();
            position = parseNestedMessage(
                    childMsg, schema, data, nextTag, limit, output);
            schema.b(childMsg);
            output.c = childMsg;
            list.add(childMsg);
        }
        return position;
    }

    /**
     * @param buffer The buffer to parse.
     * @param pos The position to start parsing from.
     * @param output The object used to hold the output.
     * @return The position after the parsed length and string data.
     */
    public static int readStringField(byte[] buffer, int pos, d_2 output)
            throws InvalidProtocolBufferException {
        int position = readVarint32(buffer, pos, output);
        int length = output.a;
        if (length < 0) {
            throw new InvalidProtocolBufferException("Negative size");
        }
        // The length is not compared with the buffer. new String throws IndexOutOfBoundsException
        // if it runs past the end.
        if (length == 0) {
            output.c = "";
            return position;
        }
        Charset stringCharset = StandardCharsets.UTF_8;
        output.c = new String(buffer, position, length, stringCharset);
        return position + length;
    }
    /**
     * @param buffer The buffer to parse.
     * @param pos The position to start parsing from.
     * @param output The object used to hold the output.
     * @return The position after the parsed length and string data.
     */
    public static int readStringRequireUtf8(byte[] buffer, int pos, d_2 output)
            throws InvalidProtocolBufferException {
        int position = readVarint32(buffer, pos, output);
        int length = output.a;
        if (length < 0) {
            throw new InvalidProtocolBufferException("Negative size");
        }
        if (length == 0) {
            output.c = "";
            return position;
        }

        output.c = l2_2.a.a(buffer, position, length);
        return position + length;
    }

    public static int parseUnknownField(
            int tag,
            byte[] data,
            int position,
            int limit,
            y1_2 unknown,
            d_2 output) throws InvalidProtocolBufferException {
        // The field number is tag >>> 3 and the wire type is tag & 7. Tag 0x12 means field 2, wire
        // type 2.
        if (tag >>> 3 == 0) {
            // If we actually parsed a tag == 0, then there's a good chance that the input was
            // corrupt.
            throw new InvalidProtocolBufferException("Invalid tag");
        }

        // Wire types: 0 varint, 1 fixed 8 bytes, 2 length-delimited, 3 start group, 4 end group, 5
        // fixed 4 bytes.
        switch (tag & 7) {
            case 0:
                position = readVarint64(data, position, output);
                unknown.d(tag, output.b);
                return position;
            case 1:
                unknown.d(tag, readFixed64(data, position));
                return position + 8;
            case 2:
                position = readVarint32(data, position, output);
                int fieldLength = output.a;
                if (fieldLength < 0) {
                    throw new InvalidProtocolBufferException("Negative size");
                }
                if (fieldLength > data.length - position) {
                    throw new InvalidProtocolBufferException("Truncated message");
                }
                if (fieldLength == 0) {
                    unknown.d(tag, ByteString.EMPTY);
                } else {
                    unknown.d(tag, ByteString.copyFrom(data, position, fieldLength));
                }
                return position + fieldLength;
            case 3:
                y1_2 child = y1_2.c();
                // The end tag keeps the field number and uses wire type 4. Start tag 0x1B (field
                // 3) expects end tag 0x1C.
                int endGroup = (tag & ~0x7) | 4;
                int lastTag = 0;
                while (position < limit) {
                    position = readVarint32(data, position, output);
                    lastTag = output.a;
                    if (lastTag == endGroup) {
                        break;
                    }
                    position = parseUnknownField(lastTag, data, position,
                            limit, child, output);
                }
                // Input that ends before the matching end-group tag fails instead of returning a
                // partial group.
                if (position > limit || lastTag != endGroup) {
                    throw new InvalidProtocolBufferException("Failed to parse the message");
                }
                unknown.d(tag, child);
                return position;
            case 4:
                // An end-group tag here has no matching start group.
                throw new InvalidProtocolBufferException("Invalid tag");
            case 5:
                unknown.d(tag, readFixed32(data, position));
                return position + 4;
            default:
                throw new InvalidProtocolBufferException("Invalid tag");
        }
    }
    /**
     * Parses a variable width int32 when it is not fully contained in one byte, eg. the byte may
     * have the sign bit set.
     *
     * @param buffer The buffer to parse.
     * @param firstByte The first (signed) byte of the varint32.
     * @param pos The position to start parsing from.
     * @param output The object used to hold the output.
     * @return The position after the parsed varint32.
     */
    public static int readVarint32Slow(int firstByte, byte[] buffer, int pos, d_2 output) {
        // Read the remaining bytes of a 32 bit number (4 more bytes at most).
        // 1st byte.
        int tempPos = pos;
        // Example: bytes 0x96 0x01 give 0x16 | (1 << 7) = 150.
        int x = firstByte & 0x7F;
        int tmpByte = buffer[tempPos++];
        if (tmpByte >= 0) {
            output.a = x | (tmpByte << 7);
            return tempPos;
        }
        // 2nd byte.
        x |= (tmpByte & 0x7F) << 7;
        tmpByte = buffer[tempPos++];
        if (tmpByte >= 0) {
            output.a = x | (tmpByte << 14);
            return tempPos;
        }
        // 3rd byte.
        x |= (tmpByte & 0x7F) << 14;
        tmpByte = buffer[tempPos++];
        if (tmpByte >= 0) {
            output.a = x | (tmpByte << 21);
            return tempPos;
        }
        // 4th byte.
        x |= (tmpByte & 0x7F) << 21;
        tmpByte = buffer[tempPos++];
        // Only the low 4 bits of the fifth byte fit in 32 bits. Higher bits are shifted out.
        x |= tmpByte << 28;
        if (tmpByte >= 0) {
            output.a = x;
            return tempPos;
        }
        // Skip the remaining bytes of a longer varint.
        while (buffer[tempPos++] < 0);
        output.a = x;
        return tempPos;
    }

    /**
     * Reads a 32 bit varint.
     *
     * @param buffer The buffer to parse.
     * @param pos The position to start parsing from.
     * @param output The object used to hold the output.
     * @return The position after the parsed varint.
     */
    public static int readVarint32(byte[] buffer, int pos, d_2 output) {
        int x;
        int position = pos;
        // Fast path: a byte with the high bit clear is the whole varint.
        if ((x = buffer[position++]) >= 0) {
            output.a = x;
            return position;
        }
        return readVarint32Slow(x, buffer, position, output);
    }
    public static int parseRepeatedVarint(
            int tag,
            byte[] data,
            int position,
            int limit,
            Internal.ProtobufList list,
            d_2 output) {
        Internal.IntList intList = (Internal.IntList) list;

        // Reads consecutive elements that carry the same tag and stops at the first
        // element with a different tag.
        int nextTag;
        // The first value's tag was already consumed by the caller. Later values are taken only
        // while the next tag equals tag.
        position = readVarint32(data, position, output);
        intList.addInt(output.a);
        while (position < limit) {
            nextTag = readVarint32(data, position, output);
            if (tag != output.a) {
                // This is a different tag number, so exit and return 'position' to
                // callers pointing at the start of the next occurrence.
                break;
            }
            position = readVarint32(data, nextTag, output);
            intList.addInt(output.a);
        }
        return position;
    }

    /**
     * Reads a 64 bit varint.
     *
     * @param buffer The buffer to parse.
     * @param pos The position to start parsing from.
     * @param output The object used to hold the output.
     * @return The position after the parsed varint.
     */
    public static int readVarint64(byte[] buffer, int pos, d_2 output) {
        int position = pos;
        long x;
        long y = buffer[position++];
        if (y >= 0) {
            // Case 1: one-byte varint.
            output.b = y;
            return position;
        }
        // Case 2: two-byte varint.
        y &= 0x7F;
        x = buffer[position++];
        y |= (x & 0x7F) << 7;
        byte bit7 = 7;
        // Continues while the high bit is set, adding 7 bits per byte. A 10-byte varint reaches
        // shift 63.
        while (x < 0) {
            x = buffer[position++];
            y |= (x & 0x7F) << (bit7 += 7);
        }
        output.b = y;
        return position;
    }

    /**
     * Finds the 'end of central directory' record of a zip file.
     *
     * @param file The file to read from
     *
     * @return The size and offset of the central directory
     * @throws IOException -- if reading the file fails
     * @throws ZipException -- if the file is not a valid zip file
     */
    public static CentralDirectory readEndOfCentralDirectory(RandomAccessFile file)
        throws IOException {
        long fileLength = file.length();
        // Jump to the end of the file less the 22 bytes which corresponds to the minimum length of
        // the End of Central Directory record
        long pos = fileLength - 22;
        long minPos = 0;
        if (pos < 0) {
            throw new ZipException("File too short to be a zip file: " + file.length());
        }
        // The record may be followed by an archive comment of up to 65535 bytes
        long limit = fileLength - 65558;
        if (limit >= 0) {
            minPos = limit;
        }
        // readInt reads big-endian but zip fields are little-endian, so the constant and the two
        // fields below are byte-reversed.
        int signature = Integer.reverseBytes(101010256);
        // Check for the presence of a magic number indicating the start of a record
        do {
            file.seek(pos);
            if (file.readInt() == signature) {
                // Skip the number of disks within the file
                file.skipBytes(2);
                // Skip the number of the disk where the end of central directory magic number was found
                file.skipBytes(2);
                // Skip the number of central directory records on this disk
                file.skipBytes(2);
                // Skip the total number of central directory records
                file.skipBytes(2);
                CentralDirectory result = new CentralDirectory();
                // Read the size of the central directory
                result.size = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
                // Read the offset of the start of the central directory
                result.offset = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
                return result;
            }
            pos--;
        } while (pos >= minPos);
        throw new ZipException("End Of Central Directory signature not found");
    }
    @SuppressWarnings({"HardwareIds"})
    public static String getDeviceId() {
        String deviceUUID = Settings.Secure.getString(
                AppComponent.getInstance().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Returns "test" when ANDROID_ID is null or empty.
        return TextUtils.isEmpty(deviceUUID) ? "test" : deviceUUID;
    }
    /**
     * Returns the last value reachable from start by step without passing end. It returns end when
     * the range is empty. Start 0, end 10, step 3 gives 9. Start 10, end 0, step -3 gives 1.
     */
    public static final int lastSteppedValue(int start, int end, int step) {
        // We will get a arithmetic exception later, better to inform the developer that is wrong.
        if (step == 0) {
            throw new IllegalArgumentException("Step is zero.");
        }

        if (step > 0) {
            if (start >= end) return end;

            int diff = end % step - start % step;
            if (diff < 0) {
                diff += step;
            }
            return end - diff % step;
        } else {
            if (start <= end) return end;

            int diff = start % (-step) - end % (-step);
            if (diff < 0) {
                diff += (-step);
            }
            return end + diff % (-step);
        }
    }
    public static int parseNestedMessage(Object message, v1_2 schema, byte[] buffer, int position, int limit, d_2 output) throws InvalidProtocolBufferException {
        int messageLength;
        int messageEnd;

        // The message starts with a varint length. One byte covers lengths under 128.
        int headByte = buffer[position++];
        if (headByte < 0) {
            position = readVarint32Slow(headByte, buffer, position, output);
            messageLength = output.a;
        } else {
            messageLength = headByte;
        }

        // The length is checked against limit, so a nested message cannot read past its enclosing
        // message.
        if (messageLength < 0 || messageLength > limit - position) {
            throw new InvalidProtocolBufferException("Truncated message");
        }

        messageEnd = position + messageLength;
        // schema.f is given only the bytes up to messageEnd, and that position is returned
        // whatever the schema consumed.
        schema.f(message, buffer, position, messageEnd, output);
        output.c = message;
        return messageEnd;
    }
    static public boolean isNullOrBlank(String string) {
        if (string == null) {
            return true;
        } else if (string.equals("")) {
            return true;
        } else if (string.trim().equals("")) {
            return true;
        } else {
            return false;
        }
    }

}
