/*
 * Routes every public SDK call through one ComponentResolver, either to a use case or to an
 * Observable chain that execute runs on the io scheduler, retrying after session renewal. Calls
 * that need a session go through whenInitialized. It queues Runnables in _pendingActions, which
 * are drained when the SESSION scope turns INITIALIZED (through the listener set in the
 * constructor), or at once if it already is. init moves that state forward with InitSdkUseCase,
 * collects the callbacks of overlapping init calls, and on success runs onSessionInitialized. The
 * queues, the invite plugin map, the chosen language and the user listener are shared across
 * threads through concurrent collections and volatile fields.
 */
package im.getsocial.sdk.internal;

import im.getsocial.airx.Observable;
import im.getsocial.airx.Scheduler;
import im.getsocial.airx.functions.Action1;
import im.getsocial.airx.functions.Func1;
import im.getsocial.airx.schedulers.Schedulers;
import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.function.GetActivitiesFunc;
import im.getsocial.sdk.activities.function.PostActivityFunc;
import im.getsocial.sdk.activities.function.ValidateFeedFunc;
import im.getsocial.sdk.activities.function.ValidatePostContentFunc;
import im.getsocial.sdk.activities.internal.ActivityPostContentInternal;
import im.getsocial.sdk.analytics.entity.AnalyticsEventDetails;
import im.getsocial.sdk.analytics.function.CreateAnalyticsEventFunc;
import im.getsocial.sdk.analytics.usecase.TrackAnalyticsEventUseCase;
import im.getsocial.sdk.core.AppId;
import im.getsocial.sdk.core.LocalStorage;
import im.getsocial.sdk.core.LocalStorageKey;
import im.getsocial.sdk.core.MetaDataKey;
import im.getsocial.sdk.core.MetaDataReader;
import im.getsocial.sdk.core.OperationSystem;
import im.getsocial.sdk.core.ScopeState;
import im.getsocial.sdk.core.SuperProperties;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.RepositoryScope;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.component.componentprovider.CommunicationLayerComponentProvider;
import im.getsocial.sdk.core.component.componentprovider.HadesConfigurationProvider;
import im.getsocial.sdk.core.exception.GetSocialExceptionAdapter;
import im.getsocial.sdk.core.func.InvalidSessionHandlerFunc;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.core.repository.CoreAppRepo;
import im.getsocial.sdk.core.repository.CoreSessionRepo;
import im.getsocial.sdk.core.thrifty.HadesConfiguration;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.functional.Tuple;
import im.getsocial.sdk.functional.VoidFunc1;
import im.getsocial.sdk.imageupload.function.GetUploadLinkFunc;
import im.getsocial.sdk.imageupload.function.UploadImageFunc;
import im.getsocial.sdk.imageupload.internal.NativeImageUpload;
import im.getsocial.sdk.imageupload.internal.Purpose;
import im.getsocial.sdk.invites.CustomReferralData;
import im.getsocial.sdk.invites.FetchReferralDataCallback;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.LocalizableTextAccessHelper;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.entity.InviteChannelsDescriptor;
import im.getsocial.sdk.invites.entity.InviteLinkDescriptor;
import im.getsocial.sdk.invites.function.FetchInviteUrlFunc;
import im.getsocial.sdk.invites.function.FetchReferralDataFunc;
import im.getsocial.sdk.invites.function.MergeInviteContentFunc;
import im.getsocial.sdk.invites.function.TrackInstallFunc;
import im.getsocial.sdk.invites.internal.InviteContentInternal;
import im.getsocial.sdk.invites.plugins.SharedInviteChannelPluginAdapter;
import im.getsocial.sdk.invites.repository.InvitesAppRepo;
import im.getsocial.sdk.invites.repository.InvitesSessionRepo;
import im.getsocial.sdk.l10n.function.ValidateLanguageCodeFunc;
import im.getsocial.sdk.pushnotifications.NotificationActionListener;
import im.getsocial.sdk.pushnotifications.entity.PendingPushNotification;
import im.getsocial.sdk.pushnotifications.repository.PushNotificationsStateAppRepo;
import im.getsocial.sdk.pushnotifications.usecase.PushNotificationClickActionUseCase;
import im.getsocial.sdk.pushnotifications.usecase.RegisterForPushNotificationsUseCase;
import im.getsocial.sdk.socialgraph.usecase.AddFriendUseCase;
import im.getsocial.sdk.socialgraph.usecase.GetFriendsCountUseCase;
import im.getsocial.sdk.socialgraph.usecase.GetFriendsUseCase;
import im.getsocial.sdk.socialgraph.usecase.IsFriendUseCase;
import im.getsocial.sdk.socialgraph.usecase.RemoveFriendUseCase;
import im.getsocial.sdk.usermanagement.AddAuthIdentityCallback;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.OnUserChangedListener;
import im.getsocial.sdk.usermanagement.PrivateUser;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.UserUpdate;
import im.getsocial.sdk.usermanagement.repository.UserManagementUserRepo;
import im.getsocial.sdk.usermanagement.usecase.AddAuthIdentityUseCase;
import im.getsocial.sdk.usermanagement.usecase.InitSdkUseCase;
import im.getsocial.sdk.usermanagement.usecase.SwitchUserUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Nullable;

