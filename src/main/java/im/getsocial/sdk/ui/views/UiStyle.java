/*
 * Applies the shared UI configuration to Android views: sizes, colors, text styles, bitmaps,
 * backgrounds and margins for avatars, names, timestamps, like, action and post buttons, comment
 * and like labels, dividers and the post input field. Instances come only from styleWith, which
 * pairs a context with the UiConfig singleton. Fixed sizes in this class go through
 * scaleHardcodedValue, and configured sizes go through scaleRawValue. The default avatar, verified
 * badge and default activity image are built once into static fields shared by every instance,
 * each guarded by a double-checked lock on the class.
 */
package im.getsocial.sdk.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import im.getsocial.sdk.imageloader.ImageLoader;
import im.getsocial.sdk.sharedl10n.Localization;
import im.getsocial.sdk.sharedl10n.LocalizationAdapter;
import im.getsocial.sdk.ui.configuration.UiConfig;
import im.getsocial.sdk.ui.configuration.model.InputField;
import im.getsocial.sdk.ui.configuration.model.TextStyle;
import im.getsocial.sdk.ui.configuration.model.TextStyleAndBackgroundImage;
import im.getsocial.sdk.ui.configuration.model.TextStyleId;
import im.getsocial.sdk.ui.configuration.model.UiActivityImage;
import im.getsocial.sdk.ui.configuration.model.UiAvatar;
import im.getsocial.sdk.ui.configuration.model.UiButton;
import im.getsocial.sdk.ui.configuration.model.UiContent;
import im.getsocial.sdk.ui.configuration.model.UiDivider;
import im.getsocial.sdk.ui.temp.AssetButton;
import im.getsocial.sdk.ui.temp.MultiTextView;
import im.getsocial.sdk.ui.temp.RoundedCornerTransformation;
import im.getsocial.sdk.ui.temp.TypefaceStore;
import im.getsocial.sdk.ui.temp.ViewHelper;

import javax.annotation.Nullable;

public class UiStyle {
    /**
     * Unscaled sizes; every use passes them through scaleHardcodedValue, except the avatar
     * fallback bitmap, which is created at a raw 36 by 36 and then scaled.
     */
    private static final int AVATAR_WIDTH_HEIGHT = 36;
    private static final int LIKE_BUTTON_WIDTH_HEIGHT = 20;
    private static final int POST_BUTTON_WIDTH = 60;
    private static final int POST_BUTTON_HEIGHT = 40;
    private static final int POST_CONTAINER_MARGIN = 8;

    /**
     * Static caches built from application-context resources, so they are shared across all
     * instances and contexts.
     */
    private static Drawable _defaultAvatar;
    private static Drawable _badge;
    private static BitmapDrawable _defaultActivityImage;

    private final UiConfig _uiConfig;
    private final Context _context;

    /**
     * Each call makes a new instance holding only two references, so callers can create one
     * wherever they need it.
     */
    public static UiStyle styleWith(Context context) {
        return new UiStyle(context, UiConfig.getInstance());
    }

    private UiStyle(Context context, UiConfig uiConfig) {
        _uiConfig = uiConfig;
        _context = context;
    }

    /**
     * Resets only the avatar and badge caches, and the next setAvatarStyle or setVerifiedBadge
     * rebuilds them from the current config; the default activity image stays cached.
     */
    public static void clearCaches() {
        _defaultAvatar = null;
        _badge = null;
    }

