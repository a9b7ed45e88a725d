/*
 * Sends each remote call of the SDK's Hades service through a pool of reusable clients and turns
 * each asynchronous callback into an Observable that only starts work on subscription. Each public
 * method wraps its request in a ClientReadyCallback and hands it to getHadesClientObserver, which
 * gets a client from prepareClient and then issues the call. prepareClient either takes an idle
 * client from the pool or builds one over a freshly connected HTTP transport. Three static
 * collections, shared by every instance, hold the idle clients and, keyed by each client's
 * hashCode, its transport and its global listener. A client goes back into the pool only when its
 * method callback reports success or error.
 */
package im.getsocial.sdk.core.thrifty;

import im.getsocial.airx.Observable;
import im.getsocial.airx.Subscriber;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.core.network.InternetConnectivity;
import im.getsocial.sdk.core.repository.CoreSessionRepo;
import im.getsocial.sdk.core.thrifty.exceptions.GetSocialThriftyExceptionAdapter;
import im.getsocial.sdk.core.thrifty.sessionholder.CoreSessionRepoHolder;
import im.getsocial.sdk.core.util.StringUtils;
import im.getsocial.sdk.generated.thrifty.HadesClient;
import im.getsocial.sdk.generated.thrifty.THActivitiesQuery;
import im.getsocial.sdk.generated.thrifty.THActivityPost;
import im.getsocial.sdk.generated.thrifty.THActivityPostContent;
import im.getsocial.sdk.generated.thrifty.THAnalyticsEvent;
import im.getsocial.sdk.generated.thrifty.THCreateTokenRequest;
import im.getsocial.sdk.generated.thrifty.THCreateTokenResponse;
import im.getsocial.sdk.generated.thrifty.THErrors;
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
import im.getsocial.sdk.generated.thrifty.THUploadParams;
import im.getsocial.sdk.generated.thrifty.THUploadPurpose;
import im.getsocial.shadow.thrifty.protocol.BinaryProtocol;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.service.ClientBase;
import im.getsocial.shadow.thrifty.service.ServiceMethodCallback;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

/**
 * Nothing is sent when a method here is called; the request goes out when the returned Observable
 * is subscribed, and each subscription runs its own request on its own pooled or new client.
 */
public class ThriftyCommunicatorImpl implements ThriftyCommunicator {
  private static final Log _log = GsLog.create(ThriftyCommunicatorImpl.class);

  // Hades clients pool here.
  private static final ConcurrentLinkedQueue<HadesClient> _hadesClients = new ConcurrentLinkedQueue<>();
  // Hades Http transports pool here.
  private static final ConcurrentMap<Integer, HttpTransport> _httpTransports = new ConcurrentHashMap<>();
  // The global listener of each client, by the same key.
  private static final ConcurrentMap<Integer, GlobalListener> _globalListeners = new ConcurrentHashMap<>();

  /**
   * Checked at the start of every subscription, so with no connection the call fails with code 702
   * before any client is taken from the pool.
   */
  private final InternetConnectivity _internetConnectivity;
  /**
   * Supplies host, port and the secure flag for new transports; on each reuse the pooled
   * transport's host and port are compared with it, so a changed configuration empties the whole
   * pool.
   */
  private final HadesConfiguration _configuration;
  /**
   * Read through getSessionId at call time rather than once here, so a session stored after
   * construction is still used.
   */
  private final CoreSessionRepoHolder _sessionRepoHolder;

  /**
   * Only stores its collaborators; no transport is opened until the first subscription.
   */
  public ThriftyCommunicatorImpl(InternetConnectivity internetConnectivity, HadesConfiguration configuration, CoreSessionRepoHolder repoHolder) {
    _internetConnectivity = internetConnectivity;
    _configuration = configuration;
    _sessionRepoHolder = repoHolder;
  }

