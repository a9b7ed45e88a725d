/*
 * Holds a set of optional application settings as a mutable record and converts it to and from a
 * field-tagged Thrift encoding through the thrifty Protocol. Every property is a public nullable
 * field, and null means absent. The write step omits null fields, and the read step leaves a field
 * null when the stream does not carry it. write(Protocol) hands the record to the shared ADAPTER.
 * The adapter's read loop builds a fresh instance field by field until the stop marker, skipping
 * ids or types it does not expect. equals, hashCode and toString all cover the same twenty-four
 * fields, so records that compare equal also hash alike.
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

/**
 * Plain data holder with no constructor logic and no validation. Callers set the public fields
 * directly, and any combination of set and null fields is valid for both encoding and comparison.
 */
public final class THAppPrivateProperties implements Struct {

    /**
     * Sent as field id 1 with the string type. As with every field here, leaving it null keeps it
     * out of the encoded output entirely.
     */
    public String inviteDomain;

    /**
     * A boxed Boolean rather than a primitive, so that null can mean the flag was never sent. The
     * reader stores the primitive returned by readBool through autoboxing.
     */
    public Boolean moderationEnabled;

    /**
     * Sent as field id 3. Comparison and hashing go through Map.equals and Map.hashCode, so entry
     * order does not affect either. The reader always fills this with a HashMap.
     */
    public Map<String, String> landingPageDescription;

    public String landingImage;

    public String thumbLandingImage;

    public String suffix;

    public String fallbackUrl;

    public Boolean chatEnabled;

    public Boolean moderate;

    public Boolean moderateActivity;

    public Boolean moderateComment;

    public Boolean moderatePrivateChat;

    public Boolean moderatePublicChat;

    public String webhooks;

    public String googleTagManagerId;

    public String sharedSecret;

    public Boolean pushNotificationsFollow;

    public Boolean pushNotificationsNewFriendship;

    public Boolean pushNotificationsComment;

    public Boolean pushNotificationsRelatedComment;

    public Boolean pushNotificationsLike;

    public Boolean pushNotificationsChatMessage;

    public Boolean pushNotificationsAnnouncement;

    public Boolean preferCustomDomain;

    /**
     * A single shared adapter used by write(Protocol). It has no fields of its own, so all
     * per-call state lives in the Protocol passed to it.
     */
    public static final Adapter<THAppPrivateProperties, Builder> ADAPTER = new THAppPrivatePropertiesAdapter();