/**
 * Does the work of every public call of GetSocialInternal on one component resolver. The calls
 * that need a session either wait for it (whenInitialized) or fail with the error of the request.
 * Callbacks are called on the foreground scheduler.
 */
final class GetSocialShared {

  /**
   * Used only by execute, to log each failed request at debug level before the callback gets it.
   */
  private static final Log _log = GsLog.create(GetSocialShared.class);
  /**
   * Where an invite text or subject takes the link of the invite.
   */
  private static final String INVITE_URL_PLACEHOLDER = "[APP_INVITE_URL]";

  /**
   * Every repository and component is fetched from this resolver at the moment of use and never
   * kept in a field here.
   */
  private final ComponentResolver _componentResolver;
  /**
   * Filled by whenInitialized and drained by runPendingActions, from the caller's thread or the
   * foreground scheduler. Because poll hands each action out once, an action runs at most once
   * even when two drains overlap.
   */
  private final Queue<Runnable> _pendingActions = new ConcurrentLinkedQueue<>();
  /**
   * The callbacks of init calls made while another init runs, until it succeeds or fails.
   */
  private final Queue<CompletionCallback> _waitingInitCallbacks = new ConcurrentLinkedQueue<>();
  /**
   * Keyed by channel id, so registering again for the same id replaces the earlier plugin. A
   * channel needs an entry here to appear in getInviteChannels or to pass the check in sendInvite.
   */
  private final Map<String, SharedInviteChannelPluginAdapter> _inviteChannelPlugins = new ConcurrentHashMap<>();
  /**
   * Null until the app sets a language; the device language is used until then.
   */
  @Nullable
  private volatile String _languageCode;
  /**
   * Only one listener is held. Volatile, so notifyUserChanged on another thread sees the latest
   * set or remove.
   */
  @Nullable
  private volatile OnUserChangedListener _onUserChangedListener;

  /**
   * Registers the session scope listener once per instance. Without it, actions queued before init
   * would run only on the next whenInitialized call made after the session was ready.
   */
  GetSocialShared(ComponentResolver componentResolver) {
    _componentResolver = componentResolver;
    // Also fires when SwitchUserUseCase completes, so the actions queued meanwhile run then too.
    _componentResolver.getRepository(CoreAppRepo.class).setOnScopeStateChangedListener(RepositoryScope.SESSION, new CoreAppRepo.OnScopeStateChangedListener() {
      @Override
      public void onScopeStateChanged(ScopeState state) {
        // Any other state leaves the queued actions where they are.
        if (state == ScopeState.INITIALIZED) {
          // Called under CoreAppRepo's lock: the actions run later, on the foreground scheduler.
          getForegroundScheduler().schedule(new Runnable() {
            @Override
            public void run() {
              runPendingActions();
            }
          });
        }
      }
    });
  }

  ComponentResolver getComponentResolver() {
    return _componentResolver;
  }

  /**
   * Runs the action at once when the session is ready, else once it is. The action is queued
   * before the state is read, so one queued while the session gets ready is not missed.
   */
  void whenInitialized(Runnable action) {
    _pendingActions.add(action);
    if (isSessionInitialized()) {
      // When the session is already ready, this action and any others still queued run
      // synchronously on the calling thread, not on the foreground scheduler.
      runPendingActions();
    }
  }

  /**
   * Runs until the queue is empty, so actions added during the drain also run here. An action that
   * throws stops the loop, and the rest stay queued until the next drain.
   */
  private void runPendingActions() {
    Runnable action;
    while ((action = _pendingActions.poll()) != null) {
      action.run();
    }
  }

  /**
   * Reads the state from CoreAppRepo each time; no flag is cached here.
   */
  boolean isSessionInitialized() {
    return _componentResolver.getRepository(CoreAppRepo.class).getScopeState(RepositoryScope.SESSION) == ScopeState.INITIALIZED;
  }

  /**
   * A missing app id throws, so the caller's policy hands the error to the callback. A call while
   * another init runs gets that init's result.
   */
  void init(final CompletionCallback callback) {
    // The state is read once and decides among three cases: INITIALIZED answers at once,
    // INITIALIZING joins the running init, and any other state starts a new init.
    final ScopeState sessionState = _componentResolver.getRepository(CoreAppRepo.class).getScopeState(RepositoryScope.SESSION);
    if (sessionState == ScopeState.INITIALIZED) {
      callback.onSuccess();
      return;
    }
    if (sessionState == ScopeState.INITIALIZING) {
      // Added so that the failure branch below can reach this callback if the running init fails.
      _waitingInitCallbacks.add(callback);
      whenInitialized(new Runnable() {
        @Override
        public void run() {
          // remove returns false when the failure branch has already polled this callback, so the
          // callback gets at most one of onSuccess and onFailure. The action itself stays queued
          // after a failure and does nothing once a later init succeeds.
          if (_waitingInitCallbacks.remove(callback)) {
            callback.onSuccess();
          }
        }
      });
      return;
    }

    final String appId = getMetaDataReader().getString(MetaDataKey.APP_ID);
    // An empty app id fails this check just like a missing one, before any use case runs.
    Check.State.is(Check.notNullOrEmpty(appId), "GetSocial can not be initialized without an app id: add the meta-data " + MetaDataKey.APP_ID + " to the manifest.");

    // Only the caller of the init that actually runs is answered here. Callbacks that joined while
    // it ran get their success through whenInitialized, or their failure in the loop below.
    InitSdkUseCase.create(_componentResolver).execute(new AppId(appId), new CompletionCallback() {
      @Override
      public void onSuccess() {
        // Runs before the caller's onSuccess, so the session start event, the push registration
        // and the listener call are already under way when the app is told.
        onSessionInitialized();
        callback.onSuccess();
      }

      @Override
      public void onFailure(GetSocialException exception) {
        callback.onFailure(exception);
        // Every waiting callback gets the same exception the caller got, and the queue is left
        // empty for the next init.
        CompletionCallback waitingCallback;
        while ((waitingCallback = _waitingInitCallbacks.poll()) != null) {
          waitingCallback.onFailure(exception);
        }
      }
    });
  }

