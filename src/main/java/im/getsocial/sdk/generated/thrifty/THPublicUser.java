/*
 * Represents a user's public profile (id, display name, avatar URL, two string-to-string property
 * maps and a list of THIdentity records) and moves it over a Thrift protocol. Serialization lives
 * in the private adapter held by ADAPTER. Its write emits each non-null field under ids 1 to 6,
 * framing the maps with a key/value type header and the list with an element header. Its read
 * rebuilds a new instance field by field until the stop marker. The two maps are encoded and
 * decoded the same way and differ only in field id.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.ListMetadata;
import im.getsocial.shadow.thrifty.protocol.MapMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class THPublicUser implements Struct {
  public static final Adapter<THPublicUser, Builder> ADAPTER = new THPublicUserAdapter();

  public String id;

  public String displayName;

  public String avatarUrl;

  /**
   * Null marks an absent field. An empty map is written as a map header with size 0 and read back
   * as an empty HashMap, not null.
   */
  public Map<String, String> publicProperties;

  /**
   * Carried under its own field id 5, separate from publicProperties. Both codecs handle it
   * exactly like the other map.
   */
  public Map<String, String> internalPublicProperties;

  public List<THIdentity> identities;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THPublicUser)) return false;
    THPublicUser that = (THPublicUser) other;
    // The maps compare by Map.equals, which ignores entry order. identities compares in list
    // order.
    return (this.id == that.id || (this.id != null && this.id.equals(that.id)))
        && (this.displayName == that.displayName || (this.displayName != null && this.displayName.equals(that.displayName)))
        && (this.avatarUrl == that.avatarUrl || (this.avatarUrl != null && this.avatarUrl.equals(that.avatarUrl)))
        && (this.publicProperties == that.publicProperties || (this.publicProperties != null && this.publicProperties.equals(that.publicProperties)))
        && (this.internalPublicProperties == that.internalPublicProperties || (this.internalPublicProperties != null && this.internalPublicProperties.equals(that.internalPublicProperties)))
        && (this.identities == that.identities || (this.identities != null && this.identities.equals(that.identities)));
  }

  @Override
  public int hashCode() {
    // Applies XOR then multiply for each field. Map.hashCode sums entry hashes, so a map's
    // contribution does not depend on iteration order, and an instance read back into a HashMap
    // hashes like the one written.
    int code = 16777619;
    code ^= (this.id == null ? 0 : this.id.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.displayName == null ? 0 : this.displayName.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.publicProperties == null ? 0 : this.publicProperties.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.internalPublicProperties == null ? 0 : this.internalPublicProperties.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.identities == null ? 0 : this.identities.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THPublicUser{id=" + this.id
      + ", displayName=" + this.displayName
      + ", avatarUrl=" + this.avatarUrl
      + ", publicProperties=" + this.publicProperties
      + ", internalPublicProperties=" + this.internalPublicProperties
      + ", identities=" + this.identities
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THPublicUserAdapter implements Adapter<THPublicUser, Builder> {
    @Override
    public void write(Protocol protocol, THPublicUser struct) throws IOException {
      protocol.writeStructBegin("THPublicUser");
      if (struct.id != null) {
        protocol.writeFieldBegin("id", 1, (byte) 11);
        protocol.writeString(struct.id);
        protocol.writeFieldEnd();
      }
      if (struct.displayName != null) {
        protocol.writeFieldBegin("displayName", 2, (byte) 11);
        protocol.writeString(struct.displayName);
        protocol.writeFieldEnd();
      }
      if (struct.avatarUrl != null) {
        protocol.writeFieldBegin("avatarUrl", 3, (byte) 11);
        protocol.writeString(struct.avatarUrl);
        protocol.writeFieldEnd();
      }
      if (struct.publicProperties != null) {
        protocol.writeFieldBegin("publicProperties", 4, (byte) 13);
        // The header records the key type and the value type, both 11 (the type id paired with
        // writeString throughout), plus the entry count the reader loops over.
        protocol.writeMapBegin((byte) 11, (byte) 11, struct.publicProperties.size());
        // Entries go out in the map's iteration order. For a HashMap that order is unspecified, so
        // equal maps can produce different bytes even though decoding yields equal maps.
        for (Map.Entry<String, String> entry : struct.publicProperties.entrySet()) {
          // Each entry is written as its key followed by its value, and the reader depends on
          // exactly this alternation.
          protocol.writeString(entry.getKey());
          protocol.writeString(entry.getValue());
        }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      if (struct.internalPublicProperties != null) {
        protocol.writeFieldBegin("internalPublicProperties", 5, (byte) 13);
        protocol.writeMapBegin((byte) 11, (byte) 11, struct.internalPublicProperties.size());
        for (Map.Entry<String, String> entry : struct.internalPublicProperties.entrySet()) {
          protocol.writeString(entry.getKey());
          protocol.writeString(entry.getValue());
        }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      if (struct.identities != null) {
        protocol.writeFieldBegin("identities", 6, (byte) 15);
        protocol.writeListBegin((byte) 12, struct.identities.size());
        for (THIdentity item : struct.identities) {
          THIdentity.ADAPTER.write(protocol, item);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THPublicUser read(Protocol protocol, Builder builder) throws IOException {
      THPublicUser retValue = new THPublicUser();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == 11) {
              String id = protocol.readString();
              retValue.id = id;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 11) {
              String displayName = protocol.readString();
              retValue.displayName = displayName;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 11) {
              String avatarUrl = protocol.readString();
              retValue.avatarUrl = avatarUrl;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 13) {
              MapMetadata m = protocol.readMapBegin();
              // Capacity comes from the announced size, and a negative size makes the HashMap
              // constructor throw IllegalArgumentException. The header's key and value types are
              // not checked; every entry is read as two strings.
              Map<String, String> publicProperties = new HashMap<String, String>(m.size);
              for (int i = 0; i < m.size; i++) {
                String key = protocol.readString();
                String value = protocol.readString();
                // A repeated key keeps the last value, so the map can end up smaller than m.size.
                // For example, three entries with keys a, b, a give a map of two keys.
                publicProperties.put(key, value);
              }
              protocol.readMapEnd();
              retValue.publicProperties = publicProperties;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == 13) {
              MapMetadata m = protocol.readMapBegin();
              // Decoded exactly like field 4, but into a separate local map, so the two fields
              // never share an instance.
              Map<String, String> internalPublicProperties = new HashMap<String, String>(m.size);
              for (int i = 0; i < m.size; i++) {
                String key = protocol.readString();
                String value = protocol.readString();
                internalPublicProperties.put(key, value);
              }
              protocol.readMapEnd();
              retValue.internalPublicProperties = internalPublicProperties;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 6:
            if (field.typeId == 15) {
              ListMetadata l = protocol.readListBegin();
              // As with the maps, the size in the header sets both the capacity and the number of
              // THIdentity reads.
              List<THIdentity> identities = new ArrayList<THIdentity>(l.size);
              for (int i = 0; i < l.size; i++) {
                THIdentity item = THIdentity.ADAPTER.read(protocol);
                identities.add(item);
              }
              protocol.readListEnd();
              retValue.identities = identities;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            // Unknown ids are skipped by wire type, so streams carrying extra fields still decode.
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return retValue;
    }

    @Override
    public THPublicUser read(Protocol protocol) throws IOException {
      // Supplies a fresh Builder for callers of the one-argument read.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THPublicUser> {
    public Builder() {
    }

    public Builder(THPublicUser struct) {
    }

    @Override
    public THPublicUser build() {
      return new THPublicUser();
    }

    @Override
    public void reset() {
    }
  }
}
