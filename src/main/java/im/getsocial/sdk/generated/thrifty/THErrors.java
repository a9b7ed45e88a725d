/*
 * Wraps a list of THError in a struct that is also a checked Exception, so it can be thrown and
 * caught as well as sent over a Thrift Protocol through the shared ADAPTER. The list is field 1: a
 * header with element type 12 and the count, then each THError in list order through THError's
 * adapter. Reading rebuilds it as an ArrayList in the same order. A failure decoding any element,
 * such as an unknown error code, ends the whole read with that exception.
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

public final class THErrors extends Exception implements Struct {
  public static final Adapter<THErrors, Builder> ADAPTER = new THErrorsAdapter();

  public List<THError> errors;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THErrors)) return false;
    THErrors that = (THErrors) other;
    // Only the errors list is compared; Exception state such as message, cause or stack trace
    // plays no part.
    return (this.errors == that.errors || (this.errors != null && this.errors.equals(that.errors)));
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    code ^= (this.errors == null ? 0 : this.errors.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    // Overrides Throwable's toString, so printing or logging the exception shows the error list
    // rather than the class name and message.
    return "THErrors{errors=" + this.errors
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THErrorsAdapter implements Adapter<THErrors, Builder> {
    @Override
    public void write(Protocol protocol, THErrors struct) throws IOException {
      protocol.writeStructBegin("THErrors");
      if (struct.errors != null) {
        protocol.writeFieldBegin("errors", 1, (byte) 15);
        // An empty list writes a header with count 0, while a null list writes no field. A reader
        // therefore gets an empty list or null to match.
        protocol.writeListBegin((byte) 12, struct.errors.size());
        for (THError item : struct.errors) {
          THError.ADAPTER.write(protocol, item);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THErrors read(Protocol protocol, Builder builder) throws IOException {
      THErrors retValue = new THErrors();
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
              // Pre-sized from the header count; a count of 2, for example, reads two THError
              // structs in order. Each nested read consumes up to and including that element's own
              // stop marker, leaving the stream at the next element.
              List<THError> errors = new ArrayList<THError>(l.size);
              for (int i = 0; i < l.size; i++) {
                THError item = THError.ADAPTER.read(protocol);
                errors.add(item);
              }
              protocol.readListEnd();
              retValue.errors = errors;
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
    public THErrors read(Protocol protocol) throws IOException {
      // Supplies a fresh Builder to the two-argument read.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THErrors> {
    public Builder() {
    }

    public Builder(THErrors struct) {
    }

    @Override
    public THErrors build() {
      return new THErrors();
    }

    @Override
    public void reset() {
    }
  }
}
