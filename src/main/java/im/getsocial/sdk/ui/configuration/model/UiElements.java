/*
 * Holds the appearance settings for each UI element as one mutable container of 36 independently
 * settable references, one per element. Nothing is computed here: each setter stores its argument
 * as is, and the matching getter returns that same reference. No constructor or initializer
 * assigns anything, so every element is null until its setter runs, and calling a setter with null
 * returns it to that unset state. Callers must treat each getter's result as possibly absent, as
 * the annotations say, and supply their own fallback.
 */
package im.getsocial.sdk.ui.configuration.model;

import javax.annotation.Nullable;

/**
 * Describes the appearance of different UI elements.
 */
public class UiElements {
    private UiWindow _window;
    private UiHeader _header;
    /**
     * TextStyleAndBackgroundImage is the type of seven fields: title, entity name, timestamp,
     * link, overscroll and the two placeholder texts. A change to that type affects all of them.
     */
    private TextStyleAndBackgroundImage _title;
    /**
     * UiButton is the type of seven separate fields: back, close, invite friends, activity action,
     * like, load more and post. Each is set on its own, so configuring one button never fills in
     * another.
     */
    private UiButton _backButton;
    private UiButton _closeButton;
    private UiContent _content;
    private TextStyleAndBackgroundImage _entityName;
    /**
     * Spelled with a capital S, as in setTimeStamp, while its getter is getTimestamp.
     */
    private TextStyleAndBackgroundImage _timeStamp;
    private UiBadge _badge;
    private TextStyleAndBackgroundImage _link;
    /**
     * BackgroundImageHolder is the type of eight fields: the verified badge, the loading
     * indicator, two notification icons and four placeholders. Each is set independently.
     */
    private BackgroundImageHolder _verifiedAccountBadge;
    private UiButton _inviteFriendsButton;
    private UiButton _activityActionButton;
    private TextStyleAndBackgroundImage _overscroll;
    private TextStyleAndBackgroundImage _placeholderTitle;
    private TextStyleAndBackgroundImage _placeholderContent;
    private InputField _inputField;
    /**
     * ColorHolder is the type of three fields: the activity input bars, the comment input bar and
     * the activity comment.
     */
    private ColorHolder _activityInputBars;
    private ColorHolder _commentInputBar;
    /**
     * Named _uiAvatar here and in setUiAvatar, but read through getAvatarImage, so a search by one
     * name misses the other.
     */
    private UiAvatar _uiAvatar;
    private UiButton _likeButton;
    private UiDivider _divider;
    private ColorHolder _activityComment;
    private UiButton _loadMoreButton;
    private UiButton _postButton;
    private UiSegmentBar _segmentBar;
    private BackgroundImageHolder _loadingIndicator;
    private BackgroundImageHolder _notificationIconComment;
    private BackgroundImageHolder _notificationIconLike;
    private BackgroundImageHolder _noNetworkPlaceholder;
    private BackgroundImageHolder _noActivityPlaceholder;
    private BackgroundImageHolder _noFriendsPlaceholder;
    private BackgroundImageHolder _inviteChannelPlaceholder;
    /**
     * The plain list item and the notification list item have separate types and fields, so
     * styling one list leaves the other unset.
     */
    private UiListItem _listItem;
    private UiNotificationListItem _notificationListItem;
    private UiActivityImage _activityImage;

    /**
     * Returns the stored reference with no default in its place. Null means the window was never
     * set or was last set to null.
     */
    @Nullable
    public UiWindow getWindow() {
        return _window;
    }

    @Nullable
    public UiHeader getHeader() {
        return _header;
    }

    @Nullable
    public TextStyleAndBackgroundImage getTitle() {
        return _title;
    }

    @Nullable
    public UiButton getBackButton() {
        return _backButton;
    }

    @Nullable
    public UiButton getCloseButton() {
        return _closeButton;
    }

    @Nullable
    public UiContent getContent() {
        return _content;
    }

    @Nullable
    public TextStyleAndBackgroundImage getEntityName() {
        return _entityName;
    }

    @Nullable
    public TextStyleAndBackgroundImage getTimestamp() {
        // The getter uses a lower-case s (getTimestamp), while the field and setter use timeStamp.
        // Any code that pairs getters and setters by name must allow for the difference.
        return _timeStamp;
    }

