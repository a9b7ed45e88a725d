/*
 * Holds five nullable fields (a session id, a private user, a server time, app platform properties
 * and a first-session flag) and converts them to and from a Thrift-style protocol stream.
 * Serialization is done by the nested adapter in ADAPTER, and the instance write method only
 * delegates to it. Reading fills a fresh instance field by field until the stop marker, so any
 * field absent from the stream stays null. Equality and hashing cover all five fields and treat
 * two nulls as equal.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class THSdkAuthResponse implements Struct {
  /**
   * A single shared adapter instance with no per-call state. Nested struct types are written and
   * read through their own ADAPTER fields in the same way.
   */
  public static final Adapter<THSdkAuthResponse, Builder> ADAPTER = new THSdkAuthResponseAdapter();

  public String sessionId;

  public THPrivateUser user;

  public Long serverTime;

  public THAppPlatformProperties appPlatformProperties;

  public Boolean firstSession;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THSdkAuthResponse)) return false;
    THSdkAuthResponse that = (THSdkAuthResponse) other;
    // Each term passes when both references are identical, which covers both being null, or when
    // the left side is non-null and equals the right. A null on only one side fails the term.
    return (this.sessionId == that.sessionId || (this.sessionId != null && this.sessionId.equals(that.sessionId)))
      && (this.user == that.user || (this.user != null && this.user.equals(that.user)))
      && (this.serverTime == that.serverTime || (this.serverTime != null && this.serverTime.equals(that.serverTime)))
      && (this.appPlatformProperties == that.appPlatformProperties || (this.appPlatformProperties != null && this.appPlatformProperties.equals(that.appPlatformProperties)))
      && (this.firstSession == that.firstSession || (this.firstSession != null && this.firstSession.equals(that.firstSession)));
  }

  @Override
  public int hashCode() {
    // Starts from a fixed seed and, for each field in declaration order, XORs in the field's hash
    // and multiplies by a constant, letting int overflow wrap. A null field XORs in 0 but still
    // changes the result through the multiply, and reordering these lines changes every hash.
    int code = 16777619;
    code = (code ^ (this.sessionId == null ? 0 : this.sessionId.hashCode())) * -2128831035;
    code = (code ^ (this.user == null ? 0 : this.user.hashCode())) * -2128831035;
    code = (code ^ (this.serverTime == null ? 0 : this.serverTime.hashCode())) * -2128831035;
    code = (code ^ (this.appPlatformProperties == null ? 0 : this.appPlatformProperties.hashCode())) * -2128831035;
    code = (code ^ (this.firstSession == null ? 0 : this.firstSession.hashCode())) * -2128831035;
    return code;
  }

  @Override
  public String toString() {
    return "THSdkAuthResponse{sessionId=" + this.sessionId
      + ", user=" + this.user
      + ", serverTime=" + this.serverTime
      + ", appPlatformProperties=" + this.appPlatformProperties
      + ", firstSession=" + this.firstSession
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THSdkAuthResponseAdapter implements Adapter<THSdkAuthResponse, Builder> {
    @Override
    public void write(Protocol protocol, THSdkAuthResponse struct) throws IOException {
      protocol.writeStructBegin("THSdkAuthResponse");
      // Null fields are left out entirely, not written as empty values, and the reader then leaves
      // them null. Type 11 is the Thrift string code, 12 is struct, 10 is i64 and 2 is bool. Field
      // ids 1 to 5 must match the case labels in read.
      if (struct.sessionId != null) {
        protocol.writeFieldBegin("sessionId", 1, (byte) 11);
        protocol.writeString(struct.sessionId);
        protocol.writeFieldEnd();
      }
      if (struct.user != null) {
        protocol.writeFieldBegin("user", 2, (byte) 12);
        THPrivateUser.ADAPTER.write(protocol, struct.user);
        protocol.writeFieldEnd();
      }
      if (struct.serverTime != null) {
        protocol.writeFieldBegin("serverTime", 3, (byte) 10);
        protocol.writeI64(struct.serverTime);
        protocol.writeFieldEnd();
      }
      if (struct.appPlatformProperties != null) {
        protocol.writeFieldBegin("appPlatformProperties", 4, (byte) 12);
        THAppPlatformProperties.ADAPTER.write(protocol, struct.appPlatformProperties);
        protocol.writeFieldEnd();
      }
      if (struct.firstSession != null) {
        protocol.writeFieldBegin("firstSession", 5, (byte) 2);
        protocol.writeBool(struct.firstSession);
        protocol.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop. Without it, a reader would treat the
      // following bytes as more fields of this struct.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THSdkAuthResponse read(Protocol protocol, Builder builder) throws IOException {
      THSdkAuthResponse retValue = new THSdkAuthResponse();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // type 0 marks the end of the struct's fields
        if (field.typeId == 0) {
          protocol.readStructEnd();
          return retValue;
        }
        // Each known id is accepted only with its expected type. A known id with another type, or
        // any unknown id, is skipped according to its type so the stream stays aligned at the next
        // field header. For example, id 3 arriving as a string is skipped and serverTime stays
        // null.
        switch (field.fieldId) {
          case 1:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.sessionId = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 12) {
              THPrivateUser value = THPrivateUser.ADAPTER.read(protocol);
              retValue.user = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 10) {
              // The primitive long is boxed when it is assigned to the Long field.
              long value = protocol.readI64();
              retValue.serverTime = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 12) {
              THAppPlatformProperties value = THAppPlatformProperties.ADAPTER.read(protocol);
              retValue.appPlatformProperties = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == 2) {
              boolean value = protocol.readBool();
              retValue.firstSession = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
        }
        // Consumes the field trailer so the next loop iteration starts at a field header.
        protocol.readFieldEnd();
      }
    }

    @Override
    public THSdkAuthResponse read(Protocol protocol) throws IOException {
      // Convenience overload that reads with a new empty builder.
      return read(protocol, new Builder());
    }
  }

  /**
   * build returns a new instance with every field null.
   */
  public static final class Builder implements StructBuilder<THSdkAuthResponse> {
    public Builder() {
    }

    public Builder(THSdkAuthResponse struct) {
    }

    @Override
    public void reset() {
    }

    @Override
    public THSdkAuthResponse build() {
      return new THSdkAuthResponse();
    }
  }
}
