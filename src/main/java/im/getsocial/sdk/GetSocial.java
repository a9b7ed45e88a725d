/*
 * Exposes the SDK to the app as static methods that share one GetSocialInternal, created when the
 * class is loaded. The same instance is returned by getGetSocialInternal, so the SDK's own callers
 * act on the state the app sees. The only logic of its own is the once-only registration of
 * lifecycle callbacks. That registration is kept by a flag under the class lock and is reached
 * from init and from registerLifecycleCallbacks. All other methods pass their arguments and return
 * values through unchanged.
 */
package im.getsocial.sdk;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.ActivityPostContent;
import im.getsocial.sdk.core.component.componentprovider.HadesConfigurationProvider;
import im.getsocial.sdk.core.executionpolicy.ExecutionPolicy;
import im.getsocial.sdk.core.thrifty.HadesConfiguration;
import im.getsocial.sdk.generated.GetSocialBuildConfig;
import im.getsocial.sdk.internal.GetSocialInternal;
import im.getsocial.sdk.invites.CustomReferralData;
import im.getsocial.sdk.invites.FetchReferralDataCallback;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteChannelPlugin;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.pushnotifications.NotificationActionListener;
import im.getsocial.sdk.pushnotifications.entity.PushNotificationPayload;
import im.getsocial.sdk.usermanagement.AddAuthIdentityCallback;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.OnUserChangedListener;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.UserUpdate;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The SDK as the app calls it: every method hands the call to the one GetSocialInternal of the
 * process. getAnnouncements, getLanguage and isInitialized are other names of getStickyActivities,
 * getLanguageCode and isSessionInitialized.
 */
public final class GetSocial {

  /**
   * Static and final, so one instance serves every caller in the class loader and is never
   * replaced, not even by reset.
   */
  private static final GetSocialInternal _getSocialInternal = new GetSocialInternal();
  /**
   * Read and written only inside the synchronized registerLifecycleCallbacksOnce, so the class
   * lock guards it. Once it is true, nothing shown sets it back to false.
   */
  private static boolean _lifecycleCallbacksRegistered;

  /**
   * Private, so the class is only ever used through its static methods.
   */
  private GetSocial() {
    // empty
  }

  /**
   * For GetSocialAccessHelper.
   */
  static GetSocialInternal getGetSocialInternal() {
    // Package-private, so only classes in im.getsocial.sdk can reach the shared instance through
    // it.
    return _getSocialInternal;
  }

  /**
   * A null context is left to init, which tells the callback.
   */
  private static synchronized void registerLifecycleCallbacksOnce(@Nullable Context context) {
    // A null context leaves the flag false, so a later init or registerLifecycleCallbacks with a
    // real context still registers.
    if (!_lifecycleCallbacksRegistered && context != null) {
      // getApplicationContext lets any context, such as an Activity, register with the
      // Application. The cast throws ClassCastException if the application context is not an
      // Application, and the flag then stays false.
      _getSocialInternal.registerLifecycleCallbacks((Application) context.getApplicationContext());
      // Set only after the registration call returns. If that call throws, the next call tries
      // again instead of being skipped.
      _lifecycleCallbacksRegistered = true;
    }
  }

  public static String getSdkVersion() {
    // A constant from the generated build config: it needs neither init nor the shared instance.
    return GetSocialBuildConfig.SDK_VERSION;
  }

  public static void whenInitialized(Runnable action) {
    _getSocialInternal.whenInitialized(action);
  }

  public static boolean isSessionInitialized() {
    return _getSocialInternal.isSessionInitialized();
  }

  public static boolean isInitialized() {
    return _getSocialInternal.isSessionInitialized();
  }

  /**
   * Also registers the lifecycle callbacks with the Application, the first time.
   */
  public static void init(Context context, CompletionCallback callback) {
    // Runs before init and does not depend on its outcome. If init later fails, the callbacks stay
    // registered and a retried init does not register them again.
    registerLifecycleCallbacksOnce(context);
    _getSocialInternal.init(context, callback);
  }

  public static void reset() {
    // The registration flag is not touched here, so after reset the lifecycle callbacks are still
    // registered and the next init does not register them a second time.
    _getSocialInternal.reset();
  }

  public static boolean setGlobalErrorListener(GlobalErrorListener errorListener) {
    return _getSocialInternal.setGlobalErrorListener(errorListener);
  }

  public static boolean removeGlobalErrorListener() {
    return _getSocialInternal.removeGlobalErrorListener();
  }

  public static String getLanguageCode() {
    return _getSocialInternal.getLanguageCode();
  }

  public static String getLanguage() {
    return _getSocialInternal.getLanguageCode();
  }

