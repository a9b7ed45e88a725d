/*
 * Pairs a list of THInviteProvider records with a default THAppPublicProperties value and converts
 * the pair to and from Thrift. write goes through the shared ADAPTER. The adapter emits the list
 * by calling THInviteProvider.ADAPTER for each element and writes the default content through
 * THAppPublicProperties.ADAPTER. read builds a new instance and decodes each list element with the
 * element type's adapter. Any error inside one provider, such as an unknown THAvailableField
 * number, therefore fails this read as well.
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

public final class THInviteProviders implements Struct {
  public static final Adapter<THInviteProviders, Builder> ADAPTER = new THInviteProvidersAdapter();

  public List<THInviteProvider> providers;

  public THAppPublicProperties defaultInviteContent;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THInviteProviders)) return false;
    THInviteProviders that = (THInviteProviders) other;
    // Both fields are compared with null safety. providers uses List equality, so the same
    // providers in a different order are unequal.
    return (this.providers == that.providers || (this.providers != null && this.providers.equals(that.providers)))
        && (this.defaultInviteContent == that.defaultInviteContent || (this.defaultInviteContent != null && this.defaultInviteContent.equals(that.defaultInviteContent)));
  }

  @Override
  public int hashCode() {
    // Seed-XOR-multiply mixing over the two fields in order. The list hash depends on element
    // order and on each THInviteProvider.hashCode.
    int code = 16777619;
    code ^= (this.providers == null ? 0 : this.providers.hashCode());
    code *= 0x811c9dc5;
    code ^= (this.defaultInviteContent == null ? 0 : this.defaultInviteContent.hashCode());
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "THInviteProviders{providers=" + this.providers
      + ", defaultInviteContent=" + this.defaultInviteContent
      + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  private static final class THInviteProvidersAdapter implements Adapter<THInviteProviders, Builder> {
    @Override
    public void write(Protocol protocol, THInviteProviders struct) throws IOException {
      protocol.writeStructBegin("THInviteProviders");
      if (struct.providers != null) {
        protocol.writeFieldBegin("providers", 1, (byte) 15);
        // Element type 12 declares each list item to be a struct. The count is taken from size()
        // before iterating, so the list must not change while it is being written.
        protocol.writeListBegin((byte) 12, struct.providers.size());
        for (THInviteProvider item : struct.providers) {
          // Each element is written as a complete nested struct with its own stop marker.
          THInviteProvider.ADAPTER.write(protocol, item);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      if (struct.defaultInviteContent != null) {
        protocol.writeFieldBegin("defaultInviteContent", 2, (byte) 12);
        THAppPublicProperties.ADAPTER.write(protocol, struct.defaultInviteContent);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THInviteProviders read(Protocol protocol, Builder builder) throws IOException {
      THInviteProviders retValue = new THInviteProviders();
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
              // Pre-sized from the header count. Elements are appended in the order they are read,
              // so list order survives a round trip.
              List<THInviteProvider> providers = new ArrayList<THInviteProvider>(l.size);
              for (int i = 0; i < l.size; i++) {
                // Reading a nested element consumes its bytes up to and including its own stop
                // marker, which leaves the stream at the next element.
                THInviteProvider item = THInviteProvider.ADAPTER.read(protocol);
                providers.add(item);
              }
              protocol.readListEnd();
              retValue.providers = providers;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 12) {
              // Nested struct read. If this field is absent from the stream, defaultInviteContent
              // stays null.
              THAppPublicProperties defaultInviteContent = THAppPublicProperties.ADAPTER.read(protocol);
              retValue.defaultInviteContent = defaultInviteContent;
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
    public THInviteProviders read(Protocol protocol) throws IOException {
      // Overload required by Adapter. It forwards with a new Builder.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<THInviteProviders> {
    public Builder() {
    }

    public Builder(THInviteProviders struct) {
    }

    @Override
    public THInviteProviders build() {
      return new THInviteProviders();
    }

    @Override
    public void reset() {
    }
  }
}
