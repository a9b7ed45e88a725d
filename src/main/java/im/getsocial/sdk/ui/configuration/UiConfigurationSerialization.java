/*
 * Turns a UI configuration JSON document into a UiConfigurationModel. Text or a byte stream is
 * parsed by one json-simple parser owned by a lazily created singleton. The resulting JSONObject
 * is then walked by the static deserialize(JSONObject) method. That method hands the
 * "base-design", "text-styles" and "elements" sections to nested deserializer classes and reads
 * "assets-base-path" through another. UiElementsDeserializer in turn fans out to one small
 * deserializer per element shape, each filling a fresh model object through JsonHelper. Every
 * nested deserializer returns null for a null input, so an element JsonHelper yields no object for
 * is left as a null field in the model instead of raising an error.
 */
package im.getsocial.sdk.ui.configuration;

import im.getsocial.sdk.ui.configuration.model.AnimationStyle;
import im.getsocial.sdk.ui.configuration.model.BackgroundImageHolder;
import im.getsocial.sdk.ui.configuration.model.BaseDesign;
import im.getsocial.sdk.ui.configuration.model.ColorHolder;
import im.getsocial.sdk.ui.configuration.model.InputField;
import im.getsocial.sdk.ui.configuration.model.TextStyle;
import im.getsocial.sdk.ui.configuration.model.TextStyleAndBackgroundImage;
import im.getsocial.sdk.ui.configuration.model.TextStyleId;
import im.getsocial.sdk.ui.configuration.model.UiActivityImage;
import im.getsocial.sdk.ui.configuration.model.UiAvatar;
import im.getsocial.sdk.ui.configuration.model.UiBadge;
import im.getsocial.sdk.ui.configuration.model.UiButton;
import im.getsocial.sdk.ui.configuration.model.UiConfigurationModel;
import im.getsocial.sdk.ui.configuration.model.UiContent;
import im.getsocial.sdk.ui.configuration.model.UiDivider;
import im.getsocial.sdk.ui.configuration.model.UiElements;
import im.getsocial.sdk.ui.configuration.model.UiHeader;
import im.getsocial.sdk.ui.configuration.model.UiListItem;
import im.getsocial.sdk.ui.configuration.model.UiNotificationListItem;
import im.getsocial.sdk.ui.configuration.model.UiSegmentBar;
import im.getsocial.sdk.ui.configuration.model.UiWindow;
import im.getsocial.sdk.ui.configuration.util.JsonDeserializer;
import im.getsocial.sdk.ui.configuration.util.JsonHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Exposes only static entry points; an instance exists just to hold the shared parser, and callers
 * reach it through getInstance rather than constructing one.
 */
public class UiConfigurationSerialization {

  /**
   * One parser is created with the instance and shared by every call to the stream and string
   * overloads, which are synchronized because the parser keeps state while it parses.
   */
  final private JSONParser _jsonParser;

  /**
   * Private, so getInstance is the only way to create an instance and with it the parser.
   */
  private UiConfigurationSerialization() {
    this._jsonParser = new JSONParser();
  }

  /**
   * Null until the first getInstance call; once assigned it is never reassigned, so every later
   * caller shares the same instance and parser.
   */
  private static UiConfigurationSerialization _instance = null;
  
  public static UiConfigurationSerialization getInstance() {
    // Locks the class object, the same monitor held by the static synchronized deserialize
    // overloads. Creation therefore cannot interleave with a parse through those overloads, and
    // their own calls to getInstance re-enter the lock they already hold without blocking.
    synchronized (UiConfigurationSerialization.class) {
      if (_instance == null) {
        _instance = new UiConfigurationSerialization();
      }
    }

    return _instance;
  }

  /**
   * Decodes the bytes as UTF-8 whatever the platform default charset, parses them and maps the
   * result to a model. As a static synchronized method it holds the class lock for the whole parse
   * and mapping, so calls through this overload and the String overload run one at a time. The
   * stream is not closed here; the caller keeps ownership of it.
   */
  public static synchronized UiConfigurationModel deserialize(final InputStream inputStream) {
    try {
      final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
      // The cast assumes the top level of the document is a JSON object. An array or a bare value
      // at the top makes it throw ClassCastException, which the catch below wraps the same way as
      // a syntax error.
      final JSONObject parsedObject = (JSONObject)getInstance()._jsonParser.parse(bufferedReader);
      return deserialize(parsedObject);
    }
    catch (final Exception parserException) {
      // Catches every Exception, so parse errors, failed casts and failures inside the nested
      // deserializers all surface as one unchecked RuntimeException with the original kept as its
      // cause.
      throw new RuntimeException("Ui Configuration could not be parsed. Please check that it is well formed.", parserException);
    }
  }

