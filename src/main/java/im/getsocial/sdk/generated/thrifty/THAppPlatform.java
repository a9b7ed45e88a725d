/*
 * Describes one platform of an application: a string id, a platform name and a nested properties
 * struct, all serialized over a Thrift protocol. The static ADAPTER's write emits each non-null
 * field with ids 1 to 3, then a stop marker. Its read loops over incoming fields until that marker
 * and assigns the matching ones to a new instance. The properties value is encoded and decoded by
 * THAppPlatformProperties.ADAPTER within the same stream.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class THAppPlatform implements Struct {
    public static final Adapter<THAppPlatform, Builder> ADAPTER = new THAppPlatformAdapter();

    /**
     * Field id 1, written as a Thrift string (type 11); null is omitted on write.
     */
    public String id;

    public String platform;

    /**
     * Field id 3, a nested struct encoded by its own adapter; null means absent.
     */
    public THAppPlatformProperties properties;

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || !(that instanceof THAppPlatform)) return false;
        THAppPlatform o = (THAppPlatform)that;
        // All three fields must match, and null matches only null.
        return (this.id == o.id || (this.id != null && this.id.equals(o.id))) && (this.platform == o.platform || (this.platform != null && this.platform.equals(o.platform))) && (this.properties == o.properties || (this.properties != null && this.properties.equals(o.properties)));
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order by xor and then multiply. Nulls add 0 but still
        // shift the result, so moving a value from id to platform changes the hash.
        int hashCode = 16777619;
        hashCode ^= (id == null) ? 0 : id.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (platform == null) ? 0 : platform.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (properties == null) ? 0 : properties.hashCode();
        hashCode *= 0x811C9DC5;
        return hashCode;
    }

    @Override
    public String toString() {
        return "THAppPlatform{"
             + "id=" + id
             + ", platform=" + platform
             + ", properties=" + properties
             + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    public static final class Builder implements StructBuilder<THAppPlatform> {
        public Builder() {
        }

        public Builder(THAppPlatform struct) {
        }

        @Override
        public void reset() {
        }

        @Override
        public THAppPlatform build() {
            return new THAppPlatform();
        }
    }

    private static final class THAppPlatformAdapter implements Adapter<THAppPlatform, Builder> {
        @Override
        public void write(Protocol protocol, THAppPlatform struct) throws IOException {
            protocol.writeStructBegin("THAppPlatform");
            if (struct.id != null) {
                // Type 11 is Thrift's string type; read checks both the id and this type code, and
                // skips the value if either differs.
                protocol.writeFieldBegin("id", 1, (byte) 11);
                protocol.writeString(struct.id);
                protocol.writeFieldEnd();
            }
            if (struct.platform != null) {
                protocol.writeFieldBegin("platform", 2, (byte) 11);
                protocol.writeString(struct.platform);
                protocol.writeFieldEnd();
            }
            if (struct.properties != null) {
                protocol.writeFieldBegin("properties", 3, (byte) 12);
                THAppPlatformProperties.ADAPTER.write(protocol, struct.properties);
                protocol.writeFieldEnd();
            }
            // Without the stop marker, read's field loop would run on into whatever bytes follow
            // this struct.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public THAppPlatform read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public THAppPlatform read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            THAppPlatform retValue = new THAppPlatform();
            // The loop ends only on a field whose type is 0, the stop marker written by write.
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
                    case 1: {
                        // An id 1 field with any other type is skipped rather than read, which
                        // leaves id null.
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            retValue.id = value;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    }
                    case 2: {
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            retValue.platform = value;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    }
                    case 3: {
                        if (field.typeId == 12) {
                            // The nested adapter consumes the whole struct, so the stream is
                            // positioned for readFieldEnd when it returns.
                            THAppPlatformProperties value = THAppPlatformProperties.ADAPTER.read(protocol);
                            retValue.properties = value;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    }
                    default: {
                        // Unknown ids are skipped by their declared type, so data with extra
                        // fields still parses.
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                    }
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // Any field not seen in the stream stays null.
            return retValue;
        }
    }
}