  @Override
  public Observable<THSdkAuthResponse> authenticate(final THSdkAuthRequest request) {
    return getHadesClientObserver(new ClientReadyCallback<THSdkAuthResponse>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super THSdkAuthResponse> subscriber) {
        _log.debug("Calling %s with params: [request: %s]", "authenticateSdk", request);
        // Takes the request alone and no session id, unlike the calls that read one through
        // getSessionId.
        client.authenticateSdk(request, new ServiceMethodCallbackObserverAdapter<THSdkAuthResponse>(client, subscriber, "authenticateSdk"));
      }
    });
  }

  @Override
  public Observable<THPrivateUser> updateUser(final THPrivateUser userUpdate) {
    return getHadesClientObserver(new ClientReadyCallback<THPrivateUser>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super THPrivateUser> subscriber) {
        _log.debug("Calling %s with params: [userUpdate: %s]", "updateUser", userUpdate);
        // getSessionId runs inside clientReady, so the session id is the one held when the
        // Observable is subscribed, not when updateUser was called; it may be null when the holder
        // has no repo.
        client.updateUser(getSessionId(), userUpdate, new ServiceMethodCallbackObserverAdapter<THPrivateUser>(client, subscriber, "updateUser"));
      }
    });
  }

  @Override
  public Observable<THPrivateUser> addIdentity(final THIdentity identity) {
    return getHadesClientObserver(new ClientReadyCallback<THPrivateUser>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super THPrivateUser> subscriber) {
        _log.debug("Calling %s with params: [identity: %s]", "addIdentity", identity);
        client.addIdentity(getSessionId(), identity, new ServiceMethodCallbackObserverAdapter<THPrivateUser>(client, subscriber, "addIdentity"));
      }
    });
  }

  @Override
  public Observable<THPrivateUser> removeIdentity(final THIdentity identity) {
    return getHadesClientObserver(new ClientReadyCallback<THPrivateUser>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super THPrivateUser> subscriber) {
        _log.debug("Calling %s with params: [identity: %s]", "removeIdentity", identity);
        client.removeIdentity(getSessionId(), identity, new ServiceMethodCallbackObserverAdapter<THPrivateUser>(client, subscriber, "removeIdentity"));
      }
    });
  }

  @Override
  public Observable<THPrivateUser> getPrivateUser(final THIdentity identity) {
    return getHadesClientObserver(new ClientReadyCallback<THPrivateUser>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super THPrivateUser> subscriber) {
        _log.debug("Calling %s with params: [identity: %s]", "getPrivateUserByIdentity", identity);
        client.getPrivateUserByIdentity(getSessionId(), identity, new ServiceMethodCallbackObserverAdapter<THPrivateUser>(client, subscriber, "getPrivateUserByIdentity"));
      }
    });
  }

  @Override
  public Observable<Integer> addFriend(final String userId) {
    return getHadesClientObserver(new ClientReadyCallback<Integer>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super Integer> subscriber) {
        _log.debug("Calling %s with params: [userId: %s]", "addFriend", userId);
        // The Integer result of the remote call is emitted as it is; nothing here interprets it.
        client.addFriend(getSessionId(), userId, new ServiceMethodCallbackObserverAdapter<Integer>(client, subscriber, "addFriend"));
      }
    });
  }

  @Override
  public Observable<Integer> removeFriend(final String userId) {
    return getHadesClientObserver(new ClientReadyCallback<Integer>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super Integer> subscriber) {
        _log.debug("Calling %s with params: [userId: %s]", "removeFriend", userId);
        client.removeFriend(getSessionId(), userId, new ServiceMethodCallbackObserverAdapter<Integer>(client, subscriber, "removeFriend"));
      }
    });
  }

  @Override
  public Observable<Boolean> isFriend(final String userId) {
    return getHadesClientObserver(new ClientReadyCallback<Boolean>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super Boolean> subscriber) {
        _log.debug("Calling %s with params: [userId: %s]", "isFriend", userId);
        client.isFriend(getSessionId(), userId, new ServiceMethodCallbackObserverAdapter<Boolean>(client, subscriber, "isFriend"));
      }
    });
  }

  @Override
  public Observable<Integer> getFriendsCount() {
    return getHadesClientObserver(new ClientReadyCallback<Integer>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super Integer> subscriber) {
        _log.debug("Calling %s with params: []", "getFriendsCount");
        // Takes no arguments besides the session id; the count comes straight from the server.
        client.getFriendsCount(getSessionId(), new ServiceMethodCallbackObserverAdapter<Integer>(client, subscriber, "getFriendsCount"));
      }
    });
  }

  @Override
  public Observable<List<THPublicUser>> getFriends(final int offset, final int limit) {
    return getHadesClientObserver(new ClientReadyCallback<List<THPublicUser>>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super List<THPublicUser>> subscriber) {
        _log.debug("Calling %s with params: [limit: %d, offset: %d]", "getFriends", limit, offset);
        // offset and limit are forwarded unchanged with no range check here, so zero or negative
        // values reach the server as given.
        client.getFriends(getSessionId(), offset, limit, new ServiceMethodCallbackObserverAdapter<List<THPublicUser>>(client, subscriber, "getFriends"));
      }
    });
  }

  @Override
  public Observable<THCreateTokenResponse> createInviteUrl(final THCreateTokenRequest createTokenRequest) {
    return getHadesClientObserver(new ClientReadyCallback<THCreateTokenResponse>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super THCreateTokenResponse> subscriber) {
        _log.debug("Calling %s with params: [tokenrequest: %s]", "createInviteUrl", createTokenRequest);
        client.createInviteUrl(getSessionId(), createTokenRequest, new ServiceMethodCallbackObserverAdapter<THCreateTokenResponse>(client, subscriber, "createInviteUrl"));
      }
    });
  }

  @Override
  public Observable<THInviteProviders> getInviteProviders() {
    return getHadesClientObserver(new ClientReadyCallback<THInviteProviders>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super THInviteProviders> subscriber) {
        _log.debug("Calling %s with params: []", "getInviteProviders");
        client.getInviteProviders(getSessionId(), new ServiceMethodCallbackObserverAdapter<THInviteProviders>(client, subscriber, "getInviteProviders"));
      }
    });
  }

  @Override
  public Observable<String> trackInstall(final THFingerprint fingerprint, final String referrer) {
    return getHadesClientObserver(new ClientReadyCallback<String>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super String> subscriber) {
        _log.debug("Calling %s with params: [fingerprint: %s, referrer: %s]", "trackInstall", fingerprint, referrer);
        // The referrer string is forwarded as it is, null included, together with the fingerprint
        // and the current session id.
        client.trackInstall(getSessionId(), fingerprint, referrer, new ServiceMethodCallbackObserverAdapter<String>(client, subscriber, "trackInstall"));
      }
    });
  }

  @Override
  public Observable<THTokenInfo> getTokenInfo(final String tokenId) {
    return getHadesClientObserver(new ClientReadyCallback<THTokenInfo>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super THTokenInfo> subscriber) {
        _log.debug("Calling %s with params: [tokenId: %s]", "getTokenInfo", tokenId);
        client.getTokenInfo(getSessionId(), tokenId, new ServiceMethodCallbackObserverAdapter<THTokenInfo>(client, subscriber, "getTokenInfo"));
      }
    });
  }

  @Override
  public Observable<List<THActivityPost>> getStickyActivities(final String feed) {
    return getHadesClientObserver(new ClientReadyCallback<List<THActivityPost>>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super List<THActivityPost>> subscriber) {
        _log.debug("Calling %s with params: [feed : %s]", "getStickyActivities", feed);
        client.getStickyActivities(getSessionId(), feed, new ServiceMethodCallbackObserverAdapter<List<THActivityPost>>(client, subscriber, "getStickyActivities"));
      }
    });
  }

  @Override
  public Observable<List<THActivityPost>> getActivities(final String feed, final THActivitiesQuery query) {
    return getHadesClientObserver(new ClientReadyCallback<List<THActivityPost>>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super List<THActivityPost>> subscriber) {
        _log.debug("Calling %s with params: [feed: %s, query: %s]", "getActivities", feed, query);
        // The feed name and query object go to the server unchanged; paging and filtering are
        // whatever the query holds.
        client.getActivities(getSessionId(), feed, query, new ServiceMethodCallbackObserverAdapter<List<THActivityPost>>(client, subscriber, "getActivities"));
      }
    });
  }

  @Override
  public Observable<List<THActivityPost>> getComments(final String activityId, final THActivitiesQuery query) {
    return getHadesClientObserver(new ClientReadyCallback<List<THActivityPost>>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super List<THActivityPost>> subscriber) {
        _log.debug("Calling %s with params: [id: %s, query: %s]", "getComments", activityId, query);
        client.getComments(getSessionId(), activityId, query, new ServiceMethodCallbackObserverAdapter<List<THActivityPost>>(client, subscriber, "getActivities"));
      }
    });
  }

  @Override
  public Observable<THActivityPost> getActivity(final String id) {
    return getHadesClientObserver(new ClientReadyCallback<THActivityPost>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super THActivityPost> subscriber) {
        _log.debug("Calling %s with params: [id: %s]", "getActivity", id);
        client.getActivity(getSessionId(), id, new ServiceMethodCallbackObserverAdapter<THActivityPost>(client, subscriber, "getActivity"));
      }
    });
  }

  @Override
  public Observable<THActivityPost> postActivity(final String feed, final THActivityPostContent content) {
    return getHadesClientObserver(new ClientReadyCallback<THActivityPost>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super THActivityPost> subscriber) {
        _log.debug("Calling %s with params: [feed: %s, content: %s]", "postActivity", feed, content);
        client.postActivity(getSessionId(), feed, content, new ServiceMethodCallbackObserverAdapter<THActivityPost>(client, subscriber, "postActivity"));
      }
    });
  }

  @Override
  public Observable<THActivityPost> postComment(final String activityId, final THActivityPostContent content) {
    return getHadesClientObserver(new ClientReadyCallback<THActivityPost>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super THActivityPost> subscriber) {
        _log.debug("Calling %s with params: [id: %s, content: %s]", "postComment", activityId, content);
        client.postComment(getSessionId(), activityId, content, new ServiceMethodCallbackObserverAdapter<THActivityPost>(client, subscriber, "postComment"));
      }
    });
  }

  @Override
  public Observable<THActivityPost> likeActivity(final String activityId, final boolean isLiked) {
    return getHadesClientObserver(new ClientReadyCallback<THActivityPost>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super THActivityPost> subscriber) {
        _log.debug("Calling %s with params: [id: %s, isLiked: %b]", "likeActivity", activityId, isLiked);
        // The same remote call serves both liking and unliking; isLiked picks which, and the
        // updated post is emitted.
        client.likeActivity(getSessionId(), activityId, isLiked, new ServiceMethodCallbackObserverAdapter<THActivityPost>(client, subscriber, "likeActivity"));
      }
    });
  }

  @Override
  public Observable<List<THPostAuthor>> getActivityLikers(final String activityId, final int offset, final int limit) {
    return getHadesClientObserver(new ClientReadyCallback<List<THPostAuthor>>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super List<THPostAuthor>> subscriber) {
        _log.debug("Calling %s with params: [id: %s]", "getActivityLikers", activityId);
        // offset and limit are forwarded as they are, the same as in getFriends.
        client.getActivityLikers(getSessionId(), activityId, offset, limit, new ServiceMethodCallbackObserverAdapter<List<THPostAuthor>>(client, subscriber, "getActivityLikers"));
      }
    });
  }

  @Override
  public Observable<String> getUploadUrl(final List<String> ids, final THUploadPurpose purpose) {
    // Built once when getUploadUrl is called, not per subscription, so every subscription sends
    // this same object; ids is stored by reference, so changes the caller makes to that list
    // before subscribing are what get sent.
    final THUploadParams uploadParams = new THUploadParams();
    uploadParams.ids = ids;
    uploadParams.purpose = purpose;

    return getHadesClientObserver(new ClientReadyCallback<String>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super String> subscriber) {
        // purpose.name() runs here, so a null purpose throws before the request is sent, and the
        // catch in getHadesClientObserver reports it as code 701.
        _log.debug("Calling %s with params: [ids: %s, purpose: %s]", "getUploadUrl", "{ " + StringUtils.join(ids, ", ") + " }", purpose.name());
        client.getUploadURL(getSessionId(), uploadParams, new ServiceMethodCallbackObserverAdapter<String>(client, subscriber, "getUploadUrl"));
      }
    });
  }

  @Override
  public Observable<Boolean> trackAnalyticsEvent(final String sessionId, final THAnalyticsEvent event) {
    return getHadesClientObserver(new ClientReadyCallback<Boolean>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super Boolean> subscriber) {
        _log.debug("Calling %s with params: [event: %s, properties: %s]", "trackAnalyticsEvent", event.name, event.customProperties);
        // Uses the sessionId argument instead of getSessionId, so the event is tagged with the
        // caller's session even when the holder has another one or none.
        client.trackAnalyticsEvent(sessionId, event, new ServiceMethodCallbackObserverAdapter<Boolean>(client, subscriber, "trackAnalyticsEvent"));
      }
    });
  }

  @Override
  public Observable<Void> registerPushTarget(final THPushTarget target) {
    // The server replies with a Boolean; the map below throws the value away so callers only see
    // that the call ended.
    return getHadesClientObserver(new ClientReadyCallback<Boolean>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super Boolean> subscriber) {
        _log.debug("Calling %s with params: [target: %s]", "registerPushTarget", target);
        client.registerPushTarget(getSessionId(), target, new ServiceMethodCallbackObserverAdapter<Boolean>(client, subscriber, "registerPushTarget"));
      }
    }).map(new Func1<Boolean, Void>() {
      @Override
      public Void call(Boolean ignore) {
        return null;
      }
    });

  }

  /**
   * Package-private and sends no session id; it returns the given text through a full round trip
   * over a pooled or new client.
   */
  Observable<String> echo(final String echo) {
    return getHadesClientObserver(new ClientReadyCallback<String>() {
      @Override
      public void clientReady(HadesClient client, Subscriber<? super String> subscriber) {
        _log.debug("Calling echo with param: [text: %s]", "echo", echo);
        // Like the other calls, it gives the client and subscriber to the adapter so the client
        // returns to the pool once the reply arrives.
        client.echo(echo, new ServiceMethodCallbackObserverAdapter<String>(client, subscriber, "echo"));
      }
    });
  }

  /**
   * Shared driver for every call: it defers work to subscription, obtains a client and then lets
   * the caller-specific callback issue the request. Failures that happen before the request is in
   * flight are sent to the subscriber as errors.
   */
  private <T> Observable<T> getHadesClientObserver(final ClientReadyCallback<T> clientReadyCallback) {
    return Observable.create(new Observable.OnSubscribe<T>() {
      @Override
      public void call(Subscriber<? super T> subscriber) {
        try {
          // prepareClient may check connectivity, poll the pool, close and reconnect a transport
          // or build a new one; any of these can throw, which is why it sits inside the try.
          final HadesClient client = prepareClient(subscriber);
          clientReadyCallback.clientReady(client, subscriber);
        } catch (GetSocialException exception) {
          _log.error("Failed to open socket, error: %s", exception.getMessage());
          subscriber.onError(exception);
        } catch (Exception exception) {
          _log.error("Failed to open socket, error: %s", exception.getMessage());
          subscriber.onError(new GetSocialException(701, exception.getMessage()));
        }
      }
    });
  }

  /**
   * Builds a client over a new transport that is connected before it returns; the subscriber given
   * here becomes the listener's first target.
   */
  private HadesClient createNewClient(Subscriber subscriber) throws Exception {
    _log.debug("Connecting to " + _configuration.getHost() + ":" + _configuration.getPort() + " isSecure = [" + _configuration.isSecureConnection() + "]");
    HttpTransport.Builder httpTransportBuilder = new HttpTransport.Builder(_configuration.getHost(), _configuration.getPort());
    httpTransportBuilder.setIsSecure(_configuration.isSecureConnection());

    HttpTransport httpTransport = httpTransportBuilder.build();
    // The connection is opened before the protocol and client exist, so a connect failure throws
    // straight to prepareClient and no map entry is made.
    httpTransport.connect();

    Protocol protocol = new BinaryProtocol(httpTransport);
    // The GlobalListener keeps the subscriber passed here, and prepareClient hands it the
    // subscriber of each later call that reuses this client. Transport-closed and client-level
    // errors are sent to it.
    GlobalListener globalListener = new GlobalListener(subscriber);
    HadesClient hadesClient = new HadesClient(protocol, globalListener);
    // Both maps use the client's hashCode as key, which is how prepareClient finds a pooled
    // client's transport and listener again.
    _globalListeners.put(hadesClient.hashCode(), globalListener);
    // The transport is stored under the same key as the listener so the reuse path can close,
    // reconnect or compare it.
    _httpTransports.putIfAbsent(hadesClient.hashCode(), httpTransport);
    return hadesClient;
  }

  /**
   * Returns a client ready for one call. With an empty pool it creates one; a pooled client with
   * no stored transport is replaced by a new one; one whose transport matches the configured host
   * and port is reconnected and reused; any other match clears every pool and creates a fresh
   * client.
   */
  private HadesClient prepareClient(Subscriber subscriber) throws Exception {
    // Runs first, so no pooled client is taken or created while offline.
    if (!_internetConnectivity.isInternetAvailable()) {
      throw new GetSocialException(702, "No internet connection.");
    }

    // poll does not block and yields null when the pool is empty, so concurrent calls on an empty
    // pool each build their own client; every one of them joins the pool when its call ends.
    HadesClient hadesClient = _hadesClients.poll();

    // An empty pool, such as on the first call or while every client is busy, leads to a new
    // connected client.
    if (hadesClient == null) {
      hadesClient = createNewClient(subscriber);
    } else {
      HttpTransport transport = _httpTransports.get(hadesClient.hashCode());
      if (transport == null) {
        // A client that was in flight when the maps were cleared comes back without a transport.
        hadesClient = createNewClient(subscriber);
      } else if (transport.getHost().equalsIgnoreCase(_configuration.getHost()) && transport.getPort() == _configuration.getPort()) {
        // The reused transport is closed and connected again before each call, so every call
        // starts on a new connection over the same host and port.
        transport.close();
        transport.connect();
        // Retargets the shared listener so transport-closed and client errors reach this call's
        // subscriber and not the one from the client's previous call.
        _globalListeners.get(hadesClient.hashCode())._subscriber = subscriber;
      } else {
        // Host or port differ, for example when the configuration points to another server, so no
        // pooled client can be reused.
        _log.debug("Hades configuration changed, removing cached clients.");
        // Only the polled client's transport is closed here; the other pooled clients are dropped
        // from the collections without their transports being closed in this method.
        transport.close();
        _httpTransports.clear();
        _globalListeners.clear();
        _hadesClients.clear();
        // The new client is entered in the freshly cleared maps and joins the pool once its call
        // ends.
        hadesClient = createNewClient(subscriber);
      }
    }

    return hadesClient;
  }

  /**
   * Looks the repo up on every call; with no repo held it returns null, and that null is passed to
   * the remote method unchanged.
   */
  protected String getSessionId() {
    CoreSessionRepo repo = _sessionRepoHolder.get();
    return repo == null ? null : repo.getSessionId();
  }

  /**
   * Bridges a single remote method callback to the subscriber of its Observable, and it is the
   * only place that returns a client to the pool.
   */
  private static class ServiceMethodCallbackObserverAdapter<T> implements ServiceMethodCallback<T> {
    private final Subscriber<? super T> _subscriber;
    private final String _methodName;
    private final HadesClient _hadesClient;

    ServiceMethodCallbackObserverAdapter(HadesClient hadesClient, Subscriber<? super T> subscriber, String methodName) {
      this._subscriber = subscriber;
      this._methodName = methodName;
      this._hadesClient = hadesClient;
    }

    @Override
    public void onSuccess(T result) {
      _log.debug("Call to %s succeed, response: [%s]", _methodName, result);
      // The result is delivered and the stream completed before the client is offered back, so
      // another call cannot reuse the client while this subscriber is still being told of the
      // result.
      _subscriber.onNext(result);
      _subscriber.onCompleted();
      _hadesClients.offer(_hadesClient);
    }

    @Override
    public void onError(Throwable error) {
      _log.error("Call to %s failed, error: [%s]", _methodName, error);
      // Server-declared errors arrive as THErrors and are converted with
      // GetSocialThriftyExceptionAdapter; any other throwable, such as an I/O failure, reaches the
      // subscriber unchanged.
      if (error instanceof THErrors) {
        _subscriber.onError(GetSocialThriftyExceptionAdapter.adapt((THErrors) error));
      } else {
        _subscriber.onError(error);
      }
      _subscriber.onCompleted();
      // The client is pooled after an error too; its transport is closed and reconnected the next
      // time prepareClient picks it up.
      _hadesClients.offer(_hadesClient);
    }
  }

  /**
   * Implemented by each public method to issue its remote call on a ready client; it must build a
   * ServiceMethodCallbackObserverAdapter with that client, or the client never returns to the
   * pool.
   */
  private interface ClientReadyCallback<T> {
    void clientReady(HadesClient client, Subscriber<? super T> subscriber);
  }

  /**
   * Receives transport-level events that are not tied to a single method call. They are reported
   * as errors to the subscriber of the call the client serves now.
   */
  private static class GlobalListener implements ClientBase.Listener {
    /**
     * Not final, since prepareClient swaps in each new call's subscriber when a pooled client is
     * reused; until then events go to the previous call's subscriber.
     */
    private Subscriber _subscriber;

    /**
     * Starts with the subscriber of the call that made the client in createNewClient.
     */
    GlobalListener(Subscriber subscriber) {
      this._subscriber = subscriber;
    }

    @Override
    public void onTransportClosed() {
      // A closed transport is reported with code 703, separate from 701 for failed setup and 702
      // for no internet.
      GetSocialException transportClosedException = new GetSocialException(703, "Thrift transport closed");
      _log.error("Thrift transport closed");
      _subscriber.onError(transportClosedException);
      _subscriber.onCompleted();
    }

    @Override
    public void onError(Throwable error) {
      _log.error("Thrift client error: %s", error);
      // Client-level errors go to the current subscriber unchanged, without the THErrors
      // conversion that the method callbacks apply.
      _subscriber.onError(error);
      _subscriber.onCompleted();
    }
  }
}