  /**
   * Same flow as the stream overload without the reader, under the same lock and with the same
   * parser. A malformed string and a non-object top level both end in the RuntimeException below.
   */
  public static synchronized UiConfigurationModel deserialize(final String string) {
    try {
      final JSONObject parsedObject = (JSONObject)getInstance()._jsonParser.parse(string);
      return deserialize(parsedObject);
    }
    catch (final Exception parserException) {
      throw new RuntimeException("Ui Configuration could not be parsed. Please check that it is well formed.", parserException);
    }
  }

  /**
   * Not synchronized and never touches the shared parser, so it can be given an already parsed
   * object directly. Each section is optional: the nested deserializer runs only when JsonHelper
   * returns an object for its key, otherwise the model field stays null. For example, a root of
   * {"assets-base-path":"ui/"} leaves base design, text styles and elements null and sets the path
   * to "ui/".
   */
  public static UiConfigurationModel deserialize(final JSONObject jsonObject) {

    BaseDesign baseDesign = null;

    final JSONObject baseDesignJson = JsonHelper.valueAsJsonObject(jsonObject, "base-design");
    if (baseDesignJson != null) {
      final BaseDesignDeserializer baseDesignDeserializer = new BaseDesignDeserializer();
      baseDesign = baseDesignDeserializer.deserialize(baseDesignJson);
    }

    //Text styles def here
    Map<TextStyleId, TextStyle> textStyles = null;

    final JSONObject textStylesJson = JsonHelper.valueAsJsonObject(jsonObject, "text-styles");
    if (textStylesJson != null) {
      final TextStylesDeserializer textStylesDeserializer = new TextStylesDeserializer();
      textStyles = textStylesDeserializer.deserialize(textStylesJson);
    }

    //Deserialize elements here
    UiElements uiElements = null;
    final JSONObject uiElementsJson = JsonHelper.valueAsJsonObject(jsonObject, "elements");
    if (uiElementsJson != null) {
      final UiElementsDeserializer uiElementsDeserializer = new UiElementsDeserializer();
      uiElements = uiElementsDeserializer.deserialize(uiElementsJson);
    }

    // Runs unconditionally and on the root object itself, because the asset path is a top-level
    // key rather than a section; its deserializer turns a missing value into an empty string.
    final AssetsBasePathDeserializer assetsBasePathDeserializer = new AssetsBasePathDeserializer();
    final String assetsBasePath = assetsBasePathDeserializer.deserialize(jsonObject);

    // The model is created only after every section has been read, so an exception part-way
    // through propagates without a partly filled model being built.
    final UiConfigurationModel configurationModel = new UiConfigurationModel();
    configurationModel.setAssetsBasePath(assetsBasePath);
    configurationModel.setBaseDesign(baseDesign);
    configurationModel.setTextStyles(textStyles);
    configurationModel.setUiElements(uiElements);
    return configurationModel;
  }

  protected static class BaseDesignDeserializer implements JsonDeserializer<BaseDesign> {
    @Override
    public BaseDesign deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final String scaleModeStr = JsonHelper.valueAsString(jsonObject, "scale-mode");
      // Defaults to scaling with screen size. Only the text "constant-physical-size", in any
      // letter case, switches the mode, so a missing key, a typo or any other value falls back to
      // the default. Calling equalsIgnoreCase on the literal keeps a null string from throwing.
      BaseDesign.ScaleMode scaleMode = BaseDesign.ScaleMode.SCALE_WITH_SCREEN_SIZE;

      if ("constant-physical-size".equalsIgnoreCase(scaleModeStr)) {
        scaleMode = BaseDesign.ScaleMode.CONSTANT_PHYSICAL_SIZE;
      }

