/*
 * Lays out text runs, each with its own style, as words that wrap into lines, then draws them with
 * an optional outline and an optional badge bitmap at the left. onMeasure puts each run back to
 * its style size, computes the width and the room left for words, splits the words into lines and
 * records each line's stroke, width and height in three parallel lists, then sums the heights. If
 * there are more lines than the maximum, every run shrinks and the lines are measured again.
 * onDraw walks the words again and uses those lists to place each line by gravity, so it relies on
 * an earlier measure pass.
 */
package im.getsocial.sdk.ui.temp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.configuration.model.TextStyle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.annotation.Nullable;

public class MultiTextView extends View {

  /**
   * Given in points and scaled to pixels on each onMeasure through UiConfig.
   */
  private static final int BADGE_RIGHT_MARGIN_POINTS = 12;
  private static final int BADGE_SIZE_POINTS = 8;

  /**
   * A reused buffer that is filled with the current run's font metrics before that run's words are
   * measured or drawn.
   */
  private Paint.FontMetrics _fontMetrics = new Paint.FontMetrics();

  private ArrayList<Text> _texts = new ArrayList<>();
  private int _gravity = Gravity.START;
  private int _maxLines = Integer.MAX_VALUE;

  /**
   * These three lists run in parallel: index i in each describes wrapped line i, and
   * calculateLineSizes rebuilds all three together.
   */
  private ArrayList<Integer> _lineMaximumStrokes = new ArrayList<>();
  private ArrayList<Integer> _lineWidths = new ArrayList<>();
  private ArrayList<Integer> _lineHeights = new ArrayList<>();

  private int _lineMaxStroke;
  private int _lineWidth;
  private int _lineHeight;
  private int _totalLineHeight;
  /**
   * Width left for words after padding and the badge room; calculateWidth sets it and
   * calculateLineSizes compares against it.
   */
  private int _availableWidth;
  private int _lastSpaceWidth;
  private int _spaceWidth;

  private Paint _badgePaint;
  private RectF _badgeContainerRect;
  private int _badgeRightMargin;
  private int _badgeSize;
  @Nullable
  private Bitmap _badgeBitmap;

  public MultiTextView(Context context) {
    super(context);
    init();
  }

  public MultiTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    _badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    _badgeContainerRect = new RectF();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    UiConfig uiConfig = UiConfig.getInstance();
    _badgeSize = uiConfig.scaleHardcodedValue(BADGE_SIZE_POINTS);
    _badgeRightMargin = uiConfig.scaleHardcodedValue(BADGE_RIGHT_MARGIN_POINTS);

    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthMax = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightMax = MeasureSpec.getSize(heightMeasureSpec);

    // Undoes shrinking from an earlier pass, so each measure starts again from full style size.
    for (Text text : _texts) {
      text.reset();
    }
    // The order matters: calculateWidth sets _availableWidth, calculateLineSizes reads it, and
    // calculateHeight sums the heights it records.
    int width = calculateWidth(widthMode, widthMax);
    calculateLineSizes();
    int height = calculateHeight(heightMode, heightMax);

