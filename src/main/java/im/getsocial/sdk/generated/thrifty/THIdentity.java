/*
 * Carries three optional strings, provider, providerId and accessToken, and serializes them as a
 * Thrift struct. Callers fill the public fields and call write, which delegates to the shared
 * ADAPTER. Reading goes through the same adapter and returns a new instance. Field ids 1 to 3 link
 * the write side to the read side and must match.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class THIdentity implements Struct {
  public static final Adapter<THIdentity, Builder> ADAPTER = new THIdentityAdapter();

  /**
   * Null means unset, and an unset field is not written to the stream.
   */
  public String provider;

  public String providerId;

  public String accessToken;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THIdentity)) return false;
    THIdentity that = (THIdentity) other;
    // Compared field by field with null safety: two nulls match, while one null against a value
    // does not.
    return (this.provider == that.provider || (this.provider != null && this.provider.equals(that.provider)))
        && (this.providerId == that.providerId || (this.providerId != null && this.providerId.equals(that.providerId)))
        && (this.accessToken == that.accessToken || (this.accessToken != null && this.accessToken.equals(that.accessToken)));
  }

  @Override
  public int hashCode() {
    // Uses the same seed-XOR-multiply mixing as the other structs. Example: with provider "a"
    // (hash 97) and the other two fields null, code becomes (seed ^ 97) * C, and is then
    // multiplied by C twice more for the two null fields.
    int code = 16777619;
    code ^= (this.provider == null ? 0 : this.provider.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.providerId == null ? 0 : this.providerId.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.accessToken == null ? 0 : this.accessToken.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THIdentity{provider=" + this.provider
      + ", providerId=" + this.providerId
      + ", accessToken=" + this.accessToken
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THIdentityAdapter implements Adapter<THIdentity, Builder> {
    @Override
    public void write(Protocol protocol, THIdentity struct) throws IOException {
      // Fields are written in id order and only when non-null. An instance with all three fields
      // null encodes as just the struct begin, the stop marker and the struct end.
      protocol.writeStructBegin("THIdentity");
      if (struct.provider != null) {
        protocol.writeFieldBegin("provider", 1, (byte) 11);
        protocol.writeString(struct.provider);
        protocol.writeFieldEnd();
      }
      if (struct.providerId != null) {
        protocol.writeFieldBegin("providerId", 2, (byte) 11);
        protocol.writeString(struct.providerId);
        protocol.writeFieldEnd();
      }
      if (struct.accessToken != null) {
        protocol.writeFieldBegin("accessToken", 3, (byte) 11);
        protocol.writeString(struct.accessToken);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THIdentity read(Protocol protocol, Builder builder) throws IOException {
      THIdentity retValue = new THIdentity();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // The stop marker is the normal way out of this loop.
        if (field.typeId == 0) {
          break;
        }
        // Ids 1 to 3 are read as strings only when the type byte is 11. Anything else, including
        // an unknown id, is skipped, so streams with extra fields remain readable.
        switch (field.fieldId) {
          case 1:
            if (field.typeId == 11) {
              String provider = protocol.readString();
              retValue.provider = provider;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 11) {
              String providerId = protocol.readString();
              retValue.providerId = providerId;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 11) {
              String accessToken = protocol.readString();
              retValue.accessToken = accessToken;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        // Closes each field, whether it was read or skipped.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return retValue;
    }

    @Override
    public THIdentity read(Protocol protocol) throws IOException {
      // Overload required by Adapter. It forwards with a new Builder.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THIdentity> {
    public Builder() {
    }

    public Builder(THIdentity struct) {
    }

    @Override
    public THIdentity build() {
      return new THIdentity();
    }

    @Override
    public void reset() {
    }
  }
}