  /**
   * What follows a successful init, on the foreground scheduler.
   */
  private void onSessionInitialized() {
    final CoreSessionRepo coreSessionRepo = _componentResolver.getRepository(CoreSessionRepo.class);
    // Runs on an io thread with no answer to the app; StoreReferralDataFunc only keeps the data
    // that is found. TrackInstallFunc is given false here and true from storeReferrer.
    Observable.<Void>just(null)
        .flatMap(TrackInstallFunc.create(_componentResolver, coreSessionRepo, false))
        .flatMap(FetchReferralDataFunc.create(_componentResolver))
        .map(new StoreReferralDataFunc(_componentResolver))
        .subscribeOn(Schedulers.io())
        .subscribe();

    // The lifecycle callbacks are registered at init, after the first activity resumed, so the
    // first session start is sent here.
    trackAnalyticsEvent(AnalyticsEventDetails.Name.APP_SESSION_START, null, null);

    // Registration defaults to true when the meta-data key is absent.
    if (getMetaDataReader().getBoolean(MetaDataKey.AUTO_REGISTER_FOR_PUSH, true)) {
      registerForPushNotifications();
    }

    // getAndRemove hands the notification out only once, so a later init will not handle it again.
    final PendingPushNotification pendingPushNotification = _componentResolver.getRepository(PushNotificationsStateAppRepo.class).getAndRemovePendingPushNotification();
    if (pendingPushNotification != null) {
      PushNotificationClickActionUseCase.create(_componentResolver).execute(pendingPushNotification);
    }

    // Also called after a successful switchUser, so the listener hears of both the first user and
    // every switch.
    notifyUserChanged();
  }

  /**
   * An explicit language set through setLanguage wins. Otherwise the device language goes through
   * the same validator on each call, so the answer follows the device setting.
   */
  String getLanguage() {
    final String languageCode = _languageCode;
    if (languageCode != null) {
      return languageCode;
    }
    final SuperProperties superProperties = _componentResolver.getComponent(SharedComponentIdentifiers.SUPER_PROPERTIES);
    return ValidateLanguageCodeFunc.create().call(superProperties.getDeviceLanguageCode());
  }

  /**
   * An unsupported code is stored as "en".
   */
  void setLanguage(String languageCode) {
    _languageCode = ValidateLanguageCodeFunc.create().call(languageCode);
  }

  void registerInviteChannelPlugin(String channelId, SharedInviteChannelPluginAdapter plugin) {
    // A second plugin for the same channel id replaces the first one.
    _inviteChannelPlugins.put(channelId, plugin);
  }

  /**
   * The channels of the session that have a plugin available on this device, in the server's
   * order.
   */
  List<InviteChannel> getInviteChannels() {
    // A channel the server lists without a registered plugin is skipped, and a plugin for a
    // channel the server does not list is never shown. Availability is asked with the converted
    // channel, whose name is already localized.
    final List<InviteChannel> inviteChannels = new ArrayList<>();
    for (InviteChannelsDescriptor.ChannelDescriptor channelDescriptor : getInviteChannelsDescriptor().getChannels()) {
      final SharedInviteChannelPluginAdapter plugin = _inviteChannelPlugins.get(channelDescriptor.getId());
      if (plugin != null) {
        final InviteChannel inviteChannel = toInviteChannel(channelDescriptor);
        if (plugin.isAvailableForDevice(inviteChannel)) {
          inviteChannels.add(inviteChannel);
        }
      }
    }
    return inviteChannels;
  }