    setMeasuredDimension(width, height);
  }

  private int calculateHeight(int heightMode, int heightMax) {
    _totalLineHeight = 0;
    for (Integer lineHeight : _lineHeights) {
      _totalLineHeight += lineHeight;
    }

    // EXACTLY ignores the content and AT_MOST clamps it; for example, lines of 20 and 24 with
    // padding 4 and 4 give 52, and AT_MOST 40 returns 40.
    int desiredHeight = _totalLineHeight + getPaddingTop() + getPaddingBottom();
    switch (heightMode) {
      case MeasureSpec.EXACTLY:
        return heightMax;
      case MeasureSpec.AT_MOST:
        return Math.min(desiredHeight, heightMax);
      default:
        return desiredHeight;
    }
  }

  private int calculateWidth(int widthMode, int widthMax) {
    int desiredWidth = getPaddingLeft() + getPaddingRight();
    for (Text text : _texts) {
      _spaceWidth = text.spaceWidth;
      // Each word is counted with one space; the extra space is taken off below using the last
      // run's space width. For example, words 30 and 40 with a space of 5 give 80, then 75.
      desiredWidth += _spaceWidth * text.words.length;
      for (int wordWidth : text.wordWidths) {
        desiredWidth += wordWidth;
      }
    }
    desiredWidth -= _spaceWidth;

    if (_badgeBitmap != null) {
      desiredWidth += _badgeSize + _badgeRightMargin;
    }

    int finalWidth;

    switch (widthMode) {
      case MeasureSpec.EXACTLY:
        finalWidth = widthMax;
        break;
      case MeasureSpec.AT_MOST:
        finalWidth = Math.min(desiredWidth, widthMax);
        break;
      default:
        finalWidth = desiredWidth;
        break;
    }

    if (_badgeBitmap != null) {
      // The badge's room is taken out of the available width, so wrapped lines leave space for it.
      _availableWidth = finalWidth - getPaddingLeft() - getPaddingRight() - _badgeSize - _badgeRightMargin;
    } else {
      _availableWidth = finalWidth - getPaddingLeft() - getPaddingRight();
    }

    return finalWidth;
  }

  private void calculateLineSizes() {
    do {
      // Each pass starts from empty lists, because a shrink changes every word width.
      _lineMaximumStrokes.clear();
      _lineWidths.clear();
      _lineHeights.clear();

      _lineMaxStroke = 0;
      _lineWidth = 0;
      _lineHeight = 0;
      _spaceWidth = 0;
      _lastSpaceWidth = 0;

      for (Text text : _texts) {
        text.foreground.getFontMetrics(_fontMetrics);

        _spaceWidth = text.spaceWidth;

        for (int wordWidth : text.wordWidths) {
          // A word joins the current line only while the line width plus the word stays within
          // _availableWidth.
          if (_lineWidth + wordWidth <= _availableWidth) {
            _lineMaxStroke = Math.max(_lineMaxStroke, (int) text.strokeSize);
            // _lastSpaceWidth keeps the space just added, so that it can be taken off again when
            // the line is closed.
            _lineWidth += (_lastSpaceWidth = _spaceWidth) + wordWidth;
            // Line height is the tallest font extent from top to bottom on the line, plus the
            // largest stroke seen so far.
            _lineHeight = Math.max(_lineHeight, (int) (-_fontMetrics.top + _fontMetrics.bottom) + _lineMaxStroke);
          } else {
            // Closing a line records its stroke, its width without the trailing space, and its
            // height; the word that did not fit starts the next line.
            _lineMaximumStrokes.add(_lineMaxStroke);
            _lineWidths.add(_lineWidth - _lastSpaceWidth);
            _lineHeights.add(_lineHeight);

            _lineMaxStroke = (int) text.strokeSize;
            _lineWidth = (_lastSpaceWidth = _spaceWidth) + wordWidth;
            _lineHeight = (int) (-_fontMetrics.top + _fontMetrics.bottom) + _lineMaxStroke;
          }
        }
      }

      // The open line is recorded after the loop, so the lists hold at least one entry even when
      // there are no runs.
      _lineMaximumStrokes.add(_lineMaxStroke);
      _lineWidths.add(_lineWidth - _lastSpaceWidth);
      _lineHeights.add(_lineHeight);

      // For example, with maxLines 2 and three lines, every run shrinks by 5% and the loop
      // measures again, until the lines fit or a run has used up its shrinks.
      if (_lineWidths.size() <= _maxLines) {
        return;
      }

      // Too many lines: shrink every text and measure again, unless a text can't shrink any further
      for (Text text : _texts) {
        if (!text.shrink()) {
          return;
        }
      }
    } while (true);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The badge is drawn last, so it lies over the background and the text.
    drawBackground(canvas);
    int currentLine = drawTextAndReturnCurrentLine(canvas);
    drawBadgeBitmap(canvas, currentLine);
  }

  private void drawBadgeBitmap(Canvas canvas, int currentLine) {
    if (_badgeBitmap != null) {
      int currentOffset = Integer.MAX_VALUE;
      for (int i = 0; i < currentLine + 1; i++) {
        int tempOffset = calculateXOffset(i);
        if (tempOffset < currentOffset) {
          currentOffset = tempOffset;
        }
      }

      currentOffset += (_badgeSize + _badgeRightMargin) / 2;

      // Net x is minOffset + (S+M)/2 - S/2 - M; with S 8, M 12 and minOffset 20, that gives
      // 20+10-4-12 = 14, so the badge spans 14 to 22.
      int xBadgeOffset = currentOffset - _badgeSize / 2 - _badgeRightMargin;
      int topOffset = getHeight() / 2 - _badgeSize / 2;
      int bottomOffset = topOffset + _badgeSize;
      _badgeContainerRect.set(xBadgeOffset, topOffset, xBadgeOffset + _badgeSize, bottomOffset);
      canvas.drawBitmap(_badgeBitmap, null, _badgeContainerRect, _badgePaint);
    }
  }

  private int drawTextAndReturnCurrentLine(Canvas canvas) {
    int currentLine = 0;
    int currentWidth = 0;
    int xOffset = calculateXOffset(currentLine);
    int yOffset = calculateYOffset(currentLine);
    for (Text text : _texts) {
      text.foreground.getFontMetrics(_fontMetrics);
      _spaceWidth = text.spaceWidth;
      for (int i = 0; i < text.words.length; i++) {
        String word = text.words[i];
        int wordWidth = text.wordWidths[i];
        // Moves down when the word would pass the recorded width of this line, but never past the
        // last recorded line, so extra words stay on that line.
        if (currentWidth + wordWidth > _lineWidths.get(currentLine) && _lineWidths.size() > currentLine + 1) {
          currentLine++;
          currentWidth = 0;
          xOffset = calculateXOffset(currentLine);
          yOffset = calculateYOffset(currentLine);
        }
        currentWidth += _spaceWidth + wordWidth;
        int badgeOffset = 0;
        if (_badgeBitmap != null) {
          // Every word is pushed right by half the badge room.
          badgeOffset = (_badgeSize + _badgeRightMargin) / 2;
        }
        if (text.background != null) {
          // Both paints are centre-aligned, so x is the word's centre: line start plus half the
          // word width. The outline is drawn first at the stroke offset, and the fill goes over
          // it.
          canvas.drawText(word, badgeOffset + xOffset + wordWidth / 2 + text.strokeXOffset,
              yOffset - _fontMetrics.bottom + text.strokeYOffset,
              text.background);
        }
        canvas.drawText(word, badgeOffset + xOffset + wordWidth / 2,
            yOffset - _fontMetrics.bottom,
            text.foreground);
        xOffset += _spaceWidth + wordWidth;
      }
    }
    return currentLine;
  }

  private void drawBackground(Canvas canvas) {
    if (getBackground() != null) {
      getBackground().draw(canvas);
    }
  }

  public void setGravity(int gravity) {
    _gravity = gravity;
  }

  public void setMaxLines(int maxLines) {
    _maxLines = maxLines;
  }

  /**
   * Centre gives (width - line)/2, for example (200 - 120)/2 = 40; end aligns to the right
   * padding; the default adds half the badge room to the left padding.
   */
  private int calculateXOffset(int line) {
    int offset;
    if (_lineWidths.size() == 0) {
      offset = getPaddingLeft();
    } else {
      int lineWidth = _lineWidths.get(line);
      switch (_gravity) {
        case Gravity.CENTER_HORIZONTAL:
        case Gravity.CENTER:
          offset = (getWidth() - lineWidth) / 2;
          break;
        case Gravity.END:
        case Gravity.RIGHT:
          offset = getWidth() - getPaddingRight() - lineWidth;
          break;
        default:
          offset = getPaddingLeft() + (_badgeBitmap != null ? (_badgeSize + _badgeRightMargin) / 2 : 0);
          break;
      }
    }
    return offset;
  }

  private int calculateYOffset(int line) {
    int offset;
    if (_lineHeights.size() == 0) {
      offset = getPaddingTop();
    } else {
      int yOffset = 0;
      for (int i = 0; i <= line; i++) {
        yOffset += _lineHeights.get(i);
      }
      yOffset -= _lineMaximumStrokes.get(0) / 2;
      switch (_gravity) {
        case Gravity.CENTER_VERTICAL:
        case Gravity.CENTER:
          // The block is centred in the measured height less padding, using _totalLineHeight from
          // the last measure.
          offset = getPaddingTop()
              + (getMeasuredHeight()
              - getPaddingTop()
              - getPaddingBottom()
              - _totalLineHeight) / 2
              + yOffset;
          break;
        case Gravity.BOTTOM:
          offset = getMeasuredHeight() - getPaddingBottom() - _totalLineHeight + yOffset;
          break;
        default:
          offset = getPaddingTop() + yOffset;
          break;
      }
    }
    return offset;
  }

  public void addText(String text, TextStyle textStyle) {
    // Null text is rejected; an empty string is ignored, with no relayout.
    Check.Argument.is(Check.notNull(text), "Can not add null text");
    if (!text.isEmpty()) {
      _texts.add(new Text(text, textStyle));
      // The content description is rebuilt from all runs on each add.
      setContentDescription(getText());
      requestLayout();
      invalidate();
    }
  }

  public void setBadge(Bitmap badgeBitmap) {
    _badgeBitmap = badgeBitmap;
    requestLayout();
    invalidate();
  }

  public String getText() {
    StringBuilder stringBuilder = new StringBuilder();
    for (Text text : _texts) {
      // Words inside a run are joined by single spaces; runs are appended with no separator
      // between them.
      stringBuilder.append(TextUtils.join(" ", text.getWords()));
    }
    return stringBuilder.toString();
  }

  public void clear() {
    _texts.clear();
    requestLayout();
    invalidate();
  }

  /**
   * One styled run: its words and their pixel widths at the current size, which shrink and reset
   * change before measuring again.
   */
  private class Text {
    private static final float SHRINK_MULTIPLIER = 0.95f;
    private static final int SHRINK_MAX_TIMES = 10;
    private int shrinkCounter = 0;

    private final TextStyle textStyle;

    private String[] words;
    private int[] wordWidths;

    private int spaceWidth;
    private float textSize;
    private float strokeSize;
    private float strokeXOffset;
    private float strokeYOffset;

    private Paint foreground;
    @Nullable
    private Paint background;

    public Text(String text, TextStyle textStyle) {
      this.textStyle = textStyle;
      Typeface typeface;
      try {
        typeface = TypefaceStore.getTypeface(getContext(), textStyle);
      } catch (IOException e) {
        // If the font fails to load with an IOException, the default typeface is used.
        typeface = Typeface.DEFAULT;
      }

      // Must run before update, which reads textSize and the stroke values it sets.
      scaleToStyle();

      foreground = new Paint(Paint.ANTI_ALIAS_FLAG);
      foreground.setTextAlign(Paint.Align.CENTER);
      foreground.setTypeface(typeface);
      foreground.setColor(textStyle.getColor().getColor());

      // The outline paint exists only for a nonzero stroke; drawing checks for null.
      if (strokeSize != 0) {
        background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setTextAlign(Paint.Align.CENTER);
        background.setStyle(Paint.Style.STROKE);
        background.setTypeface(typeface);
        background.setColor(textStyle.getStrokeColor().getColor());
      }

      // Splits on single spaces, so two spaces in a row give an empty word that is still measured.
      words = text.split(" ");
      wordWidths = new int[words.length];

      update();
    }

    private boolean shrink() {
      // The counter is checked before it is increased, so ten shrinks are allowed, each by 0.95,
      // leaving about 0.60 of the size; the eleventh call returns false.
      if (shrinkCounter++ < SHRINK_MAX_TIMES) {
        textSize *= SHRINK_MULTIPLIER;
        strokeSize *= SHRINK_MULTIPLIER;
        strokeXOffset *= SHRINK_MULTIPLIER;
        strokeYOffset *= SHRINK_MULTIPLIER;
        update();
        return true;
      }
      return false;
    }

    private void reset() {
      // Fonts are measured again only if the run was shrunk.
      if (shrinkCounter > 0) {
        shrinkCounter = 0;
        scaleToStyle();
        update();
      }
    }

    private void scaleToStyle() {
      UiConfig uiConfig = UiConfig.getInstance();
      textSize = uiConfig.getScaledTextSizeInPixels(textStyle);
      strokeSize = uiConfig.getScaledStrokeSize(textStyle);
      strokeXOffset = uiConfig.getScaledStrokeXOffset(textStyle);
      strokeYOffset = uiConfig.getScaledStrokeYOffset(textStyle);
    }

    private void update() {
      foreground.setTextSize(textSize);

      if (background != null) {
        background.setTextSize(textSize);
        background.setStrokeWidth(strokeSize);
      }

      // Word widths add a stroke on both sides and the space takes one off; with stroke 2, a word
      // of 50 becomes 54 and a space of 6 becomes 4.
      spaceWidth = (int) (foreground.measureText(" ") - strokeSize);

      for (int i = 0; i < words.length; i++) {
        wordWidths[i] = (int) (foreground.measureText(words[i]) + strokeSize * 2);
      }
    }

    public String[] getWords() {
      return words;
    }
  }
}
