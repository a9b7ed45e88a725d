/*
 * Holds a notification record as nullable public fields (id, text, a 64-bit creation time and a
 * read flag) and converts it to and from a Thrift protocol stream. write(Protocol) hands the
 * instance to the shared ADAPTER. The adapter emits only non-null fields, tagged 1 to 4, and its
 * read builds a fresh instance by looping over field headers until the stop marker. equals and
 * hashCode walk the same four fields, so objects that compare equal also hash equally.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class THNotification implements Struct {
  /**
   * A single stateless adapter instance is shared by every THNotification and handles both writing
   * and reading.
   */
  public static final Adapter<THNotification, Builder> ADAPTER = new THNotificationAdapter();

  public String id;

  public String text;

  /**
   * Boxed so an absent value can stay null. Write unboxes it for writeI64, and unboxing null would
   * throw NullPointerException, so the null check there must come first.
   */
  public Long createdAt;

  public Boolean read;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THNotification)) return false;
    THNotification that = (THNotification) other;
    // Each field matches when both references are identical, which covers both being null, or when
    // this side is non-null and equals the other. A null on only one side gives false.
    return (this.id == that.id || (this.id != null && this.id.equals(that.id)))
        && (this.text == that.text || (this.text != null && this.text.equals(that.text)))
        && (this.createdAt == that.createdAt || (this.createdAt != null && this.createdAt.equals(that.createdAt)))
        && (this.read == that.read || (this.read != null && this.read.equals(that.read)));
  }

  @Override
  public int hashCode() {
    // Starts from a fixed seed, then for each field XORs in its hash (0 for null) and multiplies
    // by a fixed constant. Int overflow wraps modulo 2^32. Because the multiply happens between
    // fields, the same values placed in different fields generally give a different code.
    int code = 16777619;
    code ^= (this.id == null ? 0 : this.id.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.text == null ? 0 : this.text.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.createdAt == null ? 0 : this.createdAt.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.read == null ? 0 : this.read.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THNotification{id=" + this.id
      + ", text=" + this.text
      + ", createdAt=" + this.createdAt
      + ", read=" + this.read
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    // Keeps all encoding logic in the adapter, so struct and adapter cannot drift apart.
    ADAPTER.write(protocol, this);
  }

  private static final class THNotificationAdapter implements Adapter<THNotification, Builder> {
    @Override
    public void write(Protocol protocol, THNotification struct) throws IOException {
      protocol.writeStructBegin("THNotification");
      // Null fields are left out of the stream. A reader then never assigns them, so nulls survive
      // a round trip.
      if (struct.id != null) {
        protocol.writeFieldBegin("id", 1, (byte) 11);
        protocol.writeString(struct.id);
        protocol.writeFieldEnd();
      }
      if (struct.text != null) {
        protocol.writeFieldBegin("text", 2, (byte) 11);
        protocol.writeString(struct.text);
        protocol.writeFieldEnd();
      }
      if (struct.createdAt != null) {
        protocol.writeFieldBegin("createdAt", 3, (byte) 10);
        protocol.writeI64(struct.createdAt);
        protocol.writeFieldEnd();
      }
      if (struct.read != null) {
        protocol.writeFieldBegin("read", 4, (byte) 2);
        protocol.writeBool(struct.read);
        protocol.writeFieldEnd();
      }
      // This stop marker is what ends the reader's field loop; without it the reader would run
      // past the struct.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THNotification read(Protocol protocol, Builder builder) throws IOException {
      THNotification retValue = new THNotification();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // Type id 0 is the marker written by writeFieldStop. Stopping here leaves every field that
        // was not seen as null.
        if (field.typeId == 0) {
          break;
        }
        // A known id whose wire type differs from the expected one is skipped rather than read, so
        // that field stays null instead of failing. An id that appears twice keeps the later
        // value.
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
              String text = protocol.readString();
              retValue.text = text;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 10) {
              long createdAt = protocol.readI64();
              retValue.createdAt = createdAt;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 2) {
              boolean read = protocol.readBool();
              retValue.read = read;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          // Unknown field ids are skipped using their wire type, so a stream carrying extra fields
          // still parses.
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
    public THNotification read(Protocol protocol) throws IOException {
      // The one-argument overload supplies a new Builder. The two-argument read fills a new
      // THNotification directly.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THNotification> {
    public Builder() {
    }

    public Builder(THNotification struct) {
    }

    @Override
    public THNotification build() {
      return new THNotification();
    }

    @Override
    public void reset() {
    }
  }
}
