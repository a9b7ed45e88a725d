/*
 * Describes where a push notification is delivered: a token, a THDeviceOs platform and a language
 * string. It is serialized over a Thrift protocol through the shared ADAPTER. The platform enum
 * travels as its int value and is mapped back with THDeviceOs.findByValue on read, so writer and
 * reader must agree on those values. Fields not present in the stream stay null, while an
 * unrecognized platform value fails the whole read.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.ThriftException;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class THPushTarget implements Struct {
  public static final Adapter<THPushTarget, Builder> ADAPTER = new THPushTargetAdapter();

  public String token;

  /**
   * Enum constants are singletons, so equals here reduces to identity, and an enum value cannot be
   * partly set the way a string can.
   */
  public THDeviceOs platformId;

  public String language;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THPushTarget)) return false;
    THPushTarget that = (THPushTarget) other;
    return (this.token == that.token || (this.token != null && this.token.equals(that.token)))
        && (this.platformId == that.platformId || (this.platformId != null && this.platformId.equals(that.platformId)))
        && (this.language == that.language || (this.language != null && this.language.equals(that.language)));
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    code ^= (this.token == null ? 0 : this.token.hashCode());
    code *= 0x811c9dc5;
    // An enum's hashCode is identity-based, so this struct's hash is stable within one JVM run but
    // can differ between runs for the same field values.
    code ^= (this.platformId == null ? 0 : this.platformId.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.language == null ? 0 : this.language.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THPushTarget{token=" + this.token
      + ", platformId=" + this.platformId
      + ", language=" + this.language
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THPushTargetAdapter implements Adapter<THPushTarget, Builder> {
    @Override
    public void write(Protocol protocol, THPushTarget struct) throws IOException {
      protocol.writeStructBegin("THPushTarget");
      if (struct.token != null) {
        protocol.writeFieldBegin("token", 1, (byte) 11);
        protocol.writeString(struct.token);
        protocol.writeFieldEnd();
      }
      if (struct.platformId != null) {
        protocol.writeFieldBegin("platformId", 2, (byte) 8);
        // Only the numeric value goes on the wire, with type id 8 matching writeI32. Changing a
        // constant's value changes which constant previously written data decodes to.
        protocol.writeI32(struct.platformId.value);
        protocol.writeFieldEnd();
      }
      if (struct.language != null) {
        protocol.writeFieldBegin("language", 3, (byte) 11);
        protocol.writeString(struct.language);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THPushTarget read(Protocol protocol, Builder builder) throws IOException {
      THPushTarget retValue = new THPushTarget();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == 11) {
              String token = protocol.readString();
              retValue.token = token;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 8) {
              int platformIdValue = protocol.readI32();
              // Unlike unknown field ids, which are skipped, an int that findByValue maps to null
              // aborts with a PROTOCOL_ERROR carrying the raw number. The partly filled retValue
              // is then discarded and never returned.
              THDeviceOs platformId = THDeviceOs.findByValue(platformIdValue);
              if (platformId == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type THDeviceOs: " + platformIdValue);
              }
              retValue.platformId = platformId;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 11) {
              String language = protocol.readString();
              retValue.language = language;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return retValue;
    }

    @Override
    public THPushTarget read(Protocol protocol) throws IOException {
      // Supplies a fresh Builder for callers of the one-argument read.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THPushTarget> {
    public Builder() {
    }

    public Builder(THPushTarget struct) {
    }

    @Override
    public THPushTarget build() {
      return new THPushTarget();
    }

    @Override
    public void reset() {
    }
  }
}
