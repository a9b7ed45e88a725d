/*
 * Carries one activity post as a Thrift struct with ten optional fields, ids 1 to 10: strings,
 * 64-bit and 32-bit numbers, a boolean, and two nested structs, author and content. The ADAPTER
 * writes each set field in id order and hands the nested ones to THPostAuthor.ADAPTER and
 * THActivityPostContent.ADAPTER. Reading loops until the stop marker and fills fields by id;
 * anything with an unknown id or unexpected type is skipped and stays null. equals and hashCode
 * cover all ten fields, including the nested structs through their own equals and hashCode.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class THActivityPost implements Struct {
  /**
   * Stateless and shared; the instance method write delegates to it.
   */
  public static final Adapter<THActivityPost, Builder> ADAPTER = new THActivityPostAdapter();

  public String id;

  /**
   * Nested struct, written with type 12 by THPostAuthor.ADAPTER.
   */
  public THPostAuthor author;

  public THActivityPostContent content;

  /**
   * Every field uses a boxed type, so null can mean the field was not sent.
   */
  public Long createdAt;

  public Integer commentsCount;

  public Integer likesCount;

  /**
   * Thrift bool (type 2); null is distinct from false and is not written.
   */
  public Boolean likedByMe;

  public Long stickyStart;

  public Long stickyEnd;

  public String feedId;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THActivityPost)) return false;
    THActivityPost that = (THActivityPost) other;
    // All ten fields must match. Boxed numbers and the boolean compare by equals when their
    // references differ, and nested structs use their own equals.
    return (this.id == that.id || (this.id != null && this.id.equals(that.id)))
        && (this.author == that.author || (this.author != null && this.author.equals(that.author)))
        && (this.content == that.content || (this.content != null && this.content.equals(that.content)))
        && (this.createdAt == that.createdAt || (this.createdAt != null && this.createdAt.equals(that.createdAt)))
        && (this.commentsCount == that.commentsCount || (this.commentsCount != null && this.commentsCount.equals(that.commentsCount)))
        && (this.likesCount == that.likesCount || (this.likesCount != null && this.likesCount.equals(that.likesCount)))
        && (this.likedByMe == that.likedByMe || (this.likedByMe != null && this.likedByMe.equals(that.likedByMe)))
        && (this.stickyStart == that.stickyStart || (this.stickyStart != null && this.stickyStart.equals(that.stickyStart)))
        && (this.stickyEnd == that.stickyEnd || (this.stickyEnd != null && this.stickyEnd.equals(that.stickyEnd)))
        && (this.feedId == that.feedId || (this.feedId != null && this.feedId.equals(that.feedId)));
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order, each XORed in (0 when null) and then multiplied, so
    // the nested author and content hashes feed into the post's hash.
    int code = 16777619;
    code ^= (this.id == null ? 0 : this.id.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.author == null ? 0 : this.author.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.content == null ? 0 : this.content.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.createdAt == null ? 0 : this.createdAt.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.commentsCount == null ? 0 : this.commentsCount.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.likesCount == null ? 0 : this.likesCount.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.likedByMe == null ? 0 : this.likedByMe.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.stickyStart == null ? 0 : this.stickyStart.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.stickyEnd == null ? 0 : this.stickyEnd.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.feedId == null ? 0 : this.feedId.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    // Nested structs appear through their own toString.
    return "THActivityPost{id=" + this.id
      + ", author=" + this.author
      + ", content=" + this.content
      + ", createdAt=" + this.createdAt
      + ", commentsCount=" + this.commentsCount
      + ", likesCount=" + this.likesCount
      + ", likedByMe=" + this.likedByMe
      + ", stickyStart=" + this.stickyStart
      + ", stickyEnd=" + this.stickyEnd
      + ", feedId=" + this.feedId
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THActivityPostAdapter implements Adapter<THActivityPost, Builder> {
    @Override
    public void write(Protocol protocol, THActivityPost struct) throws IOException {
      protocol.writeStructBegin("THActivityPost");
      // Each field is written only when it is non-null, under its fixed id and Thrift type code:
      // 11 string, 12 struct, 10 i64, 8 i32, 2 bool.
      if (struct.id != null) {
        protocol.writeFieldBegin("id", 1, (byte) 11);
        protocol.writeString(struct.id);
        protocol.writeFieldEnd();
      }
      if (struct.author != null) {
        protocol.writeFieldBegin("author", 2, (byte) 12);
        // The nested author is written by its own adapter, between this field's begin and end.
        THPostAuthor.ADAPTER.write(protocol, struct.author);
        protocol.writeFieldEnd();
      }
      if (struct.content != null) {
        protocol.writeFieldBegin("content", 3, (byte) 12);
        THActivityPostContent.ADAPTER.write(protocol, struct.content);
        protocol.writeFieldEnd();
      }
      if (struct.createdAt != null) {
        protocol.writeFieldBegin("createdAt", 4, (byte) 10);
        protocol.writeI64(struct.createdAt);
        protocol.writeFieldEnd();
      }
      if (struct.commentsCount != null) {
        protocol.writeFieldBegin("commentsCount", 5, (byte) 8);
        protocol.writeI32(struct.commentsCount);
        protocol.writeFieldEnd();
      }
      if (struct.likesCount != null) {
        protocol.writeFieldBegin("likesCount", 6, (byte) 8);
        protocol.writeI32(struct.likesCount);
        protocol.writeFieldEnd();
      }
      if (struct.likedByMe != null) {
        protocol.writeFieldBegin("likedByMe", 7, (byte) 2);
        protocol.writeBool(struct.likedByMe);
        protocol.writeFieldEnd();
      }
      if (struct.stickyStart != null) {
        protocol.writeFieldBegin("stickyStart", 8, (byte) 10);
        protocol.writeI64(struct.stickyStart);
        protocol.writeFieldEnd();
      }
      if (struct.stickyEnd != null) {
        protocol.writeFieldBegin("stickyEnd", 9, (byte) 10);
        protocol.writeI64(struct.stickyEnd);
        protocol.writeFieldEnd();
      }
      if (struct.feedId != null) {
        protocol.writeFieldBegin("feedId", 10, (byte) 11);
        protocol.writeString(struct.feedId);
        protocol.writeFieldEnd();
      }
      // Ends the field list, which is what the reading loop waits for.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THActivityPost read(Protocol protocol, Builder builder) throws IOException {
      THActivityPost retValue = new THActivityPost();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // Type 0 is the stop marker and ends the loop.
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
            // The author is read through THPostAuthor's adapter. A field with id 2 and any other
            // type is skipped, and author stays null.
            if (field.typeId == 12) {
              THPostAuthor author = THPostAuthor.ADAPTER.read(protocol);
              retValue.author = author;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 12) {
              THActivityPostContent content = THActivityPostContent.ADAPTER.read(protocol);
              retValue.content = content;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 10) {
              // Read as a primitive long and boxed into the Long field.
              long createdAt = protocol.readI64();
              retValue.createdAt = createdAt;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == 8) {
              int commentsCount = protocol.readI32();
              retValue.commentsCount = commentsCount;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 6:
            if (field.typeId == 8) {
              int likesCount = protocol.readI32();
              retValue.likesCount = likesCount;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 7:
            if (field.typeId == 2) {
              // A bool under id 7; any other type id here is skipped.
              boolean likedByMe = protocol.readBool();
              retValue.likedByMe = likedByMe;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 8:
            if (field.typeId == 10) {
              long stickyStart = protocol.readI64();
              retValue.stickyStart = stickyStart;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 9:
            if (field.typeId == 10) {
              long stickyEnd = protocol.readI64();
              retValue.stickyEnd = stickyEnd;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 10:
            if (field.typeId == 11) {
              String feedId = protocol.readString();
              retValue.feedId = feedId;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          // An unknown id is skipped whole, nested content included, so a post with extra fields
          // still reads.
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        // Called after every field, whether read or skipped, to close it before the next
        // readFieldBegin.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return retValue;
    }

    @Override
    public THActivityPost read(Protocol protocol) throws IOException {
      // Convenience form that supplies a new Builder.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THActivityPost> {
    public Builder() {
    }

    public Builder(THActivityPost struct) {
    }

    @Override
    public THActivityPost build() {
      return new THActivityPost();
    }

    @Override
    public void reset() {
    }
  }
}
