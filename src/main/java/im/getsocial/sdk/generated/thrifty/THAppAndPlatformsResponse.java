/*
 * Holds an application record together with its list of platforms and converts it to and from a
 * Thrift protocol stream. The static ADAPTER does all the encoding work. Its write emits each
 * non-null field as a tagged field and then a stop marker. Its read loops over tagged fields until
 * that marker and fills a fresh instance. Nested values go through the THApplication and
 * THAppPlatform adapters on the same protocol, so each must leave the stream positioned just after
 * its own struct.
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

public final class THAppAndPlatformsResponse implements Struct {
    /**
     * One shared adapter instance serves every read and write of this type; the instance method
     * write delegates to it.
     */
    public static final Adapter<THAppAndPlatformsResponse, Builder> ADAPTER = new THAppAndPlatformsResponseAdapter();

    /**
     * Field id 2, encoded as a list of structs; null means absent and is left out when writing.
     */
    public List<THAppPlatform> platforms;

    public THApplication app;

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || !(that instanceof THAppAndPlatformsResponse)) return false;
        THAppAndPlatformsResponse o = (THAppAndPlatformsResponse)that;
        // Two nulls count as equal, and a null here never equals a non-null value there; list
        // equality also depends on element order.
        return (this.app == o.app || (this.app != null && this.app.equals(o.app))) && (this.platforms == o.platforms || (this.platforms != null && this.platforms.equals(o.platforms)));
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by xor and then multiply, with int overflow wrapping. A null adds
        // 0 but the multiply still runs, so field order affects the result.
        int hashCode = 16777619;
        hashCode ^= (app == null) ? 0 : app.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (platforms == null) ? 0 : platforms.hashCode();
        hashCode *= 0x811C9DC5;
        return hashCode;
    }

    @Override
    public String toString() {
        return "THAppAndPlatformsResponse{"
             + "app=" + app
             + ", platforms=" + platforms
             + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    public static final class Builder implements StructBuilder<THAppAndPlatformsResponse> {
        public Builder() {
        }

        public Builder(THAppAndPlatformsResponse struct) {
        }

        @Override
        public void reset() {
        }

        @Override
        public THAppAndPlatformsResponse build() {
            return new THAppAndPlatformsResponse();
        }
    }

    private static final class THAppAndPlatformsResponseAdapter implements Adapter<THAppAndPlatformsResponse, Builder> {
        @Override
        public void write(Protocol protocol, THAppAndPlatformsResponse struct) throws IOException {
            protocol.writeStructBegin("THAppAndPlatformsResponse");
            // Type code 12 is Thrift's struct type; a null field is not written at all, so readers
            // see it as absent.
            if (struct.app != null) {
                protocol.writeFieldBegin("app", 1, (byte) 12);
                THApplication.ADAPTER.write(protocol, struct.app);
                protocol.writeFieldEnd();
            }
            if (struct.platforms != null) {
                protocol.writeFieldBegin("platforms", 2, (byte) 15);
                {
                    // The header records element type 12 and the count taken before the loop, so
                    // the list must not change size while being written.
                    protocol.writeListBegin((byte) 12, struct.platforms.size());
                    for (THAppPlatform item : struct.platforms) {
                        THAppPlatform.ADAPTER.write(protocol, item);
                    }
                    protocol.writeListEnd();
                }
                protocol.writeFieldEnd();
            }
            // The stop marker ends the field sequence that read's loop consumes.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public THAppAndPlatformsResponse read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public THAppAndPlatformsResponse read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            THAppAndPlatformsResponse retValue = new THAppAndPlatformsResponse();
            // Fields may arrive in any order; only a field of type 0, the stop marker, ends the
            // loop.
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }
                // An unknown id, or a known id with an unexpected type, is skipped whole so the
                // stream stays aligned. A repeated id overwrites the earlier value.
                switch (field.fieldId) {
                    case 1: {
                        if (field.typeId == 12) {
                            THApplication value = THApplication.ADAPTER.read(protocol);
                            retValue.app = value;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    }
                    case 2: {
                        if (field.typeId == 15) {
                            {
                                ListMetadata metadata = protocol.readListBegin();
                                // An empty wire list yields an empty, non-null list, unlike an
                                // absent field, which stays null.
                                List<THAppPlatform> value = new ArrayList<THAppPlatform>(metadata.size);
                                for (int i=0; i<metadata.size; ++i) {
                                    THAppPlatform item = THAppPlatform.ADAPTER.read(protocol);
                                    value.add(item);
                                }
                                protocol.readListEnd();
                                retValue.platforms = value;
                            }
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    }
                    default: {
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                    }
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return retValue;
        }
    }
}