  /**
   * Creates the invite link, merges the app's, the channel's and the caller's content, puts the
   * link in it and opens the channel's plugin with it.
   */
  void sendInvite(final String channelId, @Nullable final InviteContentInternal inviteContent, @Nullable final CustomReferralData customReferralData, final InviteCallback callback) {
    // The whole chain is built only once the session is ready, because it reads the session's
    // channel descriptor.
    whenInitialized(new Runnable() {
      @Override
      public void run() {
        // Built once per call, so each of complete, cancel and failure tracks its event before the
        // app's callback runs.
        final InviteCallback trackingCallback = trackInviteEvents(channelId, callback);
        Observable.just(channelId)
            .map(new VoidFunc1<String>() {
              @Override
              public void callVoid(String id) {
                // The check needs both a registered plugin and a channel the server lists. If it
                // fails, the chain ends before any link is fetched, and the error reaches
                // trackingCallback.onFailure, which also tracks INVITE_FAILED.
                Check.Argument.is(Check.notNull(_inviteChannelPlugins.get(id)) && Check.notNull(findChannel(id)), "Invite channel " + id + " is not available.");
              }
            })
            .flatMap(FetchInviteUrlFunc.create(_componentResolver, channelId, customReferralData))
            .map(new Func1<InviteLinkDescriptor, Tuple<InviteChannelsDescriptor.ChannelDescriptor, InviteContentInternal>>() {
              @Override
              public Tuple<InviteChannelsDescriptor.ChannelDescriptor, InviteContentInternal> call(InviteLinkDescriptor inviteLink) {
                // Looked up again after the link arrives, from the descriptor of the session
                // current at that time.
                final InviteChannelsDescriptor.ChannelDescriptor channel = findChannel(channelId);
                // The placeholder is replaced only after merging, so whichever subject and text
                // win the merge get the link.
                final InviteContentInternal mergedContent = MergeInviteContentFunc.create(_componentResolver, getInviteChannelsDescriptor().getDefaultInviteContent(), channel.getInviteContent(), inviteContent).call(null);
                return Tuple.tupleFrom(channel, withInviteUrl(mergedContent, inviteLink.getInviteUrl()));
              }
            })
            .retryWhen(InvalidSessionHandlerFunc.create(_componentResolver))
            .observeOn(getForegroundScheduler())
            .subscribeOn(Schedulers.io())
            .subscribe(new Action1<Tuple<InviteChannelsDescriptor.ChannelDescriptor, InviteContentInternal>>() {
              @Override
              public void call(Tuple<InviteChannelsDescriptor.ChannelDescriptor, InviteContentInternal> channelAndContent) {
                // Runs on the foreground scheduler, so the plugin opens its interface there and
                // reports back through trackingCallback.
                _inviteChannelPlugins.get(channelId).presentChannelInterface(toInviteChannel(channelAndContent.getFirst()), channelAndContent.getSecond(), trackingCallback);
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                trackingCallback.onFailure(GetSocialExceptionAdapter.upgradeToGetSocialException(throwable));
              }
            });
      }
    });
  }

  /**
   * Each event is tracked before the app's callback is called. The tracking goes through
   * whenInitialized, which already holds here because sendInvite waits for the session.
   */
  private InviteCallback trackInviteEvents(final String channelId, final InviteCallback callback) {
    return new InviteCallback() {
      @Override
      public void onComplete() {
        trackInviteEvent(AnalyticsEventDetails.Name.INVITE_SENT, channelId);
        callback.onComplete();
      }

      @Override
      public void onCancel() {
        trackInviteEvent(AnalyticsEventDetails.Name.INVITE_CANCELED, channelId);
        callback.onCancel();
      }

      @Override
      public void onFailure(GetSocialException exception) {
        trackInviteEvent(AnalyticsEventDetails.Name.INVITE_FAILED, channelId);
        callback.onFailure(exception);
      }
    };
  }

  /**
   * The channel id is sent as the provider property.
   */
  private void trackInviteEvent(String eventName, String channelId) {
    final Map<String, String> properties = new HashMap<>();
    properties.put(AnalyticsEventDetails.Properties.PROVIDER, channelId);
    trackAnalyticsEvent(eventName, properties, null);
  }

  /**
   * Read from the session repository on every call, so channel lists follow the current session.
   */
  private InviteChannelsDescriptor getInviteChannelsDescriptor() {
    return _componentResolver.getRepository(InvitesSessionRepo.class).getInviteChannelsDescriptor();
  }

  /**
   * Linear scan by exact id; null when the server does not list the channel.
   */
  @Nullable
  private InviteChannelsDescriptor.ChannelDescriptor findChannel(String channelId) {
    for (InviteChannelsDescriptor.ChannelDescriptor channelDescriptor : getInviteChannelsDescriptor().getChannels()) {
      if (channelDescriptor.getId().equals(channelId)) {
        return channelDescriptor;
      }
    }
    return null;
  }

  /**
   * The name is localized in the current language, and a channel with no name gets a null name.
   */
  private InviteChannel toInviteChannel(InviteChannelsDescriptor.ChannelDescriptor channelDescriptor) {
    final LocalizableText name = channelDescriptor.getName();
    return new InviteChannel(channelDescriptor.getId(), name == null ? null : name.getLocalizedValue(getLanguage()), channelDescriptor.getIconUrl(),
        channelDescriptor.getDisplayOrder(), channelDescriptor.isEnabled());
  }

  /**
   * Only the subject and the text change. The image url and the image are copied as they are. For
   * example, a text of "Join: [APP_INVITE_URL]" with the link "x" becomes "Join: x".
   */
  private static InviteContentInternal withInviteUrl(InviteContentInternal inviteContent, String inviteUrl) {
    return InviteContentInternal.createBuilder()
        .withSubject(withInviteUrl(inviteContent.getSubject(), inviteUrl))
        .withText(withInviteUrl(inviteContent.getText(), inviteUrl))
        .withImageUrl(inviteContent.getImageUrl())
        .withImage(inviteContent.getImage())
        .build();
  }

