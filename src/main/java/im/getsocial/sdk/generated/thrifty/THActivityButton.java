/*
 * Carries an activity button's title and action as a Thrift struct with two optional string
 * fields, ids 1 and 2. The ADAPTER writes whichever fields are set and reads fields back until the
 * stop marker, so a round trip keeps null fields null. equals and hashCode treat two buttons as
 * the same when their titles and actions are equal, or both null.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class THActivityButton implements Struct {
  /**
   * Stateless and shared; the instance method write delegates to it.
   */
  public static final Adapter<THActivityButton, Builder> ADAPTER = new THActivityButtonAdapter();

  public String buttonTitle;

  public String buttonAction;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THActivityButton)) return false;
    THActivityButton that = (THActivityButton) other;
    // Title and action must both match, and a pair of nulls counts as a match.
    return (this.buttonTitle == that.buttonTitle || (this.buttonTitle != null && this.buttonTitle.equals(that.buttonTitle)))
        && (this.buttonAction == that.buttonAction || (this.buttonAction != null && this.buttonAction.equals(that.buttonAction)));
  }

  @Override
  public int hashCode() {
    // Starts from a fixed seed, then for each field XORs in its hash and multiplies. With two null
    // fields both XOR steps add 0, so the result depends only on the constants.
    int code = 16777619;
    code ^= (this.buttonTitle == null ? 0 : this.buttonTitle.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.buttonAction == null ? 0 : this.buttonAction.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THActivityButton{buttonTitle=" + this.buttonTitle
      + ", buttonAction=" + this.buttonAction
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THActivityButtonAdapter implements Adapter<THActivityButton, Builder> {
    @Override
    public void write(Protocol protocol, THActivityButton struct) throws IOException {
      protocol.writeStructBegin("THActivityButton");
      // A null title or action is omitted from the output, and reading it back leaves that field
      // null.
      if (struct.buttonTitle != null) {
        protocol.writeFieldBegin("buttonTitle", 1, (byte) 11);
        protocol.writeString(struct.buttonTitle);
        protocol.writeFieldEnd();
      }
      if (struct.buttonAction != null) {
        protocol.writeFieldBegin("buttonAction", 2, (byte) 11);
        protocol.writeString(struct.buttonAction);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THActivityButton read(Protocol protocol, Builder builder) throws IOException {
      THActivityButton retValue = new THActivityButton();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // Type 0 means the struct's fields have ended.
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            // A title sent with any other type is skipped, not converted, and stays null.
            if (field.typeId == 11) {
              String buttonTitle = protocol.readString();
              retValue.buttonTitle = buttonTitle;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 11) {
              String buttonAction = protocol.readString();
              retValue.buttonAction = buttonAction;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          // Ids other than 1 and 2 are skipped, so a struct with extra fields still reads.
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
    public THActivityButton read(Protocol protocol) throws IOException {
      // Supplies a new Builder to the two-argument read.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THActivityButton> {
    public Builder() {
    }

    public Builder(THActivityButton struct) {
    }

    @Override
    public THActivityButton build() {
      return new THActivityButton();
    }

    @Override
    public void reset() {
    }
  }
}
