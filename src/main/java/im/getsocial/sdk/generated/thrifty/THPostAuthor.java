/*
 * Carries a post author's profile (id, display name, avatar URL, a list of THIdentity records and
 * two boolean flags) and serializes it through a Thrift protocol. write(Protocol) delegates to the
 * static ADAPTER. Its write emits each non-null field under ids 1 to 6 and nests every identity
 * through THIdentity.ADAPTER inside a list header. Its read reverses this until the stop marker.
 * Fields absent from the stream remain null, and equals, hashCode and toString treat all six
 * fields the same way.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.ListMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class THPostAuthor implements Struct {
  public static final Adapter<THPostAuthor, Builder> ADAPTER = new THPostAuthorAdapter();

  public String id;

  public String displayName;

  public String avatarUrl;

  /**
   * Null means the field was absent. An empty list is different: it is written as a list header
   * with size 0 and read back as an empty ArrayList.
   */
  public List<THIdentity> identities;

  public Boolean verified;

  public Boolean isApp;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THPostAuthor)) return false;
    THPostAuthor that = (THPostAuthor) other;
    // identities compares by List.equals, so two authors match only when their identity lists hold
    // equal elements in the same order.
    return (this.id == that.id || (this.id != null && this.id.equals(that.id)))
        && (this.displayName == that.displayName || (this.displayName != null && this.displayName.equals(that.displayName)))
        && (this.avatarUrl == that.avatarUrl || (this.avatarUrl != null && this.avatarUrl.equals(that.avatarUrl)))
        && (this.identities == that.identities || (this.identities != null && this.identities.equals(that.identities)))
        && (this.verified == that.verified || (this.verified != null && this.verified.equals(that.verified)))
        && (this.isApp == that.isApp || (this.isApp != null && this.isApp.equals(that.isApp)));
  }

  @Override
  public int hashCode() {
    // Uses the same seed, XOR and multiply steps across six fields. A null identities list
    // contributes 0, while an empty list contributes List.hashCode of an empty list, which is 1,
    // so the two cases hash differently.
    int code = 16777619;
    code ^= (this.id == null ? 0 : this.id.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.displayName == null ? 0 : this.displayName.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.identities == null ? 0 : this.identities.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.verified == null ? 0 : this.verified.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.isApp == null ? 0 : this.isApp.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THPostAuthor{id=" + this.id
      + ", displayName=" + this.displayName
      + ", avatarUrl=" + this.avatarUrl
      + ", identities=" + this.identities
      + ", verified=" + this.verified
      + ", isApp=" + this.isApp
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THPostAuthorAdapter implements Adapter<THPostAuthor, Builder> {
    @Override
    public void write(Protocol protocol, THPostAuthor struct) throws IOException {
      protocol.writeStructBegin("THPostAuthor");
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
      if (struct.identities != null) {
        // The list header announces element type 12 (the id used here for nested structs) and the
        // element count. The reader relies on both to know how many THIdentity records follow.
        protocol.writeFieldBegin("identities", 4, (byte) 15);
        protocol.writeListBegin((byte) 12, struct.identities.size());
        // Each element is written by THIdentity's own adapter, so this loop only frames the list.
        for (THIdentity item : struct.identities) {
          THIdentity.ADAPTER.write(protocol, item);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      if (struct.verified != null) {
        protocol.writeFieldBegin("verified", 5, (byte) 2);
        protocol.writeBool(struct.verified);
        protocol.writeFieldEnd();
      }
      if (struct.isApp != null) {
        protocol.writeFieldBegin("isApp", 6, (byte) 2);
        protocol.writeBool(struct.isApp);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THPostAuthor read(Protocol protocol, Builder builder) throws IOException {
      THPostAuthor retValue = new THPostAuthor();
      protocol.readStructBegin();
      while (true) {
        // Each pass reads one field header. The loop keeps no count and ends only on the stop
        // marker.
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
            if (field.typeId == 15) {
              // The declared size sets both the initial capacity and the number of reads: a size
              // of 3 means three THIdentity.ADAPTER.read calls. A negative size makes the
              // ArrayList constructor throw IllegalArgumentException.
              ListMetadata l = protocol.readListBegin();
              List<THIdentity> identities = new ArrayList<THIdentity>(l.size);
              for (int i = 0; i < l.size; i++) {
                // The element type in the list header is not checked; every element is parsed as a
                // THIdentity struct.
                THIdentity item = THIdentity.ADAPTER.read(protocol);
                identities.add(item);
              }
              protocol.readListEnd();
              retValue.identities = identities;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == 2) {
              boolean verified = protocol.readBool();
              retValue.verified = verified;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 6:
            // As with the other fields, a wire type other than the one expected is skipped and
            // isApp stays null.
            if (field.typeId == 2) {
              boolean isApp = protocol.readBool();
              retValue.isApp = isApp;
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
    public THPostAuthor read(Protocol protocol) throws IOException {
      // Supplies a fresh Builder so callers that have none can use the two-argument read.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THPostAuthor> {
    public Builder() {
    }

    public Builder(THPostAuthor struct) {
    }

    @Override
    public THPostAuthor build() {
      return new THPostAuthor();
    }

    @Override
    public void reset() {
    }
  }
}
