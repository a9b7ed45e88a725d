/*
 * Declares the SDK's remote operations: authentication, user identities and profile updates,
 * friends, activity feeds, likes and comments, file uploads, invites and install tracking,
 * analytics and push registration. Each operation returns an Observable of its result instead of a
 * direct value, so callers take the outcome through that type. getPrivateUser, addIdentity,
 * removeIdentity and updateUser all yield a PrivateUser, while addFriend and removeFriend yield an
 * Integer.
 */
package im.getsocial.sdk.core.communication;

import im.getsocial.airx.Observable;
import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.internal.ActivityPostContentInternal;
import im.getsocial.sdk.analytics.entity.AnalyticsEvent;
import im.getsocial.sdk.core.OperationSystem;
import im.getsocial.sdk.imageupload.internal.Purpose;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.entity.InviteChannelsDescriptor;
import im.getsocial.sdk.invites.entity.InviteLinkDescriptor;
import im.getsocial.sdk.invites.function.FetchInviteUrlFunc;
import im.getsocial.sdk.invites.function.TrackInstallFunc;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.PrivateUser;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.UserUpdate;
import im.getsocial.sdk.usermanagement.entity.AuthRequest;
import im.getsocial.sdk.usermanagement.entity.AuthResponse;

import java.util.List;

import javax.annotation.Nullable;

public interface CommunicationLayer {

    Observable<AuthResponse> authenticateSdk(AuthRequest request);

    Observable<PrivateUser> getPrivateUser(AuthIdentity identity);

    Observable<PrivateUser> addIdentity(AuthIdentity identity);

    /**
     * Unlike addIdentity, removal takes only a string id rather than a full AuthIdentity.
     */
    Observable<PrivateUser> removeIdentity(String id);

    Observable<PrivateUser> updateUser(final UserUpdate userUpdate);

    Observable<Integer> addFriend(String friendUserId);

    Observable<Integer> removeFriend(final String friendUserId);

    Observable<Boolean> isFriend(final String friendUserId);

    /**
     * offset and limit select a page of the friend list; getActivityLikers pages its results with
     * the same pair.
     */
    Observable<List<PublicUser>> getFriends(int offset, int limit);

    Observable<Integer> getFriendsCount();

    Observable<List<PublicUser>> getActivityLikers(String activityId, int offset, int limit);

    /**
     * The boolean chooses between liking and unliking the activity, so one method covers both
     * directions.
     */
    Observable<ActivityPost> likeActivity(String activityId, boolean like);

    Observable<ActivityPost> getActivity(String id);

    /**
     * getComments takes the same ActivitiesQuery type but keys on an activity id instead of a feed
     * name.
     */
    Observable<List<ActivityPost>> getActivities(String feed, ActivitiesQuery query);

    Observable<List<ActivityPost>> getStickyActivities(String feed);

    Observable<List<ActivityPost>> getComments(final String activityId, final ActivitiesQuery query);

    /**
     * Posts content to a feed, whereas postComment sends the same content type to an activity id.
     */
    Observable<ActivityPost> postActivity(String feed, ActivityPostContentInternal activityContent);

    Observable<ActivityPost> postComment(String activityId, ActivityPostContentInternal commentContent);

    /**
     * Several file names and one Purpose produce a single String result.
     */
    Observable<String> getUploadUrl(List<String> fileNames, Purpose purpose);

    /**
     * Only the referrer is marked nullable here, so callers may omit it.
     */
    Observable<String> trackInstall(TrackInstallFunc.FingerprintData fingerprint, @Nullable String referrer);

    Observable<ReferralData> getTokenInfo(String tokenValue);

    Observable<InviteChannelsDescriptor> getInviteChannels();

    Observable<InviteLinkDescriptor> createInviteUrl(FetchInviteUrlFunc.CreateInviteUrlRequest request);

    /**
     * The result tells whether the event was accepted for the given session.
     */
    Observable<Boolean> trackAnalyticsEvent(String sessionId, AnalyticsEvent analyticsEvent);

    /**
     * Typed as Void, so the Observable reports completion or failure but carries no useful value.
     */
    Observable<Void> registerPushTarget(String deviceToken, String language, OperationSystem operationSystem);
}
