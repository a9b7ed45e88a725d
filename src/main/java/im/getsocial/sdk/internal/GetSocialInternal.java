/*
 * Exposes the SDK's Android-facing API over a shared core object, `_getSocialShared`, which keeps
 * the state and does the work. Most public methods wrap their work in a Runnable or Callable and
 * run it through one SilentExecutionPolicy. Synchronous reads pass a fallback value. Asynchronous
 * operations pass an adapter built from the caller's callback. Methods that receive a Context
 * register native component providers with the core's resolver before using components that need
 * them. `init` registers providers and the four built-in invite plugins before starting the core's
 * own initialization. The registered lifecycle callbacks track foreground and background with a
 * delayed check, and on each resume they pick up a referrer token from the launching intent and a
 * push payload left in local storage.
 */
package im.getsocial.sdk.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GlobalErrorListener;
import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.ActivityPostContent;
import im.getsocial.sdk.activities.internal.ActivityPostContentInternal;
import im.getsocial.sdk.core.LocalStorage;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.NativeComponentHelper;
import im.getsocial.sdk.core.component.NativeComponentIdentifiers;
import im.getsocial.sdk.core.component.SharedComponentHelper;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.component.componentprovider.HadesConfigurationProvider;
import im.getsocial.sdk.core.exception.GetSocialExceptionAdapter;
import im.getsocial.sdk.core.executionpolicy.ExecutionPolicy;
import im.getsocial.sdk.core.executionpolicy.SilentExecutionPolicy;
import im.getsocial.sdk.core.executionpolicy.adapters.Adapters;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.core.thrifty.HadesConfiguration;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.imageupload.BitmapUpload;
import im.getsocial.sdk.imageupload.internal.NativeImageUpload;
import im.getsocial.sdk.invites.CustomReferralData;
import im.getsocial.sdk.invites.FetchReferralDataCallback;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteChannelPlugin;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.internal.InviteContentInternal;
import im.getsocial.sdk.invites.plugins.EmailInviteChannelPlugin;
import im.getsocial.sdk.invites.plugins.FacebookMessengerInvitePlugin;
import im.getsocial.sdk.invites.plugins.GenericInviteChannelPlugin;
import im.getsocial.sdk.invites.plugins.SharedInviteChannelPluginAdapter;
import im.getsocial.sdk.invites.plugins.SmsInviteChannelPlugin;
import im.getsocial.sdk.pushnotifications.NotificationActionListener;
import im.getsocial.sdk.pushnotifications.entity.PendingPushNotification;
import im.getsocial.sdk.pushnotifications.entity.PushNotificationPayload;
import im.getsocial.sdk.usermanagement.AddAuthIdentityCallback;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.OnUserChangedListener;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.UserUpdate;
import im.getsocial.sdk.util.ActivityLifecycleCallbacksImpl;
import im.getsocial.sdk.util.DebugModeHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;

public final class GetSocialInternal {

  /**
   * Logger used for failed analytics events and for referrer and intent debug output.
   */
  private static final Log _log = GsLog.create(GetSocialInternal.class);
  /**
   * One policy instance shared by all wrapped calls, so a global error listener set on it applies
   * to each method routed through it; `reset`, `trackAnalyticsEvent`, the Hades methods and
   * `getAnalyticsEventTimestamp` do not go through it.
   */
  private final ExecutionPolicy _executionPolicy = new SilentExecutionPolicy();
  /**
   * Created once in the constructor and used by every method afterwards; it also owns the
   * component resolver that native providers are registered into.
   */
  private GetSocialShared _getSocialShared;

  /**
   * Starts with a resolver holding only shared component providers; native providers need a
   * Context, so they are added later by `init` and the other Context-taking methods.
   */
  public GetSocialInternal() {
    this(initializeComponentResolver());
  }

  /**
   * Uses the given resolver as is; native providers still have to be registered through one of the
   * Context-taking methods before native components can be resolved.
   */
  public GetSocialInternal(ComponentResolver componentResolver) {
    _getSocialShared = new GetSocialShared(componentResolver);
  }

  /**
   * Delegates directly without the execution policy, so any exception from the core reaches the
   * caller.
   */
  public void whenInitialized(Runnable action) {
    _getSocialShared.whenInitialized(action);
  }

