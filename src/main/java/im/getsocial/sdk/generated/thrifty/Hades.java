/*
 * Declares the calls of the hades service, each one asynchronous: a method returns nothing and
 * passes its result, typed by the ServiceMethodCallback parameter, to that callback. Apart from
 * echo and authenticateSdk, every method takes an authToken as its first argument. Request and
 * result types are the TH classes of the same package.
 */
package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.service.ServiceMethodCallback;

import java.util.List;

/**
 * Hades thrift service definition. GetSocial hades.
 */
public interface Hades {
    void echo(String echoBack, ServiceMethodCallback<String> callback);

    void authenticateSdk(THSdkAuthRequest request, ServiceMethodCallback<THSdkAuthResponse> callback);

    /**
     * Takes two strings, the caller's authToken and the tokenId being queried, and yields a
     * THTokenInfo.
     */
    void getTokenInfo(String authToken, String tokenId, ServiceMethodCallback<THTokenInfo> callback);

    void createInviteUrl(String authToken, THCreateTokenRequest request, ServiceMethodCallback<THCreateTokenResponse> callback);

    void trackInstall(String authToken, THFingerprint fingerprint, String packageName, ServiceMethodCallback<String> callback);

    void updateUser(String authToken, THPrivateUser user, ServiceMethodCallback<THPrivateUser> callback);

    void getPrivateUserByIdentity(String authToken, THIdentity privateIdentity, ServiceMethodCallback<THPrivateUser> callback);

    void addFriend(String authToken, String friendId, ServiceMethodCallback<Integer> callback);

    void removeFriend(String authToken, String friendId, ServiceMethodCallback<Integer> callback);

    void isFriend(String authToken, String friendId, ServiceMethodCallback<Boolean> callback);

    void getFriendsCount(String authToken, ServiceMethodCallback<Integer> callback);

    void getFriends(String authToken, Integer offset, Integer limit, ServiceMethodCallback<List<THPublicUser>> callback);

    /**
     * getActivities and getComments take the same THActivitiesQuery and both yield lists of
     * THActivityPost, so a comment has the same type as a post.
     */
    void getActivities(String authToken, String topic, THActivitiesQuery query, ServiceMethodCallback<List<THActivityPost>> callback);

    void postActivity(String authToken, String topic, THActivityPostContent content, ServiceMethodCallback<THActivityPost> callback);

    void getActivity(String authToken, String activityId, ServiceMethodCallback<THActivityPost> callback);

    void getComments(String authToken, String activityId, THActivitiesQuery query, ServiceMethodCallback<List<THActivityPost>> callback);

    void postComment(String authToken, String activityId, THActivityPostContent content, ServiceMethodCallback<THActivityPost> callback);

    /**
     * Paged by boxed Integer offset and limit, like getFriends, and yields THPostAuthor values
     * rather than full user objects.
     */
    void getActivityLikers(String authToken, String activityId, Integer offset, Integer limit, ServiceMethodCallback<List<THPostAuthor>> callback);

    void likeActivity(String authToken, String activityId, Boolean isLiked, ServiceMethodCallback<THActivityPost> callback);

    void getInviteProviders(String authToken, ServiceMethodCallback<THInviteProviders> callback);

    /**
     * Same result type as getInviteProviders, with an extra googleAppToken argument.
     */
    void getInviteProvidersByApp(String authToken, String googleAppToken, ServiceMethodCallback<THInviteProviders> callback);

    void getUploadURL(String authToken, THUploadParams uploadParams, ServiceMethodCallback<String> callback);

    void addIdentity(String authToken, THIdentity privateIdentity, ServiceMethodCallback<THPrivateUser> callback);

    void removeIdentity(String authToken, THIdentity privateIdentity, ServiceMethodCallback<THPrivateUser> callback);

    /**
     * All three notification calls take a topic after the token. readNotification also names a
     * single notification by id and yields a Boolean.
     */
    void getNotificationsList(String authToken, String topic, THListNotificationsQuery query, ServiceMethodCallback<List<THNotification>> callback);

    void getUnreadNotificationsCount(String authToken, String topic, ServiceMethodCallback<Integer> callback);

    void readNotification(String authToken, String topic, String notificationId, ServiceMethodCallback<Boolean> callback);

    void trackAnalyticsEvent(String authToken, THAnalyticsEvent event, ServiceMethodCallback<Boolean> callback);

    void registerPushTarget(String authToken, THPushTarget pushTarget, ServiceMethodCallback<Boolean> callback);

    /**
     * Takes a topic but no query, unlike getActivities, and yields a list of THActivityPost.
     */
    void getStickyActivities(String authToken, String topic, ServiceMethodCallback<List<THActivityPost>> callback);
}