    /**
     * Two records are equal when every one of the twenty-four fields matches, where both null
     * counts as a match and one null against a non-null value does not.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        // Also rejects null, so the check above is only a shortcut. Because the class is final, no
        // subclass can make the comparison asymmetric.
        if (!(o instanceof THAppPrivateProperties)) return false;
        THAppPrivateProperties that = (THAppPrivateProperties) o;
        // For each field, the reference test covers the both-null and same-object cases, and
        // otherwise the left value must be non-null and equal by equals. For example, with
        // moderate null on this side and Boolean.FALSE on the other, the whole expression is
        // false.
        return (this.inviteDomain == that.inviteDomain || (this.inviteDomain != null && this.inviteDomain.equals(that.inviteDomain)))
              && (this.moderationEnabled == that.moderationEnabled || (this.moderationEnabled != null && this.moderationEnabled.equals(that.moderationEnabled)))
              && (this.landingPageDescription == that.landingPageDescription || (this.landingPageDescription != null && this.landingPageDescription.equals(that.landingPageDescription)))
              && (this.landingImage == that.landingImage || (this.landingImage != null && this.landingImage.equals(that.landingImage)))
              && (this.thumbLandingImage == that.thumbLandingImage || (this.thumbLandingImage != null && this.thumbLandingImage.equals(that.thumbLandingImage)))
              && (this.suffix == that.suffix || (this.suffix != null && this.suffix.equals(that.suffix)))
              && (this.fallbackUrl == that.fallbackUrl || (this.fallbackUrl != null && this.fallbackUrl.equals(that.fallbackUrl)))
              && (this.chatEnabled == that.chatEnabled || (this.chatEnabled != null && this.chatEnabled.equals(that.chatEnabled)))
              && (this.moderate == that.moderate || (this.moderate != null && this.moderate.equals(that.moderate)))
              && (this.moderateActivity == that.moderateActivity || (this.moderateActivity != null && this.moderateActivity.equals(that.moderateActivity)))
              && (this.moderateComment == that.moderateComment || (this.moderateComment != null && this.moderateComment.equals(that.moderateComment)))
              && (this.moderatePrivateChat == that.moderatePrivateChat || (this.moderatePrivateChat != null && this.moderatePrivateChat.equals(that.moderatePrivateChat)))
              && (this.moderatePublicChat == that.moderatePublicChat || (this.moderatePublicChat != null && this.moderatePublicChat.equals(that.moderatePublicChat)))
              && (this.webhooks == that.webhooks || (this.webhooks != null && this.webhooks.equals(that.webhooks)))
              && (this.googleTagManagerId == that.googleTagManagerId || (this.googleTagManagerId != null && this.googleTagManagerId.equals(that.googleTagManagerId)))
              && (this.sharedSecret == that.sharedSecret || (this.sharedSecret != null && this.sharedSecret.equals(that.sharedSecret)))
              && (this.pushNotificationsFollow == that.pushNotificationsFollow || (this.pushNotificationsFollow != null && this.pushNotificationsFollow.equals(that.pushNotificationsFollow)))
              && (this.pushNotificationsNewFriendship == that.pushNotificationsNewFriendship || (this.pushNotificationsNewFriendship != null && this.pushNotificationsNewFriendship.equals(that.pushNotificationsNewFriendship)))
              && (this.pushNotificationsComment == that.pushNotificationsComment || (this.pushNotificationsComment != null && this.pushNotificationsComment.equals(that.pushNotificationsComment)))
              && (this.pushNotificationsRelatedComment == that.pushNotificationsRelatedComment || (this.pushNotificationsRelatedComment != null && this.pushNotificationsRelatedComment.equals(that.pushNotificationsRelatedComment)))
              && (this.pushNotificationsLike == that.pushNotificationsLike || (this.pushNotificationsLike != null && this.pushNotificationsLike.equals(that.pushNotificationsLike)))
              && (this.pushNotificationsChatMessage == that.pushNotificationsChatMessage || (this.pushNotificationsChatMessage != null && this.pushNotificationsChatMessage.equals(that.pushNotificationsChatMessage)))
              && (this.pushNotificationsAnnouncement == that.pushNotificationsAnnouncement || (this.pushNotificationsAnnouncement != null && this.pushNotificationsAnnouncement.equals(that.pushNotificationsAnnouncement)))
              && (this.preferCustomDomain == that.preferCustomDomain || (this.preferCustomDomain != null && this.preferCustomDomain.equals(that.preferCustomDomain)));
    }

    /**
     * Folds the fields in declaration order, the same order equals checks them. Equal records
     * therefore always produce equal codes, as hash-based collections require.
     */
    @Override
    public int hashCode() {
          // Fixed non-zero seed, so a record with every field null still goes through the same
          // mixing as any other.
          int code = 16777619;
          // A null field contributes 0 to the XOR. A field whose own hashCode is 0 therefore mixes
          // in exactly as a null one would.
          code ^= (this.inviteDomain == null ? 0 : this.inviteDomain.hashCode());
          // The multiply runs after every field, which makes the result depend on position.
          // Swapping the values of two fields of the same type usually changes the code. The int
          // product simply wraps on overflow, which Java defines and which costs nothing here.
          code *= 0x811c9dc5;
          code ^= (this.moderationEnabled == null ? 0 : this.moderationEnabled.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.landingPageDescription == null ? 0 : this.landingPageDescription.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.landingImage == null ? 0 : this.landingImage.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.thumbLandingImage == null ? 0 : this.thumbLandingImage.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.suffix == null ? 0 : this.suffix.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.fallbackUrl == null ? 0 : this.fallbackUrl.hashCode());
          code *= 0x811c9dc5;
          // Boolean fields add Boolean.hashCode, which is 1231 for true and 1237 for false. Set
          // flags therefore mix in differently from null ones (0) and from each other.
          code ^= (this.chatEnabled == null ? 0 : this.chatEnabled.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.moderate == null ? 0 : this.moderate.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.moderateActivity == null ? 0 : this.moderateActivity.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.moderateComment == null ? 0 : this.moderateComment.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.moderatePrivateChat == null ? 0 : this.moderatePrivateChat.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.moderatePublicChat == null ? 0 : this.moderatePublicChat.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.webhooks == null ? 0 : this.webhooks.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.googleTagManagerId == null ? 0 : this.googleTagManagerId.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.sharedSecret == null ? 0 : this.sharedSecret.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.pushNotificationsFollow == null ? 0 : this.pushNotificationsFollow.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.pushNotificationsNewFriendship == null ? 0 : this.pushNotificationsNewFriendship.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.pushNotificationsComment == null ? 0 : this.pushNotificationsComment.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.pushNotificationsRelatedComment == null ? 0 : this.pushNotificationsRelatedComment.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.pushNotificationsLike == null ? 0 : this.pushNotificationsLike.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.pushNotificationsChatMessage == null ? 0 : this.pushNotificationsChatMessage.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.pushNotificationsAnnouncement == null ? 0 : this.pushNotificationsAnnouncement.hashCode());
          code *= 0x811c9dc5;
          code ^= (this.preferCustomDomain == null ? 0 : this.preferCustomDomain.hashCode());
          code *= 0x811c9dc5;
          // No field is skipped, so a change to any one of the twenty-four fields feeds into the
          // result.
          return code;
    }