    /**
     * The default avatar is loaded first because it is the placeholder for a URL load and the
     * image shown when there is no URL. Null and empty URLs take the same path.
     */
    public void setAvatarStyle(@Nullable String avatarUrl, ImageView avatar) {
        UiAvatar uiAvatar = _uiConfig.getModel().getUiElements().getAvatarImage();
        loadDefaultAvatar(uiAvatar);

        setWidth(avatar, AVATAR_WIDTH_HEIGHT);
        setHeight(avatar, AVATAR_WIDTH_HEIGHT);
        if (avatarUrl != null && !avatarUrl.isEmpty()) {
            // Corner radius and border come from config, while the resize target is the fixed 36
            // scaled, so it matches the layout size set just above.
            int radius = _uiConfig.scaleRawValue(uiAvatar.getRadius().getRawValue());
            int borderSize = _uiConfig.scaleRawValue(uiAvatar.getBorderSize().getRawValue());

            ImageLoader.load(avatarUrl)
                    .resize(_uiConfig.scaleHardcodedValue(AVATAR_WIDTH_HEIGHT), _uiConfig.scaleHardcodedValue(AVATAR_WIDTH_HEIGHT))
                    .transform(new RoundedCornerTransformation(radius, borderSize, uiAvatar.getBorderColor().getColor()))
                    .into(avatar, _defaultAvatar);
        } else {
            // Cancels any ImageLoader request on this view before the default image is set
            // directly.
            ImageLoader.cancel(avatar);
            avatar.setImageDrawable(_defaultAvatar);
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the drawable exists, and the
     * inner check stops a second thread that waited on the lock from building it again. The blank
     * ALPHA_8 bitmap is passed to getBitmap as its third argument, and the returned bitmap is
     * scaled with filtering to the scaled avatar size.
     */
    private void loadDefaultAvatar(UiAvatar avatar) {
        if (_defaultAvatar == null) {
            synchronized (UiStyle.class) {
                if (_defaultAvatar == null) {
                    _defaultAvatar = new BitmapDrawable(
                            _context.getApplicationContext().getResources(),
                            Bitmap.createScaledBitmap(_uiConfig.getBitmap(_context, avatar.getDefaultImage(), Bitmap.createBitmap(AVATAR_WIDTH_HEIGHT, AVATAR_WIDTH_HEIGHT, Bitmap.Config.ALPHA_8)),
                                    _uiConfig.scaleHardcodedValue(AVATAR_WIDTH_HEIGHT), _uiConfig.scaleHardcodedValue(AVATAR_WIDTH_HEIGHT), true));
                }
            }
        }
    }

    /**
     * Same locking pattern as the default avatar, but the returned bitmap is used at its own size,
     * with a 1 by 1 blank bitmap as the third getBitmap argument.
     */
    private void loadDefaultActivityImage(UiActivityImage activityImage) {
        if (_defaultActivityImage == null) {
            synchronized (UiStyle.class) {
                if (_defaultActivityImage == null) {
                    _defaultActivityImage = new BitmapDrawable(
                            _context.getApplicationContext().getResources(),
                            _uiConfig.getBitmap(_context, activityImage.getDefaultImage(), Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)));
                }
            }
        }
    }

    public void setNameStyle(TextView name) {
        setTextViewStyle(name, _uiConfig.getModel().getUiElements().getEntityName().getTextStyleId());
    }

    /**
     * Resolves the id through UiConfig.getTextStyle, whereas the label methods below read
     * getTextStyles() directly.
     */
    public void setTextViewStyle(TextView textView, TextStyleId textStyleId) {
        TextStyle style = _uiConfig.getTextStyle(textStyleId);
        setTextViewStyle(textView, style);
    }

    /**
     * Applies the color, the scaled text size and a typeface from TypefaceStore.
     */
    public void setTextViewStyle(TextView textView, TextStyle textStyle) {
        textView.setTextColor(textStyle.getColor().getColor());
        textView.setTextSize(_uiConfig.scaleTextSize(textStyle.getRawSize()));
        textView.setTypeface(TypefaceStore.getTypefaceSafe(_context, textStyle));
    }

    /**
     * The badge is loaded and the padding set even for unverified accounts. Passing null for the
     * right drawable removes a badge left on a reused TextView.
     */
    public void setVerifiedBadge(boolean isVerifiedAccount, TextView name) {
        loadDefaultBadge();
        name.setCompoundDrawablePadding(_uiConfig.scaleHardcodedValue(5));
        name.setCompoundDrawables(null, null, isVerifiedAccount ? _badge : null, null);
    }

    /**
     * The file name is read on every call, but it is used only when the cache is empty, so later
     * config changes show up only after clearCaches.
     */
    private void loadDefaultBadge() {
        String badgeFileName = _uiConfig.getModel()
                .getUiElements()
                .getVerifiedAccountBadge()
                .getBgImageFileName();
        if (_badge == null) {
            synchronized (UiStyle.class) {
                if (_badge == null) {
                    // Both the fallback bitmap and the final size use the scaled value; if
                    // scaleHardcodedValue(14) returned 28, the badge would be 28 by 28.
                    final int widthAndHeight = _uiConfig.scaleHardcodedValue(14);
                    _badge = new BitmapDrawable(
                            _context.getApplicationContext().getResources(),
                            Bitmap.createScaledBitmap(_uiConfig.getBitmap(_context, badgeFileName, Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ALPHA_8)),
                                    widthAndHeight, widthAndHeight, true));
                    // setCompoundDrawables draws by the drawable's own bounds, so without this the
                    // badge would have empty bounds.
                    _badge.setBounds(0, 0, widthAndHeight, widthAndHeight);
                }
            }
        }
    }

