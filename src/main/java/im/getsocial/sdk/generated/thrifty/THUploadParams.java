/*
 * Carries the parameters of an upload request as a Thrift struct: a list of string ids and a
 * THUploadPurpose. write delegates to the shared ADAPTER, which writes the id list as field 1 and
 * the purpose's integer value as field 2, leaving out null fields. Its read rebuilds a new
 * instance field by field until the stop marker. Unlike the other fields, a purpose number the
 * enum does not know makes the whole read fail.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.ThriftException;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.ListMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class THUploadParams implements Struct {
  public static final Adapter<THUploadParams, Builder> ADAPTER = new THUploadParamsAdapter();

  public List<String> ids;

  public THUploadPurpose purpose;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THUploadParams)) return false;
    THUploadParams that = (THUploadParams) other;
    // Lists compare element by element in order, so the same ids in another order make two structs
    // unequal; a null list equals only another null list.
    return (this.ids == that.ids || (this.ids != null && this.ids.equals(that.ids)))
        && (this.purpose == that.purpose || (this.purpose != null && this.purpose.equals(that.purpose)));
  }

  @Override
  public int hashCode() {
    // Starts from a constant, XORs in each field's hash (0 for null) and multiplies; an enum's
    // hash is its identity hash, so the result can differ from one run to the next.
    int code = 16777619;
    code ^= (this.ids == null ? 0 : this.ids.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.purpose == null ? 0 : this.purpose.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THUploadParams{ids=" + this.ids
      + ", purpose=" + this.purpose
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THUploadParamsAdapter implements Adapter<THUploadParams, Builder> {
    @Override
    public void write(Protocol protocol, THUploadParams struct) throws IOException {
      protocol.writeStructBegin("THUploadParams");
      if (struct.ids != null) {
        // Type id 15 marks a list; its header gives element type 11 (string) and the size, and the
        // items follow in list order.
        protocol.writeFieldBegin("ids", 1, (byte) 15);
        protocol.writeListBegin((byte) 11, struct.ids.size());
        for (String item : struct.ids) {
          protocol.writeString(item);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      if (struct.purpose != null) {
        protocol.writeFieldBegin("purpose", 2, (byte) 8);
        // Only the enum's numeric value goes on the wire, e.g. AVATAR is written as 1; the name
        // never does.
        protocol.writeI32(struct.purpose.value);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THUploadParams read(Protocol protocol, Builder builder) throws IOException {
      // Fields missing from the input stay null.
      THUploadParams retValue = new THUploadParams();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == 15) {
              ListMetadata l = protocol.readListBegin();
              // The declared size sets the initial capacity, and order is kept, so ids come back
              // in the sequence they were written.
              List<String> ids = new ArrayList<String>(l.size);
              for (int i = 0; i < l.size; i++) {
                String item = protocol.readString();
                ids.add(item);
              }
              protocol.readListEnd();
              retValue.ids = ids;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 8) {
              int purposeValue = protocol.readI32();
              // findByValue maps 0 to ACTIVITY and 1 to AVATAR and gives null for any other
              // number, e.g. 2, which is then turned into a PROTOCOL_ERROR instead of being
              // skipped.
              THUploadPurpose purpose = THUploadPurpose.findByValue(purposeValue);
              if (purpose == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type THUploadPurpose: " + purposeValue);
              }
              retValue.purpose = purpose;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          // Unknown field ids are skipped with their value, so extra fields in the input do not
          // stop the read.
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
    public THUploadParams read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THUploadParams> {
    public Builder() {
    }

    public Builder(THUploadParams struct) {
    }

    @Override
    public THUploadParams build() {
      return new THUploadParams();
    }

    @Override
    public void reset() {
    }
  }
}
