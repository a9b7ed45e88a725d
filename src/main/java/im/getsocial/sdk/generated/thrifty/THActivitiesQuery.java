/*
 * Carries a paging query for activities as a Thrift struct with three optional fields: beforeId,
 * afterId and limit, each null when unset. Both write and read go through the shared ADAPTER. It
 * writes only the set fields, under ids 1 to 3, and rebuilds a query by reading fields until the
 * stop marker, skipping any it does not know. equals and hashCode compare all three fields by
 * value, so two queries with the same ids and limit work as the same map key.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class THActivitiesQuery implements Struct {
  public static final Adapter<THActivitiesQuery, Builder> ADAPTER = new THActivitiesQueryAdapter();

  public String beforeId;

  public String afterId;

  public Integer limit;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THActivitiesQuery)) return false;
    THActivitiesQuery that = (THActivitiesQuery) other;
    // A field matches when both sides are the same reference, which covers both being null, or
    // when equals holds; a null field never equals a set one.
    return (this.beforeId == that.beforeId || (this.beforeId != null && this.beforeId.equals(that.beforeId)))
        && (this.afterId == that.afterId || (this.afterId != null && this.afterId.equals(that.afterId)))
        && (this.limit == that.limit || (this.limit != null && this.limit.equals(that.limit)));
  }

  @Override
  public int hashCode() {
    // Each field in turn is XORed into the code, adding 0 when null, and then multiplied. Because
    // of this order, the result depends on which field holds which value.
    int code = 16777619;
    code ^= (this.beforeId == null ? 0 : this.beforeId.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.afterId == null ? 0 : this.afterId.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.limit == null ? 0 : this.limit.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THActivitiesQuery{beforeId=" + this.beforeId
      + ", afterId=" + this.afterId
      + ", limit=" + this.limit
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THActivitiesQueryAdapter implements Adapter<THActivitiesQuery, Builder> {
    @Override
    public void write(Protocol protocol, THActivitiesQuery struct) throws IOException {
      protocol.writeStructBegin("THActivitiesQuery");
      // A null field is left out of the output entirely. The type bytes are Thrift's codes for
      // string (11) and i32 (8).
      if (struct.beforeId != null) {
        protocol.writeFieldBegin("beforeId", 1, (byte) 11);
        protocol.writeString(struct.beforeId);
        protocol.writeFieldEnd();
      }
      if (struct.afterId != null) {
        protocol.writeFieldBegin("afterId", 2, (byte) 11);
        protocol.writeString(struct.afterId);
        protocol.writeFieldEnd();
      }
      if (struct.limit != null) {
        protocol.writeFieldBegin("limit", 3, (byte) 8);
        protocol.writeI32(struct.limit);
        protocol.writeFieldEnd();
      }
      // The stop marker ends the field list; read relies on it to leave its loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THActivitiesQuery read(Protocol protocol, Builder builder) throws IOException {
      THActivitiesQuery retValue = new THActivitiesQuery();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // Type 0 is the stop marker written by writeFieldStop.
        if (field.typeId == 0) {
          break;
        }
        // A known id with the wrong type, or an unknown id, is skipped rather than failing, so a
        // field missing from the stream stays null.
        switch (field.fieldId) {
          case 1:
            if (field.typeId == 11) {
              String beforeId = protocol.readString();
              retValue.beforeId = beforeId;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 11) {
              String afterId = protocol.readString();
              retValue.afterId = afterId;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 8) {
              int limit = protocol.readI32();
              // The int is boxed into the Integer field.
              retValue.limit = limit;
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

    /**
     * Convenience form that supplies a new Builder.
     */
    @Override
    public THActivitiesQuery read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THActivitiesQuery> {
    public Builder() {
    }

    public Builder(THActivitiesQuery struct) {
    }

    @Override
    public THActivitiesQuery build() {
      return new THActivitiesQuery();
    }

    @Override
    public void reset() {
    }
  }
}