    @Nullable
    public UiBadge getBadge() {
        return _badge;
    }

    @Nullable
    public TextStyleAndBackgroundImage getLink() {
        return _link;
    }

    @Nullable
    public BackgroundImageHolder getVerifiedAccountBadge() {
        return _verifiedAccountBadge;
    }

    @Nullable
    public UiButton getInviteFriendsButton() {
        return _inviteFriendsButton;
    }

    @Nullable
    public UiButton getActivityActionButton() {
        return _activityActionButton;
    }

    @Nullable
    public TextStyleAndBackgroundImage getOverscroll() {
        return _overscroll;
    }

    @Nullable
    public TextStyleAndBackgroundImage getPlaceholderTitle() {
        return _placeholderTitle;
    }

    @Nullable
    public TextStyleAndBackgroundImage getPlaceholderContent() {
        return _placeholderContent;
    }

    @Nullable
    public InputField getInputField() {
        return _inputField;
    }

    @Nullable
    public ColorHolder getActivityInputBars() {
        return _activityInputBars;
    }

    @Nullable
    public ColorHolder getCommentInputBar() {
        return _commentInputBar;
    }

    /**
     * Reads the _uiAvatar field. The paired setter is setUiAvatar, not setAvatarImage.
     */
    @Nullable
    public UiAvatar getAvatarImage() {
        return _uiAvatar;
    }

    @Nullable
    public UiButton getLikeButton() {
        return _likeButton;
    }

    @Nullable
    public UiDivider getDivider() {
        return _divider;
    }

    @Nullable
    public ColorHolder getActivityComment() {
        return _activityComment;
    }

    @Nullable
    public UiButton getLoadMoreButton() {
        return _loadMoreButton;
    }

    @Nullable
    public UiButton getPostButton() {
        return _postButton;
    }

    @Nullable
    public UiSegmentBar getSegmentBar() {
        return _segmentBar;
    }

    @Nullable
    public BackgroundImageHolder getLoadingIndicator() {
        return _loadingIndicator;
    }

    @Nullable
    public BackgroundImageHolder getNotificationIconComment() {
        return _notificationIconComment;
    }

    @Nullable
    public BackgroundImageHolder getNotificationIconLike() {
        return _notificationIconLike;
    }

    @Nullable
    public BackgroundImageHolder getNoNetworkPlaceholder() {
        return _noNetworkPlaceholder;
    }

    @Nullable
    public BackgroundImageHolder getNoActivityPlaceholder() {
        return _noActivityPlaceholder;
    }

    @Nullable
    public BackgroundImageHolder getNoFriendsPlaceholder() {
        return _noFriendsPlaceholder;
    }

    @Nullable
    public BackgroundImageHolder getInviteChannelPlaceholder() {
        return _inviteChannelPlaceholder;
    }

    @Nullable
    public UiListItem getListItem() {
        return _listItem;
    }

    @Nullable
    public UiNotificationListItem getNotificationListItem() {
        return _notificationListItem;
    }

    @Nullable
    public UiActivityImage getActivityImage() {
        return _activityImage;
    }

    /**
     * Setters appear in alphabetical order rather than in the getters' order, so look up a pair by
     * name. Each one overwrites the previous value without checks, and passing null clears the
     * element.
     */
    public void setActivityActionButton(@Nullable UiButton activityActionButton) {
        _activityActionButton = activityActionButton;
    }

    public void setActivityComment(@Nullable ColorHolder activityComment) {
        _activityComment = activityComment;
    }

    public void setActivityImage(@Nullable UiActivityImage activityImage) {
        _activityImage = activityImage;
    }

    public void setActivityInputBars(@Nullable ColorHolder activityInputBars) {
        _activityInputBars = activityInputBars;
    }

    public void setBackButton(@Nullable UiButton backButton) {
        _backButton = backButton;
    }

    public void setBadge(@Nullable UiBadge badge) {
        _badge = badge;
    }

    public void setCloseButton(@Nullable UiButton closeButton) {
        _closeButton = closeButton;
    }

