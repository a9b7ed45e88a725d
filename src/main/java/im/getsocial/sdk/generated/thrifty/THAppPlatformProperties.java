/*
 * Holds sixteen optional, nullable values and converts them to and from a Thrift protocol through
 * one shared adapter. Calling write() hands the object to ADAPTER, which emits only the non-null
 * fields, tags them with ids 1 to 16 in declaration order, and ends with a stop marker. The
 * adapter's read loops over incoming fields until that stop marker. It fills a fresh instance by
 * field id and skips unknown ids or fields whose wire type does not match. The equals, hashCode
 * and toString methods each cover the same sixteen fields, nulls included, so two decoded
 * instances compare by value.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

/**
 * Every field is public, mutable and may be null. Null means the value is unset, and the adapter
 * then leaves it off the wire entirely.
 */
public final class THAppPlatformProperties implements Struct {
  /**
   * One adapter instance is shared by every object of this class. It has no fields of its own, so
   * concurrent calls share no adapter state. Decoding goes through ADAPTER.read, and encoding goes
   * through either ADAPTER.write or the instance's write().
   */
  public static final Adapter<THAppPlatformProperties, Builder> ADAPTER = new THAppPlatformPropertiesAdapter();

  /**
   * Field id 1 is a Thrift i64. It is boxed as Long rather than long so that null can mean absent;
   * field id 2 below works the same way.
   */
  public Long pushNotificationsCertificateExpiresDev;

  public Long pushNotificationsCertificateExpiresProd;

  /**
   * This field and the String fields after it, up to pushNotificationsActiveEnvironment, travel as
   * Thrift strings with field ids 3 to 11, in declaration order.
   */
  public String pushNotificationsPrivateKeyDev;

  public String pushNotificationsPrivateKeyProd;

  public String pushNotificationsCertificateDev;

  public String pushNotificationsCertificateProd;

  public String pushNotificationsEndpointDev;

  public String pushNotificationsEndpointProd;

  public String pushNotificationsAppKey;

  public String pushNotificationsSenderId;

  public String pushNotificationsActiveEnvironment;

  /**
   * Field id 12 is a Thrift bool. The boxed Boolean gives three states: true, false, and unset
   * (null).
   */
  public Boolean pushNotificationsStatus;

  /**
   * This field and the three String fields after it use field ids 13 to 16 on the wire.
   */
  public String appleTeamId;

  public String appleBundleId;

  public String idExt;

  public String androidCertificateFingerprint;

  @Override
  public boolean equals(Object o) {
    // Same reference means equal at once, which skips the sixteen field comparisons.
    if (this == o) return true;
    if (o == null) return false;
    // The class is final, so instanceof cannot admit a subclass, and equality stays symmetric.
    if (!(o instanceof THAppPlatformProperties)) return false;
    THAppPlatformProperties that = (THAppPlatformProperties) o;
    // Each field is equal when both sides hold the same reference, which includes both being null,
    // or when this side is non-null and its equals agrees. For example, two distinct Long objects
    // holding 1000 fail the == test but pass equals(). If only one side is null, the field is
    // unequal and the whole result is false.
    return (this.pushNotificationsCertificateExpiresDev == that.pushNotificationsCertificateExpiresDev || (this.pushNotificationsCertificateExpiresDev != null && this.pushNotificationsCertificateExpiresDev.equals(that.pushNotificationsCertificateExpiresDev)))
         && (this.pushNotificationsCertificateExpiresProd == that.pushNotificationsCertificateExpiresProd || (this.pushNotificationsCertificateExpiresProd != null && this.pushNotificationsCertificateExpiresProd.equals(that.pushNotificationsCertificateExpiresProd)))
         && (this.pushNotificationsPrivateKeyDev == that.pushNotificationsPrivateKeyDev || (this.pushNotificationsPrivateKeyDev != null && this.pushNotificationsPrivateKeyDev.equals(that.pushNotificationsPrivateKeyDev)))
         && (this.pushNotificationsPrivateKeyProd == that.pushNotificationsPrivateKeyProd || (this.pushNotificationsPrivateKeyProd != null && this.pushNotificationsPrivateKeyProd.equals(that.pushNotificationsPrivateKeyProd)))
         && (this.pushNotificationsCertificateDev == that.pushNotificationsCertificateDev || (this.pushNotificationsCertificateDev != null && this.pushNotificationsCertificateDev.equals(that.pushNotificationsCertificateDev)))
         && (this.pushNotificationsCertificateProd == that.pushNotificationsCertificateProd || (this.pushNotificationsCertificateProd != null && this.pushNotificationsCertificateProd.equals(that.pushNotificationsCertificateProd)))
         && (this.pushNotificationsEndpointDev == that.pushNotificationsEndpointDev || (this.pushNotificationsEndpointDev != null && this.pushNotificationsEndpointDev.equals(that.pushNotificationsEndpointDev)))
         && (this.pushNotificationsEndpointProd == that.pushNotificationsEndpointProd || (this.pushNotificationsEndpointProd != null && this.pushNotificationsEndpointProd.equals(that.pushNotificationsEndpointProd)))
         && (this.pushNotificationsAppKey == that.pushNotificationsAppKey || (this.pushNotificationsAppKey != null && this.pushNotificationsAppKey.equals(that.pushNotificationsAppKey)))
         && (this.pushNotificationsSenderId == that.pushNotificationsSenderId || (this.pushNotificationsSenderId != null && this.pushNotificationsSenderId.equals(that.pushNotificationsSenderId)))
         && (this.pushNotificationsActiveEnvironment == that.pushNotificationsActiveEnvironment || (this.pushNotificationsActiveEnvironment != null && this.pushNotificationsActiveEnvironment.equals(that.pushNotificationsActiveEnvironment)))
         && (this.pushNotificationsStatus == that.pushNotificationsStatus || (this.pushNotificationsStatus != null && this.pushNotificationsStatus.equals(that.pushNotificationsStatus)))
         && (this.appleTeamId == that.appleTeamId || (this.appleTeamId != null && this.appleTeamId.equals(that.appleTeamId)))
         && (this.appleBundleId == that.appleBundleId || (this.appleBundleId != null && this.appleBundleId.equals(that.appleBundleId)))
         && (this.idExt == that.idExt || (this.idExt != null && this.idExt.equals(that.idExt)))
         && (this.androidCertificateFingerprint == that.androidCertificateFingerprint || (this.androidCertificateFingerprint != null && this.androidCertificateFingerprint.equals(that.androidCertificateFingerprint)));
  }

