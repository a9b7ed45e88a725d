package im.getsocial.sdk.imageupload.internal;

import im.getsocial.sdk.Callback;

import javax.annotation.Nullable;

/**
 * An image that may be uploaded to a link the server hands out; the platform side does the upload.
 */
public interface NativeImageUpload {

  /**
   * Has no image: the upload reports success with a null image URL at once.
   */
  NativeImageUpload WITHOUT_IMAGE = new NativeImageUpload() {
    @Override
    public boolean hasImage() {
      return false;
    }

    @Override
    public void uploadImage(@Nullable String url, Callback<String> callback) {
      callback.onSuccess(null);
    }
  };

  boolean hasImage();

  /**
   * Uploads the image to the url and reports the URL of the stored image; with no url or no image
   * it reports success with null.
   */
  void uploadImage(@Nullable String url, Callback<String> callback);
}
