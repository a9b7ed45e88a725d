/*
 * Builds a nine-patch drawable from a bitmap loaded by path and scaled through UiConfig, with its
 * stretch area set by the configured cap insets, which are written straight into a chunk byte
 * buffer. The padding passed is an empty Rect. When drawn, it paints itself at the origin into an
 * offscreen bitmap of its bounds' size, then copies that bitmap to the target canvas within the
 * original bounds.
 */
package im.getsocial.sdk.ui.temp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.configuration.model.UiInsets;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchDrawableManualPadding extends NinePatchDrawable {
  private static final int NO_COLOR = 1;
  private int _currentWidth;
  private int _currentHeight;
  private Bitmap _bitmap;
  private Canvas _canvas;
  private Rect _bounds = new Rect();
  private Rect _originalBounds = new Rect();

  private NinePatchDrawableManualPadding(Resources resources, Bitmap bitmap, byte[] chunk) {
    super(resources, bitmap, chunk, new Rect(), null);
  }

  public static NinePatchDrawableManualPadding createNinePatchWithCapInsets(Context context,
                                                                            Resources resources,
                                                                            String path,
                                                                            UiInsets insets) {
    // The insets are scaled with the same function as the bitmap below, so they stay in step with
    // its scaled pixels.
    Rect capInsets = new Rect((int) UiConfig.getInstance().scaleResizableImageHardcodedValue(insets.getLeft().getRawValue()),
        (int) UiConfig.getInstance().scaleResizableImageHardcodedValue(insets.getTop().getRawValue()),
        (int) UiConfig.getInstance().scaleResizableImageHardcodedValue(insets.getRight().getRawValue()),
        (int) UiConfig.getInstance().scaleResizableImageHardcodedValue(insets.getBottom().getRawValue()));


    NinePatchDrawableManualPadding ninePatchDrawable = null;
    // With no bitmap the factory returns null, so callers must check for it.
    Bitmap bitmap = UiConfig.getInstance().getBitmap(context, path, null);

    if (bitmap != null) {
      bitmap = Bitmap.createScaledBitmap(bitmap,
          (int) UiConfig.getInstance().scaleResizableImageHardcodedValue(bitmap.getWidth()),
          (int) UiConfig.getInstance().scaleResizableImageHardcodedValue(bitmap.getHeight()),
          true);
      ByteBuffer buffer = getByteBuffer(bitmap, capInsets);
      ninePatchDrawable = new NinePatchDrawableManualPadding(resources, bitmap, buffer.array());
      ninePatchDrawable.setFilterBitmap(true);
    }

    return ninePatchDrawable;

  }

  private static ByteBuffer getByteBuffer(Bitmap bitmap, Rect capInsets) {
    // 84 bytes: four single bytes, seven skipped ints, four div ints and nine colour ints, in
    // native byte order.
    ByteBuffer buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());
    //was translated
    buffer.put((byte) 0x01);
    //divx size
    buffer.put((byte) 0x02);
    //divy size
    buffer.put((byte) 0x02);
    //color size
    buffer.put((byte) 0x09);
    //skip
    buffer.putInt(0);
    //skip
    buffer.putInt(0);
    //skip
    buffer.putInt(0);
    //skip
    buffer.putInt(0);
    //skip
    buffer.putInt(0);
    //skip
    buffer.putInt(0);
    //skip
    buffer.putInt(0);
    //divx start
    buffer.putInt(capInsets.left);
    //divx end
    if(bitmap.getWidth() > capInsets.left + capInsets.right)
      buffer.putInt(bitmap.getWidth() - capInsets.right);
    else
      buffer.putInt(capInsets.left - 1);
    //divy start
    buffer.putInt(capInsets.top);
    //divy end
    if(bitmap.getHeight() > capInsets.top + capInsets.bottom)
      buffer.putInt(bitmap.getHeight() - capInsets.bottom);
    else
      buffer.putInt(capInsets.top - 1);
    //color
    buffer.putInt(NO_COLOR);
    //color
    buffer.putInt(NO_COLOR);
    //color
    buffer.putInt(NO_COLOR);
    //color
    buffer.putInt(NO_COLOR);
    //color
    buffer.putInt(NO_COLOR);
    //color
    buffer.putInt(NO_COLOR);
    //color
    buffer.putInt(NO_COLOR);
    //color
    buffer.putInt(NO_COLOR);
    //color
    buffer.putInt(NO_COLOR);

    return buffer;
  }

  @Override
  public void draw(Canvas canvas) {
    // A copy of the bounds is taken first, because setBounds below changes them until they are
    // restored.
    _originalBounds.set(getBounds());

    int width = _originalBounds.right - _originalBounds.left;
    int height = _originalBounds.bottom - _originalBounds.top;
    // An empty size draws nothing, as createBitmap can't take a zero width or height.
    if (width <= 0 || height <= 0) {
      return;
    }
    // The offscreen bitmap is only reallocated when the size changes.
    if (width != _currentWidth || height != _currentHeight) {
      this._currentWidth = width;
      this._currentHeight = height;
      this._bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      this._canvas = new Canvas(_bitmap);
      _bounds.set(0, 0, width, height);
    }

    setBounds(_bounds);
    // The nine-patch draws into the offscreen canvas with bounds at the origin; the bitmap is then
    // copied with this drawable's paint.
    super.draw(_canvas);

    setBounds(_originalBounds);
    canvas.drawBitmap(_bitmap, _bounds, _originalBounds, getPaint());

  }
}
