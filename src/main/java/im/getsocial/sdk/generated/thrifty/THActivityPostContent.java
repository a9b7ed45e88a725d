/*
 * Holds six nullable fields (text, imageUrl, language, buttonTitle, buttonAction and a nested
 * THActivityButton) and converts them to and from a Thrift Protocol. write() on the struct hands
 * off to the shared static ADAPTER. The adapter emits each non-null field under a fixed id from 1
 * to 6 and then a stop marker. Its read() walks field headers until that marker and fills a new
 * instance. A null field is simply left off the wire. equals, hashCode and toString all cover the
 * same six fields.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class THActivityPostContent implements Struct {
  /**
   * The adapter holds no state, so this one static instance serves every encode and decode,
   * including write() below.
   */
  public static final Adapter<THActivityPostContent, Builder> ADAPTER = new THActivityPostContentAdapter();

  public String text;

  public String imageUrl;

  public String language;

  public String buttonTitle;

  public String buttonAction;

  public THActivityButton button;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THActivityPostContent)) return false;
    THActivityPostContent that = (THActivityPostContent) other;
    // A field matches when both sides hold the same reference (two nulls included) or when this
    // side is non-null and equals() the other. A null on only one side makes the objects unequal.
    return (this.text == that.text || (this.text != null && this.text.equals(that.text)))
        && (this.imageUrl == that.imageUrl || (this.imageUrl != null && this.imageUrl.equals(that.imageUrl)))
        && (this.language == that.language || (this.language != null && this.language.equals(that.language)))
        && (this.buttonTitle == that.buttonTitle || (this.buttonTitle != null && this.buttonTitle.equals(that.buttonTitle)))
        && (this.buttonAction == that.buttonAction || (this.buttonAction != null && this.buttonAction.equals(that.buttonAction)))
        && (this.button == that.button || (this.button != null && this.button.equals(that.button)));
  }

  @Override
  public int hashCode() {
    // Starts from 16777619. For each field in declaration order it XORs in that field's hash (0
    // for null) and then multiplies by 0x811c9dc5, with int overflow wrapping. Field position
    // therefore matters: the same string in text rather than imageUrl usually gives a different
    // code.
    int code = 16777619;
    code ^= (this.text == null ? 0 : this.text.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.language == null ? 0 : this.language.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.buttonTitle == null ? 0 : this.buttonTitle.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.buttonAction == null ? 0 : this.buttonAction.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.button == null ? 0 : this.button.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THActivityPostContent{text=" + this.text
      + ", imageUrl=" + this.imageUrl
      + ", language=" + this.language
      + ", buttonTitle=" + this.buttonTitle
      + ", buttonAction=" + this.buttonAction
      + ", button=" + this.button
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    // Keeping the wire layout only in the adapter means the instance method and any nesting struct
    // produce identical bytes.
    ADAPTER.write(protocol, this);
  }

  private static final class THActivityPostContentAdapter implements Adapter<THActivityPostContent, Builder> {
    @Override
    public void write(Protocol protocol, THActivityPostContent struct) throws IOException {
      // Fields go out in id order 1 to 6. A null field writes nothing, so a reader sees it exactly
      // as if it had never been set.
      protocol.writeStructBegin("THActivityPostContent");
      if (struct.text != null) {
        protocol.writeFieldBegin("text", 1, (byte) 11);
        protocol.writeString(struct.text);
        protocol.writeFieldEnd();
      }
      if (struct.imageUrl != null) {
        protocol.writeFieldBegin("imageUrl", 2, (byte) 11);
        protocol.writeString(struct.imageUrl);
        protocol.writeFieldEnd();
      }
      if (struct.language != null) {
        protocol.writeFieldBegin("language", 3, (byte) 11);
        protocol.writeString(struct.language);
        protocol.writeFieldEnd();
      }
      if (struct.buttonTitle != null) {
        protocol.writeFieldBegin("buttonTitle", 4, (byte) 11);
        protocol.writeString(struct.buttonTitle);
        protocol.writeFieldEnd();
      }
      if (struct.buttonAction != null) {
        protocol.writeFieldBegin("buttonAction", 5, (byte) 11);
        protocol.writeString(struct.buttonAction);
        protocol.writeFieldEnd();
      }
      if (struct.button != null) {
        // The nested button is framed with type id 12 and encoded by THActivityButton's own
        // adapter between this field's begin and end markers.
        protocol.writeFieldBegin("button", 6, (byte) 12);
        THActivityButton.ADAPTER.write(protocol, struct.button);
        protocol.writeFieldEnd();
      }
      // The reader's loop ends only on this stop marker; without it, read() would go on treating
      // following bytes as field headers.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THActivityPostContent read(Protocol protocol, Builder builder) throws IOException {
      // Every field starts null, and only fields that arrive with the expected type id are set, so
      // anything absent or mismatched stays null.
      THActivityPostContent retValue = new THActivityPostContent();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // Type id 0 is the stop marker that writeFieldStop() emits.
        if (field.typeId == 0) {
          break;
        }
        // An unknown id, or a known id with an unexpected type, is skipped rather than rejected,
        // so extra or changed fields from another peer do not stop decoding. If an id repeats, the
        // later value overwrites the earlier one.
        switch (field.fieldId) {
          case 1:
            if (field.typeId == 11) {
              String text = protocol.readString();
              retValue.text = text;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 11) {
              String imageUrl = protocol.readString();
              retValue.imageUrl = imageUrl;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 11) {
              String language = protocol.readString();
              retValue.language = language;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 11) {
              String buttonTitle = protocol.readString();
              retValue.buttonTitle = buttonTitle;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == 11) {
              String buttonAction = protocol.readString();
              retValue.buttonAction = buttonAction;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 6:
            if (field.typeId == 12) {
              THActivityButton button = THActivityButton.ADAPTER.read(protocol);
              retValue.button = button;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        // Must follow every field, skipped ones included, to keep the protocol's framing in step
        // with the stream.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return retValue;
    }

    @Override
    public THActivityPostContent read(Protocol protocol) throws IOException {
      // Overload that supplies a fresh Builder and otherwise runs the two-argument read.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THActivityPostContent> {
    public Builder() {
    }

    public Builder(THActivityPostContent struct) {
    }

    @Override
    public THActivityPostContent build() {
      return new THActivityPostContent();
    }

    @Override
    public void reset() {
    }
  }
}
