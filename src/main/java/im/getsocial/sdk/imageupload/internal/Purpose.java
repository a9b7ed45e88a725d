package im.getsocial.sdk.imageupload.internal;

/**
 * What an uploaded image is for. Each constant is named as one of the wire enum THUploadPurpose,
 * which is looked up by name.
 */
public enum Purpose {
  /**
   * Renaming this breaks ImageUploadThriftyConverted, which maps each constant by its name.
   */
  ACTIVITY
}