  /**
   * Every language entry is rewritten, and String.replace changes each occurrence of the
   * placeholder. Null entries stay null, and a null text stays null.
   */
  @Nullable
  private static LocalizableText withInviteUrl(@Nullable LocalizableText localizableText, String inviteUrl) {
    if (localizableText == null) {
      return null;
    }
    final Map<String, String> localizedValues = new HashMap<>();
    for (Map.Entry<String, String> localizedValue : LocalizableTextAccessHelper.getRawLocalizedValues(localizableText).entrySet()) {
      localizedValues.put(localizedValue.getKey(), localizedValue.getValue() == null ? null : localizedValue.getValue().replace(INVITE_URL_PLACEHOLDER, inviteUrl));
    }
    return new LocalizableText(localizedValues);
  }

  /**
   * Works before init; once the session is ready the install is reported again with the
   * referrer.
   */
  void storeReferrer(String referrer) {
    // Stored whatever the session state is. Before init nothing more happens here; the install is
    // tracked later in onSessionInitialized.
    getLocalStorage().putString(LocalStorageKey.REFERRER, referrer);
    if (isSessionInitialized()) {
      trackAnalyticsEvent(AnalyticsEventDetails.Name.INSTALL_REFERRER_RECEIVED_AFTER_INIT, null, null);
      // Repeats the chain of onSessionInitialized with true for TrackInstallFunc, so referral data
      // found through the late referrer is stored as well.
      Observable.<Void>just(null)
          .flatMap(TrackInstallFunc.create(_componentResolver, _componentResolver.getRepository(CoreSessionRepo.class), true))
          .flatMap(FetchReferralDataFunc.create(_componentResolver))
          .map(new StoreReferralDataFunc(_componentResolver))
          .subscribeOn(Schedulers.io())
          .subscribe();
    }
  }

  /**
   * The token of an invite link the app was opened with.
   */
  void storeReferrerToken(final String token) {
    // The event goes through whenInitialized, so a link opened before init is reported once the
    // session is ready.
    final Map<String, String> properties = new HashMap<>();
    properties.put(AnalyticsEventDetails.Properties.TOKEN_KEY, token);
    trackAnalyticsEvent(AnalyticsEventDetails.Name.INVITE_LINK_OPENED, properties, null);
    whenInitialized(new Runnable() {
      @Override
      public void run() {
        // The token is passed into FetchReferralDataFunc, where getReferralData passes null.
        Observable.just(token)
            .flatMap(FetchReferralDataFunc.create(_componentResolver))
            .map(new StoreReferralDataFunc(_componentResolver))
            .subscribeOn(Schedulers.io())
            .subscribe();
      }
    });
  }

  void getReferralData(final FetchReferralDataCallback callback) {
    whenInitialized(new Runnable() {
      @Override
      public void run() {
        // The fetched data goes to the app but is not stored, since no StoreReferralDataFunc is in
        // this chain.
        execute(Observable.<String>just(null).flatMap(FetchReferralDataFunc.create(_componentResolver)), new Callback<ReferralData>() {
          @Override
          public void onSuccess(ReferralData referralData) {
            callback.onSuccess(referralData);
          }

          @Override
          public void onFailure(GetSocialException exception) {
            callback.onFailure(exception);
          }
        });
      }
    });
  }

  /**
   * Not wrapped in whenInitialized, so the request starts at once. The communication layer is
   * taken at call time, not when the chain runs, and a feed that fails ValidateFeedFunc ends the
   * chain and reaches onFailure.
   */
  void getStickyActivities(String feed, Callback<List<ActivityPost>> callback) {
    final CommunicationLayer communicationLayer = getCommunicationLayer();
    execute(Observable.just(feed)
        .map(ValidateFeedFunc.create())
        .flatMap(new Func1<String, Observable<List<ActivityPost>>>() {
          @Override
          public Observable<List<ActivityPost>> call(String validFeed) {
            return communicationLayer.getStickyActivities(validFeed);
          }
        }), callback);
  }

  /**
   * GetActivitiesFunc does the whole request for the query; execute adds the threading and the
   * session retry.
   */
  void getActivities(ActivitiesQuery query, Callback<List<ActivityPost>> callback) {
    execute(Observable.just(query).flatMap(GetActivitiesFunc.create(_componentResolver)), callback);
  }

  /**
   * The activity id is sent as given, with no check before the request.
   */
  void getActivity(String activityId, Callback<ActivityPost> callback) {
    final CommunicationLayer communicationLayer = getCommunicationLayer();
    execute(Observable.just(activityId)
        .flatMap(new Func1<String, Observable<ActivityPost>>() {
          @Override
          public Observable<ActivityPost> call(String id) {
            return communicationLayer.getActivity(id);
          }
        }), callback);
  }