    /**
     * Concatenates every field in declaration order. Null fields print as the text null, and the
     * map prints through its own toString.
     */
    @Override public String toString() {
        return "THAppPrivateProperties{"
              +  "inviteDomain=" + inviteDomain
              + ", moderationEnabled=" + moderationEnabled
              + ", landingPageDescription=" + landingPageDescription
              + ", landingImage=" + landingImage
              + ", thumbLandingImage=" + thumbLandingImage
              + ", suffix=" + suffix
              + ", fallbackUrl=" + fallbackUrl
              + ", chatEnabled=" + chatEnabled
              + ", moderate=" + moderate
              + ", moderateActivity=" + moderateActivity
              + ", moderateComment=" + moderateComment
              + ", moderatePrivateChat=" + moderatePrivateChat
              + ", moderatePublicChat=" + moderatePublicChat
              + ", webhooks=" + webhooks
              + ", googleTagManagerId=" + googleTagManagerId
              + ", sharedSecret=" + sharedSecret
              + ", pushNotificationsFollow=" + pushNotificationsFollow
              + ", pushNotificationsNewFriendship=" + pushNotificationsNewFriendship
              + ", pushNotificationsComment=" + pushNotificationsComment
              + ", pushNotificationsRelatedComment=" + pushNotificationsRelatedComment
              + ", pushNotificationsLike=" + pushNotificationsLike
              + ", pushNotificationsChatMessage=" + pushNotificationsChatMessage
              + ", pushNotificationsAnnouncement=" + pushNotificationsAnnouncement
              + ", preferCustomDomain=" + preferCustomDomain
              + "}";
    }

    /**
     * Serialises this record by delegating to the shared adapter. The caller owns the Protocol and
     * any flushing it needs afterwards.
     */
    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    /**
     * Keeps the encoding and decoding rules in one place. Field ids and type ids used by write
     * must stay in step with the switch cases in read, or values written by one side are skipped
     * by the other.
     */
    private static final class THAppPrivatePropertiesAdapter implements Adapter<THAppPrivateProperties, Builder> {
      @Override
      public THAppPrivateProperties read(Protocol protocol) throws IOException {
        return read(protocol, new Builder());
      }

