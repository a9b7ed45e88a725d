/*
 * Carries an app's invite text and invite subject, each a string-to-string map, and an invite
 * image string, and converts them to and from a Protocol stream through the nested adapter. write
 * emits each non-null field with its field id and a type code, then a stop marker. read loops over
 * incoming fields until that marker, assigns each by field id, and skips unknown ids or unexpected
 * types. The public ADAPTER serves both this struct's own write method and THApplication, which
 * nests this struct as its field 6.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.MapMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"all", "unchecked", "rawtypes"})
public final class THAppPublicProperties implements Struct {
    // Stateless shared adapter. The instance write method and THApplication's adapter both go
    // through it, so this struct's wire layout is defined in one place.
    public static final Adapter<THAppPublicProperties, Builder> ADAPTER = new THAppPublicPropertiesAdapter();

    // Null and empty differ on the wire. A null map is left out entirely and reads back as null.
    // An empty map is written with a count of 0 and reads back as an empty map.
    public Map<java.lang.String,java.lang.String> inviteText;

    public Map<java.lang.String,java.lang.String> inviteSubject;

    public java.lang.String inviteImage;

    public static final class Builder implements StructBuilder<THAppPublicProperties> {

        public Builder() {
        }

        public Builder(THAppPublicProperties source) {
        }

        @Override
        public THAppPublicProperties build() {
            THAppPublicProperties result = new THAppPublicProperties();
            return result;
        }

        @Override
        public void reset() {
        }
    }

    private static final class THAppPublicPropertiesAdapter implements Adapter<THAppPublicProperties, Builder> {
        @Override
        public void write(Protocol protocol, THAppPublicProperties struct)
                throws IOException {
            protocol.writeStructBegin("THAppPublicProperties");
            if (struct.inviteText != null) {
                protocol.writeFieldBegin("inviteText", 1, (byte) 13);
                // The header carries the key type, the value type and the entry count. read loops
                // exactly that many times, so the count must equal the number of key/value string
                // pairs written below. Both come from the same map, so they match.
                protocol.writeMapBegin((byte) 11, (byte) 11, struct.inviteText.size());
                for (Map.Entry<java.lang.String,java.lang.String> _iter0 : struct.inviteText.entrySet()) {
                    java.lang.String _key0 = _iter0.getKey();
                    java.lang.String _value0 = _iter0.getValue();
                    protocol.writeString(_key0);
                    protocol.writeString(_value0);
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            if (struct.inviteSubject != null) {
                protocol.writeFieldBegin("inviteSubject", 2, (byte) 13);
                protocol.writeMapBegin((byte) 11, (byte) 11, struct.inviteSubject.size());
                for (Map.Entry<java.lang.String,java.lang.String> _iter0 : struct.inviteSubject.entrySet()) {
                    java.lang.String _key0 = _iter0.getKey();
                    java.lang.String _value0 = _iter0.getValue();
                    protocol.writeString(_key0);
                    protocol.writeString(_value0);
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            if (struct.inviteImage != null) {
                protocol.writeFieldBegin("inviteImage", 3, (byte) 11);
                protocol.writeString(struct.inviteImage);
                protocol.writeFieldEnd();
            }
            // The stop marker is the only thing that ends read's field loop. Without it, a reader
            // would consume bytes belonging to whatever follows this struct.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        @SuppressWarnings("unchecked")
        public THAppPublicProperties read(Protocol protocol, Builder builder)
                throws IOException {
            // Every field starts null and is set only when its id arrives with the expected type,
            // so a missing or mistyped field stays null.
            THAppPublicProperties retValue = new THAppPublicProperties();
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // A type id of 0 is what writeFieldStop emits, so it ends the struct.
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
                    case 1:
                        // Field 1 is accepted only with the map type code that write uses. Any
                        // other type goes to ProtocolUtil.skip, which steps over the value so the
                        // stream stays aligned.
                        if (field.typeId == 13) {
                            final MapMetadata _map0 = protocol.readMapBegin();
                            // The declared size is only an initial capacity. Because put replaces
                            // existing keys, a repeated key keeps its last value: entries
                            // (a,x),(a,y) with size 2 give the one-entry map a=y.
                            final Map<java.lang.String,java.lang.String> _result0 = new HashMap<>(_map0.size);
                            for (int _i0 = 0; _i0 < _map0.size; _i0++) {
                                java.lang.String _key0 = protocol.readString();
                                java.lang.String _value0 = protocol.readString();
                                _result0.put(_key0, _value0);
                            }
                            protocol.readMapEnd();
                            retValue.inviteText = _result0;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 13) {
                            final MapMetadata _map0 = protocol.readMapBegin();
                            final Map<java.lang.String,java.lang.String> _result0 = new HashMap<>(_map0.size);
                            for (int _i0 = 0; _i0 < _map0.size; _i0++) {
                                java.lang.String _key0 = protocol.readString();
                                java.lang.String _value0 = protocol.readString();
                                _result0.put(_key0, _value0);
                            }
                            protocol.readMapEnd();
                            retValue.inviteSubject = _result0;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 11) {
                            java.lang.String _result0 = protocol.readString();
                            retValue.inviteImage = _result0;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // Unrecognised field ids are skipped rather than rejected, so input that
                    // carries extra fields still fills the known ones.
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
        public THAppPublicProperties read(Protocol protocol) throws IOException {
            // Passes a fresh Builder to the two-argument read, which fills retValue directly and
            // never reads from the builder.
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
        if (!(o instanceof THAppPublicProperties)) {
            return false;
        }
        THAppPublicProperties other = (THAppPublicProperties) o;
        // A field matches when both sides hold the same reference, including both null, or when
        // this side is non-null and equal to the other. The maps compare by content.
        return (this.inviteText == other.inviteText || (this.inviteText != null && this.inviteText.equals(other.inviteText)))
                && (this.inviteSubject == other.inviteSubject || (this.inviteSubject != null && this.inviteSubject.equals(other.inviteSubject)))
                && (this.inviteImage == other.inviteImage || (this.inviteImage != null && this.inviteImage.equals(other.inviteImage)));
    }

    @Override
    public int hashCode() {
        // Each step XORs in one field's hash and multiplies by the constant, wrapping on int
        // overflow. With all fields null the XORs change nothing, so the result is 16777619
        // multiplied three times by 0x811c9dc5.
        int hashCode = 16777619;
        hashCode = (hashCode ^ (this.inviteText == null ? 0 : this.inviteText.hashCode())) * 0x811c9dc5;
        hashCode = (hashCode ^ (this.inviteSubject == null ? 0 : this.inviteSubject.hashCode())) * 0x811c9dc5;
        hashCode = (hashCode ^ (this.inviteImage == null ? 0 : this.inviteImage.hashCode())) * 0x811c9dc5;
        return hashCode;
    }

    @Override
    public java.lang.String toString() {
        return "THAppPublicProperties{"
            + "inviteText=" + this.inviteText
            + ", inviteSubject=" + this.inviteSubject
            + ", inviteImage=" + this.inviteImage
            + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
