/*
 * Uploads the held bitmap as a PNG in a multipart POST to a given URL and reports the server's
 * first response line to a callback. uploadImage skips the request when there is no URL or no
 * image. doUpload builds the request, writes the image bytes on a separate thread with a 30-second
 * wait, then reads the reply. I/O errors and non-201 replies are reported through
 * callback.onFailure with error code 1.
 */
package im.getsocial.sdk.imageupload;

import android.graphics.Bitmap;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.core.communication.exception.GetSocialApiException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public class NativeImageUploadImpl extends BitmapUpload {

  NativeImageUploadImpl(@Nullable Bitmap image) {
    super(image);
  }

  @Override
  public void uploadImage(@Nullable String imageUploadUrl, Callback<String> callback) {
    // No URL or no bitmap counts as nothing to upload, so the callback gets success with a null
    // result rather than a failure.
    if (imageUploadUrl == null || !hasImage()) {
      callback.onSuccess(null);
    } else {
      doUpload(imageUploadUrl, callback);
    }
  }

  private void doUpload(final String urlString, Callback<String> callback) {
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      //noinspection ConstantConditions
      _image.compress(Bitmap.CompressFormat.PNG, 100, baos);

      // The whole PNG is held in memory before the connection is opened.
      final byte[] imageBytes = baos.toByteArray();

      HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL(urlString).openConnection();
      httpUrlConnection.setConnectTimeout(30000);
      httpUrlConnection.setReadTimeout(30000);
      httpUrlConnection.setUseCaches(false);
      httpUrlConnection.setDoOutput(true);

      httpUrlConnection.setRequestMethod("POST");
      httpUrlConnection.setRequestProperty("Connection", "Keep-Alive");
      httpUrlConnection.setRequestProperty("Cache-Control", "no-cache");
      // The boundary must match both the Content-Type header and the delimiters written below,
      // including the closing one with trailing dashes.
      final String boundary = "*****";
      httpUrlConnection.setRequestProperty(
        "Content-Type", "multipart/form-data;boundary=" + boundary);

      final DataOutputStream request = new DataOutputStream(
        httpUrlConnection.getOutputStream());

      // Multipart part header: the opening boundary, the form field named file with filename
      // image.png, then a blank line before the body.
      request.writeBytes("--" + boundary + "\r\n");
      request.writeBytes("Content-Disposition: form-data; name=\"file\";" +
        "filename=\"image.png\"\r\n");
      request.writeBytes("\r\n");

      final CountDownLatch latch = new CountDownLatch(1);
      final Holder<Exception> exceptionHolder = new Holder<>();

      // The write runs on its own thread so the wait below can give up after 30 seconds; the latch
      // is counted down in finally, so it opens whether the write succeeds or fails.
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            request.write(imageBytes);
          } catch (IOException ioe) {
            exceptionHolder._instance = ioe;
          } finally {
            latch.countDown();
          }
        }
      }).start();

      try {
        // A timeout throws IOException, which reaches the outer catch and becomes onFailure; the
        // writing thread is not stopped.
        if (!latch.await(30, TimeUnit.SECONDS)) {
          throw new IOException("Upload timeout.");
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      }

      if (exceptionHolder._instance != null) {
        // A write error is wrapped in an IOException, which the outer catch turns into an onFailure.
        httpUrlConnection.disconnect();
        throw new IOException(exceptionHolder._instance.getMessage(), exceptionHolder._instance);
      }

      // The closing delimiter ends the multipart body, and closing the stream completes the
      // request before the response code is read.
      request.writeBytes("\r\n");
      request.writeBytes("--" + boundary + "--" + "\r\n");
      request.flush();
      request.close();

      int status = httpUrlConnection.getResponseCode();
      // Only 201 counts as success; any other status, including 200, reads the error stream
      // instead.
      boolean successful = status == 201;
      InputStream responseStream;
      if (successful) {
        responseStream = new BufferedInputStream(httpUrlConnection.getInputStream());
      } else {
        responseStream = new BufferedInputStream(httpUrlConnection.getErrorStream());
      }

      BufferedReader responseStreamReader =
        new BufferedReader(new InputStreamReader(responseStream));

      // Only the first line of the body is kept, whether it is the upload result or the error
      // text.
      String response = responseStreamReader.readLine();
      responseStreamReader.close();
      responseStream.close();
      httpUrlConnection.disconnect();

      if (successful) {
        callback.onSuccess(response);
      } else {
        // A non-201 reply becomes an API exception carrying code 1 and the server's first response
        // line.
        callback.onFailure(new GetSocialApiException(1, response, Collections.emptyList()));
      }
    } catch (IOException exception) {
      callback.onFailure(new GetSocialException(1, "Failed to upload image, error: " + exception.getMessage()));
    }
  }

  /**
   * A mutable box that lets the writer thread hand its exception back to doUpload.
   */
  private static final class Holder<T> {
    public T _instance;
  }
}
