/*
 * Defines a record of app, SDK, device and location attributes as a struct with 27 public nullable
 * fields, and converts it to and from a Thrift-style wire protocol through a single shared
 * adapter. The struct's write method hands itself to the static ADAPTER. The adapter emits each
 * non-null field under a fixed numeric id and wire type, then a stop marker. Reading goes the
 * other way: field headers are consumed until the stop marker, each known id is matched to its
 * field, and anything unknown or mistyped is skipped. equals, hashCode and toString each cover all
 * 27 fields, so any field added to the struct has to be added to every one of them and to both
 * adapter methods.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.StructBuilder;
import im.getsocial.shadow.thrifty.ThriftException;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;

/**
 * Fields are public and mutable with no validation, so any of them may be null at any time; every
 * method below treats null as "absent" rather than as an error.
 */
public final class THSuperProperties implements Struct {
  /**
   * One adapter instance serves every caller; it keeps no per-call state, since each read builds a
   * fresh struct and each write only reads the struct passed in.
   */
  public static final Adapter<THSuperProperties, Builder> ADAPTER = new THSuperPropertiesAdapter();

  /**
   * Field id 1 on the wire; ids 1 to 9 hold the first nine strings, and the rest start at 101.
   */
  public String appId;

  public String appDeveloperId;

  public String appDeveloperName;

  public String city;

  public String country;

  public String region;

  public String userId;

  public String localTime;

  public String ip;

  public String appName;

  public String appVersionPublic;

  public String appVersionInternal;

  public String appPackageName;

  /**
   * Carried on the wire as the enum's integer value under id 105; reading maps that integer back
   * with findByValue and rejects values it does not recognise.
   */
  public THSdkRuntime sdkRuntime;

  public String sdkRuntimeVersion;

  public String sdkVersion;

  public String sdkWrapperVersion;

  public String sdkLanguage;

  public String deviceTimezone;

  /**
   * Carried on the wire as an integer under id 112, the same way as sdkRuntime.
   */
  public THDeviceOs deviceOs;

  public String deviceOsVersion;

  public String deviceCarrier;

  public String deviceLanguage;

  public String deviceManufacturer;

  public String deviceModel;

  public String deviceIdfa;

