/*
 * Carries a provider string and an optional string-to-string customData map, and encodes or
 * decodes them through the shared ADAPTER over a Thrift Protocol. Writing emits provider as field
 * 1 and customData as field 2, each only when non-null, then a stop marker. Reading loops over
 * field headers until that marker and skips anything it does not recognise. equals and hashCode
 * both use these two fields.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.MapMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class THCreateTokenRequest implements Struct {
  public static final Adapter<THCreateTokenRequest, Builder> ADAPTER = new THCreateTokenRequestAdapter();

  public String provider;

  public Map<String, String> customData;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THCreateTokenRequest)) return false;
    THCreateTokenRequest that = (THCreateTokenRequest) other;
    // customData is compared with Map.equals, so maps with the same entries are equal whatever
    // their implementation or iteration order.
    return (this.provider == that.provider || (this.provider != null && this.provider.equals(that.provider)))
        && (this.customData == that.customData || (this.customData != null && this.customData.equals(that.customData)));
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    code ^= (this.provider == null ? 0 : this.provider.hashCode());
    code *= 0x811c9dc5;
    // Map.hashCode sums per-entry hashes, so two equal maps give the same contribution here even
    // if they iterate differently.
    code ^= (this.customData == null ? 0 : this.customData.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THCreateTokenRequest{provider=" + this.provider
      + ", customData=" + this.customData
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THCreateTokenRequestAdapter implements Adapter<THCreateTokenRequest, Builder> {
    @Override
    public void write(Protocol protocol, THCreateTokenRequest struct) throws IOException {
      protocol.writeStructBegin("THCreateTokenRequest");
      if (struct.provider != null) {
        protocol.writeFieldBegin("provider", 1, (byte) 11);
        protocol.writeString(struct.provider);
        protocol.writeFieldEnd();
      }
      if (struct.customData != null) {
        protocol.writeFieldBegin("customData", 2, (byte) 13);
        // The header records key type, value type (both 11, the id paired with writeString) and
        // the entry count. An empty map still writes this header with size 0, while a null map
        // writes no field at all.
        protocol.writeMapBegin((byte) 11, (byte) 11, struct.customData.size());
        // Entries go out in the map's own iteration order, so two equal maps may produce different
        // bytes.
        for (Map.Entry<String, String> entry : struct.customData.entrySet()) {
          protocol.writeString(entry.getKey());
          protocol.writeString(entry.getValue());
        }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THCreateTokenRequest read(Protocol protocol, Builder builder) throws IOException {
      THCreateTokenRequest retValue = new THCreateTokenRequest();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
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
            // A field 2 that arrives with any type other than 13 is skipped, leaving customData
            // null.
            if (field.typeId == 13) {
              MapMetadata m = protocol.readMapBegin();
              // Pre-sized from the header's entry count; a header of size 3, for example, leads to
              // three key and value string pairs being read. A repeated key keeps its last value,
              // so the map can end up smaller than m.size. The sender's ordering is not kept,
              // since the result is a HashMap.
              Map<String, String> customData = new HashMap<String, String>(m.size);
              for (int i = 0; i < m.size; i++) {
                String key = protocol.readString();
                String value = protocol.readString();
                customData.put(key, value);
              }
              protocol.readMapEnd();
              retValue.customData = customData;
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
    public THCreateTokenRequest read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THCreateTokenRequest> {
    public Builder() {
    }

    public Builder(THCreateTokenRequest struct) {
    }

    @Override
    public THCreateTokenRequest build() {
      return new THCreateTokenRequest();
    }

    @Override
    public void reset() {
    }
  }
}