      final BaseDesign baseDesign = new BaseDesign();
      baseDesign.setScaleMode(scaleMode);
      baseDesign.setWidth(JsonHelper.valueAsScalableNumber(jsonObject, "width"));
      baseDesign.setHeight(JsonHelper.valueAsScalableNumber(jsonObject, "height"));
      baseDesign.setPpi(JsonHelper.valueAsPPi(jsonObject, "ppi"));

      return baseDesign;
    }
  }

  /**
   * Collects every key of the "text-styles" object as a TextStyleId mapped to the style it names.
   * Elements elsewhere in this class store only a TextStyleId read through valueAsTextStyleId,
   * while the style definitions themselves are gathered here.
   */
  protected static class TextStylesDeserializer implements JsonDeserializer<Map<TextStyleId, TextStyle>> {

    public TextStylesDeserializer() { }

    @Override
    public Map<TextStyleId, TextStyle> deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      // One TextStyleDeserializer serves every entry; it has no fields, so reusing it carries no
      // state from one style to the next.
      final TextStyleDeserializer textStyleDeserializer = new TextStyleDeserializer();
      final HashMap<TextStyleId, TextStyle> textStyles = new HashMap<TextStyleId, TextStyle>();

      // Keys are copied into an array before the loop. An empty "text-styles" object gives an
      // empty array and so an empty, non-null map.
      final String keys[] = (String[])(jsonObject.keySet().toArray(new String[0]));

      for (final String key : keys) {
        // Each value must itself be a JSON object: a string or number here throws
        // ClassCastException, which the stream and string entry points wrap in their
        // RuntimeException. A JSON null passes the cast, the style deserializer returns null for
        // it, and the map then stores null under that id.
        final JSONObject textStyleJson = (JSONObject)jsonObject.get(key);
        final TextStyle textStyle = textStyleDeserializer.deserialize(textStyleJson);

        textStyles.put(new TextStyleId(key), textStyle);
      }

      return textStyles;
    }
  }

  protected static class TextStyleDeserializer implements JsonDeserializer<TextStyle> {

    public TextStyleDeserializer() { }

    @Override
    public TextStyle deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final TextStyle textStyle = new TextStyle();

      textStyle.setFontName(JsonHelper.valueAsString(jsonObject, "font"));
      // Font size, stroke offsets and stroke size are read as plain ints through valueAsInt, not
      // through valueAsScalableNumber as dimensions are elsewhere in this class.
      textStyle.setSize(JsonHelper.valueAsInt(jsonObject, "font-size"));
      textStyle.setColor(JsonHelper.valueAsColorValue(jsonObject, "font-color"));
      textStyle.setStrokeColor(JsonHelper.valueAsColorValue(jsonObject, "stroke-color"));
      textStyle.setStrokeOffsetX(JsonHelper.valueAsInt(jsonObject, "stroke-offset-x"));
      textStyle.setStrokeOffsetY(JsonHelper.valueAsInt(jsonObject, "stroke-offset-y"));
      textStyle.setStrokeSize(JsonHelper.valueAsInt(jsonObject, "stroke-size"));

      return textStyle;
    }
  }

  /**
   * Builds UiElements by reading one fixed key per element and handing its sub-object to the
   * deserializer for that element's shape. Keys under "elements" that are not read here are
   * ignored.
   */
  protected static class UiElementsDeserializer implements JsonDeserializer<UiElements> {
    @Override
    public UiElements deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      UiElements uiElements = new UiElements();

      // One deserializer per shape is created up front and reused for every key of that shape; the
      // button deserializer, for instance, serves back, close, invite-friends, activity-action,
      // like, load-more and post. None of these classes has fields, so reuse is stateless.
      final UiWindowDeserializer uiWindowDeserializer = new UiWindowDeserializer();
      final UiHeaderDeserializer uiHeaderDeserializer = new UiHeaderDeserializer();
      final TextStyleAndBackgroundImageDeserializer textStyleAndBackgroundImageDeserializer =
              new TextStyleAndBackgroundImageDeserializer();
      final UiButtonDeserializer buttonDeserializer = new UiButtonDeserializer();
      final UiContentDeserializer uiContentDeserializer = new UiContentDeserializer();
      final UiBadgeDeserializer uiBadgeDeserializer = new UiBadgeDeserializer();
      final BackgroundImageHolderDeserializer backgroundImageHolderDeserializer =
              new BackgroundImageHolderDeserializer();
      final InputFieldDeserializer inputFieldDeserializer = new InputFieldDeserializer();
      final ColorHolderDeserializer colorHolderDeserializer = new ColorHolderDeserializer();
      final UiAvatarDeserializer uiAvatarDeserializer = new UiAvatarDeserializer();
      final UiDividerDeserializer uiDividerDeserializer = new UiDividerDeserializer();
      final UiSegmentBarDeserializer uiSegmentBarDeserializer = new UiSegmentBarDeserializer();
      final UiListItemDeserializer uiListItemDeserializer = new UiListItemDeserializer();
      final UiNotificationListItemDeserializer uiNotificationListItemDeserializer =
              new UiNotificationListItemDeserializer();
      final UiActivityImageDeserializer  uiActivityImageDeserializer = new UiActivityImageDeserializer();

      // Each element is optional: where JsonHelper yields no object for a key, the deserializer
      // receives null and the setter is given null.
      uiElements.setWindow(uiWindowDeserializer.deserialize(JsonHelper.valueAsJsonObject(jsonObject, "window")));
      uiElements.setHeader(uiHeaderDeserializer.deserialize(JsonHelper.valueAsJsonObject(jsonObject, "header")));
      // Title, entity name, timestamp, link, overscroll and both placeholders share one shape: a
      // text style id plus a background image name.
      uiElements.setTitle(textStyleAndBackgroundImageDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "title")));
      uiElements.setBackButton(buttonDeserializer.deserialize(JsonHelper.valueAsJsonObject(jsonObject, "back-button")));
      uiElements.setCloseButton(buttonDeserializer.deserialize(JsonHelper.valueAsJsonObject(jsonObject, "close-button")));
      uiElements.setContent(uiContentDeserializer.deserialize(JsonHelper.valueAsJsonObject(jsonObject, "content")));
      uiElements.setEntityName(textStyleAndBackgroundImageDeserializer
          .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "entity-name")));
      uiElements.setTimeStamp(textStyleAndBackgroundImageDeserializer
          .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "timestamp")));
      uiElements.setBadge(uiBadgeDeserializer.deserialize(JsonHelper.valueAsJsonObject(jsonObject, "badge")));
      uiElements.setLink(textStyleAndBackgroundImageDeserializer.deserialize(JsonHelper.valueAsJsonObject(jsonObject, "link")));

      // The verified-account badge, loading indicator, notification icons and placeholders below
      // are image-only elements that carry just a "bg-image" name.
      uiElements.setVerifiedAccountBadge(backgroundImageHolderDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "verified-account-badge")));
      uiElements.setInviteFriendsButton(buttonDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "invite-friends-button")));
      uiElements.setActivityActionButton(buttonDeserializer
      .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "activity-action-button")));
      uiElements.setOverscroll(textStyleAndBackgroundImageDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "overscroll")));
      uiElements.setPlaceholderTitle(textStyleAndBackgroundImageDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "placeholder-title")));
      uiElements.setPlaceholderContent(textStyleAndBackgroundImageDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "placeholder-content")));
      uiElements.setInputField(inputFieldDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "input-field")));

      // The JSON key and the setter differ here: "activity-input-bar" feeds setActivityInputBars.
      // The key string is the file format, so renaming the setter leaves configuration files
      // working, while editing the key does not.
      uiElements.setActivityInputBars(colorHolderDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "activity-input-bar")));
      uiElements.setCommentInputBar(colorHolderDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "comment-input-bar")));
      // The key "avatar" feeds setUiAvatar; as elsewhere, the key string is what configuration
      // files must use.
      uiElements.setUiAvatar(uiAvatarDeserializer.deserialize(JsonHelper.valueAsJsonObject(jsonObject, "avatar")));

      uiElements.setLikeButton(buttonDeserializer.deserialize(JsonHelper.valueAsJsonObject(jsonObject, "like-button")));
      uiElements.setDivider(uiDividerDeserializer.deserialize(JsonHelper.valueAsJsonObject(jsonObject, "divider")));
      uiElements.setActivityComment(colorHolderDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "activity-comment")));
      uiElements.setLoadMoreButton(buttonDeserializer.deserialize(JsonHelper.valueAsJsonObject(jsonObject, "load-more-button")));
      uiElements.setPostButton(buttonDeserializer.deserialize(JsonHelper.valueAsJsonObject(jsonObject, "post-button")));
      uiElements.setSegmentBar(uiSegmentBarDeserializer.deserialize(JsonHelper.valueAsJsonObject(jsonObject, "segment-bar")));

      uiElements.setLoadingIndicator(backgroundImageHolderDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "loading-indicator")));
      uiElements.setNotificationIconComment(backgroundImageHolderDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "notification-icon-comment")));
      uiElements.setNotificationIconLike(backgroundImageHolderDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "notification-icon-like")));
      uiElements.setNoNetworkPlaceholder(backgroundImageHolderDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "no-network-placeholder")));
      uiElements.setNoActivityPlaceholder(backgroundImageHolderDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "no-activity-placeholder")));
      uiElements.setNoFriendsPlaceholder(backgroundImageHolderDeserializer
              .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "no-friends-placeholder")));
      // Configuration files use the key "invite-provider-placeholder", which is stored through
      // setInviteChannelPlaceholder.
      uiElements.setInviteChannelPlaceholder(backgroundImageHolderDeserializer
          .deserialize(JsonHelper.valueAsJsonObject(jsonObject, "invite-provider-placeholder")));
      uiElements.setListItem(uiListItemDeserializer.deserialize(JsonHelper.valueAsJsonObject(jsonObject, "list-item")));
      uiElements.setNotificationListItem(uiNotificationListItemDeserializer.deserialize(JsonHelper
      .valueAsJsonObject(jsonObject, "notification-list-item")));

      uiElements.setActivityImage(uiActivityImageDeserializer.deserialize(JsonHelper.valueAsJsonObject(jsonObject, "activity-image")));

      return uiElements;
    }
  }

  /**
   * Reads colours and text style ids for the normal and selected segment states, plus border
   * colour, radius and size. Radius and size go through valueAsScalableNumber, while the colours
   * use valueAsColorValue.
   */
  protected static class UiSegmentBarDeserializer implements JsonDeserializer<UiSegmentBar> {

    public UiSegmentBarDeserializer() { }

    @Override
    public UiSegmentBar deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final UiSegmentBar uiSegmentBar = new UiSegmentBar();

      uiSegmentBar.setBgColorNormal(JsonHelper.valueAsColorValue(jsonObject, "bg-color-normal"));
      uiSegmentBar.setBgColorSelected(JsonHelper.valueAsColorValue(jsonObject, "bg-color-selected"));
      uiSegmentBar.setBorderColor(JsonHelper.valueAsColorValue(jsonObject, "border-color"));
      uiSegmentBar.setBorderRadius(JsonHelper.valueAsScalableNumber(jsonObject, "border-radius"));
      uiSegmentBar.setBorderSize(JsonHelper.valueAsScalableNumber(jsonObject, "border-size"));
      uiSegmentBar.setTextStyleIdNormal(JsonHelper.valueAsTextStyleId(jsonObject, "text-style-normal"));
      uiSegmentBar.setTextStyleIdSelected(JsonHelper.valueAsTextStyleId(jsonObject, "text-style-selected"));

      return uiSegmentBar;
    }
  }

  /**
   * Reads four independent margins and a text style id for the content area. Each margin is read
   * on its own, so any one of them can be present without the others.
   */
  protected static class UiContentDeserializer implements JsonDeserializer<UiContent> {
    
    public UiContentDeserializer() { }

    @Override
    public UiContent deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final UiContent uiContent = new UiContent();

      uiContent.setMarginTop(JsonHelper.valueAsScalableNumber(jsonObject, "margin-top"));
      uiContent.setMarginLeft(JsonHelper.valueAsScalableNumber(jsonObject, "margin-left"));
      uiContent.setMarginBottom(JsonHelper.valueAsScalableNumber(jsonObject, "margin-bottom"));
      uiContent.setMarginRight(JsonHelper.valueAsScalableNumber(jsonObject, "margin-right"));

      uiContent.setTextStyleId(JsonHelper.valueAsTextStyleId(jsonObject, "text-style"));

      return uiContent;
    }
  }

  /**
   * Shared shape for text-bearing elements: a text style id that refers to an entry of the text
   * styles map, and a background image name kept as the raw string.
   */
  protected static class TextStyleAndBackgroundImageDeserializer implements JsonDeserializer<TextStyleAndBackgroundImage> {
    public TextStyleAndBackgroundImageDeserializer() { }

    @Override
    public TextStyleAndBackgroundImage deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final TextStyleAndBackgroundImage textStyleAndBackgroundImage = new TextStyleAndBackgroundImage();

      textStyleAndBackgroundImage.setTextStyleId(JsonHelper.valueAsTextStyleId(jsonObject, "text-style"));
      textStyleAndBackgroundImage.setBgImage(JsonHelper.valueAsString(jsonObject, "bg-image"));

      return textStyleAndBackgroundImage;
    }
  }

  /**
   * Reads size, bar colour, four margins, a text style and per-state background images with
   * vertical text offsets. Normal and pressed images each get their own insets through
   * valueAsUiInsets, while the selected image is read without insets or a text offset.
   */
  protected static class UiButtonDeserializer implements JsonDeserializer<UiButton> {
    public UiButtonDeserializer() { }

    @Override
    public UiButton deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final UiButton uiButton = new UiButton();
      uiButton.setHeight(JsonHelper.valueAsScalableNumber(jsonObject, "height"));
      uiButton.setWidth(JsonHelper.valueAsScalableNumber(jsonObject, "width"));
      uiButton.setBarColor(JsonHelper.valueAsColorValue(jsonObject, "bar-color"));
      uiButton.setBgImageInsetsNormal(JsonHelper.valueAsUiInsets(jsonObject, "bg-image-normal-insets"));
      uiButton.setBgImageInsetsPressed(JsonHelper.valueAsUiInsets(jsonObject, "bg-image-pressed-insets"));
      uiButton.setBgImageNormal(JsonHelper.valueAsString(jsonObject, "bg-image-normal"));
      uiButton.setBgImagePressed(JsonHelper.valueAsString(jsonObject, "bg-image-pressed"));
      uiButton.setBgImageSelected(JsonHelper.valueAsString(jsonObject, "bg-image-selected"));
      uiButton.setMarginTop(JsonHelper.valueAsScalableNumber(jsonObject, "margin-top"));
      uiButton.setMarginRight(JsonHelper.valueAsScalableNumber(jsonObject, "margin-right"));
      uiButton.setMarginBottom(JsonHelper.valueAsScalableNumber(jsonObject, "margin-bottom"));
      uiButton.setMarginLeft(JsonHelper.valueAsScalableNumber(jsonObject, "margin-left"));
      uiButton.setTextStyleId(JsonHelper.valueAsTextStyleId(jsonObject, "text-style"));
      uiButton.setTextYOffsetNormal(JsonHelper.valueAsScalableNumber(jsonObject, "text-y-offset-normal"));
      uiButton.setTextYOffsetPressed(JsonHelper.valueAsScalableNumber(jsonObject, "text-y-offset-pressed"));

      return uiButton;
    }
  }

  /**
   * Smallest shape: only the "bg-image" value, stored on the holder as its image file name.
   */
  protected static class BackgroundImageHolderDeserializer implements JsonDeserializer<BackgroundImageHolder> {
    public BackgroundImageHolderDeserializer() { }

    @Override
    public BackgroundImageHolder deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final BackgroundImageHolder backgroundImageHolder = new BackgroundImageHolder();
      backgroundImageHolder.setBgImageFileName(JsonHelper.valueAsString(jsonObject, "bg-image"));

      return backgroundImageHolder;
    }
  }

  /**
   * Border size and radius are plain ints through valueAsInt. UiAvatar, by contrast, reads keys of
   * the same names as scalable numbers.
   */
  protected static class InputFieldDeserializer implements JsonDeserializer<InputField> {
    public InputFieldDeserializer() { }

    @Override
    public InputField deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final InputField inputField = new InputField();

      inputField.setBgColor(JsonHelper.valueAsColorValue(jsonObject, "bg-color"));
      inputField.setBorderColor(JsonHelper.valueAsColorValue(jsonObject, "border-color"));
      inputField.setBorderSize(JsonHelper.valueAsInt(jsonObject, "border-size"));
      inputField.setHintColor(JsonHelper.valueAsColorValue(jsonObject, "hint-color"));
      inputField.setRadius(JsonHelper.valueAsInt(jsonObject, "radius"));
      inputField.setTextStyleId(JsonHelper.valueAsTextStyleId(jsonObject, "text-style"));

      return inputField;
    }
  }

  /**
   * Reads the header height, background colour and top and bottom padding; the three sizes go
   * through valueAsScalableNumber.
   */
  protected static class UiHeaderDeserializer implements JsonDeserializer<UiHeader> {
    public UiHeaderDeserializer() { }

    @Override
    public UiHeader deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final UiHeader uiHeader = new UiHeader();

      uiHeader.setHeight(JsonHelper.valueAsScalableNumber(jsonObject, "height"));
      uiHeader.setBgColor(JsonHelper.valueAsColorValue(jsonObject, "bg-color"));
      uiHeader.setPaddingTop(JsonHelper.valueAsScalableNumber(jsonObject, "padding-top"));
      uiHeader.setPaddingBottom(JsonHelper.valueAsScalableNumber(jsonObject, "padding-bottom"));

      return uiHeader;
    }
  }

  /**
   * Colour-only shape carrying just "bg-color"; it serves the activity input bar, the comment
   * input bar and the activity comment.
   */
  protected static class ColorHolderDeserializer implements JsonDeserializer<ColorHolder> {
    public ColorHolderDeserializer() { }

    @Override
    public ColorHolder deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final ColorHolder colorHolder = new ColorHolder();
      colorHolder.setBgColor(JsonHelper.valueAsColorValue(jsonObject, "bg-color"));

      return colorHolder;
    }
  }

  protected static class UiWindowDeserializer implements JsonDeserializer<UiWindow> {
    public UiWindowDeserializer() { }

    @Override
    public UiWindow deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final UiWindow uiWindow = new UiWindow();

      // Matches case-insensitively against three names. For example, "Fade-And-Scale" gives
      // FADE_AND_SCALE, while a missing key or any other text such as "slide" gives NONE.
      // Literal-first comparisons keep a null string from throwing.
      final String animationStyleStr = JsonHelper.valueAsString(jsonObject, "animation-style");
      if ("fade".equalsIgnoreCase(animationStyleStr)) {
        uiWindow.setAnimationStyle(AnimationStyle.FADE);
      } 
      else if ("scale".equalsIgnoreCase(animationStyleStr)) {
        uiWindow.setAnimationStyle(AnimationStyle.SCALE);
      }
      else if ("fade-and-scale".equalsIgnoreCase(animationStyleStr)) {
        uiWindow.setAnimationStyle(AnimationStyle.FADE_AND_SCALE);
      }
      else {
        uiWindow.setAnimationStyle(AnimationStyle.NONE);
      }

      uiWindow.setBgColor(JsonHelper.valueAsColorValue(jsonObject, "bg-color"));
      uiWindow.setBgImage(JsonHelper.valueAsString(jsonObject, "bg-image"));
      uiWindow.setHeight(JsonHelper.valueAsScalableNumber(jsonObject, "height"));
      uiWindow.setWidth(JsonHelper.valueAsScalableNumber(jsonObject, "width"));
      uiWindow.setTintColor(JsonHelper.valueAsColorValue(jsonObject, "tint-color"));

      return uiWindow;
    }
  }

  /**
   * The background image insets are parsed with valueAsUiInsets, while "text-insets" is stored as
   * the raw string returned by valueAsString.
   */
  protected static class UiBadgeDeserializer implements JsonDeserializer<UiBadge> {
    public UiBadgeDeserializer() { }

    @Override
    public UiBadge deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final UiBadge uiBadge = new UiBadge();

      uiBadge.setBgImage(JsonHelper.valueAsString(jsonObject, "bg-image"));
      uiBadge.setBgImageInsets(JsonHelper.valueAsUiInsets(jsonObject, "bg-image-insets"));
      uiBadge.setTextInsets(JsonHelper.valueAsString(jsonObject, "text-insets"));
      uiBadge.setTextStyleId(JsonHelper.valueAsTextStyleId(jsonObject, "text-style"));

      return uiBadge;
    }
  }

  /**
   * Unlike the other deserializers it is given the root object and reads a top-level key. Because
   * a missing value becomes "", the model's asset path is non-null whenever a non-null root object
   * is passed in.
   */
  protected static class AssetsBasePathDeserializer implements JsonDeserializer<String> {

    @Override
    public String deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      String assetsBasePath = JsonHelper.valueAsString(jsonObject, "assets-base-path");
      if (assetsBasePath == null) {
        assetsBasePath = "";     
      }

      return assetsBasePath;
    }
  }

  /**
   * Reads border colour and size, default image name and corner radius; size and radius go through
   * valueAsScalableNumber.
   */
  protected static class UiAvatarDeserializer implements JsonDeserializer<UiAvatar> {

    public UiAvatarDeserializer() { }

    @Override
    public UiAvatar deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final UiAvatar uiAvatar = new UiAvatar();
      uiAvatar.setBorderColor(JsonHelper.valueAsColorValue(jsonObject, "border-color"));
      uiAvatar.setBorderSize(JsonHelper.valueAsScalableNumber(jsonObject, "border-size"));
      uiAvatar.setDefaultImage(JsonHelper.valueAsString(jsonObject, "default-image"));
      uiAvatar.setRadius(JsonHelper.valueAsScalableNumber(jsonObject, "radius"));

      return uiAvatar;
    }
  }

  /**
   * Reads the divider's background colour and its height, the latter as a scalable number.
   */
  protected static class UiDividerDeserializer implements JsonDeserializer<UiDivider> {

    public UiDividerDeserializer() { }

    @Override
    public UiDivider deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final UiDivider uiDivider = new UiDivider();
      uiDivider.setBgColor(JsonHelper.valueAsColorValue(jsonObject, "bg-color"));
      uiDivider.setHeight(JsonHelper.valueAsScalableNumber(jsonObject, "height"));

      return uiDivider;
    }
  }

  /**
   * Holds the two alternating row colours, "bg-color-even" and "bg-color-odd", each read through
   * valueAsColorValue.
   */
  protected static class UiListItemDeserializer implements JsonDeserializer<UiListItem> {

    public UiListItemDeserializer() { }

    @Override
    public UiListItem deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final UiListItem uiListItem = new UiListItem();
      uiListItem.setBgColorEven(JsonHelper.valueAsColorValue(jsonObject, "bg-color-even"));
      uiListItem.setBgColorOdd(JsonHelper.valueAsColorValue(jsonObject, "bg-color-odd"));

      return uiListItem;
    }
  }

  /**
   * Holds the row colours for read and unread notifications, keyed "bg-color-read" and
   * "bg-color-unread".
   */
  protected static class UiNotificationListItemDeserializer implements JsonDeserializer<UiNotificationListItem> {

    public UiNotificationListItemDeserializer() { }

    @Override
    public UiNotificationListItem deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final UiNotificationListItem uiListItem = new UiNotificationListItem();
      uiListItem.setBgColorRead(JsonHelper.valueAsColorValue(jsonObject, "bg-color-read"));
      uiListItem.setBgColorUnread(JsonHelper.valueAsColorValue(jsonObject, "bg-color-unread"));

      return uiListItem;
    }
  }

  /**
   * "aspect-ratio" has its own reader, valueAsAspectRatio. "default-image" is stored as a file
   * name string and "radius" as a scalable number.
   */
  protected static class UiActivityImageDeserializer implements JsonDeserializer<UiActivityImage> {

    public UiActivityImageDeserializer() { }

    @Override
    public UiActivityImage deserialize(@Nullable final JSONObject jsonObject) {
      if (jsonObject == null) return null;

      final UiActivityImage uiActivityImage = new UiActivityImage();
      uiActivityImage.setAspectRatio(JsonHelper.valueAsAspectRatio(jsonObject, "aspect-ratio"));
      uiActivityImage.setDefaultImage(JsonHelper.valueAsString(jsonObject, "default-image"));
      uiActivityImage.setRadius(JsonHelper.valueAsScalableNumber(jsonObject, "radius"));

      return uiActivityImage;
    }
  }
}