  public String deviceIdfv;

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof THSuperProperties)) return false;
    THSuperProperties that = (THSuperProperties) other;
    // Each clause treats two nulls as equal through the reference check, and a null against a
    // non-null as unequal, because the equals call only runs when this side is non-null. The &&
    // chain stops at the first field that differs.
    return (this.appId == that.appId || (this.appId != null && this.appId.equals(that.appId)))
         && (this.appDeveloperId == that.appDeveloperId || (this.appDeveloperId != null && this.appDeveloperId.equals(that.appDeveloperId)))
         && (this.appDeveloperName == that.appDeveloperName || (this.appDeveloperName != null && this.appDeveloperName.equals(that.appDeveloperName)))
         && (this.city == that.city || (this.city != null && this.city.equals(that.city)))
         && (this.country == that.country || (this.country != null && this.country.equals(that.country)))
         && (this.region == that.region || (this.region != null && this.region.equals(that.region)))
         && (this.userId == that.userId || (this.userId != null && this.userId.equals(that.userId)))
         && (this.localTime == that.localTime || (this.localTime != null && this.localTime.equals(that.localTime)))
         && (this.ip == that.ip || (this.ip != null && this.ip.equals(that.ip)))
         && (this.appName == that.appName || (this.appName != null && this.appName.equals(that.appName)))
         && (this.appVersionPublic == that.appVersionPublic || (this.appVersionPublic != null && this.appVersionPublic.equals(that.appVersionPublic)))
         && (this.appVersionInternal == that.appVersionInternal || (this.appVersionInternal != null && this.appVersionInternal.equals(that.appVersionInternal)))
         && (this.appPackageName == that.appPackageName || (this.appPackageName != null && this.appPackageName.equals(that.appPackageName)))
         && (this.sdkRuntime == that.sdkRuntime || (this.sdkRuntime != null && this.sdkRuntime.equals(that.sdkRuntime)))
         && (this.sdkRuntimeVersion == that.sdkRuntimeVersion || (this.sdkRuntimeVersion != null && this.sdkRuntimeVersion.equals(that.sdkRuntimeVersion)))
         && (this.sdkVersion == that.sdkVersion || (this.sdkVersion != null && this.sdkVersion.equals(that.sdkVersion)))
         && (this.sdkWrapperVersion == that.sdkWrapperVersion || (this.sdkWrapperVersion != null && this.sdkWrapperVersion.equals(that.sdkWrapperVersion)))
         && (this.sdkLanguage == that.sdkLanguage || (this.sdkLanguage != null && this.sdkLanguage.equals(that.sdkLanguage)))
         && (this.deviceTimezone == that.deviceTimezone || (this.deviceTimezone != null && this.deviceTimezone.equals(that.deviceTimezone)))
         && (this.deviceOs == that.deviceOs || (this.deviceOs != null && this.deviceOs.equals(that.deviceOs)))
         && (this.deviceOsVersion == that.deviceOsVersion || (this.deviceOsVersion != null && this.deviceOsVersion.equals(that.deviceOsVersion)))
         && (this.deviceCarrier == that.deviceCarrier || (this.deviceCarrier != null && this.deviceCarrier.equals(that.deviceCarrier)))
         && (this.deviceLanguage == that.deviceLanguage || (this.deviceLanguage != null && this.deviceLanguage.equals(that.deviceLanguage)))
         && (this.deviceManufacturer == that.deviceManufacturer || (this.deviceManufacturer != null && this.deviceManufacturer.equals(that.deviceManufacturer)))
         && (this.deviceModel == that.deviceModel || (this.deviceModel != null && this.deviceModel.equals(that.deviceModel)))
         && (this.deviceIdfa == that.deviceIdfa || (this.deviceIdfa != null && this.deviceIdfa.equals(that.deviceIdfa)))
         && (this.deviceIdfv == that.deviceIdfv || (this.deviceIdfv != null && this.deviceIdfv.equals(that.deviceIdfv)));
  }

  @Override
  public int hashCode() {
    // The starting seed; the loop below folds in each field's hash with XOR and then multiplies by
    // a second constant.
    int code = 16777619;
    // A null field contributes 0, so a struct with every field null still produces a fixed,
    // non-zero-seeded value rather than throwing.
    code ^= (appId == null) ? 0 : appId.hashCode();
    // The multiply wraps silently on int overflow. Because the constant is odd, multiplying modulo
    // 2^32 is one-to-one, so two different running values never collapse into the same value at
    // this step.
    code *= 0x811c9dc5;
    code ^= (appDeveloperId == null) ? 0 : appDeveloperId.hashCode();
    code *= 0x811c9dc5;
    code ^= (appDeveloperName == null) ? 0 : appDeveloperName.hashCode();
    code *= 0x811c9dc5;
    code ^= (city == null) ? 0 : city.hashCode();
    code *= 0x811c9dc5;
    code ^= (country == null) ? 0 : country.hashCode();
    code *= 0x811c9dc5;
    code ^= (region == null) ? 0 : region.hashCode();
    code *= 0x811c9dc5;
    code ^= (userId == null) ? 0 : userId.hashCode();
    code *= 0x811c9dc5;
    code ^= (localTime == null) ? 0 : localTime.hashCode();
    code *= 0x811c9dc5;
    code ^= (ip == null) ? 0 : ip.hashCode();
    code *= 0x811c9dc5;
    code ^= (appName == null) ? 0 : appName.hashCode();
    code *= 0x811c9dc5;
    code ^= (appVersionPublic == null) ? 0 : appVersionPublic.hashCode();
    code *= 0x811c9dc5;
    code ^= (appVersionInternal == null) ? 0 : appVersionInternal.hashCode();
    code *= 0x811c9dc5;
    code ^= (appPackageName == null) ? 0 : appPackageName.hashCode();
    code *= 0x811c9dc5;
    // Enum hash codes are identity-based in Java, so this value is only stable within one run of
    // the JVM; hashes from different processes should not be compared.
    code ^= (sdkRuntime == null) ? 0 : sdkRuntime.hashCode();
    code *= 0x811c9dc5;
    code ^= (sdkRuntimeVersion == null) ? 0 : sdkRuntimeVersion.hashCode();
    code *= 0x811c9dc5;
    code ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
    code *= 0x811c9dc5;
    code ^= (sdkWrapperVersion == null) ? 0 : sdkWrapperVersion.hashCode();
    code *= 0x811c9dc5;
    code ^= (sdkLanguage == null) ? 0 : sdkLanguage.hashCode();
    code *= 0x811c9dc5;
    code ^= (deviceTimezone == null) ? 0 : deviceTimezone.hashCode();
    code *= 0x811c9dc5;
    code ^= (deviceOs == null) ? 0 : deviceOs.hashCode();
    code *= 0x811c9dc5;
    code ^= (deviceOsVersion == null) ? 0 : deviceOsVersion.hashCode();
    code *= 0x811c9dc5;
    code ^= (deviceCarrier == null) ? 0 : deviceCarrier.hashCode();
    code *= 0x811c9dc5;
    code ^= (deviceLanguage == null) ? 0 : deviceLanguage.hashCode();
    code *= 0x811c9dc5;
    code ^= (deviceManufacturer == null) ? 0 : deviceManufacturer.hashCode();
    code *= 0x811c9dc5;
    code ^= (deviceModel == null) ? 0 : deviceModel.hashCode();
    code *= 0x811c9dc5;
    code ^= (deviceIdfa == null) ? 0 : deviceIdfa.hashCode();
    code *= 0x811c9dc5;
    code ^= (deviceIdfv == null) ? 0 : deviceIdfv.hashCode();
    code *= 0x811c9dc5;
    // The order of the steps matters. If appId and city swap their values, a different hash
    // usually results, because each field is mixed in at its own position in the chain.
    return code;
  }

  @Override
  public String toString() {
    return "THSuperProperties{"
         + "appId=" + appId
         + ", appDeveloperId=" + appDeveloperId
         + ", appDeveloperName=" + appDeveloperName
         + ", city=" + city
         + ", country=" + country
         + ", region=" + region
         + ", userId=" + userId
         + ", localTime=" + localTime
         + ", ip=" + ip
         + ", appName=" + appName
         + ", appVersionPublic=" + appVersionPublic
         + ", appVersionInternal=" + appVersionInternal
         + ", appPackageName=" + appPackageName
         + ", sdkRuntime=" + sdkRuntime
         + ", sdkRuntimeVersion=" + sdkRuntimeVersion
         + ", sdkVersion=" + sdkVersion
         + ", sdkWrapperVersion=" + sdkWrapperVersion
         + ", sdkLanguage=" + sdkLanguage
         + ", deviceTimezone=" + deviceTimezone
         + ", deviceOs=" + deviceOs
         + ", deviceOsVersion=" + deviceOsVersion
         + ", deviceCarrier=" + deviceCarrier
         + ", deviceLanguage=" + deviceLanguage
         + ", deviceManufacturer=" + deviceManufacturer
         + ", deviceModel=" + deviceModel
         + ", deviceIdfa=" + deviceIdfa
         + ", deviceIdfv=" + deviceIdfv
         + "}";
  }

  @Override
  public void write(Protocol protocol) throws IOException {
    ADAPTER.write(protocol, this);
  }

  /**
   * Stateless encoder and decoder for the struct; write and read must agree on every field id and
   * type code for a round trip to return an equal struct.
   */
  private static final class THSuperPropertiesAdapter implements Adapter<THSuperProperties, Builder> {
    @Override
    public void write(Protocol protocol, THSuperProperties struct) throws IOException {
      // The name passed here is metadata for the protocol; what ties a field to its slot is the
      // numeric id given in each writeFieldBegin call.
      protocol.writeStructBegin("THSuperProperties");
      // Null fields are left out entirely rather than written as empty values, so after a round
      // trip a null stays null and an empty string stays an empty string.
      if (struct.appId != null) {
        // Type code 11 is the Thrift string type; read checks for the same code before it decodes
        // this id.
        protocol.writeFieldBegin("appId", 1, (byte) 11);
        protocol.writeString(struct.appId);
        protocol.writeFieldEnd();
      }
      if (struct.appDeveloperId != null) {
        protocol.writeFieldBegin("appDeveloperId", 2, (byte) 11);
        protocol.writeString(struct.appDeveloperId);
        protocol.writeFieldEnd();
      }
      if (struct.appDeveloperName != null) {
        protocol.writeFieldBegin("appDeveloperName", 3, (byte) 11);
        protocol.writeString(struct.appDeveloperName);
        protocol.writeFieldEnd();
      }
      if (struct.city != null) {
        protocol.writeFieldBegin("city", 4, (byte) 11);
        protocol.writeString(struct.city);
        protocol.writeFieldEnd();
      }
      if (struct.country != null) {
        protocol.writeFieldBegin("country", 5, (byte) 11);
        protocol.writeString(struct.country);
        protocol.writeFieldEnd();
      }
      if (struct.region != null) {
        protocol.writeFieldBegin("region", 6, (byte) 11);
        protocol.writeString(struct.region);
        protocol.writeFieldEnd();
      }
      if (struct.userId != null) {
        protocol.writeFieldBegin("userId", 7, (byte) 11);
        protocol.writeString(struct.userId);
        protocol.writeFieldEnd();
      }
      if (struct.localTime != null) {
        protocol.writeFieldBegin("localTime", 8, (byte) 11);
        protocol.writeString(struct.localTime);
        protocol.writeFieldEnd();
      }
      if (struct.ip != null) {
        protocol.writeFieldBegin("ip", 9, (byte) 11);
        protocol.writeString(struct.ip);
        protocol.writeFieldEnd();
      }
      if (struct.appName != null) {
        // Ids jump from 9 to 101 here. Ids 10 to 100 and 111 are not assigned in this struct, so
        // on read they fall through to the skip branch.
        protocol.writeFieldBegin("appName", 101, (byte) 11);
        protocol.writeString(struct.appName);
        protocol.writeFieldEnd();
      }
      if (struct.appVersionPublic != null) {
        protocol.writeFieldBegin("appVersionPublic", 102, (byte) 11);
        protocol.writeString(struct.appVersionPublic);
        protocol.writeFieldEnd();
      }
      if (struct.appVersionInternal != null) {
        protocol.writeFieldBegin("appVersionInternal", 103, (byte) 11);
        protocol.writeString(struct.appVersionInternal);
        protocol.writeFieldEnd();
      }
      if (struct.appPackageName != null) {
        protocol.writeFieldBegin("appPackageName", 104, (byte) 11);
        protocol.writeString(struct.appPackageName);
        protocol.writeFieldEnd();
      }
      if (struct.sdkRuntime != null) {
        // Type code 8 is the Thrift 32-bit integer type; the enum is reduced to its value field,
        // so its ordinal and name never reach the wire.
        protocol.writeFieldBegin("sdkRuntime", 105, (byte) 8);
        protocol.writeI32(struct.sdkRuntime.value);
        protocol.writeFieldEnd();
      }
      if (struct.sdkRuntimeVersion != null) {
        protocol.writeFieldBegin("sdkRuntimeVersion", 106, (byte) 11);
        protocol.writeString(struct.sdkRuntimeVersion);
        protocol.writeFieldEnd();
      }
      if (struct.sdkVersion != null) {
        protocol.writeFieldBegin("sdkVersion", 107, (byte) 11);
        protocol.writeString(struct.sdkVersion);
        protocol.writeFieldEnd();
      }
      if (struct.sdkWrapperVersion != null) {
        protocol.writeFieldBegin("sdkWrapperVersion", 108, (byte) 11);
        protocol.writeString(struct.sdkWrapperVersion);
        protocol.writeFieldEnd();
      }
      if (struct.sdkLanguage != null) {
        protocol.writeFieldBegin("sdkLanguage", 109, (byte) 11);
        protocol.writeString(struct.sdkLanguage);
        protocol.writeFieldEnd();
      }
      if (struct.deviceTimezone != null) {
        protocol.writeFieldBegin("deviceTimezone", 110, (byte) 11);
        protocol.writeString(struct.deviceTimezone);
        protocol.writeFieldEnd();
      }
      if (struct.deviceOs != null) {
        // Uses the same integer encoding as sdkRuntime, under id 112.
        protocol.writeFieldBegin("deviceOs", 112, (byte) 8);
        protocol.writeI32(struct.deviceOs.value);
        protocol.writeFieldEnd();
      }
      if (struct.deviceOsVersion != null) {
        protocol.writeFieldBegin("deviceOsVersion", 113, (byte) 11);
        protocol.writeString(struct.deviceOsVersion);
        protocol.writeFieldEnd();
      }
      if (struct.deviceCarrier != null) {
        protocol.writeFieldBegin("deviceCarrier", 114, (byte) 11);
        protocol.writeString(struct.deviceCarrier);
        protocol.writeFieldEnd();
      }
      if (struct.deviceLanguage != null) {
        protocol.writeFieldBegin("deviceLanguage", 115, (byte) 11);
        protocol.writeString(struct.deviceLanguage);
        protocol.writeFieldEnd();
      }
      if (struct.deviceManufacturer != null) {
        protocol.writeFieldBegin("deviceManufacturer", 116, (byte) 11);
        protocol.writeString(struct.deviceManufacturer);
        protocol.writeFieldEnd();
      }
      if (struct.deviceModel != null) {
        protocol.writeFieldBegin("deviceModel", 117, (byte) 11);
        protocol.writeString(struct.deviceModel);
        protocol.writeFieldEnd();
      }
      if (struct.deviceIdfa != null) {
        protocol.writeFieldBegin("deviceIdfa", 118, (byte) 11);
        protocol.writeString(struct.deviceIdfa);
        protocol.writeFieldEnd();
      }
      if (struct.deviceIdfv != null) {
        protocol.writeFieldBegin("deviceIdfv", 119, (byte) 11);
        protocol.writeString(struct.deviceIdfv);
        protocol.writeFieldEnd();
      }
      // The stop marker is what ends the read loop (typeId 0); without it a reader would keep
      // consuming bytes that belong to whatever follows.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public THSuperProperties read(Protocol protocol, Builder builder) throws IOException {
      // A fresh instance for each call, so concurrent reads through the shared adapter do not
      // share the result.
      THSuperProperties retValue = new THSuperProperties();
      protocol.readStructBegin();
      // Loops once per field header until the stop marker arrives; field order on the wire does
      // not matter, because each header names its own id.
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // A type id of 0 is the stop marker written by writeFieldStop. An empty struct on the wire
        // hits it immediately and returns an instance with every field null.
        if (field.typeId == 0) { break; }
        switch (field.fieldId) {
          case 1:
            // A known id that carries an unexpected type is skipped instead of being decoded, so
            // the field stays null rather than the read failing. For example, id 1 sent as an
            // integer leaves appId null.
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.appId = value;
            } else {
              // Skipping consumes the whole value, whatever its type, so the next readFieldBegin
              // lines up on the following header.
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.appDeveloperId = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.appDeveloperName = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.city = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.country = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 6:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.region = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 7:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.userId = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 8:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.localTime = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 9:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.ip = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 101:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.appName = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 102:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.appVersionPublic = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 103:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.appVersionInternal = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 104:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.appPackageName = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 105:
            if (field.typeId == 8) {
              // Reads the raw integer first; an out-of-range value is still consumed from the
              // stream before it is rejected.
              int enumValue = protocol.readI32();
              THSdkRuntime value = THSdkRuntime.findByValue(enumValue);
              // An integer with no matching constant is not skipped but treated as a protocol
              // error. The exception ends the whole read, and no partially filled struct is
              // returned.
              if (value == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type THSdkRuntime: " + enumValue);
              }
              retValue.sdkRuntime = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 106:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.sdkRuntimeVersion = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 107:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.sdkVersion = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 108:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.sdkWrapperVersion = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 109:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.sdkLanguage = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 110:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.deviceTimezone = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 112:
            // Same enum handling as id 105: read as an integer, mapped with findByValue, and
            // rejected with a protocol error if it has no match.
            if (field.typeId == 8) {
              int enumValue = protocol.readI32();
              THDeviceOs value = THDeviceOs.findByValue(enumValue);
              if (value == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type THDeviceOs: " + enumValue);
              }
              retValue.deviceOs = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 113:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.deviceOsVersion = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 114:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.deviceCarrier = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 115:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.deviceLanguage = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 116:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.deviceManufacturer = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 117:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.deviceModel = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 118:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.deviceIdfa = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 119:
            if (field.typeId == 11) {
              String value = protocol.readString();
              retValue.deviceIdfv = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          // Any id not listed, for example 10 or 111, is consumed and dropped, so a payload with
          // extra fields can still be read.
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        // Each field must be closed before the next header is read, in both the matched and the
        // skipped cases, so that the protocol's per-field state stays balanced.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Returned only after readStructEnd, so the struct-level framing has been fully consumed
      // when the caller gets the value.
      return retValue;
    }

    @Override
    public THSuperProperties read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  /**
   * Implements the builder contract so that the struct fits the adapter's type parameters; build
   * returns a new instance with all fields null.
   */
  public static final class Builder implements StructBuilder<THSuperProperties> {
    public Builder() {
    }

    public Builder(THSuperProperties struct) {

    }

    @Override
    public void reset() {

    }

    @Override
    public THSuperProperties build() {
      // Each call returns a separate object, so two builds never share field state.
      THSuperProperties result = new THSuperProperties();
      return result;
    }
  }
}