  /**
   * Posts to a feed or comments on an activity, as the content says; its image is uploaded
   * first and the post is sent in the current language.
   */
  void postActivity(final ActivityPostContentInternal content, Callback<ActivityPost> callback) {
    // Validation comes first, so invalid content fails before any upload. The validated value only
    // feeds the Boolean; the steps after it use content from the outer method.
    execute(Observable.just(content)
        .map(ValidatePostContentFunc.create())
        .map(new Func1<ActivityPostContentInternal, Boolean>() {
          @Override
          public Boolean call(ActivityPostContentInternal validContent) {
            // This Boolean tells GetUploadLinkFunc whether an image needs an upload link.
            return validContent.getNativeImageUpload().hasImage();
          }
        })
        .flatMap(GetUploadLinkFunc.create(_componentResolver, Collections.<String>emptyList(), Purpose.ACTIVITY))
        .flatMap(UploadImageFunc.create(content.getNativeImageUpload()))
        .map(new Func1<String, ActivityPostContentInternal>() {
          @Override
          public ActivityPostContentInternal call(@Nullable String imageUrl) {
            // imageUrl may be null, and the language is read when this step runs on the io thread,
            // not at call time.
            return content.withImageUrl(imageUrl).withLanguage(getLanguage());
          }
        })
        .flatMap(PostActivityFunc.create(_componentResolver)), callback);
  }

  /**
   * isLiked chooses between liking and unliking on the server; the callback gets the activity the
   * server returns.
   */
  void likeActivity(String activityId, final boolean isLiked, Callback<ActivityPost> callback) {
    final CommunicationLayer communicationLayer = getCommunicationLayer();
    execute(Observable.just(activityId)
        .flatMap(new Func1<String, Observable<ActivityPost>>() {
          @Override
          public Observable<ActivityPost> call(String id) {
            return communicationLayer.likeActivity(id, isLiked);
          }
        }), callback);
  }

  /**
   * offset and limit are passed to the server as given, with no range check here.
   */
  void getActivityLikers(String activityId, final int offset, final int limit, Callback<List<PublicUser>> callback) {
    final CommunicationLayer communicationLayer = getCommunicationLayer();
    execute(Observable.just(activityId)
        .flatMap(new Func1<String, Observable<List<PublicUser>>>() {
          @Override
          public Observable<List<PublicUser>> call(String id) {
            return communicationLayer.getActivityLikers(id, offset, limit);
          }
        }), callback);
  }

  void setOnUserChangedListener(OnUserChangedListener listener) {
    _onUserChangedListener = listener;
  }

  void removeOnUserChangedListener() {
    _onUserChangedListener = null;
  }

  /**
   * Read once into a local, so a concurrent removeOnUserChangedListener cannot clear it between
   * the check and the call.
   */
  private void notifyUserChanged() {
    final OnUserChangedListener listener = _onUserChangedListener;
    if (listener != null) {
      listener.onUserChanged();
    }
  }

  /**
   * The user the server returns replaces the stored one before the callback runs; asCallback drops
   * the value.
   */
  void setUserDetails(UserUpdate userUpdate, CompletionCallback callback) {
    final CommunicationLayer communicationLayer = getCommunicationLayer();
    execute(Observable.just(userUpdate)
        .flatMap(new Func1<UserUpdate, Observable<PrivateUser>>() {
          @Override
          public Observable<PrivateUser> call(UserUpdate update) {
            return communicationLayer.updateUser(update);
          }
        })
        .map(new StorePrivateUserFunc(_componentResolver)), asCallback(callback));
  }

  /**
   * This getter and the ones after it read the user held in the repository and send no request.
   */
  @Nullable
  String getPrivateProperty(String key) {
    return getPrivateUser().getPrivateProperty(key);
  }

  @Nullable
  String getPublicProperty(String key) {
    return getPrivateUser().getPublicProperty(key);
  }

  boolean hasPrivateProperty(String key) {
    return getPrivateUser().hasPrivateProperty(key);
  }

  boolean hasPublicProperty(String key) {
    return getPrivateUser().hasPublicProperty(key);
  }

  String getUserId() {
    return getPrivateUser().getId();
  }

  /**
   * A user without any auth identity is anonymous.
   */
  boolean isAnonymous() {
    return getPrivateUser().getAuthIdentities().isEmpty();
  }

  @Nullable
  String getDisplayName() {
    return getPrivateUser().getDisplayName();
  }

  @Nullable
  String getAvatarUrl() {
    return getPrivateUser().getAvatarUrl();
  }

  /**
   * Gives the map the stored user returns, keyed as that user keeps it.
   */
  Map<String, String> getAuthIdentities() {
    return getPrivateUser().getAuthIdentities();
  }

  /**
   * Null before init, so the getters fail then and the caller's policy answers its fallback.
   */
  private PrivateUser getPrivateUser() {
    return _componentResolver.getRepository(UserManagementUserRepo.class).getPrivateUser();
  }

  /**
   * The listener is called only on success, and before the app's callback.
   */
  void switchUser(AuthIdentity authIdentity, final CompletionCallback callback) {
    SwitchUserUseCase.create(_componentResolver).execute(authIdentity, new CompletionCallback() {
      @Override
      public void onSuccess() {
        notifyUserChanged();
        callback.onSuccess();
      }

      @Override
      public void onFailure(GetSocialException exception) {
        callback.onFailure(exception);
      }
    });
  }

  /**
   * Unlike switchUser, nothing here calls the user changed listener.
   */
  void addAuthIdentity(AuthIdentity authIdentity, AddAuthIdentityCallback callback) {
    AddAuthIdentityUseCase.create(_componentResolver).execute(authIdentity, callback);
  }

