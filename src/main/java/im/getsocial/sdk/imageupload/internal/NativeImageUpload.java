package im.getsocial.sdk.imageupload.internal;

import im.getsocial.sdk.Callback;

import javax.annotation.Nullable;

/**
 * An image of the platform that can be uploaded to a link the backend gives.
 */
public interface NativeImageUpload {

  /**
   * Content without an image: nothing is uploaded and the result is null.
   */
  NativeImageUpload WITHOUT_IMAGE = new NativeImageUpload() {
    @Override
    public boolean hasImage() {
      return false;
    }

    @Override
    public void uploadImage(@Nullable String imageUploadUrl, Callback<String> callback) {
      // Succeeds at once, on the calling thread, and ignores the URL, so no upload link is needed.
      callback.onSuccess(null);
    }
  };

  boolean hasImage();

  /**
   * The url may be null when there is no image. The callback gets the resulting image URL, or
   * null.
   */
  void uploadImage(@Nullable String imageUploadUrl, Callback<String> callback);
}
