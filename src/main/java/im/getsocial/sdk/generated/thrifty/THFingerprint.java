/*
 * Holds eight optional string properties that describe a client device and its network address,
 * and converts them to and from a Thrift field stream. Instances are plain mutable records:
 * callers set the public fields directly and then call write, which hands the instance to the
 * shared ADAPTER. The adapter writes each non-null field under a fixed numeric id. Its read method
 * rebuilds a new instance from such a stream, so the id-to-field mapping in write and in read has
 * to stay in step. equals, hashCode and toString all cover the same eight fields.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class THFingerprint implements Struct {
  /**
   * The adapter keeps no state, so this one instance serves every THFingerprint, both for write
   * and for all reads.
   */
  public static final Adapter<THFingerprint, Builder> ADAPTER = new THFingerprintAdapter();

  /**
   * Every field is nullable. Null means absent, and such a field is left out of the encoded stream
   * entirely.
   */
  public String osName;

  public String osVersion;

  /**
   * The screen dimensions and the pixel ratio are kept as strings, not numbers. They are compared
   * and encoded as text, so "2.0" and "2" are different values here.
   */
  public String screenWidth;

  public String screenHeight;

  public String devicePixelRatio;

  public String ip;

  public String deviceModel;

  public String deviceBrand;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THFingerprint)) return false;
    THFingerprint that = (THFingerprint) other;
    // A field matches when both sides are null or are the same reference, or when this side is
    // non-null and String.equals agrees. A null on only one side makes the structs unequal.
    return (this.osName == that.osName || (this.osName != null && this.osName.equals(that.osName)))
        && (this.osVersion == that.osVersion || (this.osVersion != null && this.osVersion.equals(that.osVersion)))
        && (this.screenWidth == that.screenWidth || (this.screenWidth != null && this.screenWidth.equals(that.screenWidth)))
        && (this.screenHeight == that.screenHeight || (this.screenHeight != null && this.screenHeight.equals(that.screenHeight)))
        && (this.devicePixelRatio == that.devicePixelRatio || (this.devicePixelRatio != null && this.devicePixelRatio.equals(that.devicePixelRatio)))
        && (this.ip == that.ip || (this.ip != null && this.ip.equals(that.ip)))
        && (this.deviceModel == that.deviceModel || (this.deviceModel != null && this.deviceModel.equals(that.deviceModel)))
        && (this.deviceBrand == that.deviceBrand || (this.deviceBrand != null && this.deviceBrand.equals(that.deviceBrand)));
  }

  @Override
  public int hashCode() {
    // Starting seed. Each field then XORs in its hash, or 0 when it is null, and the result is
    // multiplied by the constant; int overflow wraps silently. The multiply runs even for null
    // fields, so position matters: the same string in osName or in osVersion gives different
    // codes. The fields mixed in here are exactly the ones equals compares, so equal structs hash
    // equally.
    int code = 16777619;
    code ^= (this.osName == null ? 0 : this.osName.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.osVersion == null ? 0 : this.osVersion.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.screenWidth == null ? 0 : this.screenWidth.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.screenHeight == null ? 0 : this.screenHeight.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.devicePixelRatio == null ? 0 : this.devicePixelRatio.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.ip == null ? 0 : this.ip.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.deviceModel == null ? 0 : this.deviceModel.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.deviceBrand == null ? 0 : this.deviceBrand.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THFingerprint{osName=" + this.osName
      + ", osVersion=" + this.osVersion
      + ", screenWidth=" + this.screenWidth
      + ", screenHeight=" + this.screenHeight
      + ", devicePixelRatio=" + this.devicePixelRatio
      + ", ip=" + this.ip
      + ", deviceModel=" + this.deviceModel
      + ", deviceBrand=" + this.deviceBrand
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    // Delegates, so the encoding rules live only in the adapter.
    ADAPTER.write(protocol, this);
  }

  private static final class THFingerprintAdapter implements Adapter<THFingerprint, Builder> {
    @Override
    public void write(Protocol protocol, THFingerprint struct) throws IOException {
      // The struct name is passed for protocols that record it. The reader matches only on the
      // field ids 1 to 8 used below.
      protocol.writeStructBegin("THFingerprint");
      if (struct.osName != null) {
        // Type byte 11 is Thrift's string type. The reader requires the same byte for this id and
        // otherwise skips the value.
        protocol.writeFieldBegin("osName", 1, (byte) 11);
        protocol.writeString(struct.osName);
        protocol.writeFieldEnd();
      }
      if (struct.osVersion != null) {
        protocol.writeFieldBegin("osVersion", 2, (byte) 11);
        protocol.writeString(struct.osVersion);
        protocol.writeFieldEnd();
      }
      if (struct.screenWidth != null) {
        protocol.writeFieldBegin("screenWidth", 3, (byte) 11);
        protocol.writeString(struct.screenWidth);
        protocol.writeFieldEnd();
      }
      if (struct.screenHeight != null) {
        protocol.writeFieldBegin("screenHeight", 4, (byte) 11);
        protocol.writeString(struct.screenHeight);
        protocol.writeFieldEnd();
      }
      if (struct.devicePixelRatio != null) {
        protocol.writeFieldBegin("devicePixelRatio", 5, (byte) 11);
        protocol.writeString(struct.devicePixelRatio);
        protocol.writeFieldEnd();
      }
      if (struct.ip != null) {
        protocol.writeFieldBegin("ip", 6, (byte) 11);
        protocol.writeString(struct.ip);
        protocol.writeFieldEnd();
      }
      if (struct.deviceModel != null) {
        protocol.writeFieldBegin("deviceModel", 7, (byte) 11);
        protocol.writeString(struct.deviceModel);
        protocol.writeFieldEnd();
      }
      if (struct.deviceBrand != null) {
        protocol.writeFieldBegin("deviceBrand", 8, (byte) 11);
        protocol.writeString(struct.deviceBrand);
        protocol.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop. Without it a reader would go on consuming
      // bytes beyond this struct.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THFingerprint read(Protocol protocol, Builder builder) throws IOException {
      // Fields that are not present on the wire stay null, which mirrors how write omits nulls. A
      // write followed by a read therefore yields an equal struct.
      THFingerprint retValue = new THFingerprint();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // Type id 0 is the stop marker written after the last field.
        if (field.typeId == 0) {
          break;
        }
        // Unknown ids fall to default and are skipped, so streams that carry extra fields still
        // parse. If an id appears twice, the later value overwrites the earlier one.
        switch (field.fieldId) {
          case 1:
            if (field.typeId == 11) {
              String osName = protocol.readString();
              retValue.osName = osName;
            } else {
              // A known id with an unexpected type is skipped rather than failing the read, and
              // that field stays null.
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 11) {
              String osVersion = protocol.readString();
              retValue.osVersion = osVersion;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 11) {
              String screenWidth = protocol.readString();
              retValue.screenWidth = screenWidth;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 11) {
              String screenHeight = protocol.readString();
              retValue.screenHeight = screenHeight;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == 11) {
              String devicePixelRatio = protocol.readString();
              retValue.devicePixelRatio = devicePixelRatio;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 6:
            if (field.typeId == 11) {
              String ip = protocol.readString();
              retValue.ip = ip;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 7:
            if (field.typeId == 11) {
              String deviceModel = protocol.readString();
              retValue.deviceModel = deviceModel;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 8:
            if (field.typeId == 11) {
              String deviceBrand = protocol.readString();
              retValue.deviceBrand = deviceBrand;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        // Called after every field, including skipped ones, to keep the protocol's field framing
        // balanced.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return retValue;
    }

    @Override
    public THFingerprint read(Protocol protocol) throws IOException {
      // Overload required by Adapter. It forwards to the two-argument form with a new Builder.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THFingerprint> {
    public Builder() {
    }

    public Builder(THFingerprint struct) {
    }

    @Override
    public THFingerprint build() {
      return new THFingerprint();
    }

    @Override
    public void reset() {
    }
  }
}