  public boolean isSessionInitialized() {
    // Returns false as the fallback whenever the policy does not hand back the Callable's result.
    return _executionPolicy.call(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        return _getSocialShared.isSessionInitialized();
      }
    }, false);
  }

  public void init(final Context context, final CompletionCallback callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        // Both checks run inside the policy, so a null callback or context is handled by the
        // policy with the adapted callback rather than thrown from init.
        Check.Argument.is(Check.notNull(callback), "GetSocial.init requires a callback.");
        Check.Argument.is(Check.notNull(context), "GetSocial.init requires a context.");

        DebugModeHelper.setDebugMode(context);
        NativeComponentHelper.registerNativeComponentProviders(context, _getSocialShared.getComponentResolver());
        registerInviteChannelPlugin("email", new EmailInviteChannelPlugin(context));
        registerInviteChannelPlugin("sms", new SmsInviteChannelPlugin(context));
        registerInviteChannelPlugin("facebookmessenger", new FacebookMessengerInvitePlugin(context));
        registerInviteChannelPlugin("generic", new GenericInviteChannelPlugin(context));

        // The callback is handed to the core, which reports the outcome of initialization through
        // it.
        _getSocialShared.init(callback);
      }
    }, Adapters.adapt(callback));
  }

  /**
   * Runs outside the execution policy, so an exception from the resolver or local storage
   * propagates to the caller; only local storage is reset, not the core's in-memory state.
   */
  public void reset() {
    ComponentResolver componentResolver = _getSocialShared.getComponentResolver();
    LocalStorage localStorage = componentResolver.getComponent(SharedComponentIdentifiers.LOCAL_STORAGE);
    localStorage.reset();
  }

  public boolean setGlobalErrorListener(final GlobalErrorListener errorListener) {
    // Returns whatever the policy's run reports for the Runnable; the listener is stored on the
    // same policy that wraps every other call.
    return _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        _executionPolicy.setErrorListener(errorListener);
      }
    });
  }

  public boolean removeGlobalErrorListener() {
    return _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        _executionPolicy.removeGlobalErrorListener();
      }
    });
  }

  public String getLanguageCode() {
    // Falls back to "en" when the policy does not return the language from the core.
    return _executionPolicy.call(new Callable<String>() {
      @Override
      public String call() throws Exception {
        return _getSocialShared.getLanguage();
      }
    }, "en");
  }

  public boolean setLanguageCode(final String languageCode) {
    return _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        _getSocialShared.setLanguage(languageCode);
      }
    });
  }

  /**
   * Wraps the platform plugin in SharedInviteChannelPluginAdapter together with the resolver so
   * the shared core can drive it; `init` calls this for its built-in channels, and apps can call
   * it to add their own provider ids.
   */
  public boolean registerInviteChannelPlugin(final String inviteProviderId, final InviteChannelPlugin inviteChannelPlugin) {
    return _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        _getSocialShared.registerInviteChannelPlugin(inviteProviderId, new SharedInviteChannelPluginAdapter(_getSocialShared.getComponentResolver(), inviteChannelPlugin));
      }
    });
  }

  public List<InviteChannel> getInviteChannels() {

    // The fallback is an immutable empty list, so callers must not try to modify the result when
    // the call fails.
    return _executionPolicy.call(new Callable<List<InviteChannel>>() {
      @Override
      public List<InviteChannel> call() throws Exception {
        return _getSocialShared.getInviteChannels();
      }
    }, Collections.<InviteChannel>emptyList());
  }

  public void sendInvite(final String providerId, @Nullable final InviteContent inviteContent, @Nullable final CustomReferralData customReferralData, final InviteCallback callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {

        // Validated inside the policy so a missing callback is reported there rather than thrown
        // to the caller.
        Check.Argument.is(Check.notNull(callback), "sendInvite method can not be called without a callback.");
        // Null content stays null and is passed to the core as such; otherwise text, subject,
        // image and image URL are copied into the internal builder type.
        InviteContentInternal inviteContentInternal = null;
        if (null != inviteContent) {

          inviteContentInternal = InviteContentInternal.createBuilder()
              .withText(inviteContent.getText())
              .withSubject(inviteContent.getSubject())
              .withImage(inviteContent.getImage())
              .withImageUrl(inviteContent.getImageUrl())
              .build();
        }
        _getSocialShared.sendInvite(providerId, inviteContentInternal, customReferralData, callback);
      }
    }, Adapters.adapt(callback));
  }

  /**
   * Registers native providers from the given Context before storing, so storing the referrer does
   * not depend on `init` having registered them in this process.
   */
  public boolean storeReferrer(final Context context, final String referrer) {
    return _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        NativeComponentHelper.registerNativeComponentProviders(context, _getSocialShared.getComponentResolver());
        _getSocialShared.storeReferrer(referrer);
      }
    });
  }

  /**
   * The callback is checked inside the policy and then receives the result fetched by the core.
   */
  public void getReferralData(final FetchReferralDataCallback callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        Check.Argument.is(Check.notNull(callback), "GetReferralData method can not be called without a callback.");
        _getSocialShared.getReferralData(callback);
      }
    }, Adapters.adapt(callback));
  }

  /**
   * Shortcut for the sticky activities of the fixed feed id "g-global".
   */
  public void getGlobalFeedStickyActivities(final Callback<List<ActivityPost>> callback) {
    getStickyActivities("g-global", callback);
  }

  /**
   * Feed id and callback go straight to the core; only the callback is checked for null here.
   */
  public void getStickyActivities(final String feed, final Callback<List<ActivityPost>> callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        Check.Argument.is(Check.notNull(callback), "GetStickyActivities method can not be called without a callback.");
        _getSocialShared.getStickyActivities(feed, callback);
      }
    }, Adapters.adapt(callback));
  }

  /**
   * The query is passed to the core unchecked; only the callback is validated.
   */
  public void getActivities(final ActivitiesQuery query, final Callback<List<ActivityPost>> callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        Check.Argument.is(Check.notNull(callback), "GetActivities method can not be called without a callback.");
        _getSocialShared.getActivities(query, callback);
      }
    }, Adapters.adapt(callback));
  }

  public void getActivity(final String activityId, final Callback<ActivityPost> callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        Check.Argument.is(Check.notNull(callback), "GetActivity method can not be called without a callback.");
        _getSocialShared.getActivity(activityId, callback);
      }
    }, Adapters.adapt(callback));
  }

  public void postActivityToFeed(final String feed, final ActivityPostContent activity, final Callback<ActivityPost> callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        // Callback, feed and content are each checked in turn, so the first null among them is the
        // one reported.
        Check.Argument.is(Check.notNull(callback), "PostActivity method can not be called without a callback.");
        Check.Argument.is(Check.notNull(feed), "Feed name can not be null");
        Check.Argument.is(Check.notNull(activity), "Activity content can not be null");

        // Builds a native bitmap upload from the post's image through the resolver's upload
        // factory; that factory is a native component, so native providers must already be
        // registered, as `init` does.
        BitmapUpload imageUpload = _getSocialShared.getComponentResolver()
            .getComponent(NativeComponentIdentifiers.NATIVE_IMAGE_UPLOAD_FACTORY)
            .createBitmapUpload(activity.getImage());

        // Targets the named feed; `postCommentToActivity` builds the same content aimed at an
        // activity id, and both go through the same `postActivity` call on the core.
        ActivityPostContentInternal content = ActivityPostContentInternal.toFeed(feed).
            withButton(activity.getButtonTitle(), activity.getButtonAction()).
            withNativeImageUpload(imageUpload).
            withText(activity.getText());

        _getSocialShared.postActivity(content, callback);
      }
    }, Adapters.adapt(callback));
  }

  public void postCommentToActivity(final String activityId, final ActivityPostContent comment, final Callback<ActivityPost> callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        Check.Argument.is(Check.notNull(callback), "PostComment method can not be called without a callback.");
        Check.Argument.is(Check.notNull(activityId), "Activity ID can not be null");
        Check.Argument.is(Check.notNull(comment), "Comment content can not be null");

        BitmapUpload imageUpload = _getSocialShared.getComponentResolver()
            .getComponent(NativeComponentIdentifiers.NATIVE_IMAGE_UPLOAD_FACTORY)
            .createBitmapUpload(comment.getImage());

        // Addressing the content to an activity id instead of a feed is what makes this post a
        // comment.
        ActivityPostContentInternal content = ActivityPostContentInternal.toActivityId(activityId).
            withButton(comment.getButtonTitle(), comment.getButtonAction()).
            withNativeImageUpload(imageUpload).
            withText(comment.getText());

        _getSocialShared.postActivity(content, callback);
      }
    }, Adapters.adapt(callback));
  }

  public void likeActivity(final String activityId, final boolean isLiked, final Callback<ActivityPost> callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        Check.Argument.is(Check.notNull(callback), "LikeActivity method can not be called without a callback.");
        _getSocialShared.likeActivity(activityId, isLiked, callback);
      }
    }, Adapters.adapt(callback));
  }

  /**
   * Offset and limit are passed to the core unchecked, so paging bounds are whatever the core
   * accepts.
   */
  public void getActivityLikers(final String activityId, final int offset, final int limit, final Callback<List<PublicUser>> callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        Check.Argument.is(Check.notNull(callback), "GetActivityLikers method can not be called without a callback.");
        _getSocialShared.getActivityLikers(activityId, offset, limit, callback);
      }
    }, Adapters.adapt(callback));
  }

  public boolean setOnUserChangedListener(final OnUserChangedListener listener) {
    return _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        _getSocialShared.setOnUserChangedListener(listener);
      }
    });
  }

  public boolean removeOnUserChangedListener() {
    return _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        _getSocialShared.removeOnUserChangedListener();
      }
    });
  }

  /**
   * Common path for every profile change below; each of those builds a one-field UserUpdate and
   * calls this method.
   */
  public void setUserDetails(final UserUpdate userUpdate, final CompletionCallback callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        Check.Argument.is(Check.notNull(callback), "setUserDetails method can not be called without a callback.");
        _getSocialShared.setUserDetails(userUpdate, callback);
      }
    }, Adapters.adapt(callback));
  }

  public void setPublicProperty(final String key, final String value, final CompletionCallback callback) {
    // Uses the same policy instance through its getter; the nested `setUserDetails` call runs a
    // second policy pass and checks the callback again.
    getExecutionPolicy().run(new Runnable() {
      @Override
      public void run() {
        // Key, value and callback are checked in that order, and the first null is the one
        // reported; the callback message names `setUserDetails` because this method funnels into
        // it.
        Check.Argument.is(Check.notNull(key), "Public property key can not be null");
        Check.Argument.is(Check.notNull(value), "Public property value can not be null");
        Check.Argument.is(Check.notNull(callback), "setUserDetails method can not be called without a callback.");

        // A single-entry update, for example key "level" with value "5", becomes one public
        // property change sent through `setUserDetails`.
        UserUpdate userUpdate = UserUpdate.createBuilder()
            .setPublicProperty(key, value)
            .build();
        setUserDetails(userUpdate, callback);
      }
    }, Adapters.adapt(callback));
  }

  public void setPrivateProperty(final String key, final String value, final CompletionCallback callback) {
    getExecutionPolicy().run(new Runnable() {
      @Override
      public void run() {
        Check.Argument.is(Check.notNull(key), "Private property key can not be null");
        Check.Argument.is(Check.notNull(value), "Private property value can not be null");
        Check.Argument.is(Check.notNull(callback), "setUserDetails method can not be called without a callback.");

        // Same flow as the public variant, but the entry is marked private in the update.
        UserUpdate userUpdate = UserUpdate.createBuilder()
            .setPrivateProperty(key, value)
            .build();
        setUserDetails(userUpdate, callback);
      }
    }, Adapters.adapt(callback));
  }

  public void removePublicProperty(final String key, final CompletionCallback callback) {
    getExecutionPolicy().run(new Runnable() {
      @Override
      public void run() {
        Check.Argument.is(Check.notNull(key), "Public property key can not be null");
        Check.Argument.is(Check.notNull(callback), "setUserDetails method can not be called without a callback.");

        // Builds an update that only removes the key; no value is involved, so only key and
        // callback are checked.
        UserUpdate userUpdate = UserUpdate.createBuilder()
            .removePublicProperty(key)
            .build();
        setUserDetails(userUpdate, callback);
      }
    }, Adapters.adapt(callback));
  }

  public void removePrivateProperty(final String key, final CompletionCallback callback) {
    getExecutionPolicy().run(new Runnable() {
      @Override
      public void run() {
        Check.Argument.is(Check.notNull(key), "Private property key can not be null");
        Check.Argument.is(Check.notNull(callback), "setUserDetails method can not be called without a callback.");

        UserUpdate userUpdate = UserUpdate.createBuilder()
            .removePrivateProperty(key)
            .build();
        setUserDetails(userUpdate, callback);
      }
    }, Adapters.adapt(callback));
  }

  @Nullable
  public String getPrivateProperty(final String key) {

    // Returns null both when the property is absent in the core and when the policy falls back, so
    // callers cannot tell the two apart.
    return _executionPolicy.call(new Callable<String>() {
      @Override
      public String call() throws Exception {
        return _getSocialShared.getPrivateProperty(key);
      }
    }, null);
  }

  @Nullable
  public String getPublicProperty(final String key) {

    return _executionPolicy.call(new Callable<String>() {
      @Override
      public String call() throws Exception {
        return _getSocialShared.getPublicProperty(key);
      }
    }, null);
  }

  public boolean hasPrivateProperty(final String key) {

    // Falls back to false, which reads the same as "property not set".
    return _executionPolicy.call(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        return _getSocialShared.hasPrivateProperty(key);
      }
    }, false);
  }

  public boolean hasPublicProperty(final String key) {
    return _executionPolicy.call(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        return _getSocialShared.hasPublicProperty(key);
      }
    }, false);
  }

  @Nullable
  public String getUserId() {

    // Null fallback, which a caller also sees when no user id is available from the core.
    return _executionPolicy.call(new Callable<String>() {
      @Override
      public String call() throws Exception {
        return _getSocialShared.getUserId();
      }
    }, null);
  }

  public boolean isAnonymous() {

    // Falls back to true, so a failed call is treated as an anonymous user.
    return _executionPolicy.call(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        return _getSocialShared.isAnonymous();
      }
    }, true);
  }

  /**
   * The core performs the switch and reports completion through the callback.
   */
  public void switchUser(final AuthIdentity authIdentity, final CompletionCallback callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        Check.Argument.is(Check.notNull(callback), "SwitchUser method can not be called without a callback.");
        _getSocialShared.switchUser(authIdentity, callback);
      }
    }, Adapters.adapt(callback));
  }

  /**
   * The callback type is specific to adding identities; only its presence is checked here.
   */
  public void addAuthIdentity(final AuthIdentity authIdentity, final AddAuthIdentityCallback callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        Check.Argument.is(Check.notNull(callback), "AddAuthIdentity method can not be called without a callback.");
        _getSocialShared.addAuthIdentity(authIdentity, callback);
      }
    }, Adapters.adapt(callback));
  }

  /**
   * Removal is keyed by provider id rather than by a full identity.
   */
  public void removeAuthIdentity(final String providerId, final CompletionCallback callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        Check.Argument.is(Check.notNull(callback), "RemoveAuthIdentity method can not be called without a callback.");
        _getSocialShared.removeAuthIdentity(providerId, callback);
      }
    }, Adapters.adapt(callback));
  }

  /**
   * Null fallback when the policy does not return the core's value.
   */
  @Nullable
  public String getDisplayName() {
    return _executionPolicy.call(new Callable<String>() {
      @Override
      public String call() throws Exception {
        return _getSocialShared.getDisplayName();
      }
    }, null);
  }

  @Nullable
  public String getAvatarUrl() {
    return _executionPolicy.call(new Callable<String>() {
      @Override
      public String call() throws Exception {
        return _getSocialShared.getAvatarUrl();
      }
    }, null);
  }

  public void setDisplayName(final String displayName, final CompletionCallback callback) {
    getExecutionPolicy().run(new Runnable() {
      @Override
      public void run() {
        // Display name and callback must be non-null; the name is then sent as a one-field update
        // through `setUserDetails`.
        Check.Argument.is(Check.notNull(displayName), "User display name can not be null");
        Check.Argument.is(Check.notNull(callback), "setUserDetails method can not be called without a callback.");

        UserUpdate userUpdate = UserUpdate.createBuilder()
            .updateDisplayName(displayName)
            .build();
        setUserDetails(userUpdate, callback);
      }
    }, Adapters.adapt(callback));
  }

  public void setAvatarUrl(final String avatarUrl, final CompletionCallback callback) {
    getExecutionPolicy().run(new Runnable() {
      @Override
      public void run() {
        // Same pattern as `setDisplayName`, with the avatar URL as the single updated field.
        Check.Argument.is(Check.notNull(avatarUrl), "User avatar url can not be null");
        Check.Argument.is(Check.notNull(callback), "setUserDetails method can not be called without a callback.");

        UserUpdate userUpdate = UserUpdate.createBuilder()
            .updateAvatarUrl(avatarUrl)
            .build();
        setUserDetails(userUpdate, callback);
      }
    }, Adapters.adapt(callback));
  }

  public Map<String, String> getAuthIdentities() {
    // The fallback is a new, empty mutable map created on each call.
    return _executionPolicy.call(new Callable<Map<String, String>>() {
      @Override
      public Map<String, String> call() throws Exception {
        return _getSocialShared.getAuthIdentities();
      }
    }, new HashMap<String, String>());
  }

  /**
   * Passes the callback to the core without a local null check, unlike the activity and user
   * methods above.
   */
  public void addFriend(final String userId, final Callback<Integer> callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        _getSocialShared.addFriend(userId, callback);
      }
    }, Adapters.adapt(callback));
  }

  public void removeFriend(final String userId, final Callback<Integer> callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        _getSocialShared.removeFriend(userId, callback);
      }
    }, Adapters.adapt(callback));
  }

  public void isFriend(final String userId, final Callback<Boolean> callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        _getSocialShared.isFriend(userId, callback);
      }
    }, Adapters.adapt(callback));
  }

  /**
   * The count is delivered asynchronously through the callback as an Integer.
   */
  public void getFriendsCount(final Callback<Integer> callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        _getSocialShared.getFriendsCount(callback);
      }
    }, Adapters.adapt(callback));
  }

  /**
   * Offset and limit go to the core as given.
   */
  public void getFriends(final int offset, final int limit, final Callback<List<PublicUser>> callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        _getSocialShared.getFriends(offset, limit, callback);
      }
    }, Adapters.adapt(callback));
  }

  /**
   * Runs through the policy without a callback; the boolean result of the run is discarded.
   */
  public void registerForPushNotifications() {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        _getSocialShared.registerForPushNotifications();
      }
    });
  }

  /**
   * Stored in the core; `setDefaultNotificationActionListener` sets the separate default listener.
   */
  public void setNotificationActionListener(final NotificationActionListener notificationActionListener) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        _getSocialShared.setNotificationActionListener(notificationActionListener);
      }
    });
  }

  public void setDefaultNotificationActionListener(final NotificationActionListener notificationActionListener) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        _getSocialShared.setDefaultNotificationActionListener(notificationActionListener);
      }
    });
  }

  /**
   * Sends the device token to the core, which reports the result of registration through the
   * callback.
   */
  public void registerOnPushServer(final String deviceToken, final CompletionCallback callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        _getSocialShared.registerOnPushServer(deviceToken, callback);
      }
    }, Adapters.adapt(callback));
  }

  public int getNotificationIcon() {
    return _executionPolicy.call(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Reads an integer from the metadata reader under the fixed key; 0 comes back both when
        // the key is absent (the reader default) and when the policy falls back.
        return _getSocialShared.getComponentResolver().getComponent(SharedComponentIdentifiers.META_DATA_READER).getInt("im.getsocial.sdk.NotificationIcon", 0);
      }
    }, 0);
  }

  public void savePushNotificationToLocalStorage(final Context context, final PushNotificationPayload pushNotificationPayload) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        // Registers native providers from the Context first, because this can run before `init`;
        // the payload is stored as JSON under a fixed key and is consumed on the next activity
        // resume.
        NativeComponentHelper.registerNativeComponentProviders(context, _getSocialShared.getComponentResolver());
        LocalStorage localStorage = _getSocialShared.getComponentResolver().getComponent(SharedComponentIdentifiers.LOCAL_STORAGE);
        localStorage.putString(PushNotificationPayload.KEY_PUSH_NOTIFICATION_PAYLOAD, pushNotificationPayload.toJsonString());
      }
    });
  }

  public void trackAnalyticsEvent(String name, @Nullable Map<String, String> properties, @Nullable CompletionCallback callback) {
    // Handles errors itself instead of using the execution policy: any Throwable, including a null
    // name rejected by the check, is logged and, if a callback was given, converted into a
    // GetSocial exception for `onFailure`.
    try {
      Check.Argument.is(Check.notNull(name), "trackAnalyticsEvent method can not be called without an analytics event name.");
      // Name, optional properties and optional callback are forwarded to the core unchanged.
      _getSocialShared.trackAnalyticsEvent(name, properties, callback);
    }
    catch (Throwable throwable) {
      _log.debug("Failed to track analytics event: %s, error: %s", name, throwable.getMessage());
      _log.debug(throwable);

      if (callback != null) {
        callback.onFailure(GetSocialExceptionAdapter.upgradeToGetSocialException(throwable));
      }
    }
  }

  /**
   * Hooks into every activity of the application to detect foreground and background transitions
   * and to process the launching intent and any stored push payload on each resume.
   */
  public void registerLifecycleCallbacks(final Application application) {
    application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImpl() {
      // Grace period between a pause and the background check; a resume within this window cancels
      // the pending check.
      private static final long CHECK_ONRESUME_DELAY_MS = 500;
      // Most recent pending background check, kept so that a resume can remove it from the
      // handler.
      private Runnable wentToBackgoundCheck;
      // Starts false, so the very first resume counts as coming from the background and triggers
      // `applicationDidBecomeActive` once the SDK is initialized.
      private boolean isInForeground = false;
      private boolean isPaused = true;
      // The no-argument Handler binds to the looper of the thread running
      // `registerLifecycleCallbacks`, so that thread must have a Looper.
      private Handler handler = new Handler();

      @Override
      public void onActivityResumed(Activity activity) {

        // Registers native providers on each resume using the Application as the Context.
        NativeComponentHelper.registerNativeComponentProviders(application, _getSocialShared.getComponentResolver());

        // Runs before the flags change; it reads the intent of the activity being resumed.
        onResume(activity.getIntent());
        isPaused = false;
        // The previous foreground flag has to be captured before the update on the next line,
        // otherwise the transition would never be seen.
        boolean wasInBackground = !isInForeground;
        isInForeground = true;

        // Cancels the pending check so a pause followed by a resume within 500 ms, for example
        // moving from one activity to the next, is not reported as going to the background.
        if (wentToBackgoundCheck != null) handler.removeCallbacks(wentToBackgoundCheck);

        // Example: activity A pauses at 0 ms and posts a check for 500 ms, then B resumes at 100
        // ms and removes the check, so no event is sent; with no resume, the check at 500 ms marks
        // the app inactive, and the next resume reports it active.
        if (wasInBackground && GetSocial.isInitialized()) {
          _getSocialShared.applicationDidBecomeActive();
        }
      }

      @Override
      public void onActivityPaused(Activity activity) {
        isPaused = true;
        // Each pause replaces the stored reference, so only the latest check can be removed; an
        // older one still runs, but it reads the current flags and does nothing if a resume
        // happened in between.
        handler.postDelayed(wentToBackgoundCheck = new Runnable() {
          @Override
          public void run() {
            // Both flags must still hold when the delay ends, meaning no activity has resumed
            // since the pause.
            if (isInForeground && isPaused) {
              isInForeground = false;
              if (GetSocial.isInitialized()) {
                _getSocialShared.applicationDidBecomeInactive();
              }
            }
          }
        }, CHECK_ONRESUME_DELAY_MS);
      }

    });
  }

  /**
   * Runs through the policy on each activity resume: a non-empty referrer token from the intent is
   * stored, then any push payload saved in local storage is consumed and passed to the core as a
   * pending notification.
   */
  private void onResume(@Nullable final Intent intent) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        final String token = getReferrerToken(intent);
        // Null and empty tokens are both skipped, so an intent without GetSocial data stores
        // nothing.
        if (Check.notNullOrEmpty(token)) {
          _log.debug("GetSocial Invite token detected %s", token);
          _getSocialShared.storeReferrerToken(token);
        }
        //process pending push notification from local storage
        PushNotificationPayload pushNotificationPayload = getPushNotificationFromLocalStorage();
        // The payload has already been removed from storage when it is read, so each saved
        // notification is processed at most once.
        if (pushNotificationPayload != null) {
          _getSocialShared.processPendingPushNotification(PendingPushNotification.create(pushNotificationPayload.getGuid(), pushNotificationPayload.getMessage(), pushNotificationPayload.getUserGuid(), pushNotificationPayload.getActions()));
        }
      }
    });
  }

  /**
   * Registers native providers from the Context before switching configuration; like the other
   * Hades methods it runs outside the execution policy.
   */
  public void setHadesConfiguration(Context context, HadesConfigurationProvider.Type hadesConfigurationType) {
    NativeComponentHelper.registerNativeComponentProviders(context, _getSocialShared.getComponentResolver());
    _getSocialShared.setHadesConfiguration(hadesConfigurationType);
  }

  /**
   * Neither registers providers nor uses the policy; it returns the core's map directly.
   */
  public Map<HadesConfigurationProvider.Type, HadesConfiguration> getHadesConfigurations() {
    return _getSocialShared.getHadesConfigurations();
  }

  /**
   * Same registration step as `setHadesConfiguration`, then reads the active configuration type
   * from the core.
   */
  public HadesConfigurationProvider.Type getCurrentHadesConfiguration(Context context) {
    NativeComponentHelper.registerNativeComponentProviders(context, _getSocialShared.getComponentResolver());
    return _getSocialShared.getCurrentHadesConfiguration();
  }

  /**
   * Only shared, platform-independent providers are registered here, because native ones need a
   * Context.
   */
  private static ComponentResolver initializeComponentResolver() {
    ComponentResolver componentResolver = new ComponentResolver();
    SharedComponentHelper.registerSharedComponentProviders(componentResolver);
    return componentResolver;
  }

  /**
   * Reads the token from the intent's data URI: the get_social_id query parameter is used if
   * present; otherwise, for ACTION_VIEW only, the last path segment is used. For example, a view
   * intent whose path ends in abc123 with no such parameter yields "abc123". Null intents, a
   * missing URI and non-hierarchical URIs all yield null.
   */
  @Nullable
  private String getReferrerToken(@Nullable Intent intent) {
    if (intent != null) {

      // Logs the intent action and data string for every non-null intent, even one that carries no
      // token.
      _log.debug(
          String.format(
              "Activity invoked by [%s] intent, data [%s]: ",
              intent.getAction(), intent.getDataString()));

      Uri intentUri = intent.getData();

      if (intentUri != null && intentUri.isHierarchical()) {

        String queryParam = intentUri.getQueryParameter("get_social_id");

        // The path-segment fallback applies only to view intents, so another action with the same
        // URI and no query parameter yields null.
        if (queryParam == null && Intent.ACTION_VIEW.equals((intent.getAction()))) {
          queryParam = intentUri.getLastPathSegment();
        }

        return queryParam;
      }
    }

    return null;
  }

  /**
   * Reads the stored push payload and removes its key before parsing, so a payload that fails to
   * parse is dropped and returns null rather than being retried on every resume.
   */
  @Nullable
  private PushNotificationPayload getPushNotificationFromLocalStorage() {
    PushNotificationPayload pushNotificationPayload = null;
    LocalStorage localStorage = _getSocialShared.getComponentResolver().getComponent(SharedComponentIdentifiers.LOCAL_STORAGE);
    if (localStorage.contains(PushNotificationPayload.KEY_PUSH_NOTIFICATION_PAYLOAD)) {
      String payload = localStorage.getString(PushNotificationPayload.KEY_PUSH_NOTIFICATION_PAYLOAD);
      localStorage.remove(PushNotificationPayload.KEY_PUSH_NOTIFICATION_PAYLOAD);
      try {
        pushNotificationPayload = new PushNotificationPayload(payload);
      }
      catch (Exception ignored) {
      }
    }
    return pushNotificationPayload;
  }

  /**
   * Exposes the same policy instance used internally; the property and profile helpers above run
   * through it as well.
   */
  public ExecutionPolicy getExecutionPolicy() {
    return _executionPolicy;
  }

  /**
   * Reads directly from the core without the execution policy.
   */
  public long getAnalyticsEventTimestamp() {
    return _getSocialShared.getAnalyticsEventTimestamp();
  }

  public void uploadImage(final Bitmap image, final Callback<String> callback) {
    _executionPolicy.run(new Runnable() {
      @Override
      public void run() {
        // The bitmap is wrapped by the native upload factory before being passed to the core; the
        // resulting URL string is delivered through the callback.
        NativeImageUpload imageUpload = _getSocialShared.getComponentResolver()
            .getComponent(NativeComponentIdentifiers.NATIVE_IMAGE_UPLOAD_FACTORY)
            .createBitmapUpload(image);
        _getSocialShared.uploadImage(imageUpload, callback);
      }
    }, Adapters.adapt(callback));
  }
}