  public static boolean setLanguageCode(String languageCode) {
    return _getSocialInternal.setLanguageCode(languageCode);
  }

  public static boolean registerInviteChannelPlugin(String inviteProviderId, InviteChannelPlugin inviteChannelPlugin) {
    return _getSocialInternal.registerInviteChannelPlugin(inviteProviderId, inviteChannelPlugin);
  }

  public static List<InviteChannel> getInviteChannels() {
    return _getSocialInternal.getInviteChannels();
  }

  public static void sendInvite(String providerId, @Nullable InviteContent inviteContent, @Nullable CustomReferralData customReferralData, InviteCallback callback) {
    // Both nullable arguments are passed on as they are; what a missing content or referral data
    // means is decided by GetSocialInternal.
    _getSocialInternal.sendInvite(providerId, inviteContent, customReferralData, callback);
  }

  public static boolean storeReferrer(Context context, String referrer) {
    return _getSocialInternal.storeReferrer(context, referrer);
  }

  public static void getReferralData(FetchReferralDataCallback callback) {
    _getSocialInternal.getReferralData(callback);
  }

  public static void getGlobalFeedStickyActivities(Callback<List<ActivityPost>> callback) {
    _getSocialInternal.getGlobalFeedStickyActivities(callback);
  }

  public static void getStickyActivities(String feed, Callback<List<ActivityPost>> callback) {
    _getSocialInternal.getStickyActivities(feed, callback);
  }

  public static void getAnnouncements(String feed, Callback<List<ActivityPost>> callback) {
    _getSocialInternal.getStickyActivities(feed, callback);
  }

  public static void getActivities(ActivitiesQuery query, Callback<List<ActivityPost>> callback) {
    _getSocialInternal.getActivities(query, callback);
  }

  public static void getActivity(String activityId, Callback<ActivityPost> callback) {
    _getSocialInternal.getActivity(activityId, callback);
  }

  public static void postActivityToFeed(String feed, ActivityPostContent activity, Callback<ActivityPost> callback) {
    _getSocialInternal.postActivityToFeed(feed, activity, callback);
  }

  public static void postCommentToActivity(String activityId, ActivityPostContent comment, Callback<ActivityPost> callback) {
    _getSocialInternal.postCommentToActivity(activityId, comment, callback);
  }

  public static void likeActivity(String activityId, boolean isLiked, Callback<ActivityPost> callback) {
    _getSocialInternal.likeActivity(activityId, isLiked, callback);
  }

  /**
   * offset and limit are not checked here; any range rule is applied further in.
   */
  public static void getActivityLikers(String activityId, int offset, int limit, Callback<List<PublicUser>> callback) {
    _getSocialInternal.getActivityLikers(activityId, offset, limit, callback);
  }

  public static boolean setOnUserChangedListener(OnUserChangedListener listener) {
    return _getSocialInternal.setOnUserChangedListener(listener);
  }

  public static boolean removeOnUserChangedListener() {
    return _getSocialInternal.removeOnUserChangedListener();
  }

  public static void setUserDetails(UserUpdate userUpdate, CompletionCallback callback) {
    _getSocialInternal.setUserDetails(userUpdate, callback);
  }

  public static void setPublicProperty(String key, String value, CompletionCallback callback) {
    _getSocialInternal.setPublicProperty(key, value, callback);
  }

  public static void setPrivateProperty(String key, String value, CompletionCallback callback) {
    _getSocialInternal.setPrivateProperty(key, value, callback);
  }

  public static void removePublicProperty(String key, CompletionCallback callback) {
    _getSocialInternal.removePublicProperty(key, callback);
  }

  public static void removePrivateProperty(String key, CompletionCallback callback) {
    _getSocialInternal.removePrivateProperty(key, callback);
  }

  @Nullable
  public static String getPrivateProperty(String key) {
    // May return null, so callers must check the result before using it; the same holds for the
    // other @Nullable getters below.
    return _getSocialInternal.getPrivateProperty(key);
  }

  @Nullable
  public static String getPublicProperty(String key) {
    return _getSocialInternal.getPublicProperty(key);
  }

  public static boolean hasPrivateProperty(String key) {
    return _getSocialInternal.hasPrivateProperty(key);
  }

  public static boolean hasPublicProperty(String key) {
    return _getSocialInternal.hasPublicProperty(key);
  }

  @Nullable
  public static String getUserId() {
    // Null is a possible answer, so code that needs a user id must handle its absence.
    return _getSocialInternal.getUserId();
  }

  public static boolean isAnonymous() {
    return _getSocialInternal.isAnonymous();
  }

