package im.getsocial.sdk.ui.temp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import im.getsocial.sdk.imageloader.Transformation;

/**
 * Produces a new bitmap the same size as the source, clipped to a rounded rectangle and optionally
 * outlined. A rounded mask is drawn first. The source is then drawn with SRC_IN, keeping its
 * pixels only where the mask is opaque. A border stroke goes on top. Paints and rectangles are
 * created once and reused on every call.
 */
public class RoundedCornerTransformation implements Transformation
{
  private final Paint _fillPaint;
  private final Paint _transferPaint;
  private final int _borderSize;
  private int _cornerRadius;

  private Paint _borderPaint;
  private Rect _rect = new Rect();
  private RectF _rectF = new RectF();

  public RoundedCornerTransformation(int cornerRadius, int borderSize, int borderColor)
  {
    _cornerRadius = cornerRadius;
    _borderSize = borderSize;

    // The border paint exists only for a positive size, and transform draws the border under that
    // same condition.
    if (borderSize > 0) {
      _borderPaint = new Paint();
      _borderPaint.setStyle(Paint.Style.STROKE);
      _borderPaint.setAntiAlias(true);
      _borderPaint.setColor(borderColor);
      _borderPaint.setStrokeWidth(borderSize);
    }

    _fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    _transferPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // SRC_IN keeps source pixels only where the destination already has alpha, so the mask shape
    // trims the image.
    _transferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
  }

  @Override
  public Bitmap transform(Bitmap source)
  {
    int width = source.getWidth();
    int height = source.getHeight();
    _rect.set(0, 0, width, height);
    // Reset on every call because the border step below shrinks this rectangle.
    _rectF.set(0, 0, width, height);

    Bitmap preparedBitmap = Bitmap.createBitmap(width, height, source.getConfig());

    // create canvas with mutable bitmap
    Canvas canvas = new Canvas(preparedBitmap);
    //clear canvas and make it transparent
    canvas.drawARGB(0, 0, 0, 0);

    // The fill paint is default opaque black; only its alpha matters for the mask. A radius of 0
    // gives a plain square-cornered mask.
    if (_cornerRadius == 0) {
      canvas.drawRect(_rect, _fillPaint);
    }
    else {
      canvas.drawRoundRect(new RectF(_rect), _cornerRadius, _cornerRadius, _fillPaint);
    }

    canvas.drawBitmap(source, _rect, _rect, _transferPaint);

    //draw a border
    if (_borderSize > 0) {
      // A stroke is centred on its path, so insetting by half its width keeps it inside the
      // bitmap: border 4 on a 100 by 100 image gives a rectangle from 2,2 to 98,98.
      _rectF.left += _borderPaint.getStrokeWidth() / 2;
      _rectF.top += _borderPaint.getStrokeWidth() / 2;
      _rectF.right -= _borderPaint.getStrokeWidth() / 2;
      _rectF.bottom -= _borderPaint.getStrokeWidth() / 2;

      canvas.drawRoundRect(_rectF, _cornerRadius, _cornerRadius, _borderPaint);
    }

    return preparedBitmap;
  }
}