  /**
   * The server answers with the updated user, which replaces the stored one just as in
   * setUserDetails.
   */
  void removeAuthIdentity(String providerId, CompletionCallback callback) {
    final CommunicationLayer communicationLayer = getCommunicationLayer();
    execute(Observable.just(providerId)
        .flatMap(new Func1<String, Observable<PrivateUser>>() {
          @Override
          public Observable<PrivateUser> call(String id) {
            return communicationLayer.removeIdentity(id);
          }
        })
        .map(new StorePrivateUserFunc(_componentResolver)), asCallback(callback));
  }

  /**
   * The social graph calls hand the callback straight to their use case instead of going through
   * execute.
   */
  void addFriend(String userId, Callback<Integer> callback) {
    AddFriendUseCase.create(_componentResolver).execute(userId, callback);
  }

  void removeFriend(String userId, Callback<Integer> callback) {
    RemoveFriendUseCase.create(_componentResolver).execute(userId, callback);
  }

  void isFriend(String userId, Callback<Boolean> callback) {
    IsFriendUseCase.create(_componentResolver).execute(userId, callback);
  }

  void getFriendsCount(Callback<Integer> callback) {
    GetFriendsCountUseCase.create(_componentResolver).execute(callback);
  }

  void getFriends(int offset, int limit, Callback<List<PublicUser>> callback) {
    GetFriendsUseCase.create(_componentResolver).execute(offset, limit, callback);
  }

  /**
   * The token comes back in a broadcast, which RegisterForNotificationStrategy passes to
   * registerOnPushServer.
   */
  void registerForPushNotifications() {
    whenInitialized(new Runnable() {
      @Override
      public void run() {
        RegisterForPushNotificationsUseCase.create(_componentResolver).execute();
      }
    });
  }

  /**
   * The language is read at call time and sent with the token. Only after the server accepts the
   * token is the state set to REGISTERED, and the callback gets no value.
   */
  void registerOnPushServer(String deviceToken, CompletionCallback callback) {
    final CommunicationLayer communicationLayer = getCommunicationLayer();
    final String language = getLanguage();
    execute(Observable.just(deviceToken)
        .flatMap(new Func1<String, Observable<Void>>() {
          @Override
          public Observable<Void> call(String token) {
            return communicationLayer.registerPushTarget(token, language, OperationSystem.ANDROID);
          }
        })
        .map(new VoidFunc1<Void>() {
          @Override
          public void callVoid(Void ignore) {
            _componentResolver.getRepository(PushNotificationsStateAppRepo.class).updateState(PushNotificationsStateAppRepo.State.REGISTERED);
          }
        }), asCallback(callback));
  }

  /**
   * Kept in the push notifications repository, in a slot apart from the default listener set
   * below.
   */
  void setNotificationActionListener(NotificationActionListener listener) {
    _componentResolver.getRepository(PushNotificationsStateAppRepo.class).setListener(listener);
  }

  void setDefaultNotificationActionListener(NotificationActionListener listener) {
    _componentResolver.getRepository(PushNotificationsStateAppRepo.class).setDefaultListener(listener);
  }

  /**
   * A notification clicked before the session is ready is kept for a short while and handled at
   * the end of init.
   */
  void processPendingPushNotification(PendingPushNotification pendingPushNotification) {
    if (isSessionInitialized()) {
      PushNotificationClickActionUseCase.create(_componentResolver).execute(pendingPushNotification);
    } else {
      _componentResolver.getRepository(PushNotificationsStateAppRepo.class).savePendingPushNotificationWithExpiration(pendingPushNotification);
    }
  }

  /**
   * An event tracked before init is sent once the session is ready.
   */
  void trackAnalyticsEvent(final String eventName, @Nullable final Map<String, String> properties, @Nullable final CompletionCallback callback) {
    // The callback may be null and is passed through as is. Events tracked before init wait in
    // _pendingActions in the order they were tracked.
    whenInitialized(new Runnable() {
      @Override
      public void run() {
        TrackAnalyticsEventUseCase.create(_componentResolver).execute(eventName, properties, callback);
      }
    });
  }

  /**
   * Uses the same calculation as the analytics events, so stored timestamps match the event times.
   */
  long getAnalyticsEventTimestamp() {
    return CreateAnalyticsEventFunc.create(_componentResolver).calculateEventTimestamp();
  }

  void applicationDidBecomeActive() {
    // The timestamp is stored at once, while the session start event waits for the session through
    // trackAnalyticsEvent.
    getLocalStorage().putLong(LocalStorageKey.APPLICATION_DID_BECOME_ACTIVE_EVENT_TIMESTAMP, getAnalyticsEventTimestamp());
    trackAnalyticsEvent(AnalyticsEventDetails.Name.APP_SESSION_START, null, null);
  }