      // Type ids: 2 = bool, 11 = string, 13 = map
      @Override
      public void write(Protocol protocol, THAppPrivateProperties struct) throws IOException {
        // Opens the struct envelope. The name is passed to the protocol, and whether it reaches
        // the output depends on the Protocol implementation in use.
        protocol.writeStructBegin("THAppPrivateProperties");

        // Null fields are not written at all, so a reader sees no header for them and leaves the
        // field null. An empty record encodes as just the struct envelope and the stop marker.
        if (struct.inviteDomain != null) {
          // The id and type here must match case 1 of read. With a different type there, the
          // reader would skip the value rather than store it.
          protocol.writeFieldBegin("inviteDomain", 1, (byte) 11);
          protocol.writeString(struct.inviteDomain);
          protocol.writeFieldEnd();
        }

        if (struct.moderationEnabled != null) {
          // Boolean fields unbox here, which is only reached after the null check above.
          protocol.writeFieldBegin("moderationEnabled", 2, (byte) 2);
          protocol.writeBool(struct.moderationEnabled);
          protocol.writeFieldEnd();
        }

        if (struct.landingPageDescription != null) {
          // The map type id lets a reader that does not know field 3 skip the whole map without
          // decoding its entries.
          protocol.writeFieldBegin("landingPageDescription", 3, (byte) 13);
          {
            // The header states the key and value types (both strings) and the entry count. The
            // count must equal the number of pairs written below, because read reads exactly that
            // many key-value pairs.
            protocol.writeMapBegin((byte) 11, (byte) 11, struct.landingPageDescription.size());
            // Pairs go out in the map's own iteration order. Decoding does not depend on that
            // order, because read rebuilds a map keyed by the strings.
            for (Map.Entry<String, String> entry : struct.landingPageDescription.entrySet()) {
              String key = entry.getKey();
              String value = entry.getValue();

              // Key before value for each entry, the same order read uses when it consumes each
              // pair.
              protocol.writeString(key);
              protocol.writeString(value);
            }
            // Closes the map body before the enclosing field is closed on the next step. The
            // nesting of begin and end calls must mirror the reader's.
            protocol.writeMapEnd();
          }
          protocol.writeFieldEnd();
        }

        if (struct.landingImage != null) {
          protocol.writeFieldBegin("landingImage", 4, (byte) 11);
          protocol.writeString(struct.landingImage);
          protocol.writeFieldEnd();
        }

        if (struct.thumbLandingImage != null) {
          protocol.writeFieldBegin("thumbLandingImage", 5, (byte) 11);
          protocol.writeString(struct.thumbLandingImage);
          protocol.writeFieldEnd();
        }

        if (struct.suffix != null) {
          protocol.writeFieldBegin("suffix", 6, (byte) 11);
          protocol.writeString(struct.suffix);
          protocol.writeFieldEnd();
        }

        if (struct.fallbackUrl != null) {
          protocol.writeFieldBegin("fallbackUrl", 7, (byte) 11);
          protocol.writeString(struct.fallbackUrl);
          protocol.writeFieldEnd();
        }

        if (struct.chatEnabled != null) {
          protocol.writeFieldBegin("chatEnabled", 8, (byte) 2);
          protocol.writeBool(struct.chatEnabled);
          protocol.writeFieldEnd();
        }

        if (struct.moderate != null) {
          protocol.writeFieldBegin("moderate", 9, (byte) 2);
          protocol.writeBool(struct.moderate);
          protocol.writeFieldEnd();
        }

        if (struct.moderateActivity != null) {
          protocol.writeFieldBegin("moderateActivity", 10, (byte) 2);
          protocol.writeBool(struct.moderateActivity);
          protocol.writeFieldEnd();
        }

        if (struct.moderateComment != null) {
          protocol.writeFieldBegin("moderateComment", 11, (byte) 2);
          protocol.writeBool(struct.moderateComment);
          protocol.writeFieldEnd();
        }

        if (struct.moderatePrivateChat != null) {
          protocol.writeFieldBegin("moderatePrivateChat", 12, (byte) 2);
          protocol.writeBool(struct.moderatePrivateChat);
          protocol.writeFieldEnd();
        }

        if (struct.moderatePublicChat != null) {
          protocol.writeFieldBegin("moderatePublicChat", 13, (byte) 2);
          protocol.writeBool(struct.moderatePublicChat);
          protocol.writeFieldEnd();
        }

        if (struct.webhooks != null) {
          protocol.writeFieldBegin("webhooks", 14, (byte) 11);
          protocol.writeString(struct.webhooks);
          protocol.writeFieldEnd();
        }

        if (struct.googleTagManagerId != null) {
          protocol.writeFieldBegin("googleTagManagerId", 15, (byte) 11);
          protocol.writeString(struct.googleTagManagerId);
          protocol.writeFieldEnd();
        }

        if (struct.sharedSecret != null) {
          protocol.writeFieldBegin("sharedSecret", 16, (byte) 11);
          protocol.writeString(struct.sharedSecret);
          protocol.writeFieldEnd();
        }

        if (struct.pushNotificationsFollow != null) {
          protocol.writeFieldBegin("pushNotificationsFollow", 17, (byte) 2);
          protocol.writeBool(struct.pushNotificationsFollow);
          protocol.writeFieldEnd();
        }

        if (struct.pushNotificationsNewFriendship != null) {
          protocol.writeFieldBegin("pushNotificationsNewFriendship", 18, (byte) 2);
          protocol.writeBool(struct.pushNotificationsNewFriendship);
          protocol.writeFieldEnd();
        }

        if (struct.pushNotificationsComment != null) {
          protocol.writeFieldBegin("pushNotificationsComment", 19, (byte) 2);
          protocol.writeBool(struct.pushNotificationsComment);
          protocol.writeFieldEnd();
        }

        if (struct.pushNotificationsRelatedComment != null) {
          protocol.writeFieldBegin("pushNotificationsRelatedComment", 20, (byte) 2);
          protocol.writeBool(struct.pushNotificationsRelatedComment);
          protocol.writeFieldEnd();
        }

        if (struct.pushNotificationsLike != null) {
          protocol.writeFieldBegin("pushNotificationsLike", 21, (byte) 2);
          protocol.writeBool(struct.pushNotificationsLike);
          protocol.writeFieldEnd();
        }

        if (struct.pushNotificationsChatMessage != null) {
          protocol.writeFieldBegin("pushNotificationsChatMessage", 22, (byte) 2);
          protocol.writeBool(struct.pushNotificationsChatMessage);
          protocol.writeFieldEnd();
        }

        if (struct.pushNotificationsAnnouncement != null) {
          protocol.writeFieldBegin("pushNotificationsAnnouncement", 23, (byte) 2);
          protocol.writeBool(struct.pushNotificationsAnnouncement);
          protocol.writeFieldEnd();
        }

        if (struct.preferCustomDomain != null) {
          protocol.writeFieldBegin("preferCustomDomain", 24, (byte) 2);
          protocol.writeBool(struct.preferCustomDomain);
          protocol.writeFieldEnd();
        }

        // Writes the stop marker that ends the reader's loop. Without it, a reader would treat
        // whatever follows as another field header.
        protocol.writeFieldStop();
        // Closes the envelope opened at the start of write.
        protocol.writeStructEnd();
      }

