/*
 * Adapts the SDK's domain calls to the Thrift service. Each method converts its domain arguments
 * into generated TH* request objects with the matching feature converter, calls the corresponding
 * ThriftyCommunicator method, and maps the Observable's value back into a domain type. Arguments
 * are converted eagerly, when the method is called. Results are converted inside map, when the
 * Observable emits. Results that are already plain values (counts, booleans, strings, Void) pass
 * through unchanged. List results go through MapListFunc, which converts each element in order.
 */
package im.getsocial.sdk.core.thrifty;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.internal.ActivityPostContentInternal;
import im.getsocial.sdk.activities.thrifty.ActivitiesThriftyConverter;
import im.getsocial.sdk.analytics.entity.AnalyticsEvent;
import im.getsocial.sdk.analytics.thrifty.ThriftyAnalyticsConverter;
import im.getsocial.sdk.core.OperationSystem;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.generated.thrifty.THActivityPost;
import im.getsocial.sdk.generated.thrifty.THCreateTokenResponse;
import im.getsocial.sdk.generated.thrifty.THIdentity;
import im.getsocial.sdk.generated.thrifty.THInviteProviders;
import im.getsocial.sdk.generated.thrifty.THPostAuthor;
import im.getsocial.sdk.generated.thrifty.THPrivateUser;
import im.getsocial.sdk.generated.thrifty.THPublicUser;
import im.getsocial.sdk.generated.thrifty.THPushTarget;
import im.getsocial.sdk.generated.thrifty.THSdkAuthResponse;
import im.getsocial.sdk.generated.thrifty.THTokenInfo;
import im.getsocial.sdk.imageupload.internal.Purpose;
import im.getsocial.sdk.imageupload.thrifty.ImageUploadThriftyConverted;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.entity.InviteChannelsDescriptor;
import im.getsocial.sdk.invites.entity.InviteLinkDescriptor;
import im.getsocial.sdk.invites.function.FetchInviteUrlFunc;
import im.getsocial.sdk.invites.function.TrackInstallFunc;
import im.getsocial.sdk.invites.thrifty.ThriftyInvitesConverter;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.PrivateUser;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.UserUpdate;
import im.getsocial.sdk.usermanagement.entity.AuthRequest;
import im.getsocial.sdk.usermanagement.entity.AuthResponse;
import im.getsocial.sdk.usermanagement.thrifty.ThriftyUserManagementConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of CommunicationLayer that converts from entity to network and back
 *
 */
@SuppressWarnings("checkstyle:LineLength")
public class ThriftyCommunicationLayer implements CommunicationLayer {
    /**
     * The only collaborator. Every call goes through it, and this class keeps no other state.
     */
    private final ThriftyCommunicator _thriftyCommunicator;

    public ThriftyCommunicationLayer(ThriftyCommunicator thriftyCommunicator) {
        _thriftyCommunicator = thriftyCommunicator;
    }

    @Override
    public Observable<AuthResponse> authenticateSdk(AuthRequest authRequest) {
        // The request is converted before the communicator is called, so any exception from
        // converting it is thrown by this method rather than delivered through the Observable.
        return _thriftyCommunicator.authenticate(ThriftyUserManagementConverter.convert(authRequest))
                .map(new Func1<THSdkAuthResponse, AuthResponse>() {
                    @Override
                    public AuthResponse call(THSdkAuthResponse sdkAuthResponse) {
                        // Turns the server's auth response into the SDK's AuthResponse when the
                        // Observable emits.
                        return ThriftyUserManagementConverter.convert(sdkAuthResponse);
                    }
                });
    }

    @Override
    public Observable<PrivateUser> updateUser(UserUpdate userUpdate) {
        // The update goes out as a THPrivateUser, and the private user the server returns is
        // converted back.
        return _thriftyCommunicator.updateUser(ThriftyUserManagementConverter.convert(userUpdate))
                .map(new Func1<THPrivateUser, PrivateUser>() {
                    @Override
                    public PrivateUser call(THPrivateUser thPrivateUser) {
                        return ThriftyUserManagementConverter.convert(thPrivateUser);
                    }
                });
    }

    @Override
    public Observable<PrivateUser> addIdentity(AuthIdentity authIdentity) {
        // The identity is converted the same way as in getPrivateUser, and the resulting private
        // user is converted back.
        return _thriftyCommunicator.addIdentity(ThriftyUserManagementConverter.convert(authIdentity))
                .map(new Func1<THPrivateUser, PrivateUser>() {
                    @Override
                    public PrivateUser call(THPrivateUser thPrivateUser) {
                        return ThriftyUserManagementConverter.convert(thPrivateUser);
                    }
                });
    }

    @Override
    public Observable<PrivateUser> removeIdentity(String providerId) {
        // Built by hand instead of through a converter. Only the provider field is set, and the
        // other THIdentity fields keep their defaults.
        THIdentity identity = new THIdentity();
        identity.provider = providerId;
        return _thriftyCommunicator.removeIdentity(identity)
                .map(new Func1<THPrivateUser, PrivateUser>() {
                    @Override
                    public PrivateUser call(THPrivateUser thPrivateUser) {
                        return ThriftyUserManagementConverter.convert(thPrivateUser);
                    }
                });
    }

