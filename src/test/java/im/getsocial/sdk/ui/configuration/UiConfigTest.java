/*
 * Checks that UiConfig loads the bundled UI configuration and scales raw sizes to the screen. It
 * also checks that UiConfigurationSerialization rejects a colour it cannot read while leaving keys
 * that are absent null or at their defaults. The first test runs on a 640x1000 dp mdpi screen set
 * through Robolectric qualifiers.
 */
package im.getsocial.sdk.ui.configuration;

import android.app.Application;
import android.graphics.Bitmap;

import im.getsocial.sdk.ui.configuration.model.AnimationStyle;
import im.getsocial.sdk.ui.configuration.model.TextStyle;
import im.getsocial.sdk.ui.configuration.model.UiConfigurationModel;
import im.getsocial.sdk.ui.configuration.model.UiWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class UiConfigTest {

    /**
     * The base design is 320x480, so a 640x1000 pixel screen scales it by 2.
     */
    @Test
    @Config(qualifiers = "w640dp-h1000dp-mdpi")
    public void theRawConfigurationIsLoadedAndScaledToTheScreen() {
        Application context = RuntimeEnvironment.getApplication();
        UiConfig uiConfig = UiConfig.getInstance();
        // init has to run before getModel or any scaling call, since it is what loads the model.
        uiConfig.init(context);
        UiConfigurationModel model = uiConfig.getModel();

        assertEquals("getsocial/", model.getAssetsBasePath());
        TextStyle title = uiConfig.getTextStyle(model.getUiElements().getTitle().getTextStyleId());
        assertEquals(18, title.getRawSize());
        // Colours compare as ARGB ints: 0xFFFFFFFF is opaque white, and 0x80000000 below is black
        // at half alpha.
        assertEquals(0xFFFFFFFF, title.getColor().getColor());
        UiWindow window = model.getUiElements().getWindow();
        assertEquals(0x80000000, window.getTintColor().getColor());
        assertEquals(AnimationStyle.NONE, window.getAnimationStyle());
        // Compared within 0.001, because 16/9 has no exact float.
        assertEquals(16f / 9, model.getUiElements().getActivityImage().getAspectRatio().getRatio(), 0.001);

        // With the scale factor of 2, the window height comes out at 960 pixels and the title's
        // raw size of 18 becomes 36.
        assertEquals(960, uiConfig.scaleRawValue(window.getHeight().getRawValue()));
        assertEquals(36f, uiConfig.scaleTextSize(title.getRawSize()), 0.001);

        // images are read from the assets under the configured path
        assertEquals(48, uiConfig.getBitmap(context, "close.png", null).getWidth());
        // A missing asset returns the passed fallback object itself, not a copy.
        Bitmap fallback = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        assertSame(fallback, uiConfig.getBitmap(context, "no-such.png", fallback));
    }

    @Test
    public void aBadColourFailsTheDocumentWhileMissingKeysAreLeftEmpty() {
        try {
            // "red" has neither a # nor a 0x prefix. The parse failure comes back wrapped, with a
            // fixed message prefix and an IllegalArgumentException as its cause.
            UiConfigurationSerialization.deserialize("{\"text-styles\": {\"text\": {\"font-size\": 14, \"font-color\": \"red\"}}}");
            fail("a colour without # or 0x was taken");
        } catch (RuntimeException exception) {
            assertTrue(exception.getMessage(), exception.getMessage().startsWith("Ui Configuration could not be parsed"));
            assertTrue(exception.getCause() instanceof IllegalArgumentException);
        }

        // Only the window's background colour is given. Keys that are absent stay null, the assets
        // path defaults to "", and the animation style defaults to NONE.
        UiConfigurationModel model = UiConfigurationSerialization.deserialize("{\"elements\": {\"window\": {\"bg-color\": \"#336699\"}}}");
        assertEquals("", model.getAssetsBasePath());
        assertNull(model.getBaseDesign());
        assertNull(model.getTextStyles());
        assertNull(model.getUiElements().getHeader());
        UiWindow window = model.getUiElements().getWindow();
        // six digits are an opaque colour
        assertEquals(0xFF336699, window.getBgColor().getColor());
        assertNull(window.getWidth());
        assertNull(window.getTintColor());
        assertEquals(AnimationStyle.NONE, window.getAnimationStyle());
    }
}
