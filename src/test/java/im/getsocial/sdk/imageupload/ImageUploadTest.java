/*
 * Tests GetSocial.uploadImage end to end under Robolectric. A solid blue 4x6 bitmap is uploaded,
 * and the URL handed to the Result is downloaded and compared byte for byte with the helper's PNG
 * encoding of the same bitmap. A null bitmap must give a null URL. setUp gives each test a freshly
 * initialized host, and tearDown stops it.
 */
package im.getsocial.sdk.imageupload;

import android.graphics.Bitmap;
import android.graphics.Color;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialTestHost;
import im.getsocial.sdk.GetSocialTestHost.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

/**
 * GetSocial.uploadImage against the stand-in: the bitmap is POSTed to the upload link the server
 * gives and the URL it answers serves the image back.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageUploadTest {
    private GetSocialTestHost _host;

    @Before
    public void setUp() throws Exception {
        _host = new GetSocialTestHost().init();
    }

    @After
    public void tearDown() {
        _host.stop();
    }

    @Test
    public void uploadedImageIsServedFromTheAnsweredUrlAndNoImageGivesNoUrl() throws IOException {
        Bitmap image = Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        Result<String> uploaded = new Result<>();
        GetSocial.uploadImage(image, uploaded);
        assertArrayEquals(GetSocialTestHost.png(image), GetSocialTestHost.download(uploaded.get()));

        Result<String> none = new Result<>();
        GetSocial.uploadImage(null, none);
        // A null image still answers the callback, and the value it delivers is null.
        assertNull(none.get());
    }
}