    @Override
    public Observable<PrivateUser> getPrivateUser(AuthIdentity authIdentity) {
        // Looks up the private user for an identity, which is converted with the same user
        // management converter used by addIdentity.
        return _thriftyCommunicator.getPrivateUser(ThriftyUserManagementConverter.convert(authIdentity))
                .map(new Func1<THPrivateUser, PrivateUser>() {
                    @Override
                    public PrivateUser call(THPrivateUser thPrivateUser) {
                        return ThriftyUserManagementConverter.convert(thPrivateUser);
                    }
                });
    }

    @Override
    public Observable<Integer> addFriend(String userId) {
        // The integer result is forwarded unchanged. No domain type wraps it.
        return _thriftyCommunicator.addFriend(userId);
    }

    @Override
    public Observable<Integer> removeFriend(String userId) {
        return _thriftyCommunicator.removeFriend(userId);
    }

    @Override
    public Observable<Boolean> isFriend(String userId) {
        // Passes the user id and the boolean result through with no conversion in either
        // direction.
        return _thriftyCommunicator.isFriend(userId);
    }

    @Override
    public Observable<Integer> getFriendsCount() {
        // Takes no arguments, and the count is returned as the server sends it.
        return _thriftyCommunicator.getFriendsCount();
    }

    @Override
    public Observable<List<PublicUser>> getFriends(int offset, int limit) {
        // Offset and limit reach the server as given. This layer does no range checking.
        return _thriftyCommunicator.getFriends(offset, limit)
                .map(new MapListFunc<THPublicUser, PublicUser>() {
                    @Override
                    protected PublicUser map(THPublicUser item) {
                        // Called once per list element by MapListFunc, so a page of 20 users makes
                        // 20 conversions.
                        return ThriftyUserManagementConverter.convert(item);
                    }
                });
    }

    @Override
    public Observable<InviteChannelsDescriptor> getInviteChannels() {
        // Needs no request conversion. Only the providers response is converted into the SDK's
        // channel descriptor.
        return _thriftyCommunicator.getInviteProviders()
                .map(new Func1<THInviteProviders, InviteChannelsDescriptor>() {
                    @Override
                    public InviteChannelsDescriptor call(THInviteProviders thInviteProviders) {
                        return ThriftyInvitesConverter.convert(thInviteProviders);
                    }
                });
    }

    @Override
    public Observable<InviteLinkDescriptor> createInviteUrl(FetchInviteUrlFunc.CreateInviteUrlRequest createInviteUrlRequest) {
        // The URL request is converted into the Thrift token request, and the token response is
        // converted into a link descriptor.
        return _thriftyCommunicator.createInviteUrl(ThriftyInvitesConverter.convert(createInviteUrlRequest))
                .map(new Func1<THCreateTokenResponse, InviteLinkDescriptor>() {
                    @Override
                    public InviteLinkDescriptor call(THCreateTokenResponse thCreateTokenResponse) {
                        return ThriftyInvitesConverter.convert(thCreateTokenResponse);
                    }
                });
    }

    @Override
    public Observable<String> trackInstall(TrackInstallFunc.FingerprintData fingerprintData, String referrer) {
        // Only the fingerprint is converted. The referrer string and the resulting string pass
        // through untouched.
        return _thriftyCommunicator.trackInstall(ThriftyInvitesConverter.convert(fingerprintData), referrer);
    }

    @Override
    public Observable<ReferralData> getTokenInfo(String referrer) {
        // The referrer string is sent as is, and the returned token info is converted into
        // ReferralData.
        return _thriftyCommunicator.getTokenInfo(referrer).map(new Func1<THTokenInfo, ReferralData>() {
            @Override
            public ReferralData call(THTokenInfo thTokenInfo) {
                return ThriftyInvitesConverter.convert(thTokenInfo);
            }
        });
    }

    @Override
    public Observable<List<ActivityPost>> getStickyActivities(String feed) {
        // Needs only the feed name. Each returned post is converted individually.
        return _thriftyCommunicator.getStickyActivities(feed)
                .map(new MapListFunc<THActivityPost, ActivityPost>() {
                    @Override
                    protected ActivityPost map(THActivityPost thActivityPost) {
                        return ActivitiesThriftyConverter.convert(thActivityPost);
                    }
                });
    }

    @Override
    public Observable<List<ActivityPost>> getActivities(String feed, ActivitiesQuery query) {
        // The query is converted into THActivitiesQuery before the call, using the same converter
        // that handles the posts.
        return _thriftyCommunicator.getActivities(feed, ActivitiesThriftyConverter.convert(query))
                .map(new MapListFunc<THActivityPost, ActivityPost>() {
                    @Override
                    protected ActivityPost map(THActivityPost thActivityPost) {
                        return ActivitiesThriftyConverter.convert(thActivityPost);
                    }
                });
    }