    public void setCommentInputBar(@Nullable ColorHolder commentInputBar) {
        _commentInputBar = commentInputBar;
    }

    public void setContent(@Nullable UiContent content) {
        _content = content;
    }

    public void setDivider(@Nullable UiDivider divider) {
        _divider = divider;
    }

    public void setEntityName(@Nullable TextStyleAndBackgroundImage entityName) {
        _entityName = entityName;
    }

    public void setHeader(@Nullable UiHeader header) {
        _header = header;
    }

    public void setInputField(@Nullable InputField inputField) {
        _inputField = inputField;
    }

    public void setInviteChannelPlaceholder(@Nullable BackgroundImageHolder inviteChannelPlaceholder) {
        _inviteChannelPlaceholder = inviteChannelPlaceholder;
    }

    public void setInviteFriendsButton(@Nullable UiButton inviteFriendsButton) {
        _inviteFriendsButton = inviteFriendsButton;
    }

    public void setLikeButton(@Nullable UiButton likeButton) {
        _likeButton = likeButton;
    }

    public void setLink(@Nullable TextStyleAndBackgroundImage link) {
        _link = link;
    }

    public void setListItem(@Nullable UiListItem listItem) {
        _listItem = listItem;
    }

    public void setLoadingIndicator(@Nullable BackgroundImageHolder loadingIndicator) {
        _loadingIndicator = loadingIndicator;
    }

    public void setLoadMoreButton(@Nullable UiButton loadMoreButton) {
        _loadMoreButton = loadMoreButton;
    }

    public void setNoActivityPlaceholder(@Nullable BackgroundImageHolder noActivityPlaceholder) {
        _noActivityPlaceholder = noActivityPlaceholder;
    }

    public void setNoFriendsPlaceholder(@Nullable BackgroundImageHolder noFriendsPlaceholder) {
        _noFriendsPlaceholder = noFriendsPlaceholder;
    }

    public void setNoNetworkPlaceholder(@Nullable BackgroundImageHolder noNetworkPlaceholder) {
        _noNetworkPlaceholder = noNetworkPlaceholder;
    }

    public void setNotificationIconComment(@Nullable BackgroundImageHolder notificationIconComment) {
        _notificationIconComment = notificationIconComment;
    }

    public void setNotificationIconLike(@Nullable BackgroundImageHolder notificationIconLike) {
        _notificationIconLike = notificationIconLike;
    }

    public void setNotificationListItem(@Nullable UiNotificationListItem notificationListItem) {
        _notificationListItem = notificationListItem;
    }

    public void setOverscroll(@Nullable TextStyleAndBackgroundImage overscroll) {
        _overscroll = overscroll;
    }

    public void setPlaceholderContent(@Nullable TextStyleAndBackgroundImage placeholderContent) {
        _placeholderContent = placeholderContent;
    }

    public void setPlaceholderTitle(@Nullable TextStyleAndBackgroundImage placeholderTitle) {
        _placeholderTitle = placeholderTitle;
    }

    public void setPostButton(@Nullable UiButton postButton) {
        _postButton = postButton;
    }

    public void setSegmentBar(@Nullable UiSegmentBar segmentBar) {
        _segmentBar = segmentBar;
    }

    /**
     * Writes the field that getTimestamp reads. Because the capitalization differs, the two do not
     * form a matching property pair by name.
     */
    public void setTimeStamp(@Nullable TextStyleAndBackgroundImage timeStamp) {
        _timeStamp = timeStamp;
    }

    public void setTitle(@Nullable TextStyleAndBackgroundImage title) {
        _title = title;
    }

    /**
     * Stores the value that getAvatarImage later returns.
     */
    public void setUiAvatar(@Nullable UiAvatar uiAvatar) {
        _uiAvatar = uiAvatar;
    }

    public void setVerifiedAccountBadge(@Nullable BackgroundImageHolder verifiedAccountBadge) {
        _verifiedAccountBadge = verifiedAccountBadge;
    }

    /**
     * Stores the caller's UiWindow object itself, not a copy. Later changes made to that object
     * through its own setters are therefore seen through getWindow.
     */
    public void setWindow(@Nullable UiWindow window) {
        _window = window;
    }
}
