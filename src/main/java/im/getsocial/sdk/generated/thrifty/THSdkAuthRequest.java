/*
 * Bundles an SDK authentication request (app id, user id, password and a nested THSuperProperties
 * record of session properties) and converts it to and from a Thrift protocol stream through the
 * shared ADAPTER. The three strings travel as string fields 1 to 3. The nested record travels as
 * struct field 4, which THSuperProperties.ADAPTER writes and reads, so its encoding is fully
 * delegated. Any field left null is omitted on write and stays null on read.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class THSdkAuthRequest implements Struct {
  public static final Adapter<THSdkAuthRequest, Builder> ADAPTER = new THSdkAuthRequestAdapter();

  public String appId;

  public String userId;

  public String password;

  /**
   * A nested struct. equals and hashCode here rely on THSuperProperties' own equals and hashCode
   * for this field.
   */
  public THSuperProperties sessionProperties;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THSdkAuthRequest)) return false;
    THSdkAuthRequest that = (THSdkAuthRequest) other;
    // Each field matches when both references are identical or when this side is non-null and
    // equals the other. A null on only one side gives false.
    return (this.appId == that.appId || (this.appId != null && this.appId.equals(that.appId)))
        && (this.userId == that.userId || (this.userId != null && this.userId.equals(that.userId)))
        && (this.password == that.password || (this.password != null && this.password.equals(that.password)))
        && (this.sessionProperties == that.sessionProperties || (this.sessionProperties != null && this.sessionProperties.equals(that.sessionProperties)));
  }

  @Override
  public int hashCode() {
    // Mixes the four fields in declaration order using the same seed, XOR and multiply steps. The
    // nested properties contribute their own hashCode, or 0 when null.
    int code = 16777619;
    code ^= (this.appId == null ? 0 : this.appId.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.userId == null ? 0 : this.userId.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.password == null ? 0 : this.password.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.sessionProperties == null ? 0 : this.sessionProperties.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THSdkAuthRequest{appId=" + this.appId
      + ", userId=" + this.userId
      + ", password=" + this.password
      + ", sessionProperties=" + this.sessionProperties
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THSdkAuthRequestAdapter implements Adapter<THSdkAuthRequest, Builder> {
    @Override
    public void write(Protocol protocol, THSdkAuthRequest struct) throws IOException {
      protocol.writeStructBegin("THSdkAuthRequest");
      if (struct.appId != null) {
        protocol.writeFieldBegin("appId", 1, (byte) 11);
        protocol.writeString(struct.appId);
        protocol.writeFieldEnd();
      }
      if (struct.userId != null) {
        protocol.writeFieldBegin("userId", 2, (byte) 11);
        protocol.writeString(struct.userId);
        protocol.writeFieldEnd();
      }
      if (struct.password != null) {
        protocol.writeFieldBegin("password", 3, (byte) 11);
        protocol.writeString(struct.password);
        protocol.writeFieldEnd();
      }
      if (struct.sessionProperties != null) {
        // Type 12 marks a nested struct. The nested adapter writes its own begin, fields, stop
        // marker and end, so only the outer field header and footer are emitted here.
        protocol.writeFieldBegin("sessionProperties", 4, (byte) 12);
        THSuperProperties.ADAPTER.write(protocol, struct.sessionProperties);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THSdkAuthRequest read(Protocol protocol, Builder builder) throws IOException {
      THSdkAuthRequest retValue = new THSdkAuthRequest();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == 11) {
              String appId = protocol.readString();
              retValue.appId = appId;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 11) {
              String userId = protocol.readString();
              retValue.userId = userId;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 11) {
              String password = protocol.readString();
              retValue.password = password;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            // A different wire type under id 4 is skipped, and sessionProperties stays null.
            if (field.typeId == 12) {
              // The nested adapter consumes the whole inner struct including its stop marker. This
              // leaves the stream positioned for this field's readFieldEnd.
              THSuperProperties sessionProperties = THSuperProperties.ADAPTER.read(protocol);
              retValue.sessionProperties = sessionProperties;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        // Called after every handled or skipped field, which keeps the protocol's field framing in
        // step before the next header is read.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return retValue;
    }

    @Override
    public THSdkAuthRequest read(Protocol protocol) throws IOException {
      // Supplies a fresh Builder for callers of the one-argument read.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THSdkAuthRequest> {
    public Builder() {
    }

    public Builder(THSdkAuthRequest struct) {
    }

    @Override
    public THSdkAuthRequest build() {
      return new THSdkAuthRequest();
    }

    @Override
    public void reset() {
    }
  }
}
