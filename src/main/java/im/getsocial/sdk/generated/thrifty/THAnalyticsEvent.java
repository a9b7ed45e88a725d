/*
 * Holds one analytics event and converts it to and from the Thrift wire format through the nested
 * adapter held in ADAPTER. The struct's write delegates to that adapter, which emits each non-null
 * field with a fixed field id and type code, then a stop marker. Reading walks the fields until
 * that stop marker, keeps those whose id and type code match, and skips everything else. The
 * nested types share no state other than the static adapter instance.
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

public final class THAnalyticsEvent implements Struct {
    /**
     * One shared adapter serves every event; it has no fields of its own, so all per-call state
     * lives in the protocol passed in.
     */
    public static final Adapter<THAnalyticsEvent, Builder> ADAPTER = new THAnalyticsEventAdapter();

    /**
     * Properties which will be sent with every event
     */  
    public THSuperProperties superProperties;

    /**
     * Properties that are specific to this event only
     */  
    public Map<String, String> customProperties;

    /**
     * Carried on the wire as a Thrift i64 under field id 3; null means the field is left out on
     * write and stays null after read.
     */
    public Long deviceTime;

    /**
     * Name of the event
     */  
    public String name;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof THAnalyticsEvent)) return false;

        THAnalyticsEvent that = (THAnalyticsEvent) other;
        // Each field matches when both sides are null or equals holds. For deviceTime the
        // reference check succeeds only for the same boxed Long, so the equals fallback does the
        // real value comparison.
        return (this.superProperties == that.superProperties || (this.superProperties != null && this.superProperties.equals(that.superProperties)))
         && (this.customProperties == that.customProperties || (this.customProperties != null && this.customProperties.equals(that.customProperties)))
         && (this.deviceTime == that.deviceTime || (this.deviceTime != null && this.deviceTime.equals(that.deviceTime)))
         && (this.name == that.name || (this.name != null && this.name.equals(that.name)));
    }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order, XOR then multiply, with int overflow wrapping.
        // Swapping values between two fields therefore changes the result. A null field XORs in 0
        // but still goes through the multiply.
        int code = 16777619;
        code ^= (this.superProperties == null ? 0 : this.superProperties.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.customProperties == null ? 0 : this.customProperties.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.deviceTime == null ? 0 : this.deviceTime.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.name == null ? 0 : this.name.hashCode());
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "THAnalyticsEvent{"
             + "superProperties=" + superProperties
             + ", customProperties=" + customProperties
             + ", deviceTime=" + deviceTime
             + ", name=" + name
             + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    private static final class THAnalyticsEventAdapter implements Adapter<THAnalyticsEvent, Builder> {
        @Override
        public void write(Protocol protocol, THAnalyticsEvent struct) throws IOException {
            // Null fields are skipped entirely, so a receiver cannot tell a null field from one
            // that was never set.
            protocol.writeStructBegin("THAnalyticsEvent");
            if (struct.superProperties != null) {
                protocol.writeFieldBegin("superProperties", 1, (byte) 12);
                THSuperProperties.ADAPTER.write(protocol, struct.superProperties);
                protocol.writeFieldEnd();
            }
            if (struct.customProperties != null) {
                protocol.writeFieldBegin("customProperties", 2, (byte) 13);
                // Declares string (11) keys and values and the entry count before any entry. The
                // count must equal the number of pairs written, or the reader loses its place in
                // the stream.
                protocol.writeMapBegin((byte) 11, (byte) 11, struct.customProperties.size());
                for (Map.Entry<String, String> entry : struct.customProperties.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    protocol.writeString(key);
                    protocol.writeString(value);
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            if (struct.deviceTime != null) {
                protocol.writeFieldBegin("deviceTime", 3, (byte) 10);
                protocol.writeI64(struct.deviceTime);
                protocol.writeFieldEnd();
            }
            if (struct.name != null) {
                protocol.writeFieldBegin("name", 4, (byte) 11);
                protocol.writeString(struct.name);
                protocol.writeFieldEnd();
            }
            // The stop marker (type 0) ends the field list and is what ends the read loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public THAnalyticsEvent read(Protocol protocol, Builder builder) throws IOException {
            THAnalyticsEvent retValue = new THAnalyticsEvent();
            FieldMetadata field;
            protocol.readStructBegin();
            while (true) {
                field = protocol.readFieldBegin();
                // Type 0 is the stop marker written by writeFieldStop, so this is the only exit
                // from the loop.
                if (field.typeId == 0) {
                    break;
                }
                // The ids must match the write side: 1 superProperties, 2 customProperties, 3
                // deviceTime, 4 name. An unknown id, or a known id with an unexpected type code,
                // is skipped, so extra or changed fields do not break parsing. A repeated id
                // overwrites the earlier value.
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 12) {
                            THSuperProperties value = THSuperProperties.ADAPTER.read(protocol);
                            retValue.superProperties = value;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 13) {
                            MapMetadata mapMetadata = protocol.readMapBegin();
                            // The map is presized to the declared count, and a repeated key keeps
                            // its last value. For example, pairs a→1 then a→2 give {a=2} with size
                            // 1.
                            Map<String, String> value = new HashMap<String, String>(mapMetadata.size);
                            for (int i = 0; i < mapMetadata.size; i++) {
                                String key = protocol.readString();
                                String value0 = protocol.readString();
                                value.put(key, value0);
                            }
                            protocol.readMapEnd();
                            retValue.customProperties = value;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 10) {
                            long value = protocol.readI64();
                            retValue.deviceTime = value;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            retValue.name = value;
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                }
                // Runs after every field, including skipped ones, so the protocol stays paired
                // with each readFieldBegin.
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return retValue;
        }

        @Override
        public THAnalyticsEvent read(Protocol protocol) throws IOException {
            // Read fills a fresh event directly; the builder passed in is never consulted, so it
            // has no effect on the result.
            return read(protocol, new Builder());
        }
    }

    public static final class Builder implements StructBuilder<THAnalyticsEvent> {
        public Builder() {
        }

        public Builder(THAnalyticsEvent struct) {
        }

        @Override
        public void reset() {
        }

        @Override
        public THAnalyticsEvent build() {
            return new THAnalyticsEvent();
        }
    }
}
