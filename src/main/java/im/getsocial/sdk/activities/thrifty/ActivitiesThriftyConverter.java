/*
 * Translates between SDK activity objects and their generated Thrift counterparts in both
 * directions: queries and post content go out to Thrift, while posts and authors come back into
 * public builders. Converting a post also converts its author and feed id through this class, so
 * all nested conversion passes through here.
 */
package im.getsocial.sdk.activities.thrifty;

import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivitiesQueryAccessHelper;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.PostAuthor;
import im.getsocial.sdk.activities.internal.ActivityPostContentInternal;
import im.getsocial.sdk.core.util.TextUtils;
import im.getsocial.sdk.generated.thrifty.THActivitiesQuery;
import im.getsocial.sdk.generated.thrifty.THActivityPost;
import im.getsocial.sdk.generated.thrifty.THActivityPostContent;
import im.getsocial.sdk.generated.thrifty.THPostAuthor;
import im.getsocial.sdk.usermanagement.PublicUserAccessHelper;
import im.getsocial.sdk.usermanagement.thrifty.ThriftyUserManagementConverter;
import im.getsocial.sdk.util.ThriftyConverterBase;

import java.util.HashMap;
import java.util.Map;

public final class ActivitiesThriftyConverter {
    /**
     * Prefix marking custom feed ids on the Thrift side; convertFeedId strips it.
     */
    private static final String CUSTOM_FEED_PREFIX = "s-";

    private ActivitiesThriftyConverter() {
    }

    public static THActivitiesQuery convert(ActivitiesQuery query) {
        ActivitiesQueryAccessHelper decorator = ActivitiesQueryAccessHelper.decorate(query);
        THActivitiesQuery retValue = new THActivitiesQuery();
        // Newer-than maps to afterId and older-than to beforeId, so paging direction follows the
        // Thrift field names.
        retValue.afterId = decorator.getNewerThanId();
        retValue.beforeId = decorator.getOlderThanId();
        retValue.limit = decorator.getLimit();
        return retValue;
    }

    public static ActivityPost convert(THActivityPost post) {
        String buttonTitle = null;
        String buttonAction = null;
        // The button is optional; when absent, both title and action stay null.
        if (post.content.button != null) {
            buttonTitle = post.content.button.buttonTitle;
            buttonAction = post.content.button.buttonAction;
        }

        long stickyStart;
        // A missing sticky start or end becomes 0.
        if (post.stickyStart == null) {
            stickyStart = 0L;
        } else {
            stickyStart = post.stickyStart.intValue();
        }

        long stickyEnd = post.stickyEnd == null ? 0L : post.stickyEnd.intValue();

        return ActivityPost.builder()
            .id(post.id)
            .commentsCount(post.commentsCount)
            .likesCount(post.likesCount)
            .likedByMe(post.likedByMe)
            .createdAt(post.createdAt.intValue())
            .stickyStart(stickyStart)
            .stickyEnd(stickyEnd)
            .author(ActivitiesThriftyConverter.convert(post.author))
            .content(post.content.text, post.content.imageUrl, buttonTitle, buttonAction)
            .feedId(convertFeedId(post.feedId))
            .build();
    }

    public static PostAuthor convert(THPostAuthor postAuthor) {
        Map<String, String> identities = ThriftyUserManagementConverter.convert(postAuthor.identities);
        // Public properties always start as a new empty map; nothing from the Thrift author is
        // copied into it.
        HashMap<String, String> publicProperties = new HashMap<>();
        boolean verified = ThriftyConverterBase.safeUnbox(postAuthor.verified);
        boolean isApp = ThriftyConverterBase.safeUnbox(postAuthor.isApp);
        PostAuthor author = new PostAuthor.Builder(postAuthor.id)
            .setAvatarUrl(postAuthor.avatarUrl)
            .setDisplayName(postAuthor.displayName)
            .setIdentities(identities)
            .setVerified(verified)
            .setPublicProperties(publicProperties)
            .build();
        // isApp is not part of the builder, so it is set on the built author through the access
        // helper.
        PublicUserAccessHelper.setIsApp(author, isApp);
        return author;
    }

    public static THActivityPostContent convert(ActivityPostContentInternal contentInternal) {
        // Only text, language, image URL and button fields are copied; type, feed, parent id and
        // the native image upload are not carried into the result.
        THActivityPostContent retValue = new THActivityPostContent();
        retValue.text = contentInternal.getText();
        retValue.language = contentInternal.getLanguage();
        retValue.imageUrl = contentInternal.getImageUrl();
        retValue.buttonTitle = contentInternal.getButtonTitle();
        retValue.buttonAction = contentInternal.getButtonAction();
        return retValue;
    }

    /**
     * Converts thrift feedId to API feedId
     * @param feedId thrift feedId
     * @return converted feedId
     */
    static String convertFeedId(String feedId) {
        // Ids that TextUtils reports empty after trimming map to an empty string.
        if (TextUtils.isEmptyTrimmed(feedId)) {
            return "";
        }
        if ("g-global".equals(feedId)) {
            return "g-global";
        }
        // Custom feeds lose their prefix, e.g. s-news becomes news; g-global passes through
        // unchanged and any other id becomes an empty string.
        if (feedId.startsWith(CUSTOM_FEED_PREFIX)) {
            return feedId.substring(CUSTOM_FEED_PREFIX.length());
        }
        return "";
    }
}