    public void setTimeStyle(TextView time) {
        TextStyleAndBackgroundImage style = _uiConfig.getModel().getUiElements().getTimestamp();
        setTextViewStyle(time, style.getTextStyleId());
    }

    /**
     * Both images are always set, in swapped order when the user has reacted, so one button can
     * show either state.
     */
    public void setLikeButtonStyle(boolean isReacted, AssetButton button) {
        UiButton style = _uiConfig.getModel().getUiElements().getLikeButton();

        setHeight(button, LIKE_BUTTON_WIDTH_HEIGHT);
        setWidth(button, LIKE_BUTTON_WIDTH_HEIGHT);

        if (!isReacted) {
            // like button
            button.setBitmaps(style.getBgImageNormal(), style.getBgImageSelected());
        } else {
            // liked button
            button.setBitmaps(style.getBgImageSelected(), style.getBgImageNormal());
        }
        button.invalidate(); // force redraw
    }

    /**
     * clear() runs first so a rebound label does not keep old runs. The label is three runs: with
     * comments = 3 it gets "3" in link style, a space in content style, then
     * LocalizationAdapter.comments(localization, 3) in content style.
     */
    public void setCommentsStyle(int comments, MultiTextView comments_label, Localization localization) {
        comments_label.clear();

        UiContent content = _uiConfig.getModel().getUiElements().getContent();
        TextStyle contentStyle = _uiConfig.getModel().getTextStyles().get(content.getTextStyleId());
        TextStyleAndBackgroundImage link = _uiConfig.getModel().getUiElements().getLink();
        TextStyle linkStyle = _uiConfig.getModel().getTextStyles().get(link.getTextStyleId());

        comments_label.addText(String.valueOf(comments), linkStyle);
        comments_label.addText(" ", contentStyle);
        comments_label.addText(LocalizationAdapter.comments(localization, comments), contentStyle);
    }

    /**
     * Builds the same three-run layout as setCommentsStyle, using the likes count and
     * LocalizationAdapter.likes.
     */
    public void setLikesStyle(int likes, MultiTextView likes_label, Localization localization) {
        likes_label.clear();

        final UiContent content = _uiConfig.getModel().getUiElements().getContent();
        final TextStyle contentStyle = _uiConfig.getModel().getTextStyles().get(content.getTextStyleId());

        final TextStyleAndBackgroundImage link = _uiConfig.getModel().getUiElements().getLink();
        TextStyle linkStyle = _uiConfig.getModel().getTextStyles().get(link.getTextStyleId());

        likes_label.addText(String.valueOf(likes), linkStyle);
        likes_label.addText(" ", contentStyle);
        likes_label.addText(LocalizationAdapter.likes(localization, likes), contentStyle);
    }

    public void setContentTextStyle(TextView text) {
        UiContent content = _uiConfig.getModel().getUiElements().getContent();
        setTextViewStyle(text, content.getTextStyleId());
    }

    /**
     * Unlike the avatar, there is no resize and no empty-URL branch; the transformation rounds
     * corners with zero border size and zero border color.
     */
    public void setImageStyle(String imageUrl, ImageView image) {
        UiActivityImage activityImage = _uiConfig.getModel().getUiElements().getActivityImage();
        loadDefaultActivityImage(activityImage);

        int radius = _uiConfig.scaleRawValue(activityImage.getRadius().getRawValue());

        ImageLoader.load(imageUrl)
                .transform(new RoundedCornerTransformation(radius, 0, 0))
                .into(image, _defaultActivityImage);
    }

    /**
     * Sets a scaled height of 35 and leaves the width unchanged before the shared button styling
     * is applied.
     */
    public void setActionButtonStyle(AssetButton actionButton) {
        setHeight(actionButton, 35);
        setButtonStyle(actionButton, _uiConfig.getModel().getUiElements().getActivityActionButton());
    }

    /**
     * Normal and pressed states each get a background bitmap with its insets and a scaled text Y
     * offset, and the text style is looked up by id.
     */
    public void setButtonStyle(AssetButton button, UiButton style) {
        button.set9Bitmaps(
                style.getBgImageNormal(),
                style.getBgImageInsetsNormal(),
                style.getBgImagePressed(),
                style.getBgImageInsetsPressed());

        // setup text style
        button.setTextStyle(_uiConfig.getModel().getTextStyles().get(style.getTextStyleId()));
        button.setTextYOffsets(
                _uiConfig.scaleRawValue(style.getTextYOffsetNormal().getRawValue()),
                _uiConfig.scaleRawValue(style.getTextYOffsetPressed().getRawValue()));
    }

