/*
 * Holds an optional offset and limit, both 32-bit integers, and converts them to and from a
 * two-field Thrift struct. Callers set the fields and call write, which uses the shared ADAPTER. A
 * read through that adapter returns a new instance, in which an absent field is null rather than
 * 0.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class THListNotificationsQuery implements Struct {
  public static final Adapter<THListNotificationsQuery, Builder> ADAPTER = new THListNotificationsQueryAdapter();

  /**
   * Boxed so that null can mean unset. A null offset or limit is left out of the stream, while 0
   * is written as a real value.
   */
  public Integer offset;

  public Integer limit;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THListNotificationsQuery)) return false;
    THListNotificationsQuery that = (THListNotificationsQuery) other;
    // Integer.equals compares values. The reference check first covers two nulls and shared boxed
    // instances.
    return (this.offset == that.offset || (this.offset != null && this.offset.equals(that.offset)))
        && (this.limit == that.limit || (this.limit != null && this.limit.equals(that.limit)));
  }

  @Override
  public int hashCode() {
    // Worked example: with offset 0 and limit null, XOR with 0 leaves the seed unchanged, and the
    // two multiplies give seed*C*C. That is the same code as when both fields are null, but equals
    // still tells those two structs apart.
    int code = 16777619;
    code ^= (this.offset == null ? 0 : this.offset.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.limit == null ? 0 : this.limit.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THListNotificationsQuery{offset=" + this.offset
      + ", limit=" + this.limit
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THListNotificationsQueryAdapter implements Adapter<THListNotificationsQuery, Builder> {
    @Override
    public void write(Protocol protocol, THListNotificationsQuery struct) throws IOException {
      protocol.writeStructBegin("THListNotificationsQuery");
      if (struct.offset != null) {
        // Type byte 8 is Thrift's i32, which matches the reader's check for both fields.
        protocol.writeFieldBegin("offset", 1, (byte) 8);
        protocol.writeI32(struct.offset);
        protocol.writeFieldEnd();
      }
      if (struct.limit != null) {
        protocol.writeFieldBegin("limit", 2, (byte) 8);
        protocol.writeI32(struct.limit);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THListNotificationsQuery read(Protocol protocol, Builder builder) throws IOException {
      THListNotificationsQuery retValue = new THListNotificationsQuery();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // The stop marker ends the field loop.
        if (field.typeId == 0) {
          break;
        }
        // Fields 1 and 2 are read only when their type is 8. Other types and other ids are
        // skipped, so a value sent with a different integer width leaves that field null.
        switch (field.fieldId) {
          case 1:
            if (field.typeId == 8) {
              // Read as a primitive int and boxed, so a field that was present is never null.
              int offset = protocol.readI32();
              retValue.offset = offset;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 8) {
              int limit = protocol.readI32();
              retValue.limit = limit;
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
    public THListNotificationsQuery read(Protocol protocol) throws IOException {
      // Overload required by Adapter. It forwards with a new Builder.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THListNotificationsQuery> {
    public Builder() {
    }

    public Builder(THListNotificationsQuery struct) {
    }

    @Override
    public THListNotificationsQuery build() {
      return new THListNotificationsQuery();
    }

    @Override
    public void reset() {
    }
  }
}
