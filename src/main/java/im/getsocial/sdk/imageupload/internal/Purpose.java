package im.getsocial.sdk.imageupload.internal;

/**
 * What an uploaded image is for. The constant names are those of the wire enum THUploadPurpose,
 * which is looked up by name.
 */
public enum Purpose {
  ACTIVITY,
  AVATAR
}
