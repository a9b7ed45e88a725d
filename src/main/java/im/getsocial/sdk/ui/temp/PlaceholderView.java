/*
 * Full-size overlay showing an image, a title and a description, styled from UiConfig. It is
 * placed into any ViewGroup on demand and found again later by a private tag object. showInView
 * reuses an overlay already present or adds a new one, brings it to the front and fills it. It
 * returns null for a view that is not a ViewGroup. hideInView removes the overlay again.
 */
package im.getsocial.sdk.ui.temp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.views.UiStyle;

public class PlaceholderView extends LinearLayout
{
  /**
   * A private object used as the tag. findViewWithTag compares with equals, which for a plain
   * Object is identity, so only overlays tagged here can match.
   */
  private static final Object TAG = new Object();

  private ImageView _image;
  private TextView _title;
  private TextView _text;

  public PlaceholderView(Context context)
  {
    super(context);
    init();
  }

  public static PlaceholderView showInView(View view, String titleText, String descriptionText, String imageName)
  {
    PlaceholderView placeholderView = null;

    // Non-group views cannot hold a child, so nothing is shown and null is returned.
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup)view;
      placeholderView = getFromView(viewGroup);
      if (placeholderView == null) {
        placeholderView = new PlaceholderView(view.getContext());
        placeholderView.setTag(TAG);
        viewGroup.addView(placeholderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      }
      // Needed when an existing overlay is reused, because later-added siblings would otherwise
      // draw over it.
      placeholderView.bringToFront();
      placeholderView.setContent(titleText, descriptionText, imageName);
    }

    return placeholderView;
  }

  public static void hideInView(View view)
  {
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup)view;
      PlaceholderView placeholderView = getFromView(viewGroup);
      if (placeholderView != null) {
        viewGroup.removeView(placeholderView);
      }
    }
  }

  private static PlaceholderView getFromView(ViewGroup view)
  {
    // The search includes descendants, so a placeholder in a nested child container is also
    // found.
    return (PlaceholderView)view.findViewWithTag(TAG);
  }

  private void init()
  {
    // Inflates the layout into this view; the field lookups must come after it, and setStyles
    // after them, since it styles the found text views.
    inflate(getContext(), R.layout.placeholder_view, this);
    _image = (ImageView)findViewById(R.id.placeholder_image);
    _title = (TextView)findViewById(R.id.placeholder_title);
    _text = (TextView)findViewById(R.id.placeholder_text);
    setStyles();
  }

  private void setStyles()
  {
    setBackgroundColor(UiConfig.getInstance().getModel().getUiElements().getWindow().getBgColor().getColor());
    UiStyle style = UiStyle.styleWith(getContext());
    style.setTextViewStyle(_title, UiConfig.getInstance().getModel().getUiElements().getPlaceholderTitle().getTextStyleId());
    style.setTextViewStyle(_text, UiConfig.getInstance().getModel().getUiElements().getPlaceholderContent().getTextStyleId());
  }

  public void setContent(String titleText, String descriptionText, String imageName)
  {
    _title.setText(titleText);
    _text.setText(descriptionText);

    _image.setImageBitmap(UiConfig.getInstance().getBitmapOrFallback(getContext(), imageName));
  }
}
