/*
 * Holds the content of an activity post or comment before it is sent. A factory fixes the kind and
 * target, then fluent with-methods fill in optional fields on the same mutable instance, and
 * getters read them back. Each with-call overwrites any earlier value and returns this, so calls
 * can be chained in any order.
 */
package im.getsocial.sdk.activities.internal;

import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.imageupload.internal.NativeImageUpload;

import javax.annotation.Nullable;

public final class ActivityPostContentInternal {

    @Nullable private String _text;
    /**
     * Defaults to WITHOUT_IMAGE so the getter has a value even when withNativeImageUpload is never
     * called.
     */
    private NativeImageUpload _nativeImageUpload = NativeImageUpload.WITHOUT_IMAGE;
    @Nullable private String _buttonTitle;
    @Nullable private String _buttonAction;
    @Nullable private String _imageUrl;
    @Nullable private final String _feed;
    @Nullable private final String _parentActivityId;
    /**
     * Unset until withLanguage is called, so getLanguage returns null by default.
     */
    private String _language;
    private final ActivityPost.Type _type;

    /**
     * Private so the only ways to build one are toFeed and toActivityId, which set feed and parent
     * id so that one of them is always null.
     */
    private ActivityPostContentInternal(ActivityPost.Type type, @Nullable String feed, @Nullable String parentActivityId) {
        _type = type;
        _feed = feed;
        _parentActivityId = parentActivityId;
    }

    public static ActivityPostContentInternal toFeed(String feed) {
        return new ActivityPostContentInternal(ActivityPost.Type.POST, feed, null);
    }

    /**
     * A comment has no feed; its target is the parent activity id.
     */
    public static ActivityPostContentInternal toActivityId(String parentActivityId) {
        return new ActivityPostContentInternal(ActivityPost.Type.COMMENT, null, parentActivityId);
    }

    public ActivityPostContentInternal withText(@Nullable String text) {
        _text = text;
        return this;
    }

    public ActivityPostContentInternal withNativeImageUpload(NativeImageUpload nativeImageUpload) {
        _nativeImageUpload = nativeImageUpload;
        return this;
    }

    /**
     * Title and action are set together, so a later call with nulls clears both.
     */
    public ActivityPostContentInternal withButton(@Nullable String title, @Nullable String action) {
        _buttonTitle = title;
        _buttonAction = action;
        return this;
    }

    public ActivityPostContentInternal withImageUrl(@Nullable String imageUrl) {
        _imageUrl = imageUrl;
        return this;
    }

    public ActivityPostContentInternal withLanguage(String langCode) {
        _language = langCode;
        return this;
    }

    public ActivityPost.Type getType() {
        return _type;
    }

    @Nullable
    public String getParentActivityId() {
        return _parentActivityId;
    }

    @Nullable
    public String getFeed() {
        return _feed;
    }

    @Nullable
    public String getText() {
        return _text;
    }

    @Nullable
    public String getImageUrl() {
        return _imageUrl;
    }

    @Nullable
    public String getLanguage() {
        return _language;
    }

    public NativeImageUpload getNativeImageUpload() {
        return _nativeImageUpload;
    }


    @Nullable
    public String getButtonTitle() {
        return _buttonTitle;
    }

    @Nullable
    public String getButtonAction() {
        return _buttonAction;
    }

}
