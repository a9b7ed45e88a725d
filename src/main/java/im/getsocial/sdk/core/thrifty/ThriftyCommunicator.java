/*
 * Declares the network operations the SDK performs against its Thrift service. Each method takes
 * generated TH* request types or plain values and returns an Observable of the raw TH* response or
 * a primitive result. ThriftyCommunicationLayer is the caller shown here, and it converts domain
 * types into these arguments and converts the results back. Paged queries take an offset and a
 * limit, and multi-item results are plain java.util.List values.
 */
package im.getsocial.sdk.core.thrifty;

import im.getsocial.airx.Observable;
import im.getsocial.sdk.generated.thrifty.THActivitiesQuery;
import im.getsocial.sdk.generated.thrifty.THActivityPost;
import im.getsocial.sdk.generated.thrifty.THActivityPostContent;
import im.getsocial.sdk.generated.thrifty.THAnalyticsEvent;
import im.getsocial.sdk.generated.thrifty.THCreateTokenRequest;
import im.getsocial.sdk.generated.thrifty.THCreateTokenResponse;
import im.getsocial.sdk.generated.thrifty.THFingerprint;
import im.getsocial.sdk.generated.thrifty.THIdentity;
import im.getsocial.sdk.generated.thrifty.THInviteProviders;
import im.getsocial.sdk.generated.thrifty.THPostAuthor;
import im.getsocial.sdk.generated.thrifty.THPrivateUser;
import im.getsocial.sdk.generated.thrifty.THPublicUser;
import im.getsocial.sdk.generated.thrifty.THPushTarget;
import im.getsocial.sdk.generated.thrifty.THSdkAuthRequest;
import im.getsocial.sdk.generated.thrifty.THSdkAuthResponse;
import im.getsocial.sdk.generated.thrifty.THTokenInfo;
import im.getsocial.sdk.generated.thrifty.THUploadPurpose;

import java.util.List;

public interface ThriftyCommunicator {
    /**
     * Exchanges a Thrift auth request for the Thrift auth response, without conversion at this
     * level.
     */
    Observable<THSdkAuthResponse> authenticate(THSdkAuthRequest authRequest);

    /**
     * Takes and returns a THPrivateUser, so the update and the result share one type.
     */
    Observable<THPrivateUser> updateUser(THPrivateUser thPrivateUser);

    Observable<THPrivateUser> getPrivateUser(THIdentity thIdentity);

    Observable<THPrivateUser> addIdentity(THIdentity thIdentity);

    /**
     * Takes a full THIdentity, although ThriftyCommunicationLayer fills in only its provider.
     */
    Observable<THPrivateUser> removeIdentity(THIdentity removeIdentity);

    Observable<Integer> addFriend(String userId);

    Observable<Integer> removeFriend(String userId);

    Observable<Boolean> isFriend(String userId);

    Observable<Integer> getFriendsCount();

    /**
     * Paged by offset and limit. This interface defines no bounds for either value.
     */
    Observable<List<THPublicUser>> getFriends(int offset, int limit);

    Observable<List<THActivityPost>> getStickyActivities(String feed);

    Observable<List<THActivityPost>> getActivities(String feed, THActivitiesQuery query);

    Observable<List<THActivityPost>> getComments(String activityId, THActivitiesQuery query);

    Observable<THActivityPost> getActivity(String activityId);

    Observable<THActivityPost> postActivity(String feed, THActivityPostContent content);

    Observable<THActivityPost> postComment(String activityId, THActivityPostContent content);

    Observable<THActivityPost> likeActivity(String activityId, boolean isLiked);

    Observable<List<THPostAuthor>> getActivityLikers(String activityId, int offset, int limit);

    /**
     * The session id is a separate argument from the event rather than part of it.
     */
    Observable<Boolean> trackAnalyticsEvent(String sessionId, THAnalyticsEvent event);

    Observable<THCreateTokenResponse> createInviteUrl(THCreateTokenRequest thCreateTokenRequest);

    Observable<THInviteProviders> getInviteProviders();

    /**
     * The fingerprint and the raw referrer string are passed separately, and the result is a plain
     * string.
     */
    Observable<String> trackInstall(THFingerprint fingerprint, String referrer);

    Observable<THTokenInfo> getTokenInfo(String referredBy);

    /**
     * Takes a list of ids plus a purpose, and emits a single string.
     */
    Observable<String> getUploadUrl(List<String> ids, THUploadPurpose purpose);

    /**
     * Void means completion carries no payload.
     */
    Observable<Void> registerPushTarget(THPushTarget pushTarget);

}
