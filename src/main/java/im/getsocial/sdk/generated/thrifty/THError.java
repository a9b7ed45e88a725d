/*
 * Describes one error as a THErrorCode, a message string and a context string, and reads or writes
 * it over a Thrift Protocol through the shared ADAPTER. The code travels as its integer value in
 * field 1 (type id 8, via writeI32), and read() maps it back with THErrorCode.findByValue. The
 * message and context are strings in fields 2 and 3. Unknown fields are skipped, but an integer
 * matching no THErrorCode makes read() throw a ThriftException, so the whole decode fails. Null
 * fields are left off the wire.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.ThriftException;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class THError implements Struct {
  public static final Adapter<THError, Builder> ADAPTER = new THErrorAdapter();

  public THErrorCode errorCode;

  public String errorMsg;

  public String context;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THError)) return false;
    THError that = (THError) other;
    // errorCode is an enum, so its equals() is identity; the null-safe pattern still treats two
    // nulls as equal.
    return (this.errorCode == that.errorCode || (this.errorCode != null && this.errorCode.equals(that.errorCode)))
        && (this.errorMsg == that.errorMsg || (this.errorMsg != null && this.errorMsg.equals(that.errorMsg)))
        && (this.context == that.context || (this.context != null && this.context.equals(that.context)));
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    // An enum's hashCode is Object's identity hash and is not derived from value, so this code can
    // differ between separate JVM runs even for equal errors.
    code ^= (this.errorCode == null ? 0 : this.errorCode.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.errorMsg == null ? 0 : this.errorMsg.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.context == null ? 0 : this.context.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THError{errorCode=" + this.errorCode
      + ", errorMsg=" + this.errorMsg
      + ", context=" + this.context
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THErrorAdapter implements Adapter<THError, Builder> {
    @Override
    public void write(Protocol protocol, THError struct) throws IOException {
      protocol.writeStructBegin("THError");
      if (struct.errorCode != null) {
        protocol.writeFieldBegin("errorCode", 1, (byte) 8);
        // Sends the constant's explicit value field, not its ordinal or name, which is what
        // findByValue expects on the other side.
        protocol.writeI32(struct.errorCode.value);
        protocol.writeFieldEnd();
      }
      if (struct.errorMsg != null) {
        protocol.writeFieldBegin("errorMsg", 2, (byte) 11);
        protocol.writeString(struct.errorMsg);
        protocol.writeFieldEnd();
      }
      if (struct.context != null) {
        protocol.writeFieldBegin("context", 3, (byte) 11);
        protocol.writeString(struct.context);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THError read(Protocol protocol, Builder builder) throws IOException {
      THError retValue = new THError();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == 8) {
              int errorCodeValue = protocol.readI32();
              // A value of 18, for example, yields ServerError, while 19 or any negative number
              // yields null and leads to the throw below.
              THErrorCode errorCode = THErrorCode.findByValue(errorCodeValue);
              if (errorCode == null) {
                // Unlike a type mismatch, an unknown code aborts decoding of this struct and of
                // anything that contains it.
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type THErrorCode: " + errorCodeValue);
              }
              retValue.errorCode = errorCode;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 11) {
              String errorMsg = protocol.readString();
              retValue.errorMsg = errorMsg;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 11) {
              String context = protocol.readString();
              retValue.context = context;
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
    public THError read(Protocol protocol) throws IOException {
      // Supplies a fresh Builder to the two-argument read.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THError> {
    public Builder() {
    }

    public Builder(THError struct) {
    }

    @Override
    public THError build() {
      return new THError();
    }

    @Override
    public void reset() {
    }
  }
}
