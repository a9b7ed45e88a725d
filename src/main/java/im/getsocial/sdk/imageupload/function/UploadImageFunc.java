/*
 * Wraps the callback-based NativeImageUpload in an Observable that emits the upload's String
 * result. A null URL or an upload with no image emits a single null and starts no upload. The
 * upload runs inside OnSubscribe, so it begins only on subscription.
 */
package im.getsocial.sdk.imageupload.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.Subscriber;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.Callback;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.imageupload.internal.NativeImageUpload;

import javax.annotation.Nullable;

public class UploadImageFunc implements Func1<String, Observable<String>> {

  private final NativeImageUpload _imageUpload;

  UploadImageFunc(NativeImageUpload imageUpload) {
    Check.Argument.is(Check.notNull(imageUpload), "Can not create UploadImageFunc with null imageUpload");
    this._imageUpload = imageUpload;
  }

  public static UploadImageFunc create(NativeImageUpload imageUpload) {
    return new UploadImageFunc(imageUpload);
  }

  @Override
  public Observable<String> call(@Nullable final String url) {
    if (url == null || !_imageUpload.hasImage()) {
      return Observable.just(null);
    }

    return Observable.create(new Observable.OnSubscribe<String>() {
      @Override
      public void call(final Subscriber<? super String> subscriber) {
        // Each subscription starts its own upload; success emits the result and then completes,
        // and failure passes the exception to onError.
        _imageUpload.uploadImage(url, new Callback<String>() {
          @Override
          public void onSuccess(String result) {
            subscriber.onNext(result);
            subscriber.onCompleted();
          }

          @Override
          public void onFailure(GetSocialException exception) {
            subscriber.onError(exception);
            subscriber.onCompleted();
          }
        });
      }
    });
  }
}
