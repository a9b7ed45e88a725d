/*
 * Header for an overscrolling list. While the list is pulled, it shows one of two labels depending
 * on whether the pull has reached a scaled threshold. When released past the threshold, it swaps
 * the label for a loading indicator, runs the release callback, keeps the listener, and returns
 * the threshold as the point to scroll back to. onActionDone later notifies that listener once.
 */
package im.getsocial.sdk.ui.temp;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.configuration.model.TextStyle;
import im.getsocial.sdk.ui.configuration.model.TextStyleAndBackgroundImage;
import im.getsocial.sdk.ui.views.LoadingIndicator;

public class OverscrollView extends LinearLayout implements OverscrollingListView.OnOverscrollListener {
  protected static final int NOTIFY_LISTENER_THRESHOLD = 64;
  protected MultiTextView _loadingText;
  protected LoadingIndicator _progressBar;
  private OverscrollingListView.OnOverscrollActionDoneListener _listener;
  /**
   * The threshold in pixels after scaling, used both for the label switch and as the scroll-back
   * point.
   */
  private int _point = UiConfig.getInstance().scaleRawValue(NOTIFY_LISTENER_THRESHOLD);
  private final String _beforeThresholdText;
  private final String _afterThresholdText;
  private final Runnable _runOnRelease;

  public OverscrollView(Context context, String beforeThresholdText, String afterThresholdText, final Runnable runOnRelease) {
    super(context);
    _beforeThresholdText = beforeThresholdText;
    _afterThresholdText = afterThresholdText;
    _runOnRelease = runOnRelease;
    init();
  }

  private void init() {
    inflate(getContext(), R.layout.overscroll_view, this);
    _loadingText = (MultiTextView) findViewById(R.id.text_view_loading);
    _progressBar = (LoadingIndicator) findViewById(R.id.progress_bar_loading);
    _loadingText.setGravity(Gravity.CENTER);
    _progressBar.setBackgroundColor(Color.TRANSPARENT);
    _progressBar.setAlpha(1.0f);
  }

  @Override
  public void onVisiblePixelsChanged(int pixels) {
    _loadingText.setVisibility(View.VISIBLE);
    _progressBar.setVisibility(View.GONE);

    TextStyleAndBackgroundImage overscrollText = UiConfig.getInstance().getModel().getUiElements().getOverscroll();
    TextStyle textStyle = UiConfig.getInstance().getTextStyle(overscrollText.getTextStyleId());

    // Clearing first means only one label is shown; addText asks for a new layout.
    _loadingText.clear();

    // Below the threshold the first label is shown; from the threshold on, the second.
    if (pixels < _point) {
      _loadingText.addText(_beforeThresholdText, textStyle);
    } else {
      _loadingText.addText(_afterThresholdText, textStyle);
    }
  }

  @Override
  public int onReleasedAt(int pixels, OverscrollingListView.OnOverscrollActionDoneListener listener) {
    // Zero is returned when the release is below the threshold, and nothing runs then.
    int scrollBackPoint = 0;
    if (pixels >= _point) {
      _loadingText.setVisibility(View.GONE);
      _progressBar.setVisibility(View.VISIBLE);
      _runOnRelease.run();
      _listener = listener;
      scrollBackPoint = _point;
    }
    return scrollBackPoint;
  }

  @Override
  public void onActionDone() {
    if (_listener != null) {
      _listener.onOverscrollActionDone();
      // Cleared so that a second call does nothing until the next release stores a new listener.
      _listener = null;
    }
  }
}
