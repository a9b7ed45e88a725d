/*
 * Holds an invite token's details as a Thrift struct and moves it to and from a Protocol: the
 * token, referrer user id, provider, custom string data and a first-match flag. write on the
 * struct hands itself to the shared ADAPTER. The adapter emits only the non-null fields by numeric
 * id and ends with a field stop. Its read walks the fields until the stop marker and fills a new
 * instance, skipping ids and types it does not expect. equals and hashCode compare and mix all
 * five fields, treating null as a value of its own.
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

public final class THTokenInfo implements Struct {
  /**
   * One stateless adapter instance is shared by every THTokenInfo, for both writing and reading.
   */
  public static final Adapter<THTokenInfo, Builder> ADAPTER = new THTokenInfoAdapter();

  public String token;

  public String referrerUserId;

  public String provider;

  public Map<String, String> customData;

  /**
   * Boxed so that null can mean the flag was absent on the wire; it is written and read as field
   * 5.
   */
  public Boolean firstMatch;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THTokenInfo)) return false;
    THTokenInfo that = (THTokenInfo) other;
    // A field matches when both sides are null or the same reference, or when this side is
    // non-null and equals the other; two instances with every field null are equal.
    return (this.token == that.token || (this.token != null && this.token.equals(that.token)))
        && (this.referrerUserId == that.referrerUserId || (this.referrerUserId != null && this.referrerUserId.equals(that.referrerUserId)))
        && (this.provider == that.provider || (this.provider != null && this.provider.equals(that.provider)))
        && (this.customData == that.customData || (this.customData != null && this.customData.equals(that.customData)))
        && (this.firstMatch == that.firstMatch || (this.firstMatch != null && this.firstMatch.equals(that.firstMatch)));
  }

  @Override
  public int hashCode() {
    // Starts from a fixed constant and, for each field in turn, XORs in that field's hash (0 for
    // null) and then multiplies, so equal values placed in different fields give different codes;
    // int overflow simply wraps.
    int code = 16777619;
    code ^= (this.token == null ? 0 : this.token.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.referrerUserId == null ? 0 : this.referrerUserId.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.provider == null ? 0 : this.provider.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.customData == null ? 0 : this.customData.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.firstMatch == null ? 0 : this.firstMatch.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THTokenInfo{token=" + this.token
      + ", referrerUserId=" + this.referrerUserId
      + ", provider=" + this.provider
      + ", customData=" + this.customData
      + ", firstMatch=" + this.firstMatch
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THTokenInfoAdapter implements Adapter<THTokenInfo, Builder> {
    @Override
    public void write(Protocol protocol, THTokenInfo struct) throws IOException {
      // Fields are emitted in id order 1 to 5, and a null field is left out entirely, so on the
      // wire an absent field and a null one look the same.
      protocol.writeStructBegin("THTokenInfo");
      if (struct.token != null) {
        protocol.writeFieldBegin("token", 1, (byte) 11);
        protocol.writeString(struct.token);
        protocol.writeFieldEnd();
      }
      if (struct.referrerUserId != null) {
        protocol.writeFieldBegin("referrerUserId", 2, (byte) 11);
        protocol.writeString(struct.referrerUserId);
        protocol.writeFieldEnd();
      }
      if (struct.provider != null) {
        protocol.writeFieldBegin("provider", 3, (byte) 11);
        protocol.writeString(struct.provider);
        protocol.writeFieldEnd();
      }
      if (struct.customData != null) {
        // Type id 13 marks a map; its header gives the string key and value types (11) and the
        // entry count, then each key is written directly before its value, in the map's iteration
        // order.
        protocol.writeFieldBegin("customData", 4, (byte) 13);
        protocol.writeMapBegin((byte) 11, (byte) 11, struct.customData.size());
        for (Map.Entry<String, String> entry : struct.customData.entrySet()) {
          protocol.writeString(entry.getKey());
          protocol.writeString(entry.getValue());
        }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      if (struct.firstMatch != null) {
        protocol.writeFieldBegin("firstMatch", 5, (byte) 2);
        protocol.writeBool(struct.firstMatch);
        protocol.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop; without it a reader would run past the end
      // of the struct.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THTokenInfo read(Protocol protocol, Builder builder) throws IOException {
      THTokenInfo retValue = new THTokenInfo();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // Type id 0 is the stop marker written by writeFieldStop, so the loop ends after the last
        // field.
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            // Matching is by id, not by name; a known id whose type does not match is skipped, so
            // its value is dropped rather than misread.
            if (field.typeId == 11) {
              String token = protocol.readString();
              retValue.token = token;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 11) {
              String referrerUserId = protocol.readString();
              retValue.referrerUserId = referrerUserId;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 11) {
              String provider = protocol.readString();
              retValue.provider = provider;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 13) {
              MapMetadata m = protocol.readMapBegin();
              // The declared entry count sizes the map; if a key repeats, the later value replaces
              // the earlier one, so the map can hold fewer entries than m.size.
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
          case 5:
            if (field.typeId == 2) {
              boolean firstMatch = protocol.readBool();
              // The primitive is boxed here, so a read struct holds a non-null firstMatch only
              // when field 5 was present.
              retValue.firstMatch = firstMatch;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          // Unknown field ids are skipped along with their whole value, so input that carries
          // extra fields still reads.
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        // Every field is closed here, whether it was read or skipped.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return retValue;
    }

    @Override
    public THTokenInfo read(Protocol protocol) throws IOException {
      // Passes a fresh Builder to the two-argument form, which returns the filled struct.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THTokenInfo> {
    public Builder() {
    }

    public Builder(THTokenInfo struct) {
    }

    @Override
    public THTokenInfo build() {
      return new THTokenInfo();
    }

    @Override
    public void reset() {
    }
  }
}
