/*
 * Wraps a ListView in a frame that also holds two floating bars, one pinned to the top and one to
 * the bottom, and adds pull-to-act views at both ends of the list. The inner list gets top padding
 * equal to the top bar's height and has clipToPadding off. Optional before/after views sit as a
 * header and footer at a resting height of 1 pixel. While the user drags past an end, that view
 * grows with the finger and its listener hears the pixel count. On release a posted snap-back
 * scrolls it away down to the amount the listener keeps. Dragging toward the end by more than 32
 * pixels slides both bars out, and dragging toward the start slides them back.
 */
package im.getsocial.sdk.ui.temp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.concurrent.TimeUnit;

@SuppressLint("ViewConstructor")
public class OverscrollingListView extends FrameLayout
{
  /**
   * Interface definition for a callback to be invoked when something has been done
   * about the overscroll.
   */
  public interface OnOverscrollActionDoneListener
  {
    void onOverscrollActionDone();
  }

  /**
   * Interface definition for a callback to be invoked when user overscrolls.
   */
  public interface OnOverscrollListener
  {
    /**
     * Called every time "too much" visible count in pixels changes.
     *
     * @param visible Visible pixel count
     */
    void onVisiblePixelsChanged(int visible);

    /**
     * Called after value is changed and user releases its finger.
     *
     * @param visible Visible pixel count
     * @param listener Listener that must be invoked when work is done
     *
     * @return Visible pixel count
     */
    int onReleasedAt(int visible, OnOverscrollActionDoneListener listener);

    /**
     * Called when the loading at this end of the list has finished.
     */
    void onActionDone();
  }

  /**
   * Always 384 milliseconds; the conversion from milliseconds to milliseconds changes nothing.
   */
  private static final int SNAP_BACK_ANIMATION_DURATION = (int)TimeUnit.MILLISECONDS.toMillis(384);

  /**
   * The list that does the real scrolling; every public list method below forwards to it.
   */
  private ActualOverscrollingListView _actualOverscrollingListView;

  private LinearLayout _floatingViewsAtStart;
  private LinearLayout _floatingViewsAtEnd;
  /**
   * Both animations are created only in the bars' onSizeChanged, so they exist only after the
   * first layout.
   */
  private TranslateAnimation _floatingViewsAtStartAnimation;
  private TranslateAnimation _floatingViewsAtEndAnimation;
  private Interpolator _normal = new LinearInterpolator();
  /**
   * Maps input t to |t - 1|, so the slide-out animation plays backwards: at t = 0.25 it returns
   * 0.75, leaving the bar three quarters of the way off-screen, and at t = 1 it returns 0 with the
   * bar fully shown.
   */
  private Interpolator _reverse = new Interpolator()
  {
    @Override
    public float getInterpolation(float input)
    {
      return Math.abs(input - 1);
    }
  };

  /**
   * The same before and after objects serve as the header or footer view and as the listener for
   * that end; either may be null, and that end then gets no overscroll handling.
   */
  public <T extends View & OnOverscrollListener> OverscrollingListView(Context context, T before, T after)
  {
    super(context);

    // create floating header
    FrameLayout.LayoutParams topParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    topParam.gravity = Gravity.TOP;

    _floatingViewsAtStart = new LinearLayout(context)
    {
      @Override
      protected void onSizeChanged(int w, int h, int oldw, int oldh)
      {
        // Keeps the first list row below the top bar: a bar height of 48 gives the list 48 pixels
        // of top padding, and the bottom padding is kept as it is.
        _actualOverscrollingListView.setPadding(0, h, 0, _actualOverscrollingListView.getPaddingBottom());
        _actualOverscrollingListView._scrollStart = h;
        // Slides the bar up by its own height; the rebuild on each size change keeps the distance
        // matching the current height.
        _floatingViewsAtStartAnimation = new TranslateAnimation(0, 0, 0, -h);
        _floatingViewsAtStartAnimation.setDuration(200);
      }
    };
    _floatingViewsAtStart.setLayoutParams(topParam);

    // create floating footer
    FrameLayout.LayoutParams bottomParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    bottomParam.gravity = Gravity.BOTTOM;

    _floatingViewsAtEnd = new LinearLayout(context)
    {
      @Override
      protected void onSizeChanged(int w, int h, int oldw, int oldh)
      {
        // Slides the bottom bar down by its own height; the bottom bar does not change the list's
        // padding.
        _floatingViewsAtEndAnimation = new TranslateAnimation(0, 0, 0, h);
        _floatingViewsAtEndAnimation.setDuration(200);
      }
    };
    _floatingViewsAtEnd.setLayoutParams(bottomParam);

    FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    _actualOverscrollingListView = new ActualOverscrollingListView(context, before, after);
    _actualOverscrollingListView.setLayoutParams(param);
    _actualOverscrollingListView.setClipToPadding(false);

    // Order of addition sets drawing order, so both bars are drawn over the list.
    addView(_actualOverscrollingListView);
    addView(_floatingViewsAtStart);
    addView(_floatingViewsAtEnd);
  }