  @Override
  public int hashCode() {
    // The hash starts from this seed. For each field in declaration order, it XORs in the field's
    // hash and then multiplies by a fixed constant. Java int arithmetic wraps on overflow without
    // error, so large products are expected. Because the multiply follows every field, the same
    // value in a different field gives a different hash.
    int code = 16777619;
    // A null field XORs in 0 but still gets the multiply, so its position still counts. For
    // example, if this field is 5L, Long.hashCode gives 5, and 16777619 ^ 5 = 16777622 before the
    // first multiply.
    code ^= (this.pushNotificationsCertificateExpiresDev == null) ? 0 : this.pushNotificationsCertificateExpiresDev.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.pushNotificationsCertificateExpiresProd == null) ? 0 : this.pushNotificationsCertificateExpiresProd.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.pushNotificationsPrivateKeyDev == null) ? 0 : this.pushNotificationsPrivateKeyDev.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.pushNotificationsPrivateKeyProd == null) ? 0 : this.pushNotificationsPrivateKeyProd.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.pushNotificationsCertificateDev == null) ? 0 : this.pushNotificationsCertificateDev.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.pushNotificationsCertificateProd == null) ? 0 : this.pushNotificationsCertificateProd.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.pushNotificationsEndpointDev == null) ? 0 : this.pushNotificationsEndpointDev.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.pushNotificationsEndpointProd == null) ? 0 : this.pushNotificationsEndpointProd.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.pushNotificationsAppKey == null) ? 0 : this.pushNotificationsAppKey.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.pushNotificationsSenderId == null) ? 0 : this.pushNotificationsSenderId.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.pushNotificationsActiveEnvironment == null) ? 0 : this.pushNotificationsActiveEnvironment.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.pushNotificationsStatus == null) ? 0 : this.pushNotificationsStatus.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.appleTeamId == null) ? 0 : this.appleTeamId.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.appleBundleId == null) ? 0 : this.appleBundleId.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.idExt == null) ? 0 : this.idExt.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.androidCertificateFingerprint == null) ? 0 : this.androidCertificateFingerprint.hashCode();
    // The last field also gets the multiply, so the final step matches every earlier one.
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    // String concatenation renders each null field as "null". Every field's value appears in the
    // output exactly as stored.
    return "THAppPlatformProperties{"
         + "pushNotificationsCertificateExpiresDev=" + pushNotificationsCertificateExpiresDev
         + ", pushNotificationsCertificateExpiresProd=" + pushNotificationsCertificateExpiresProd
         + ", pushNotificationsPrivateKeyDev=" + pushNotificationsPrivateKeyDev
         + ", pushNotificationsPrivateKeyProd=" + pushNotificationsPrivateKeyProd
         + ", pushNotificationsCertificateDev=" + pushNotificationsCertificateDev
         + ", pushNotificationsCertificateProd=" + pushNotificationsCertificateProd
         + ", pushNotificationsEndpointDev=" + pushNotificationsEndpointDev
         + ", pushNotificationsEndpointProd=" + pushNotificationsEndpointProd
         + ", pushNotificationsAppKey=" + pushNotificationsAppKey
         + ", pushNotificationsSenderId=" + pushNotificationsSenderId
         + ", pushNotificationsActiveEnvironment=" + pushNotificationsActiveEnvironment
         + ", pushNotificationsStatus=" + pushNotificationsStatus
         + ", appleTeamId=" + appleTeamId
         + ", appleBundleId=" + appleBundleId
         + ", idExt=" + idExt
         + ", androidCertificateFingerprint=" + androidCertificateFingerprint
         + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    // Encoding is delegated to the shared adapter, so the wire layout lives in one place,
    // THAppPlatformPropertiesAdapter.write.
    ADAPTER.write(protocol, this);
  }

  public static final class Builder implements StructBuilder<THAppPlatformProperties> {
    public Builder() {
    }

    public Builder(THAppPlatformProperties struct) {
    }

    @Override
    public void reset() {
    }

    /**
     * The result is a new instance with all sixteen fields null.
     */
    @Override
    public THAppPlatformProperties build() {
      THAppPlatformProperties result = new THAppPlatformProperties();
      return result;
    }
  }

  private static final class THAppPlatformPropertiesAdapter implements Adapter<THAppPlatformProperties, Builder> {
    @Override
    public void write(Protocol protocol, THAppPlatformProperties struct) throws IOException {
      // Fields follow the struct header in ascending id order, from 1 to 16.
      protocol.writeStructBegin("THAppPlatformProperties");
      // Every field write is guarded by a null check. An unset field produces no bytes, and a
      // reader then leaves it null.
      if (struct.pushNotificationsCertificateExpiresDev != null) {
        // The byte 10 is Thrift's I64 type id. The reader checks for this same value on ids 1 and
        // 2.
        protocol.writeFieldBegin("pushNotificationsCertificateExpiresDev", 1, (byte) 10);
        protocol.writeI64(struct.pushNotificationsCertificateExpiresDev);
        protocol.writeFieldEnd();
      }
      if (struct.pushNotificationsCertificateExpiresProd != null) {
        protocol.writeFieldBegin("pushNotificationsCertificateExpiresProd", 2, (byte) 10);
        protocol.writeI64(struct.pushNotificationsCertificateExpiresProd);
        protocol.writeFieldEnd();
      }
      if (struct.pushNotificationsPrivateKeyDev != null) {
        // The byte 11 is Thrift's STRING type id. Field ids 3 to 11 and 13 to 16 all use it.
        protocol.writeFieldBegin("pushNotificationsPrivateKeyDev", 3, (byte) 11);
        protocol.writeString(struct.pushNotificationsPrivateKeyDev);
        protocol.writeFieldEnd();
      }
      if (struct.pushNotificationsPrivateKeyProd != null) {
        protocol.writeFieldBegin("pushNotificationsPrivateKeyProd", 4, (byte) 11);
        protocol.writeString(struct.pushNotificationsPrivateKeyProd);
        protocol.writeFieldEnd();
      }
      if (struct.pushNotificationsCertificateDev != null) {
        protocol.writeFieldBegin("pushNotificationsCertificateDev", 5, (byte) 11);
        protocol.writeString(struct.pushNotificationsCertificateDev);
        protocol.writeFieldEnd();
      }
      if (struct.pushNotificationsCertificateProd != null) {
        protocol.writeFieldBegin("pushNotificationsCertificateProd", 6, (byte) 11);
        protocol.writeString(struct.pushNotificationsCertificateProd);
        protocol.writeFieldEnd();
      }
      if (struct.pushNotificationsEndpointDev != null) {
        protocol.writeFieldBegin("pushNotificationsEndpointDev", 7, (byte) 11);
        protocol.writeString(struct.pushNotificationsEndpointDev);
        protocol.writeFieldEnd();
      }
      if (struct.pushNotificationsEndpointProd != null) {
        protocol.writeFieldBegin("pushNotificationsEndpointProd", 8, (byte) 11);
        protocol.writeString(struct.pushNotificationsEndpointProd);
        protocol.writeFieldEnd();
      }
      if (struct.pushNotificationsAppKey != null) {
        protocol.writeFieldBegin("pushNotificationsAppKey", 9, (byte) 11);
        protocol.writeString(struct.pushNotificationsAppKey);
        protocol.writeFieldEnd();
      }
      if (struct.pushNotificationsSenderId != null) {
        protocol.writeFieldBegin("pushNotificationsSenderId", 10, (byte) 11);
        protocol.writeString(struct.pushNotificationsSenderId);
        protocol.writeFieldEnd();
      }
      if (struct.pushNotificationsActiveEnvironment != null) {
        protocol.writeFieldBegin("pushNotificationsActiveEnvironment", 11, (byte) 11);
        protocol.writeString(struct.pushNotificationsActiveEnvironment);
        protocol.writeFieldEnd();
      }
      if (struct.pushNotificationsStatus != null) {
        // The byte 2 is Thrift's BOOL type id, matched by the reader's check on id 12.
        protocol.writeFieldBegin("pushNotificationsStatus", 12, (byte) 2);
        // The Boolean is auto-unboxed here, which is only reached because of the null check above.
        protocol.writeBool(struct.pushNotificationsStatus);
        protocol.writeFieldEnd();
      }
      if (struct.appleTeamId != null) {
        protocol.writeFieldBegin("appleTeamId", 13, (byte) 11);
        protocol.writeString(struct.appleTeamId);
        protocol.writeFieldEnd();
      }
      if (struct.appleBundleId != null) {
        protocol.writeFieldBegin("appleBundleId", 14, (byte) 11);
        protocol.writeString(struct.appleBundleId);
        protocol.writeFieldEnd();
      }
      if (struct.idExt != null) {
        protocol.writeFieldBegin("idExt", 15, (byte) 11);
        protocol.writeString(struct.idExt);
        protocol.writeFieldEnd();
      }
      if (struct.androidCertificateFingerprint != null) {
        protocol.writeFieldBegin("androidCertificateFingerprint", 16, (byte) 11);
        protocol.writeString(struct.androidCertificateFingerprint);
        protocol.writeFieldEnd();
      }
      // The stop marker ends the field list. The reader's loop relies on it: it sees type id 0 and
      // breaks.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THAppPlatformProperties read(Protocol protocol, Builder builder) throws IOException {
      // Decoding always fills a brand-new instance. Any field not present on the wire stays null.
      THAppPlatformProperties retValue = new THAppPlatformProperties();
      protocol.readStructBegin();
      // The loop reads one field header at a time until the stop marker. Fields may arrive in any
      // order.
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // Type id 0 is Thrift's STOP. The field id carried with it is ignored.
        if (field.typeId == 0) {
          break;
        }

        // Dispatch is by field id. If the same id appears twice, the later value overwrites the
        // earlier one.
        switch (field.fieldId) {
          case 1:
            // The value is read only when the wire type matches the expected type. Otherwise it is
            // skipped and the field stays null. For example, id 1 arriving with type 11 (string)
            // is skipped, so pushNotificationsCertificateExpiresDev remains null.
            if (field.typeId == 10) {
              long value = protocol.readI64();
              // The primitive long is auto-boxed into the Long field on assignment.
              retValue.pushNotificationsCertificateExpiresDev = value;
            } else {
              // ProtocolUtil.skip consumes the mismatched value by its declared type. This keeps
              // the stream positioned at the next field header.
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 10) {
              long value = protocol.readI64();
              retValue.pushNotificationsCertificateExpiresProd = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.pushNotificationsPrivateKeyDev = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.pushNotificationsPrivateKeyProd = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.pushNotificationsCertificateDev = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 6:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.pushNotificationsCertificateProd = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 7:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.pushNotificationsEndpointDev = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 8:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.pushNotificationsEndpointProd = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 9:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.pushNotificationsAppKey = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 10:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.pushNotificationsSenderId = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 11:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.pushNotificationsActiveEnvironment = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 12:
            if (field.typeId == 2) {
              // Thrift's readBool returns a primitive boolean, which is boxed into the Boolean
              // field, so a decoded bool is never null once present.
              boolean value = protocol.readBool();
              retValue.pushNotificationsStatus = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 13:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.appleTeamId = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 14:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.appleBundleId = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 15:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.idExt = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 16:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.androidCertificateFingerprint = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            // Unknown field ids are consumed and dropped. Data that carries extra fields still
            // decodes into the sixteen known ones.
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        // readFieldEnd runs after every field, whether it was stored, type-mismatched or unknown.
        // This keeps the protocol's field bookkeeping balanced.
        protocol.readFieldEnd();
      }
      // The struct end pairs with the readStructBegin call made before the loop.
      protocol.readStructEnd();
      return retValue;
    }

    @Override
    public THAppPlatformProperties read(Protocol protocol) throws IOException {
      // The one-argument read delegates to the two-argument read with a new Builder. Both paths
      // therefore return the same fresh instance built from the stream.
      return read(protocol, new Builder());
    }
  }
}
