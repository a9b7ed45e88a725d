/*
 * Holds a user record as nine public, mutable fields and converts it to and from a Thrift stream
 * through the shared ADAPTER. Writing goes from write() to THPrivateUserAdapter.write, which emits
 * each non-null field under a fixed field id from 1 to 9 and then a stop marker. Reading goes
 * through THPrivateUserAdapter.read, which loops over incoming fields until that stop marker and
 * stores those whose id and type both match. Nested identity entries are handed to
 * THIdentity.ADAPTER in both directions. equals, hashCode and toString cover the same nine fields,
 * with null allowed in each.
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

public final class THPrivateUser implements Struct {
  /**
   * One adapter instance with no fields of its own, used by write() here and by any caller that
   * reads or nests this struct.
   */
  public static final Adapter<THPrivateUser, Builder> ADAPTER = new THPrivateUserAdapter();

  /**
   * Field id 1, a Thrift string; like every field here, null means absent: it is left out on write
   * and stays null when the stream lacks it.
   */
  public String id;

  public String password;

  public String displayName;

  public String avatarUrl;

  /**
   * Field id 5, a string-to-string map; an empty map is still written with size 0 and reads back
   * as an empty map, so empty and null stay distinct.
   */
  public Map<String, String> publicProperties;

  /**
   * Field id 6, a string-to-string map handled exactly like field 5.
   */
  public Map<String, String> privateProperties;

  /**
   * Field id 7, a string-to-string map handled exactly like field 5.
   */
  public Map<String, String> internalPublicProperties;

  /**
   * Field id 8, a list of nested THIdentity structs; element order is kept on the wire and counts
   * for equals.
   */
  public List<THIdentity> identities;

  /**
   * Field id 9, the last field written; a string-to-string map handled like field 5.
   */
  public Map<String, String> internalPrivateProperties;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THPrivateUser)) return false;
    THPrivateUser that = (THPrivateUser) other;
    // A field matches when both references are the same, which covers both being null, or when
    // this side is non-null and equals the other by value; maps compare by entries regardless of
    // order, the list by position.
    return (this.id == that.id || (this.id != null && this.id.equals(that.id)))
         && (this.password == that.password || (this.password != null && this.password.equals(that.password)))
         && (this.displayName == that.displayName || (this.displayName != null && this.displayName.equals(that.displayName)))
         && (this.avatarUrl == that.avatarUrl || (this.avatarUrl != null && this.avatarUrl.equals(that.avatarUrl)))
         && (this.publicProperties == that.publicProperties || (this.publicProperties != null && this.publicProperties.equals(that.publicProperties)))
         && (this.privateProperties == that.privateProperties || (this.privateProperties != null && this.privateProperties.equals(that.privateProperties)))
         && (this.internalPublicProperties == that.internalPublicProperties || (this.internalPublicProperties != null && this.internalPublicProperties.equals(that.internalPublicProperties)))
         && (this.identities == that.identities || (this.identities != null && this.identities.equals(that.identities)))
         && (this.internalPrivateProperties == that.internalPrivateProperties || (this.internalPrivateProperties != null && this.internalPrivateProperties.equals(that.internalPrivateProperties)))
         ;
  }

  @Override
  public int hashCode() {
    // Starts from a fixed seed and, for each field in declaration order, XORs in its hash (0 for
    // null) and then multiplies by a fixed constant, letting int overflow wrap. Because every step
    // multiplies, moving a value from one field to another usually changes the result. Objects
    // equal under equals get the same code, since both methods use the same fields.
    int code = 16777619;
    code ^= (this.id == null ? 0 : this.id.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.password == null ? 0 : this.password.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.displayName == null ? 0 : this.displayName.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.publicProperties == null ? 0 : this.publicProperties.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.privateProperties == null ? 0 : this.privateProperties.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.internalPublicProperties == null ? 0 : this.internalPublicProperties.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.identities == null ? 0 : this.identities.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.internalPrivateProperties == null ? 0 : this.internalPrivateProperties.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    // Delegates to the adapter, so serialising through the struct or through ADAPTER.write gives
    // identical output.
    ADAPTER.write(protocol, this);
  }

  @Override
  public String toString() {
    // Prints every field through its own toString, with null shown as the text null and maps and
    // the list showing their contents.
    return "THPrivateUser{"
        + "id="
        + this.id
        + ", "
        + "password="
        + this.password
        + ", "
        + "displayName="
        + this.displayName
        + ", "
        + "avatarUrl="
        + this.avatarUrl
        + ", "
        + "publicProperties="
        + this.publicProperties
        + ", "
        + "privateProperties="
        + this.privateProperties
        + ", "
        + "internalPublicProperties="
        + this.internalPublicProperties
        + ", "
        + "identities="
        + this.identities
        + ", "
        + "internalPrivateProperties="
        + this.internalPrivateProperties
        + "}";
  }

  private static final class THPrivateUserAdapter implements Adapter<THPrivateUser, Builder> {
    @Override
    public void write(Protocol protocol, THPrivateUser struct) throws IOException {
      // Fields go out in ascending id order, each framed by writeFieldBegin (name, id, Thrift type
      // code: 11 string, 13 map, 15 list) and writeFieldEnd.
      protocol.writeStructBegin("THPrivateUser");
      if (struct.id != null) {
        protocol.writeFieldBegin("id", 1, (byte) 11);
        protocol.writeString(struct.id);
        protocol.writeFieldEnd();
      }
      if (struct.password != null) {
        protocol.writeFieldBegin("password", 2, (byte) 11);
        protocol.writeString(struct.password);
        protocol.writeFieldEnd();
      }
      if (struct.displayName != null) {
        protocol.writeFieldBegin("displayName", 3, (byte) 11);
        protocol.writeString(struct.displayName);
        protocol.writeFieldEnd();
      }
      if (struct.avatarUrl != null) {
        protocol.writeFieldBegin("avatarUrl", 4, (byte) 11);
        protocol.writeString(struct.avatarUrl);
        protocol.writeFieldEnd();
      }
      if (struct.publicProperties != null) {
        protocol.writeFieldBegin("publicProperties", 5, (byte) 13);
        // The map header gives the key and value types (both strings) and the entry count, which
        // must equal the number of key/value pairs written next; pairs follow the map's own
        // iteration order.
        protocol.writeMapBegin((byte) 11, (byte) 11, struct.publicProperties.size());
          for (Map.Entry<String, String> entry : struct.publicProperties.entrySet()) {
            protocol.writeString(entry.getKey());
            protocol.writeString(entry.getValue());
          }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      if (struct.privateProperties != null) {
        protocol.writeFieldBegin("privateProperties", 6, (byte) 13);
        protocol.writeMapBegin((byte) 11, (byte) 11, struct.privateProperties.size());
          for (Map.Entry<String, String> entry : struct.privateProperties.entrySet()) {
            protocol.writeString(entry.getKey());
            protocol.writeString(entry.getValue());
          }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      if (struct.internalPublicProperties != null) {
        protocol.writeFieldBegin("internalPublicProperties", 7, (byte) 13);
        protocol.writeMapBegin((byte) 11, (byte) 11, struct.internalPublicProperties.size());
          for (Map.Entry<String, String> entry : struct.internalPublicProperties.entrySet()) {
            protocol.writeString(entry.getKey());
            protocol.writeString(entry.getValue());
          }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      if (struct.identities != null) {
        protocol.writeFieldBegin("identities", 8, (byte) 15);
        // The list header uses element type 12 (struct), and each item is written by
        // THIdentity.ADAPTER in list order.
        protocol.writeListBegin((byte) 12, struct.identities.size());
          for (THIdentity item : struct.identities) {
            THIdentity.ADAPTER.write(protocol, item);
          }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      if (struct.internalPrivateProperties != null) {
        protocol.writeFieldBegin("internalPrivateProperties", 9, (byte) 13);
        protocol.writeMapBegin((byte) 11, (byte) 11, struct.internalPrivateProperties.size());
          for (Map.Entry<String, String> entry : struct.internalPrivateProperties.entrySet()) {
            protocol.writeString(entry.getKey());
            protocol.writeString(entry.getValue());
          }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      // The stop marker is what ends the field loop in read; without it a reader would go on
      // consuming whatever bytes follow.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THPrivateUser read(Protocol protocol, Builder builder) throws IOException {
      // Values are stored directly into a fresh instance, so any field the stream lacks stays
      // null.
      THPrivateUser retValue = new THPrivateUser();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // Type code 0 is the stop marker written by writeFieldStop; it is tested before the id
        // because a stop carries no real field id.
        if (field.typeId == 0) {
          break;
        }
        // A field is kept only when both id and type match. A known id with an unexpected type, or
        // an unknown id in the default branch, is consumed with ProtocolUtil.skip, so the stream
        // stays aligned for the next field. If an id appears twice, the later value replaces the
        // earlier one.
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
              String password = protocol.readString();
              retValue.password = password;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 11) {
              String displayName = protocol.readString();
              retValue.displayName = displayName;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 11) {
              String avatarUrl = protocol.readString();
              retValue.avatarUrl = avatarUrl;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == 13) {
              MapMetadata m = protocol.readMapBegin();
              // The count from the wire presizes the HashMap and bounds the loop; a key repeated
              // in the stream keeps its last value, so pairs (a,1),(a,2) give {a=2}, one entry
              // fewer than m.size.
              Map<String, String> publicProperties = new HashMap<String, String>(m.size);
              for (int i = 0; i < m.size; i++) {
                String key = protocol.readString();
                String value = protocol.readString();
                publicProperties.put(key, value);
              }
              protocol.readMapEnd();
              retValue.publicProperties = publicProperties;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 6:
            if (field.typeId == 13) {
              MapMetadata m = protocol.readMapBegin();
              Map<String, String> privateProperties = new HashMap<String, String>(m.size);
              for (int i = 0; i < m.size; i++) {
                String key = protocol.readString();
                String value = protocol.readString();
                privateProperties.put(key, value);
              }
              protocol.readMapEnd();
              retValue.privateProperties = privateProperties;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 7:
            if (field.typeId == 13) {
              MapMetadata m = protocol.readMapBegin();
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
          case 8:
            if (field.typeId == 15) {
              ListMetadata l = protocol.readListBegin();
              // Each element is read as a whole nested struct by THIdentity.ADAPTER, which
              // consumes that struct's own stop marker before the next element starts.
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
          case 9:
            if (field.typeId == 13) {
              MapMetadata m = protocol.readMapBegin();
              Map<String, String> internalPrivateProperties = new HashMap<String, String>(m.size);
              for (int i = 0; i < m.size; i++) {
                String key = protocol.readString();
                String value = protocol.readString();
                internalPrivateProperties.put(key, value);
              }
              protocol.readMapEnd();
              retValue.internalPrivateProperties = internalPrivateProperties;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        // Called for every field, whether it was stored or skipped, so each readFieldBegin is
        // paired with an end.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return retValue;
    }

    @Override
    public THPrivateUser read(Protocol protocol) throws IOException {
      // Shorter overload that supplies a new Builder for the two-argument read.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THPrivateUser> {
    public Builder() {
    }

    public Builder(THPrivateUser struct) {
    }

    @Override
    public THPrivateUser build() {
      return new THPrivateUser(
      );
    }

    @Override
    public void reset() {
    }
  }
}