      @Override
      public THAppPrivateProperties read(Protocol protocol,
          Builder builder) throws IOException {
        // Starts from a record with every field null. Any field absent from the stream, or sent
        // with an unexpected type, stays null in the result.
        THAppPrivateProperties retValue = new THAppPrivateProperties();
        protocol.readStructBegin();
        // Runs once per field header until the stop marker. Fields may arrive in any order because
        // each is routed by its id.
        while (true) {
          FieldMetadata schemeField = protocol.readFieldBegin();
          // Type id 0 marks the end of the struct
          if (schemeField.typeId == 0) {
            break;
          }

          // Dispatches on the numeric field id alone, not the name. If the same id appears twice
          // in the stream, the later value overwrites the earlier one.
          switch (schemeField.fieldId) {
            case 1:
              // The type guard keeps the stream aligned. If a sender used a different type for id
              // 1, the value is skipped in full and inviteDomain stays null instead of a misread
              // value being stored.
              if (schemeField.typeId == 11) {
                String value = protocol.readString();
                retValue.inviteDomain = value;

              } else {
                // ProtocolUtil.skip consumes the value according to its declared type, nested
                // containers included, so the next header is read from the right position.
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 2:
              if (schemeField.typeId == 2) {
                // readBool yields a primitive that is boxed when assigned. A successfully read
                // flag is therefore never null.
                boolean value = protocol.readBool();
                retValue.moderationEnabled = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 3:
              if (schemeField.typeId == 13) {
                // The map header gives the declared key type, value type and entry count. Only the
                // count is used below, and each key and value is read as a string.
                MapMetadata mapMetadata = protocol.readMapBegin();
                Map<String, String> value;
                {
                  // Presizes the HashMap from the declared count. A negative count would make the
                  // HashMap constructor throw IllegalArgumentException before any entry is read.
                  value = new HashMap<>(mapMetadata.size);
                  // Counts down from the declared size and reads one key and one value per pass.
                  // With size 2 the stream is read as key1, value1, key2, value2. With size 0 the
                  // loop does not run, and the field is set to an empty map rather than left null.
                  for (int i = mapMetadata.size; i > 0; i--) {
                    String entryKey = protocol.readString();
                    String entryValue = protocol.readString();

                    // A repeated key replaces the earlier value, so the map can end up with fewer
                    // entries than the header declared.
                    value.put(entryKey, entryValue);
                  }
                  // Consumes the map's closing marker so that the field end that follows lines up.
                  protocol.readMapEnd();
                }
                // Assigned only after the whole map has been read. If a read inside the loop
                // throws, the field is never set, though the exception leaves the half-built
                // record unreturned anyway.
                retValue.landingPageDescription = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 4:
              if (schemeField.typeId == 11) {
                String value = protocol.readString();
                retValue.landingImage = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 5:
              if (schemeField.typeId == 11) {
                String value = protocol.readString();
                retValue.thumbLandingImage = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 6:
              if (schemeField.typeId == 11) {
                String value = protocol.readString();
                retValue.suffix = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 7:
              if (schemeField.typeId == 11) {
                String value = protocol.readString();
                retValue.fallbackUrl = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 8:
              if (schemeField.typeId == 2) {
                // Same pattern as the other boolean cases: a wrong type is skipped and the flag
                // stays null.
                boolean value = protocol.readBool();
                retValue.chatEnabled = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 9:
              if (schemeField.typeId == 2) {
                boolean value = protocol.readBool();
                retValue.moderate = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 10:
              if (schemeField.typeId == 2) {
                boolean value = protocol.readBool();
                retValue.moderateActivity = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 11:
              if (schemeField.typeId == 2) {
                boolean value = protocol.readBool();
                retValue.moderateComment = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 12:
              if (schemeField.typeId == 2) {
                boolean value = protocol.readBool();
                retValue.moderatePrivateChat = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 13:
              if (schemeField.typeId == 2) {
                boolean value = protocol.readBool();
                retValue.moderatePublicChat = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 14:
              if (schemeField.typeId == 11) {
                String value = protocol.readString();
                retValue.webhooks = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 15:
              if (schemeField.typeId == 11) {
                String value = protocol.readString();
                retValue.googleTagManagerId = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 16:
              if (schemeField.typeId == 11) {
                String value = protocol.readString();
                retValue.sharedSecret = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 17:
              if (schemeField.typeId == 2) {
                boolean value = protocol.readBool();
                retValue.pushNotificationsFollow = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 18:
              if (schemeField.typeId == 2) {
                boolean value = protocol.readBool();
                retValue.pushNotificationsNewFriendship = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 19:
              if (schemeField.typeId == 2) {
                boolean value = protocol.readBool();
                retValue.pushNotificationsComment = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 20:
              if (schemeField.typeId == 2) {
                boolean value = protocol.readBool();
                retValue.pushNotificationsRelatedComment = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 21:
              if (schemeField.typeId == 2) {
                boolean value = protocol.readBool();
                retValue.pushNotificationsLike = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 22:
              if (schemeField.typeId == 2) {
                boolean value = protocol.readBool();
                retValue.pushNotificationsChatMessage = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 23:
              if (schemeField.typeId == 2) {
                boolean value = protocol.readBool();
                retValue.pushNotificationsAnnouncement = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            case 24:
              if (schemeField.typeId == 2) {
                boolean value = protocol.readBool();
                retValue.preferCustomDomain = value;

              } else {
                ProtocolUtil.skip(protocol, schemeField.typeId);
              }
              break;
            // Ids outside 1 to 24 are skipped rather than rejected. A sender can therefore include
            // fields this reader does not know, and the known ones around them still decode.
            default:
              ProtocolUtil.skip(protocol, schemeField.typeId);
              break;
          }
          // Runs for every field, stored or skipped, to keep the begin and end calls paired for
          // protocols that track nesting.
          protocol.readFieldEnd();
        }
        // Reached only after the stop marker, and it closes the struct begun before the loop.
        protocol.readStructEnd();

        // Returns the freshly filled record.
        return retValue;
      }
    }

    public static final class Builder implements StructBuilder<THAppPrivateProperties> {
      public Builder() {
      }

      public Builder(THAppPrivateProperties struct) {
      }

      @Override
      public void reset() {
      }

      @Override
      public THAppPrivateProperties build() {
        THAppPrivateProperties result = new THAppPrivateProperties();
        return result;
      }
    }
}
