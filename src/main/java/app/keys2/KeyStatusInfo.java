/*
 * Immutable value holding a key's status, id, type and prefix. equals, hashCode and toString are
 * all built from those four fields.
 */
package app.keys2;

import java.util.Objects;

import com.google.crypto.tink.KeyStatus;

// Model class for key status info.
public final class KeyStatusInfo {
  public final KeyStatus status;
  public final int keyId;
  public final String keyType;
  public final String keyPrefix;

  public KeyStatusInfo(KeyStatus status, int keyId, String
      keyType, String keyPrefix) {
    this.status = status;
    this.keyId = keyId;
    this.keyType = keyType;
    this.keyPrefix = keyPrefix;
  }

  @Override
  public boolean equals(Object o) {
    // instanceof is false for null, so equals(null) returns false.
    if (!(o instanceof KeyStatusInfo)) {
      return false;
    }
    KeyStatusInfo that = (KeyStatusInfo) o;
    // status is an enum constant and is compared with ==. keyType and keyPrefix must be non-null
    // here, because equals is called on this object's values.
    return status == that.status
        && keyId == that.keyId
        && keyType.equals(that.keyType)
        && keyPrefix.equals(that.keyPrefix);
  }

  @Override
  public int hashCode() {
    // Objects.hash covers the same four fields that equals compares, so equal objects hash alike.
    return Objects.hash(status, keyId, keyType, keyPrefix);
  }

  @Override
  public String toString() {
    return "(status="
        + status
        + ", keyId="
        + keyId
        + ", keyType='"
        + keyType
        + "\'"
        + ", keyPrefix='"
        + keyPrefix
        + "\'"
        + ")";
  }
}