  public void addFloatingViewAtStart(View view)
  {
    _floatingViewsAtStart.addView(view);
  }

  public void addFloatingViewAtEnd(View view)
  {
    _floatingViewsAtEnd.addView(view);
  }

  /**
   * Top of the first child relative to the list, so with top padding it is the padding value while
   * resting at the start; 0 when the list has no children.
   */
  public int getOffset()
  {
    View c = _actualOverscrollingListView.getChildAt(0);
    return (c != null) ? c.getTop() : 0;
  }

  /**
   * Forwards to the footer listener's onActionDone; does nothing when no after view was given.
   */
  public void onBottomLoadingFinished()
  {
    if (_actualOverscrollingListView._afterListener != null) {
      _actualOverscrollingListView._afterListener.onActionDone();
    }
  }

  public void onTopLoadingFinished()
  {
    if (_actualOverscrollingListView._beforeListener != null) {
      _actualOverscrollingListView._beforeListener.onActionDone();
    }
  }

  /**
   * Runs only when the top bar is hidden and its animation is not running, so repeated calls
   * during one drag start the reveal once; both bars reappear even though only the top one is
   * checked.
   */
  private void onScrollTowardsStart()
  {
    if (_floatingViewsAtStart.getVisibility() == View.GONE
        && !isActive(_floatingViewsAtStartAnimation)) {
      _floatingViewsAtStart.setVisibility(View.VISIBLE);
      _floatingViewsAtStartAnimation.reset();
      // Clears any listener left by a slide-out so the end of this reveal does not set the bar
      // back to GONE.
      _floatingViewsAtStartAnimation.setAnimationListener(null);
      _floatingViewsAtStartAnimation.setInterpolator(_reverse);
      _floatingViewsAtStart.startAnimation(_floatingViewsAtStartAnimation);

      _floatingViewsAtEnd.setVisibility(View.VISIBLE);
      _floatingViewsAtEndAnimation.reset();
      _floatingViewsAtEndAnimation.setAnimationListener(null);
      _floatingViewsAtEndAnimation.setInterpolator(_reverse);
      _floatingViewsAtEnd.startAnimation(_floatingViewsAtEndAnimation);
    }
  }

  private void onScrollTowardsEnd()
  {
    // Bars are never hidden while the first item is showing, and only when the top bar is visible
    // and not mid-animation.
    if (!_actualOverscrollingListView._atStart && _floatingViewsAtStart.getVisibility() == View.VISIBLE
        && !isActive(_floatingViewsAtStartAnimation)) {
      _floatingViewsAtStartAnimation.setAnimationListener(new Animation.AnimationListener()
      {
        @Override
        public void onAnimationStart(Animation animation)
        {
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
          // A translate animation does not keep its end position, so without GONE the bar would
          // jump back into view when the animation ends.
          _floatingViewsAtStart.setVisibility(View.GONE);
        }
      });
      _floatingViewsAtStartAnimation.reset();
      _floatingViewsAtStartAnimation.setInterpolator(_normal);
      _floatingViewsAtStart.startAnimation(_floatingViewsAtStartAnimation);

      _floatingViewsAtEndAnimation.setAnimationListener(new Animation.AnimationListener()
      {
        @Override
        public void onAnimationStart(Animation animation)
        {
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
          _floatingViewsAtEnd.setVisibility(View.GONE);
        }
      });
      _floatingViewsAtEndAnimation.reset();
      _floatingViewsAtEndAnimation.setInterpolator(_normal);
      _floatingViewsAtEnd.startAnimation(_floatingViewsAtEndAnimation);
    }
  }

  /**
   * True only between an animation's start and its end.
   */
  private boolean isActive(Animation animation)
  {
    return animation.hasStarted() && !animation.hasEnded();
  }

  private class ActualOverscrollingListView extends ListView implements AbsListView.OnScrollListener
  {
    /**
     * Both flags begin true and onScroll updates them; both true means all items fit on screen,
     * and onTouchEvent then skips all overscroll work.
     */
    private boolean _atStart = true;
    private boolean _atEnd = true;
    /**
     * Raw screen Y of the last touch event seen, the baseline for the dy of the next move.
     */
    private float y;
    private int _visible;
    private Rect _rect = new Rect();
    private int _topEdge;
    private int _bottomEdge;
    private boolean _lastScrollWasTowardsStart = true;
    /**
     * Raw Y where the current overscroll drag began; -1 means no overscroll drag is in progress.
     */
    private float _overscrollStart = -1;
    /**
     * Raw Y where the current drag direction began, used for the 32-pixel threshold; onSizeChanged
     * seeds it with the top bar's height.
     */
    private float _scrollStart;

