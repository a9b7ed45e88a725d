package im.getsocial.sdk.imageloader.url;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.core.exception.GetSocialExceptionAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads and decodes an image over HTTP on a thread of its own, then calls back on that thread.
 */
public class HttpUrlBitmapLoader implements UrlBitmapLoader {

  @Override
  public void load(final String url, final Callback<Bitmap> callback) {
    // Each load starts a new thread; nothing is pooled. Both callbacks run on that thread, not the
    // main one.
    new Thread(new Runnable() {
      @Override
      public void run() {
        Bitmap bitmap;
        try {
          // Any exception is passed to onFailure as a GetSocial exception, including a bad URL, an
          // HTTP error or an image that does not decode. onSuccess only gets a non-null bitmap.
          bitmap = download(url);
        } catch (Exception exception) {
          callback.onFailure(GetSocialExceptionAdapter.upgradeToGetSocialException(exception));
          return;
        }
        callback.onSuccess(bitmap);
      }
    }).start();
  }

  /**
   * A response that does not decode to an image fails like a broken connection.
   */
  private static Bitmap download(String url) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try {
      InputStream inputStream = connection.getInputStream();
      try {
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        if (bitmap == null) {
          throw new IOException("Could not decode the image at " + url);
        }
        return bitmap;
      } finally {
        // The stream is closed before the connection is dropped, on success and on failure alike.
        inputStream.close();
      }
    } finally {
      connection.disconnect();
    }
  }
}
