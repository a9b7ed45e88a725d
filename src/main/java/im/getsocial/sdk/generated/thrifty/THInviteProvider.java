/*
 * Describes one invite provider record and handles its Thrift encoding and decoding. The record
 * holds an id, a string-to-string name map, an icon URL, an enabled flag, a display order, nested
 * invite content and a list of THAvailableField values. write passes the instance to the shared
 * ADAPTER, which writes each non-null field under ids 1 to 7 and recurses into
 * THAppPublicProperties.ADAPTER for the nested content. read reverses this into a new instance. It
 * decodes the list items through THAvailableField.findByValue and fails the whole read on a number
 * that findByValue does not recognize. THInviteProviders reads and writes these records as list
 * elements.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.ThriftException;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.ListMetadata;
import im.getsocial.shadow.thrifty.protocol.MapMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class THInviteProvider implements Struct {
  public static final Adapter<THInviteProvider, Builder> ADAPTER = new THInviteProviderAdapter();

  public String providerId;

  public Map<String, String> name;

  public String iconUrl;

  /**
   * Boxed types let null mean absent. A primitive would have no absent state and would always
   * carry a value.
   */
  public Boolean enabled;

  public Integer displayOrder;

  public THAppPublicProperties inviteContent;

  public List<THAvailableField> availableFields;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THInviteProvider)) return false;
    THInviteProvider that = (THInviteProvider) other;
    // Fields are compared with null safety. name and availableFields rely on Map and List
    // equality, so entry order in the map is ignored while element order in the list matters.
    // inviteContent relies on THAppPublicProperties.equals.
    return (this.providerId == that.providerId || (this.providerId != null && this.providerId.equals(that.providerId)))
        && (this.name == that.name || (this.name != null && this.name.equals(that.name)))
        && (this.iconUrl == that.iconUrl || (this.iconUrl != null && this.iconUrl.equals(that.iconUrl)))
        && (this.enabled == that.enabled || (this.enabled != null && this.enabled.equals(that.enabled)))
        && (this.displayOrder == that.displayOrder || (this.displayOrder != null && this.displayOrder.equals(that.displayOrder)))
        && (this.inviteContent == that.inviteContent || (this.inviteContent != null && this.inviteContent.equals(that.inviteContent)))
        && (this.availableFields == that.availableFields || (this.availableFields != null && this.availableFields.equals(that.availableFields)));
  }

  @Override
  public int hashCode() {
    // Mixes the seven field hashes in declared order. The Boolean and Integer hashes are value
    // based, and the map and list hashes come from their contents, so the result stays consistent
    // with equals.
    int code = 16777619;
    code ^= (this.providerId == null ? 0 : this.providerId.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.name == null ? 0 : this.name.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.iconUrl == null ? 0 : this.iconUrl.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.enabled == null ? 0 : this.enabled.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.displayOrder == null ? 0 : this.displayOrder.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.inviteContent == null ? 0 : this.inviteContent.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.availableFields == null ? 0 : this.availableFields.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THInviteProvider{providerId=" + this.providerId
      + ", name=" + this.name
      + ", iconUrl=" + this.iconUrl
      + ", enabled=" + this.enabled
      + ", displayOrder=" + this.displayOrder
      + ", inviteContent=" + this.inviteContent
      + ", availableFields=" + this.availableFields
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THInviteProviderAdapter implements Adapter<THInviteProvider, Builder> {
    @Override
    public void write(Protocol protocol, THInviteProvider struct) throws IOException {
      protocol.writeStructBegin("THInviteProvider");
      if (struct.providerId != null) {
        protocol.writeFieldBegin("providerId", 1, (byte) 11);
        protocol.writeString(struct.providerId);
        protocol.writeFieldEnd();
      }
      if (struct.name != null) {
        protocol.writeFieldBegin("name", 2, (byte) 13);
        // The map header records the key type, the value type and the entry count before any
        // entries, so the count must match the number of entries that follow. Each entry is then
        // written as its key string followed by its value string.
        protocol.writeMapBegin((byte) 11, (byte) 11, struct.name.size());
        for (Map.Entry<String, String> entry : struct.name.entrySet()) {
          protocol.writeString(entry.getKey());
          protocol.writeString(entry.getValue());
        }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      if (struct.iconUrl != null) {
        protocol.writeFieldBegin("iconUrl", 3, (byte) 11);
        protocol.writeString(struct.iconUrl);
        protocol.writeFieldEnd();
      }
      if (struct.enabled != null) {
        // Type 2 is Thrift's bool. The Boolean is unboxed here; the null check above guards that.
        protocol.writeFieldBegin("enabled", 4, (byte) 2);
        protocol.writeBool(struct.enabled);
        protocol.writeFieldEnd();
      }
      if (struct.displayOrder != null) {
        // Type 8 is a 32-bit integer.
        protocol.writeFieldBegin("displayOrder", 5, (byte) 8);
        protocol.writeI32(struct.displayOrder);
        protocol.writeFieldEnd();
      }
      if (struct.inviteContent != null) {
        // Type 12 marks a nested struct. The nested adapter writes its own stop marker and struct
        // end inside this field.
        protocol.writeFieldBegin("inviteContent", 6, (byte) 12);
        THAppPublicProperties.ADAPTER.write(protocol, struct.inviteContent);
        protocol.writeFieldEnd();
      }
      if (struct.availableFields != null) {
        protocol.writeFieldBegin("availableFields", 7, (byte) 15);
        // The list header declares element type 8 because each enum is sent as its int value, not
        // as a struct.
        protocol.writeListBegin((byte) 8, struct.availableFields.size());
        for (THAvailableField item : struct.availableFields) {
          protocol.writeI32(item.value);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THInviteProvider read(Protocol protocol, Builder builder) throws IOException {
      THInviteProvider retValue = new THInviteProvider();
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == 11) {
              String providerId = protocol.readString();
              retValue.providerId = providerId;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 13) {
              // The entry count comes from the header and also sizes the HashMap. If a key
              // repeats, the last value read is kept.
              MapMetadata m = protocol.readMapBegin();
              Map<String, String> name = new HashMap<String, String>(m.size);
              for (int i = 0; i < m.size; i++) {
                String key = protocol.readString();
                String value = protocol.readString();
                name.put(key, value);
              }
              protocol.readMapEnd();
              retValue.name = name;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 11) {
              String iconUrl = protocol.readString();
              retValue.iconUrl = iconUrl;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 2) {
              // Read as a primitive and boxed on assignment, so when the field is present the
              // decoded struct never holds null here.
              boolean enabled = protocol.readBool();
              retValue.enabled = enabled;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == 8) {
              int displayOrder = protocol.readI32();
              retValue.displayOrder = displayOrder;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 6:
            if (field.typeId == 12) {
              // Recursive read. The nested struct's stop marker ends the nested loop, after which
              // this loop continues with the next field.
              THAppPublicProperties inviteContent = THAppPublicProperties.ADAPTER.read(protocol);
              retValue.inviteContent = inviteContent;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 7:
            if (field.typeId == 15) {
              ListMetadata l = protocol.readListBegin();
              // Pre-sized from the element count declared in the header.
              List<THAvailableField> availableFields = new ArrayList<THAvailableField>(l.size);
              for (int i = 0; i < l.size; i++) {
                int itemValue = protocol.readI32();
                // Maps the wire number back to an enum constant. A null result means the number
                // has no constant.
                THAvailableField item = THAvailableField.findByValue(itemValue);
                if (item == null) {
                  // An unknown enum number aborts the entire read with a protocol error instead of
                  // being skipped, which differs from how unknown fields are handled. For example,
                  // if the second number in a list has no constant, the read fails even though the
                  // first item decoded.
                  throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type THAvailableField: " + itemValue);
                }
                availableFields.add(item);
              }
              protocol.readListEnd();
              retValue.availableFields = availableFields;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        // Closes each field, whether it was read or skipped, so the next readFieldBegin starts at
        // the right position.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return retValue;
    }

    @Override
    public THInviteProvider read(Protocol protocol) throws IOException {
      // Overload required by Adapter. It forwards with a new Builder.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THInviteProvider> {
    public Builder() {
    }

    public Builder(THInviteProvider struct) {
    }

    @Override
    public THInviteProvider build() {
      return new THInviteProvider();
    }

    @Override
    public void reset() {
    }
  }
}