    private View _before;
    private OnOverscrollListener _beforeListener;
    private LayoutParams _beforeLayoutParams;
    private View _after;
    private OnOverscrollListener _afterListener;
    private LayoutParams _afterLayoutParams;

    /**
     * Posted on finger up or cancel. The start end takes priority when both ends are in view. It
     * measures the stretched view and scrolls by visible minus the count the listener keeps, then
     * waits for the listener's done callback to scroll the rest away.
     */
    private Runnable snapBack = new Runnable()
    {
      @Override
      public void run()
      {
        final int snapBackDuration;

        // if visible, calculate how many pixels are visible and use that value
        // to start scrolling again while delegating snap-back handling to underlying view
        if (_atStart && _before != null) {
          snapBackDuration = SNAP_BACK_ANIMATION_DURATION;
          _visible = calculateVisibleFor(_before);
          // Example: 120 pixels visible and the listener returns 60, so the list scrolls by 60 and
          // 60 pixels stay showing; a return of 0 hides all of it.
          smoothScrollBy(_visible - _beforeListener.onReleasedAt(_visible, new OnOverscrollActionDoneListener()
          {
            @Override
            public void onOverscrollActionDone()
            {
              // Re-measured on the done callback because the user may have scrolled away since
              // release; if the view is no longer at the start nothing scrolls.
              _visible = _atStart ? calculateVisibleFor(_before) : 0;
              if (_visible != 0) {
                smoothScrollBy(_visible, SNAP_BACK_ANIMATION_DURATION);
              }
            }
          }), snapBackDuration);
        }
        else if (_atEnd && _after != null) {
          snapBackDuration = SNAP_BACK_ANIMATION_DURATION;
          _visible = calculateVisibleFor(_after);
          // Mirror of the start case with negative distances: 120 visible and 60 kept gives a
          // scroll of -60.
          smoothScrollBy(0 - _visible + _afterListener.onReleasedAt(_visible, new OnOverscrollActionDoneListener()
          {
            @Override
            public void onOverscrollActionDone()
            {
              _visible = _atEnd ? calculateVisibleFor(_after) : 0;
              if (_visible != 0) {
                smoothScrollBy(0 - _visible, SNAP_BACK_ANIMATION_DURATION);
              }
            }
          }), snapBackDuration);
        }
      }
    };

    public <T extends View & OnOverscrollListener> ActualOverscrollingListView(Context context, T before, T after)
    {
      super(context);

      setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);
      setVerticalScrollBarEnabled(false);
      setHorizontalScrollBarEnabled(false);
      setHeaderDividersEnabled(false);
      setFooterDividersEnabled(false);

      if (before != null) {
        _before = before;
        _beforeListener = before;
        // Height 1 is the resting size; onScroll puts it back to 1 when the list leaves this end.
        _beforeLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        before.setLayoutParams(_beforeLayoutParams);
        addHeaderView(before);
      }

      if (after != null) {
        _after = after;
        _afterListener = after;
        _afterLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        after.setLayoutParams(_afterLayoutParams);
        addFooterView(after);
      }

      // Registers itself on the superclass so it receives its own scroll callbacks.
      super.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
      _atStart = firstVisibleItem == 0;
      // True when the last adapter item, footer included, is on screen.
      _atEnd = firstVisibleItem + visibleItemCount == totalItemCount;

      // Dragging grows the header but never shrinks it; it returns to 1 pixel only here, once the
      // first item scrolls out of view.
      if (_before != null && !_atStart) {
        _beforeLayoutParams.height = 1;
        _before.setLayoutParams(_beforeLayoutParams);
      }

      if (_after != null && !_atEnd) {
        _afterLayoutParams.height = 1;
        _after.setLayoutParams(_afterLayoutParams);
      }