  public static void switchUser(AuthIdentity authIdentity, CompletionCallback callback) {
    _getSocialInternal.switchUser(authIdentity, callback);
  }

  public static void addAuthIdentity(AuthIdentity authIdentity, AddAuthIdentityCallback callback) {
    _getSocialInternal.addAuthIdentity(authIdentity, callback);
  }

  public static void removeAuthIdentity(String providerId, CompletionCallback callback) {
    _getSocialInternal.removeAuthIdentity(providerId, callback);
  }

  @Nullable
  public static String getDisplayName() {
    return _getSocialInternal.getDisplayName();
  }

  @Nullable
  public static String getAvatarUrl() {
    return _getSocialInternal.getAvatarUrl();
  }

  public static void setDisplayName(String displayName, CompletionCallback callback) {
    _getSocialInternal.setDisplayName(displayName, callback);
  }

  public static void setAvatarUrl(String avatarUrl, CompletionCallback callback) {
    _getSocialInternal.setAvatarUrl(avatarUrl, callback);
  }

  /**
   * Returns whatever map GetSocialInternal gives; whether changes to it reach the SDK depends on
   * that method.
   */
  public static Map<String, String> getAuthIdentities() {
    return _getSocialInternal.getAuthIdentities();
  }

  public static void addFriend(String userId, Callback<Integer> callback) {
    _getSocialInternal.addFriend(userId, callback);
  }

  public static void removeFriend(String userId, Callback<Integer> callback) {
    _getSocialInternal.removeFriend(userId, callback);
  }

  public static void isFriend(String userId, Callback<Boolean> callback) {
    _getSocialInternal.isFriend(userId, callback);
  }

  public static void getFriendsCount(Callback<Integer> callback) {
    _getSocialInternal.getFriendsCount(callback);
  }

  public static void getFriends(int offset, int limit, Callback<List<PublicUser>> callback) {
    _getSocialInternal.getFriends(offset, limit, callback);
  }

  public static void registerForPushNotifications() {
    _getSocialInternal.registerForPushNotifications();
  }

  public static void setNotificationActionListener(NotificationActionListener notificationActionListener) {
    _getSocialInternal.setNotificationActionListener(notificationActionListener);
  }

  public static void setDefaultNotificationActionListener(NotificationActionListener notificationActionListener) {
    _getSocialInternal.setDefaultNotificationActionListener(notificationActionListener);
  }

  public static void registerOnPushServer(String deviceToken, CompletionCallback callback) {
    _getSocialInternal.registerOnPushServer(deviceToken, callback);
  }

  public static int getNotificationIcon() {
    return _getSocialInternal.getNotificationIcon();
  }

  public static void savePushNotificationToLocalStorage(Context context, PushNotificationPayload pushNotificationPayload) {
    _getSocialInternal.savePushNotificationToLocalStorage(context, pushNotificationPayload);
  }

  public static void trackAnalyticsEvent(String name, @Nullable Map<String, String> properties, @Nullable CompletionCallback callback) {
    // A null callback is allowed; GetSocialAccessHelper relies on this when it sends events
    // without waiting for the result.
    _getSocialInternal.trackAnalyticsEvent(name, properties, callback);
  }

  /**
   * Does nothing when init or an earlier call already registered them.
   */
  public static void registerLifecycleCallbacks(Application application) {
    // An Application is a Context, so it takes the same path as init: getApplicationContext is
    // called on it and the flag decides whether anything happens.
    registerLifecycleCallbacksOnce(application);
  }

  public static void setHadesConfiguration(Context context, HadesConfigurationProvider.Type hadesConfigurationType) {
    // The context goes with the chosen type to GetSocialInternal, which decides where the choice
    // is kept.
    _getSocialInternal.setHadesConfiguration(context, hadesConfigurationType);
  }

  public static Map<HadesConfigurationProvider.Type, HadesConfiguration> getHadesConfigurations() {
    return _getSocialInternal.getHadesConfigurations();
  }

  public static HadesConfigurationProvider.Type getCurrentHadesConfiguration(Context context) {
    // Takes a context, unlike getHadesConfigurations, so the current choice is looked up through
    // it.
    return _getSocialInternal.getCurrentHadesConfiguration(context);
  }

  public static ExecutionPolicy getExecutionPolicy() {
    return _getSocialInternal.getExecutionPolicy();
  }

  public static long getAnalyticsEventTimestamp() {
    // The same value GetSocialAccessHelper.getAnalyticsEventTimestamp returns, since both read the
    // shared instance.
    return _getSocialInternal.getAnalyticsEventTimestamp();
  }

  public static void uploadImage(Bitmap image, Callback<String> callback) {
    _getSocialInternal.uploadImage(image, callback);
  }
}