  /**
   * The session end is sent with the time the app went to the background, even when the send
   * happens later.
   */
  void applicationDidBecomeInactive() {
    // Computed once and used both for the stored value and for the event, so the two match. The
    // wall clock time from SuperProperties is stored separately.
    final long eventTimestamp = getAnalyticsEventTimestamp();
    final SuperProperties superProperties = _componentResolver.getComponent(SharedComponentIdentifiers.SUPER_PROPERTIES);
    final LocalStorage localStorage = getLocalStorage();
    localStorage.putLong(LocalStorageKey.APPLICATION_DID_BECOME_INACTIVE_TIMESTAMP, superProperties.getCurrentTimestamp());
    localStorage.putLong(LocalStorageKey.APPLICATION_DID_BECOME_INACTIVE_EVENT_TIMESTAMP, eventTimestamp);
    // Sent directly, not through whenInitialized, with the timestamp given explicitly and no
    // callback.
    TrackAnalyticsEventUseCase.create(_componentResolver).execute(new CreateAnalyticsEventFunc.CreateEventFuncCompositeData(AnalyticsEventDetails.Name.APP_SESSION_END, eventTimestamp, null), null);
  }

  /**
   * The configuration and the communication layer are built again on their next use.
   */
  void setHadesConfiguration(HadesConfigurationProvider.Type hadesConfigurationType) {
    // The type is stored by its id before both providers are registered again.
    getLocalStorage().putInteger(LocalStorageKey.HADES_CONFIGURATION, hadesConfigurationType.id);
    _componentResolver.registerComponentProvider(new HadesConfigurationProvider());
    _componentResolver.registerComponentProvider(new CommunicationLayerComponentProvider());
  }

  Map<HadesConfigurationProvider.Type, HadesConfiguration> getHadesConfigurations() {
    return HadesConfigurationProvider.getConfigurations(_componentResolver);
  }

  HadesConfigurationProvider.Type getCurrentHadesConfiguration() {
    return HadesConfigurationProvider.getCurrentType(_componentResolver);
  }

  /**
   * Gives null to the callback when there is no image.
   */
  void uploadImage(NativeImageUpload imageUpload, Callback<String> callback) {
    // Uses the same upload steps and purpose as postActivity, without posting anything.
    execute(Observable.just(imageUpload.hasImage())
        .flatMap(GetUploadLinkFunc.create(_componentResolver, Collections.<String>emptyList(), Purpose.ACTIVITY))
        .flatMap(UploadImageFunc.create(imageUpload)), callback);
  }

  /**
   * Runs the request on an io thread, authenticates again and retries when the session expired,
   * and answers the callback on the foreground scheduler.
   */
  private <T> void execute(Observable<T> request, final Callback<? super T> callback) {
    // Because retryWhen wraps the whole request, a retry subscribes again to the full chain,
    // including validation and upload steps. subscribeOn moves the subscription, and so the work,
    // onto an io thread, and observeOn moves the answers to the foreground scheduler.
    request
        .retryWhen(InvalidSessionHandlerFunc.create(_componentResolver))
        .observeOn(getForegroundScheduler())
        .subscribeOn(Schedulers.io())
        .subscribe(new Action1<T>() {
          @Override
          public void call(T result) {
            callback.onSuccess(result);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            _log.debug(throwable);
            // Every error is turned into a GetSocialException before the callback gets it.
            callback.onFailure(GetSocialExceptionAdapter.upgradeToGetSocialException(throwable));
          }
        });
  }

  /**
   * Lets the chains that return a value answer a CompletionCallback; the value is dropped.
   */
  private static Callback<Object> asCallback(final CompletionCallback callback) {
    return new Callback<Object>() {
      @Override
      public void onSuccess(Object ignore) {
        callback.onSuccess();
      }

      @Override
      public void onFailure(GetSocialException exception) {
        callback.onFailure(exception);
      }
    };
  }

  /**
   * This scheduler and the components below are fetched from the resolver on every call.
   */
  private Scheduler getForegroundScheduler() {
    return _componentResolver.getComponent(SharedComponentIdentifiers.FOREGROUND_SCHEDULER);
  }

  private CommunicationLayer getCommunicationLayer() {
    return _componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);
  }

  private LocalStorage getLocalStorage() {
    return _componentResolver.getComponent(SharedComponentIdentifiers.LOCAL_STORAGE);
  }

  private MetaDataReader getMetaDataReader() {
    return _componentResolver.getComponent(SharedComponentIdentifiers.META_DATA_READER);
  }

  /**
   * Keeps the user the server answered with as the current one; the repository is looked up when
   * the answer comes, so it is the one of the current user.
   */
  private static final class StorePrivateUserFunc implements Func1<PrivateUser, PrivateUser> {
    private final ComponentResolver _componentResolver;

    StorePrivateUserFunc(ComponentResolver componentResolver) {
      _componentResolver = componentResolver;
    }

    @Override
    public PrivateUser call(PrivateUser privateUser) {
      // Returns its input, so the chain goes on with the same user after it is stored.
      _componentResolver.getRepository(UserManagementUserRepo.class).setPrivateUser(privateUser);
      return privateUser;
    }
  }

  /**
   * Keeps referral data the server found, so getReferralData gives it.
   */
  private static final class StoreReferralDataFunc implements Func1<ReferralData, ReferralData> {
    private final ComponentResolver _componentResolver;

    StoreReferralDataFunc(ComponentResolver componentResolver) {
      _componentResolver = componentResolver;
    }

    @Override
    public ReferralData call(@Nullable ReferralData referralData) {
      // A null answer is passed on without being stored, so earlier referral data is kept.
      if (referralData != null) {
        _componentResolver.getRepository(InvitesAppRepo.class).setReferralData(referralData);
      }
      return referralData;
    }
  }
}