      // Reaching the first item always brings the bars back, even without a drag gesture.
      if (_atStart) {
        onScrollTowardsStart();
      }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
      // Records the position even for gestures whose early events go to a child, so the first move
      // the list handles measures dy from the right point.
      y = ev.getRawY();
      return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
      float y = ev.getRawY();
      if (_atStart && _atEnd) {
        this.y = y;
        return super.onTouchEvent(ev);
      }
      switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
          final float dy = y - this.y;
          if (_atStart && _before != null) {
            if (_overscrollStart == -1) {
              _overscrollStart = y;
            }
            // Distance past the point where overscroll began, plus 1 for the resting height: start
            // at raw Y 500 and finger at 620 gives 121.
            _visible = Math.round(y - _overscrollStart) + 1;
            if (dy > 0) {
              // Height grows only while the finger moves down and Math.max keeps the largest
              // value, so moving back up does not shrink the header.
              _beforeLayoutParams.height = Math.max(_visible, _beforeLayoutParams.height);
              _before.setLayoutParams(_beforeLayoutParams);
            }
            _beforeListener.onVisiblePixelsChanged(_visible);
          }
          else if (_atEnd && _after != null) {
            if (_overscrollStart == -1) {
              _overscrollStart = y;
            }
            // Reversed for the bottom end: start at 800 and finger at 700 gives 101.
            _visible = Math.round(_overscrollStart - y) + 1;
            if (dy < 0) {
              _afterLayoutParams.height = Math.max(_visible, _afterLayoutParams.height);
              _after.setLayoutParams(_afterLayoutParams);
            }
            _afterListener.onVisiblePixelsChanged(_visible);
          }
          else {
            // Away from both ends any earlier overscroll is cleared, so the next overscroll starts
            // from where the finger is then.
            _visible = 0;
            _overscrollStart = -1;
          }

          // A reversal of direction restarts the threshold measurement from the current point.
          if ((dy < 0.0f && _lastScrollWasTowardsStart) || (dy > 0.0f && !_lastScrollWasTowardsStart)) {
            _scrollStart = y;
          }
          _lastScrollWasTowardsStart = (dy > 0);
          // Example: direction began at 400 and the finger moved up to 367, a 33-pixel travel, so
          // the bars slide out and the count restarts at 367.
          if (Math.abs(y - _scrollStart) > 32.0f) {
            _scrollStart = y;
            if (_lastScrollWasTowardsStart) {
              onScrollTowardsStart();
            }
            else {
              onScrollTowardsEnd();
            }
          }
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          // post snapBack event on touch up or cancel
          _overscrollStart = -1;
          // Posted rather than run at once, so it executes after this event has been passed to the
          // superclass.
          post(snapBack);
          break;
      }
      this.y = y;
      return super.onTouchEvent(ev);
    }

    /**
     * Returns how many pixels of the header or footer show inside the list's padded area, or 0
     * when none of it is on screen. It works in global screen coordinates from the outer frame.
     * Example: frame top 100 and padding 48 give a top edge of 148, and a header bottom at 268
     * gives 120. Results are meaningful only for _before and _after.
     */
    private int calculateVisibleFor(View view)
    {
      OverscrollingListView.this.getGlobalVisibleRect(_rect);
      if (view == _before) {
        _topEdge = _rect.top + getPaddingTop();
        boolean hasVisiblePart = _before.getGlobalVisibleRect(_rect);
        _bottomEdge = hasVisiblePart ? _rect.bottom : _topEdge;
      }
      else if (view == _after) {
        _bottomEdge = _rect.bottom - getPaddingBottom();
        boolean hasVisiblePart = _after.getGlobalVisibleRect(_rect);
        _topEdge = hasVisiblePart ? _rect.top : _bottomEdge;
      }
      return _bottomEdge - _topEdge;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom)
    {
      super.setPadding(left, top, right, bottom);
    }
  }

  /**
   * Header added this way carries no data and cannot be selected.
   */
  public void addHeaderView(View v)
  {
    _actualOverscrollingListView.addHeaderView(v, null, false);
  }

  public void setAdapter(ListAdapter adapter)
  {
    _actualOverscrollingListView.setAdapter(adapter);
  }

  public void setDivider(Drawable divider)
  {
    _actualOverscrollingListView.setDivider(divider);
  }

  public void setSelectionFromTop(int position, int y)
  {
    _actualOverscrollingListView.setSelectionFromTop(position, y);
  }

  public void setStackFromBottom(boolean stackFromBottom)
  {
    _actualOverscrollingListView.setStackFromBottom(stackFromBottom);
  }

  public void setTranscriptMode(int mode)
  {
    _actualOverscrollingListView.setTranscriptMode(mode);
  }

  public void smoothScrollToPosition(int position)
  {
    _actualOverscrollingListView.smoothScrollToPosition(position);
  }

  public int getHeaderViewsCount()
  {
    return _actualOverscrollingListView.getHeaderViewsCount();
  }

  public void setCacheColorHint(int color)
  {
    _actualOverscrollingListView.setCacheColorHint(color);
  }

  public void setDividerHeight(int height)
  {
    _actualOverscrollingListView.setDividerHeight(height);
  }

  public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener)
  {
    _actualOverscrollingListView.setOnItemLongClickListener(listener);
  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener listener)
  {
    _actualOverscrollingListView.setOnItemClickListener(listener);
  }

  public int getFirstVisiblePosition()
  {
    return _actualOverscrollingListView.getFirstVisiblePosition();
  }
}