    @Override
    public Observable<List<ActivityPost>> getComments(String activityId, ActivitiesQuery query) {
        // Comments use the same post type and converter as activities, keyed by the parent
        // activity id instead of a feed.
        return _thriftyCommunicator.getComments(activityId, ActivitiesThriftyConverter.convert(query))
                .map(new MapListFunc<THActivityPost, ActivityPost>() {
                    @Override
                    protected ActivityPost map(THActivityPost thActivityPost) {
                        return ActivitiesThriftyConverter.convert(thActivityPost);
                    }
                });
    }

    @Override
    public Observable<ActivityPost> getActivity(String id) {
        // A single post comes back, so a plain Func1 is used rather than MapListFunc.
        return _thriftyCommunicator.getActivity(id)
                .map(new Func1<THActivityPost, ActivityPost>() {
                    @Override
                    public ActivityPost call(THActivityPost thActivityPost) {
                        return ActivitiesThriftyConverter.convert(thActivityPost);
                    }
                });
    }

    @Override
    public Observable<ActivityPost> postActivity(String feed, ActivityPostContentInternal content) {
        // The content is converted before sending. The created post is returned as the server
        // sends it.
        return _thriftyCommunicator.postActivity(feed, ActivitiesThriftyConverter.convert(content))
                .map(new Func1<THActivityPost, ActivityPost>() {
                    @Override
                    public ActivityPost call(THActivityPost thActivityPost) {
                        return ActivitiesThriftyConverter.convert(thActivityPost);
                    }
                });
    }

    @Override
    public Observable<ActivityPost> postComment(String activityId, ActivityPostContentInternal content) {
        // Mirrors postActivity, but is addressed by activity id, so the new post is attached as a
        // comment.
        return _thriftyCommunicator.postComment(activityId, ActivitiesThriftyConverter.convert(content))
                .map(new Func1<THActivityPost, ActivityPost>() {
                    @Override
                    public ActivityPost call(THActivityPost thActivityPost) {
                        return ActivitiesThriftyConverter.convert(thActivityPost);
                    }
                });
    }

    @Override
    public Observable<ActivityPost> likeActivity(String activityId, boolean isLiked) {
        // The flag is sent as given, so false removes a like. The emitted value is the post after
        // the change.
        return _thriftyCommunicator.likeActivity(activityId, isLiked)
                .map(new Func1<THActivityPost, ActivityPost>() {
                    @Override
                    public ActivityPost call(THActivityPost thActivityPost) {
                        return ActivitiesThriftyConverter.convert(thActivityPost);
                    }
                });
    }

    @Override
    public Observable<List<PublicUser>> getActivityLikers(String activityId, int offset, int limit) {
        // Likers arrive as THPostAuthor and are converted to PublicUser through the activities
        // converter, not the user management one.
        return _thriftyCommunicator.getActivityLikers(activityId, offset, limit)
                .map(new MapListFunc<THPostAuthor, PublicUser>() {
                    @Override
                    protected PublicUser map(THPostAuthor thPostAuthor) {
                        return ActivitiesThriftyConverter.convert(thPostAuthor);
                    }
                });
    }

    @Override
    public Observable<Boolean> trackAnalyticsEvent(String sessionId, AnalyticsEvent event) {
        // The session id is sent raw. Only the event is converted, and the boolean result is
        // forwarded.
        return _thriftyCommunicator.trackAnalyticsEvent(sessionId, ThriftyAnalyticsConverter.convert(event));
    }

    @Override
    public Observable<String> getUploadUrl(List<String> ids, Purpose purpose) {
        // The ids list is sent as given. Only the purpose is converted to its Thrift enum form.
        return _thriftyCommunicator.getUploadUrl(ids, ImageUploadThriftyConverted.convert(purpose));
    }

    @Override
    public Observable<Void> registerPushTarget(String token, String language, OperationSystem operationSystem) {
        // The push target is assembled field by field. Only the operation system needs conversion,
        // into a platform id.
        THPushTarget pushTarget = new THPushTarget();
        pushTarget.token = token;
        pushTarget.language = language;
        pushTarget.platformId = ThriftyUserManagementConverter.convert(operationSystem);
        // Void means the Observable signals completion without a payload.
        return _thriftyCommunicator.registerPushTarget(pushTarget);
    }

    /**
     * Lifts a per-item conversion into a whole-list conversion for use with map. Subclasses supply
     * only map(T).
     */
    private static abstract class MapListFunc<T, R> implements Func1<List<T>, List<R>> {
        @Override
        public List<R> call(List<T> ts) {
            // The output list is pre-sized to the input list. An empty input yields an empty list,
            // and a null input throws NullPointerException at size().
            List<R> returnList = new ArrayList<>(ts.size());
            for (T t : ts) {
                // Preserves input order, so index i of the result corresponds to index i of the
                // server list.
                returnList.add(map(t));
            }
            return returnList;
        }

        /**
         * Converts a single element. It is called once per item, in list order.
         */
        protected abstract R map(T item);
    }
}