    public void setDividerStyle(View separator) {
        UiDivider divider = _uiConfig.getModel().getUiElements().getDivider();
        // set background
        separator.setBackgroundColor(divider.getBgColor().getColor());
        // set margins and size depending on the api version
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) separator.getLayoutParams();
        layoutParams.height = _uiConfig.scaleRawValue(divider.getHeight().getRawValue());
        // setMarginStart exists only from API 17, so older devices rely on the left margin set
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(_uiConfig.scaleHardcodedValue(56));
        }
        // for compatibility, setup the ordinary margin that is used in the old api versions as well
        layoutParams.setMargins(_uiConfig.scaleHardcodedValue(56), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);

        // The params are reassigned and a layout pass is requested so the new height and margin
        // take effect on a view that is already laid out.
        separator.setLayoutParams(layoutParams);
        separator.requestLayout();
    }

    public void setPostButtonStyle(AssetButton postButton) {
        // The constructor is private and only styleWith calls it, always with getInstance(), so
        // this is the same object as _uiConfig.
        UiButton postButtonStyle = UiConfig.getInstance().getModel().getUiElements().getPostButton();
        setWidth(postButton, POST_BUTTON_WIDTH);
        setHeight(postButton, POST_BUTTON_HEIGHT);

        postButton.setBitmaps(postButtonStyle.getBgImageNormal(), postButtonStyle.getBgImagePressed());

        int verticalMargin = _uiConfig.scaleHardcodedValue(POST_CONTAINER_MARGIN);
        // Only the top and bottom margins change, to a scaled 8, and the horizontal margins are
        // kept; if the params are not margin params, margins are left alone.
        if (postButton.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) postButton.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, verticalMargin, layoutParams.rightMargin, verticalMargin);
        }
    }

    public void setPostInputStyle(EditText postEditText) {
        InputField inputStyle = _uiConfig.getModel().getUiElements().getInputField();
        setHeight(postEditText, 40);

        // The background is built in code from config values: a stroke of the scaled border size
        // and border color, a scaled corner radius and a solid fill.
        GradientDrawable drawable = new GradientDrawable();
        // Set stroke width and stroke color
        drawable.setStroke(_uiConfig.scaleRawValue(inputStyle.getBorderSize()), inputStyle.getBorderColor().getColor());
        // Set radius
        drawable.setCornerRadius(_uiConfig.scaleRawValue(inputStyle.getRadius()));

        drawable.setColor(inputStyle.getBgColor().getColor());

        ViewHelper.viewSetBackground(postEditText, drawable);

        postEditText.setHintTextColor(inputStyle.getHintColor().getColor());

        TextStyle inputTextStyle = _uiConfig.getTextStyle(inputStyle.getTextStyleId());
        setTextViewStyle(postEditText, inputTextStyle);


        boolean isSuggestionsEnabled = UiConfig.getInstance().isSuggestionsEnabled();
        // When suggestions are off, the input type is replaced with multi-line text without
        // suggestions; otherwise the view's existing input type is kept.
        if (!isSuggestionsEnabled) {
            postEditText.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            );
        }

        // Asks the keyboard to show a Send action.
        postEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);

        // Uses the same vertical margin as setPostButtonStyle, so the input and the post button
        // get matching top and bottom spacing.
        int verticalMargin = _uiConfig.scaleHardcodedValue(POST_CONTAINER_MARGIN);

        if (postEditText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) postEditText.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, verticalMargin, layoutParams.rightMargin, verticalMargin);
        }
    }

    public void setInputContainerStyle(View inputContainer) {
        setHeight(inputContainer, 56);
    }


    /**
     * A view with no layout params gets new ones that match the parent in both directions, so only
     * the width changes here. In setAvatarStyle, setHeight then finds these params and sets the
     * height, giving a scaled 36 by 36.
     */
    private void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        params.width = _uiConfig.scaleHardcodedValue(width);
        view.setLayoutParams(params);
    }

    /**
     * Mirrors setWidth: missing params start as match-parent, and only the height is replaced with
     * the scaled value.
     */
    private void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        params.height = _uiConfig.scaleHardcodedValue(height);
        view.setLayoutParams(params);
    }
}
