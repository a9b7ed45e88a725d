/*
 * Holds an application record (ids, name, icon URL, analytics token and two nested property
 * structs) and converts it to and from a Protocol stream through its adapter. write emits each
 * non-null field under ids 1 to 8 with a type code, nesting THAppPublicProperties and
 * THAppPrivateProperties through their own adapters, then a stop marker. read consumes fields
 * until that marker, assigning by field id and skipping unknown ids or mismatched types. equals,
 * hashCode and toString cover all eight fields and treat nulls without throwing.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

@SuppressWarnings({"all", "unchecked", "rawtypes"})
public final class THApplication implements Struct {
    // Stateless shared adapter, used by write(Protocol) and by read callers.
    public static final Adapter<THApplication, Builder> ADAPTER = new THApplicationAdapter();

    public java.lang.String id;

    public java.lang.String appId;

    public java.lang.String companyId;

    public java.lang.String name;

    public java.lang.String iconUrl;

    // Field 6, encoded and decoded entirely by THAppPublicProperties.ADAPTER, including that
    // struct's own stop marker.
    public THAppPublicProperties publicProperties;

    // Field 7, handled the same way through THAppPrivateProperties.ADAPTER.
    public THAppPrivateProperties privateProperties;

    public java.lang.String analyticsToken;

    public static final class Builder implements StructBuilder<THApplication> {

        public Builder() {
        }

        public Builder(THApplication source) {
        }

        @Override
        public THApplication build() {
            THApplication result = new THApplication();
            return result;
        }

        @Override
        public void reset() {
        }
    }

    private static final class THApplicationAdapter implements Adapter<THApplication, Builder> {
        @Override
        public void write(Protocol protocol, THApplication struct) throws IOException {
            protocol.writeStructBegin("THApplication");
            // Fields go out in ascending id order, each only when non-null. A record with every
            // field null yields just the struct begin, the stop marker and the struct end.
            if (struct.id != null) {
                protocol.writeFieldBegin("id", 1, (byte) 11);
                protocol.writeString(struct.id);
                protocol.writeFieldEnd();
            }
            if (struct.appId != null) {
                protocol.writeFieldBegin("appId", 2, (byte) 11);
                protocol.writeString(struct.appId);
                protocol.writeFieldEnd();
            }
            if (struct.companyId != null) {
                protocol.writeFieldBegin("companyId", 3, (byte) 11);
                protocol.writeString(struct.companyId);
                protocol.writeFieldEnd();
            }
            if (struct.name != null) {
                protocol.writeFieldBegin("name", 4, (byte) 11);
                protocol.writeString(struct.name);
                protocol.writeFieldEnd();
            }
            if (struct.iconUrl != null) {
                protocol.writeFieldBegin("iconUrl", 5, (byte) 11);
                protocol.writeString(struct.iconUrl);
                protocol.writeFieldEnd();
            }
            if (struct.publicProperties != null) {
                // The nested adapter writes its own struct begin, fields, stop marker and end
                // inside this field's begin and end. read relies on this when it hands field 6 to
                // that adapter.
                protocol.writeFieldBegin("publicProperties", 6, (byte) 12);
                THAppPublicProperties.ADAPTER.write(protocol, struct.publicProperties);
                protocol.writeFieldEnd();
            }
            if (struct.privateProperties != null) {
                protocol.writeFieldBegin("privateProperties", 7, (byte) 12);
                THAppPrivateProperties.ADAPTER.write(protocol, struct.privateProperties);
                protocol.writeFieldEnd();
            }
            if (struct.analyticsToken != null) {
                protocol.writeFieldBegin("analyticsToken", 8, (byte) 11);
                protocol.writeString(struct.analyticsToken);
                protocol.writeFieldEnd();
            }
            // This marker is what ends read's loop. Without it, reading would run into the
            // following bytes.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        @SuppressWarnings("unchecked")
        public THApplication read(Protocol protocol, Builder builder) throws IOException {
            // Fields absent from the input, or arriving with the wrong type, remain null on the
            // returned record.
            THApplication retValue = new THApplication();
            protocol.readStructBegin();
            // Fields are matched by id, not position, so any arrival order parses. If an id
            // repeats, the later value overwrites the earlier one.
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
                    case 1:
                        // Only a string-typed field 1 is taken. Otherwise skip steps over the
                        // value so later fields still line up.
                        if (field.typeId == 11) {
                            java.lang.String _result0 = protocol.readString();
                            retValue.id = _result0;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 11) {
                            java.lang.String _result0 = protocol.readString();
                            retValue.appId = _result0;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 11) {
                            java.lang.String _result0 = protocol.readString();
                            retValue.companyId = _result0;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        if (field.typeId == 11) {
                            java.lang.String _result0 = protocol.readString();
                            retValue.name = _result0;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 5:
                        if (field.typeId == 11) {
                            java.lang.String _result0 = protocol.readString();
                            retValue.iconUrl = _result0;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 6:
                        // The one-argument read consumes the nested struct up to and including its
                        // own stop marker. So the zero type id ending the nested struct does not
                        // end this outer loop.
                        if (field.typeId == 12) {
                            THAppPublicProperties _result0 = THAppPublicProperties.ADAPTER.read(protocol);
                            retValue.publicProperties = _result0;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 7:
                        if (field.typeId == 12) {
                            THAppPrivateProperties _result0 = THAppPrivateProperties.ADAPTER.read(protocol);
                            retValue.privateProperties = _result0;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 8:
                        if (field.typeId == 11) {
                            java.lang.String _result0 = protocol.readString();
                            retValue.analyticsToken = _result0;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // Unrecognised ids are stepped over, so extra fields in the input do not stop
                    // parsing.
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                // Runs after every field, handled or skipped, keeping field begin and end paired.
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return retValue;
        }

        @Override
        public THApplication read(Protocol protocol) throws IOException {
            // Supplies a fresh Builder, which the two-argument read never consults.
            return read(protocol, new Builder());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof THApplication)) {
            return false;
        }
        THApplication other = (THApplication) o;
        // Each field is equal when both are the same reference (including both null) or this side
        // equals the other. The nested structs compare through their own equals, and
        // THAppPublicProperties compares its maps by content.
        return (this.id == other.id || (this.id != null && this.id.equals(other.id)))
                && (this.appId == other.appId || (this.appId != null && this.appId.equals(other.appId)))
                && (this.companyId == other.companyId || (this.companyId != null && this.companyId.equals(other.companyId)))
                && (this.name == other.name || (this.name != null && this.name.equals(other.name)))
                && (this.iconUrl == other.iconUrl || (this.iconUrl != null && this.iconUrl.equals(other.iconUrl)))
                && (this.publicProperties == other.publicProperties || (this.publicProperties != null && this.publicProperties.equals(other.publicProperties)))
                && (this.privateProperties == other.privateProperties || (this.privateProperties != null && this.privateProperties.equals(other.privateProperties)))
                && (this.analyticsToken == other.analyticsToken || (this.analyticsToken != null && this.analyticsToken.equals(other.analyticsToken)));
    }

    @Override
    public int hashCode() {
        // Each step XORs one field's hash into the running value and multiplies by the constant,
        // wrapping on int overflow. Field order matters: if only id is set, with hash h, the
        // result is (16777619 ^ h) times 0x811c9dc5, then multiplied by it seven more times.
        int hashCode = 16777619;
        hashCode = (hashCode ^ (this.id == null ? 0 : this.id.hashCode())) * 0x811c9dc5;
        hashCode = (hashCode ^ (this.appId == null ? 0 : this.appId.hashCode())) * 0x811c9dc5;
        hashCode = (hashCode ^ (this.companyId == null ? 0 : this.companyId.hashCode())) * 0x811c9dc5;
        hashCode = (hashCode ^ (this.name == null ? 0 : this.name.hashCode())) * 0x811c9dc5;
        hashCode = (hashCode ^ (this.iconUrl == null ? 0 : this.iconUrl.hashCode())) * 0x811c9dc5;
        hashCode = (hashCode ^ (this.publicProperties == null ? 0 : this.publicProperties.hashCode())) * 0x811c9dc5;
        hashCode = (hashCode ^ (this.privateProperties == null ? 0 : this.privateProperties.hashCode())) * 0x811c9dc5;
        hashCode = (hashCode ^ (this.analyticsToken == null ? 0 : this.analyticsToken.hashCode())) * 0x811c9dc5;
        return hashCode;
    }

    @Override
    public java.lang.String toString() {
        // Nested structs appear through their own toString, and null fields print as null.
        return "THApplication{"
            + "id=" + this.id
            + ", appId=" + this.appId
            + ", companyId=" + this.companyId
            + ", name=" + this.name
            + ", iconUrl=" + this.iconUrl
            + ", publicProperties=" + this.publicProperties
            + ", privateProperties=" + this.privateProperties
            + ", analyticsToken=" + this.analyticsToken
            + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to ADAPTER, so instance and adapter serialization produce the same bytes.
        ADAPTER.write(protocol, this);
    }
}
