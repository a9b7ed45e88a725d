/*
 * Holds two strings, token and url, and moves them over a Thrift Protocol through the shared
 * ADAPTER. The writer sends token as field 1 and url as field 2, each with type id 11 and only
 * when non-null, followed by a stop marker. The reader loops until that marker, assigns a string
 * only when its id and type both match, and skips everything else. equals, hashCode and toString
 * use both fields.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class THCreateTokenResponse implements Struct {
  public static final Adapter<THCreateTokenResponse, Builder> ADAPTER = new THCreateTokenResponseAdapter();

  public String token;

  public String url;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THCreateTokenResponse)) return false;
    THCreateTokenResponse that = (THCreateTokenResponse) other;
    // Two null tokens count as equal, as do two null urls; a null on only one side makes the
    // objects unequal.
    return (this.token == that.token || (this.token != null && this.token.equals(that.token)))
        && (this.url == that.url || (this.url != null && this.url.equals(that.url)));
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    // With token null, the code after the first multiply is 16777619 * 0x811c9dc5 wrapped to int.
    // url's hash (or 0) is then XORed in before the final multiply.
    code ^= (this.token == null ? 0 : this.token.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.url == null ? 0 : this.url.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THCreateTokenResponse{token=" + this.token
      + ", url=" + this.url
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THCreateTokenResponseAdapter implements Adapter<THCreateTokenResponse, Builder> {
    @Override
    public void write(Protocol protocol, THCreateTokenResponse struct) throws IOException {
      // Fields are written in id order and a null one is omitted entirely, so a decoded copy of a
      // partly filled response has the same nulls.
      protocol.writeStructBegin("THCreateTokenResponse");
      if (struct.token != null) {
        protocol.writeFieldBegin("token", 1, (byte) 11);
        protocol.writeString(struct.token);
        protocol.writeFieldEnd();
      }
      if (struct.url != null) {
        protocol.writeFieldBegin("url", 2, (byte) 11);
        protocol.writeString(struct.url);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THCreateTokenResponse read(Protocol protocol, Builder builder) throws IOException {
      THCreateTokenResponse retValue = new THCreateTokenResponse();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // Type id 0 is the stop marker written by writeFieldStop(), and it is the loop's only
        // normal exit.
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
            if (field.typeId == 11) {
              String url = protocol.readString();
              retValue.url = url;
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
    public THCreateTokenResponse read(Protocol protocol) throws IOException {
      // Supplies a fresh Builder to the two-argument read.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THCreateTokenResponse> {
    public Builder() {
    }

    public Builder(THCreateTokenResponse struct) {
    }

    @Override
    public THCreateTokenResponse build() {
      return new THCreateTokenResponse();
    }

    @Override
    public void reset() {
    }
  }
}
