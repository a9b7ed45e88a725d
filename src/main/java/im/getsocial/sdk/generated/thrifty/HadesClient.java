package im.getsocial.sdk.generated.thrifty;

import im.getsocial.shadow.thrifty.ThriftException;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.ListMetadata;
import im.getsocial.shadow.thrifty.protocol.MessageMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.service.ClientBase;
import im.getsocial.shadow.thrifty.service.MethodCall;
import im.getsocial.shadow.thrifty.service.ServiceMethodCallback;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Thrift client
 *
 * THIS CODE IS GENERATED -- DO NOT EDIT BY HAND.
 */
public class HadesClient extends ClientBase implements Hades {

  public HadesClient(Protocol protocol, Listener listener) {
    super(protocol, listener);
  }

  @Override public void echo(String text, ServiceMethodCallback<String> callback) {
    enqueue(new EchoCall(text, callback));
  }

  @Override public void authenticateSdk(THSdkAuthRequest request,
      ServiceMethodCallback<THSdkAuthResponse> callback) {
    enqueue(new AuthenticateSdkCall(request, callback));
  }

  @Override public void updateUser(String sessionId, THPrivateUser request,
      ServiceMethodCallback<THPrivateUser> callback) {
    enqueue(new UpdateUserCall(sessionId, request, callback));
  }

  @Override public void addIdentity(String sessionId, THIdentity identity,
      ServiceMethodCallback<THPrivateUser> callback) {
    enqueue(new AddIdentityCall(sessionId, identity, callback));
  }

  @Override public void removeIdentity(String sessionId, THIdentity identity,
      ServiceMethodCallback<THPrivateUser> callback) {
    enqueue(new RemoveIdentityCall(sessionId, identity, callback));
  }

  @Override public void getPrivateUserByIdentity(String sessionId, THIdentity identity,
      ServiceMethodCallback<THPrivateUser> callback) {
    enqueue(new GetPrivateUserByIdentityCall(sessionId, identity, callback));
  }

  @Override public void addFriend(String sessionId, String userId,
      ServiceMethodCallback<Integer> callback) {
    enqueue(new AddFriendCall(sessionId, userId, callback));
  }

  @Override public void removeFriend(String sessionId, String userId,
      ServiceMethodCallback<Integer> callback) {
    enqueue(new RemoveFriendCall(sessionId, userId, callback));
  }

  @Override public void isFriend(String sessionId, String userId,
      ServiceMethodCallback<Boolean> callback) {
    enqueue(new IsFriendCall(sessionId, userId, callback));
  }

  @Override public void getFriendsCount(String sessionId,
      ServiceMethodCallback<Integer> callback) {
    enqueue(new GetFriendsCountCall(sessionId, callback));
  }

  @Override public void getFriends(String sessionId, Integer offset, Integer limit,
      ServiceMethodCallback<List<THPublicUser>> callback) {
    enqueue(new GetFriendsCall(sessionId, offset, limit, callback));
  }

  @Override public void createInviteUrl(String sessionId, THCreateTokenRequest request,
      ServiceMethodCallback<THCreateTokenResponse> callback) {
    enqueue(new CreateInviteUrlCall(sessionId, request, callback));
  }

  @Override public void getInviteProviders(String sessionId,
      ServiceMethodCallback<THInviteProviders> callback) {
    enqueue(new GetInviteProvidersCall(sessionId, callback));
  }

  @Override public void getInviteProvidersByApp(String sessionId, String appId,
      ServiceMethodCallback<THInviteProviders> callback) {
    enqueue(new GetInviteProvidersByAppCall(sessionId, appId, callback));
  }

  @Override public void getTokenInfo(String sessionId, String token,
      ServiceMethodCallback<THTokenInfo> callback) {
    enqueue(new GetTokenInfoCall(sessionId, token, callback));
  }

  @Override public void trackInstall(String sessionId, THFingerprint fingerprint, String referrer,
      ServiceMethodCallback<String> callback) {
    enqueue(new TrackInstallCall(sessionId, fingerprint, referrer, callback));
  }

  @Override public void getActivities(String sessionId, String feed, THActivitiesQuery query,
      ServiceMethodCallback<List<THActivityPost>> callback) {
    enqueue(new GetActivitiesCall(sessionId, feed, query, callback));
  }

  @Override public void getStickyActivities(String sessionId, String feed,
      ServiceMethodCallback<List<THActivityPost>> callback) {
    enqueue(new GetStickyActivitiesCall(sessionId, feed, callback));
  }

  @Override public void getComments(String sessionId, String activityId, THActivitiesQuery query,
      ServiceMethodCallback<List<THActivityPost>> callback) {
    enqueue(new GetCommentsCall(sessionId, activityId, query, callback));
  }

  @Override public void getActivity(String sessionId, String activityId,
      ServiceMethodCallback<THActivityPost> callback) {
    enqueue(new GetActivityCall(sessionId, activityId, callback));
  }

  @Override public void postActivity(String sessionId, String feed,
      THActivityPostContent activityPostContent, ServiceMethodCallback<THActivityPost> callback) {
    enqueue(new PostActivityCall(sessionId, feed, activityPostContent, callback));
  }

  @Override public void postComment(String sessionId, String activityId,
      THActivityPostContent activityPostContent, ServiceMethodCallback<THActivityPost> callback) {
    enqueue(new PostCommentCall(sessionId, activityId, activityPostContent, callback));
  }

  @Override public void likeActivity(String sessionId, String activityId, Boolean isLiked,
      ServiceMethodCallback<THActivityPost> callback) {
    enqueue(new LikeActivityCall(sessionId, activityId, isLiked, callback));
  }

  @Override public void getActivityLikers(String sessionId, String activityId, Integer offset,
      Integer limit, ServiceMethodCallback<List<THPostAuthor>> callback) {
    enqueue(new GetActivityLikersCall(sessionId, activityId, offset, limit, callback));
  }

  @Override public void trackAnalyticsEvent(String sessionId, THAnalyticsEvent event,
      ServiceMethodCallback<Boolean> callback) {
    enqueue(new TrackAnalyticsEventCall(sessionId, event, callback));
  }

  @Override public void getUploadURL(String sessionId, THUploadParams uploadParams,
      ServiceMethodCallback<String> callback) {
    enqueue(new GetUploadURLCall(sessionId, uploadParams, callback));
  }

  @Override public void registerPushTarget(String sessionId, THPushTarget pushTargetData,
      ServiceMethodCallback<Boolean> callback) {
    enqueue(new RegisterPushTargetCall(sessionId, pushTargetData, callback));
  }

  @Override public void getNotificationsList(String sessionId, String appId,
      THListNotificationsQuery query, ServiceMethodCallback<List<THNotification>> callback) {
    enqueue(new GetNotificationsListCall(sessionId, appId, query, callback));
  }

  @Override public void readNotification(String sessionId, String appId, String gnid,
      ServiceMethodCallback<Boolean> callback) {
    enqueue(new ReadNotificationCall(sessionId, appId, gnid, callback));
  }

  @Override public void getUnreadNotificationsCount(String sessionId, String appId,
      ServiceMethodCallback<Integer> callback) {
    enqueue(new GetUnreadNotificationsCountCall(sessionId, appId, callback));
  }

  private static final class GetUnreadNotificationsCountCall extends MethodCall<Integer> {
    private final String sessionId;

    private final String appId;

    GetUnreadNotificationsCountCall(String sessionId, String appId,
        ServiceMethodCallback<Integer> callback) {
      super("getUnreadNotificationsCount", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (appId == null) {
        throw new NullPointerException("appId");
      }
      this.appId = appId;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("appId", 2, (byte) 11);
      protocol.writeString(appId);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected Integer receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      Integer _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 8) {
              int value = protocol.readI32();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class ReadNotificationCall extends MethodCall<Boolean> {
    private final String sessionId;

    private final String appId;

    private final String gnid;

    ReadNotificationCall(String sessionId, String appId, String gnid,
        ServiceMethodCallback<Boolean> callback) {
      super("readNotification", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (appId == null) {
        throw new NullPointerException("appId");
      }
      this.appId = appId;

      if (gnid == null) {
        throw new NullPointerException("gnid");
      }
      this.gnid = gnid;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("appId", 2, (byte) 11);
      protocol.writeString(appId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("gnid", 3, (byte) 11);
      protocol.writeString(gnid);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected Boolean receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      Boolean _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 2) {
              boolean value = protocol.readBool();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class GetNotificationsListCall extends MethodCall<List<THNotification>> {
    private final String sessionId;

    private final String appId;

    private final THListNotificationsQuery query;

    GetNotificationsListCall(String sessionId, String appId, THListNotificationsQuery query,
        ServiceMethodCallback<List<THNotification>> callback) {
      super("getNotificationsList", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (appId == null) {
        throw new NullPointerException("appId");
      }
      this.appId = appId;

      if (query == null) {
        throw new NullPointerException("query");
      }
      this.query = query;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("appId", 2, (byte) 11);
      protocol.writeString(appId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("query", 3, (byte) 12);
      THListNotificationsQuery.ADAPTER.write(protocol, query);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected List<THNotification> receive(Protocol protocol, MessageMetadata metadata)
        throws Exception {
      List<THNotification> _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 15) {
              ListMetadata listMetadata = protocol.readListBegin();
              List<THNotification> value = new ArrayList<THNotification>(listMetadata.size);
              for (int i = 0; i < listMetadata.size; ++i) {
                THNotification item = THNotification.ADAPTER.read(protocol);
                value.add(item);
              }
              protocol.readListEnd();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class RegisterPushTargetCall extends MethodCall<Boolean> {
    private final String sessionId;

    private final THPushTarget pushTargetData;

    RegisterPushTargetCall(String sessionId, THPushTarget pushTargetData,
        ServiceMethodCallback<Boolean> callback) {
      super("registerPushTarget", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (pushTargetData == null) {
        throw new NullPointerException("pushTargetData");
      }
      this.pushTargetData = pushTargetData;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("pushTargetData", 2, (byte) 12);
      THPushTarget.ADAPTER.write(protocol, pushTargetData);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected Boolean receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      Boolean _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 2) {
              boolean value = protocol.readBool();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class GetUploadURLCall extends MethodCall<String> {
    private final String sessionId;

    private final THUploadParams uploadParams;

    GetUploadURLCall(String sessionId, THUploadParams uploadParams,
        ServiceMethodCallback<String> callback) {
      super("getUploadURL", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (uploadParams == null) {
        throw new NullPointerException("uploadParams");
      }
      this.uploadParams = uploadParams;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("uploadParams", 2, (byte) 12);
      THUploadParams.ADAPTER.write(protocol, uploadParams);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected String receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      String _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 11) {
              String value = protocol.readString();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class TrackAnalyticsEventCall extends MethodCall<Boolean> {
    private final String sessionId;

    private final THAnalyticsEvent event;

    TrackAnalyticsEventCall(String sessionId, THAnalyticsEvent event,
        ServiceMethodCallback<Boolean> callback) {
      super("trackAnalyticsEvent", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (event == null) {
        throw new NullPointerException("event");
      }
      this.event = event;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("event", 2, (byte) 12);
      THAnalyticsEvent.ADAPTER.write(protocol, event);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected Boolean receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      Boolean _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 2) {
              boolean value = protocol.readBool();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class GetActivityLikersCall extends MethodCall<List<THPostAuthor>> {
    private final String sessionId;

    private final String activityId;

    private final Integer offset;

    private final Integer limit;

    GetActivityLikersCall(String sessionId, String activityId, Integer offset, Integer limit,
        ServiceMethodCallback<List<THPostAuthor>> callback) {
      super("getActivityLikers", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (activityId == null) {
        throw new NullPointerException("activityId");
      }
      this.activityId = activityId;

      if (offset == null) {
        throw new NullPointerException("offset");
      }
      this.offset = offset;

      if (limit == null) {
        throw new NullPointerException("limit");
      }
      this.limit = limit;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("activityId", 2, (byte) 11);
      protocol.writeString(activityId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("offset", 3, (byte) 8);
      protocol.writeI32(offset);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("limit", 4, (byte) 8);
      protocol.writeI32(limit);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected List<THPostAuthor> receive(Protocol protocol, MessageMetadata metadata)
        throws Exception {
      List<THPostAuthor> _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 15) {
              ListMetadata listMetadata = protocol.readListBegin();
              List<THPostAuthor> value = new ArrayList<THPostAuthor>(listMetadata.size);
              for (int i = 0; i < listMetadata.size; ++i) {
                THPostAuthor item = THPostAuthor.ADAPTER.read(protocol);
                value.add(item);
              }
              protocol.readListEnd();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class LikeActivityCall extends MethodCall<THActivityPost> {
    private final String sessionId;

    private final String activityId;

    private final Boolean isLiked;

    LikeActivityCall(String sessionId, String activityId, Boolean isLiked,
        ServiceMethodCallback<THActivityPost> callback) {
      super("likeActivity", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (activityId == null) {
        throw new NullPointerException("activityId");
      }
      this.activityId = activityId;

      if (isLiked == null) {
        throw new NullPointerException("isLiked");
      }
      this.isLiked = isLiked;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("activityId", 2, (byte) 11);
      protocol.writeString(activityId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("isLiked", 3, (byte) 2);
      protocol.writeBool(isLiked);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected THActivityPost receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      THActivityPost _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 12) {
              THActivityPost value = THActivityPost.ADAPTER.read(protocol);
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class PostCommentCall extends MethodCall<THActivityPost> {
    private final String sessionId;

    private final String activityId;

    private final THActivityPostContent activityPostContent;

    PostCommentCall(String sessionId, String activityId,
        THActivityPostContent activityPostContent,
        ServiceMethodCallback<THActivityPost> callback) {
      super("postComment", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (activityId == null) {
        throw new NullPointerException("activityId");
      }
      this.activityId = activityId;

      if (activityPostContent == null) {
        throw new NullPointerException("activityPostContent");
      }
      this.activityPostContent = activityPostContent;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("activityId", 2, (byte) 11);
      protocol.writeString(activityId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("activityPostContent", 3, (byte) 12);
      THActivityPostContent.ADAPTER.write(protocol, activityPostContent);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected THActivityPost receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      THActivityPost _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 12) {
              THActivityPost value = THActivityPost.ADAPTER.read(protocol);
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class PostActivityCall extends MethodCall<THActivityPost> {
    private final String sessionId;

    private final String feed;

    private final THActivityPostContent activityPostContent;

    PostActivityCall(String sessionId, String feed,
        THActivityPostContent activityPostContent,
        ServiceMethodCallback<THActivityPost> callback) {
      super("postActivity", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (feed == null) {
        throw new NullPointerException("feed");
      }
      this.feed = feed;

      if (activityPostContent == null) {
        throw new NullPointerException("activityPostContent");
      }
      this.activityPostContent = activityPostContent;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("feed", 2, (byte) 11);
      protocol.writeString(feed);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("activityPostContent", 3, (byte) 12);
      THActivityPostContent.ADAPTER.write(protocol, activityPostContent);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected THActivityPost receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      THActivityPost _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 12) {
              THActivityPost value = THActivityPost.ADAPTER.read(protocol);
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class GetActivityCall extends MethodCall<THActivityPost> {
    private final String sessionId;

    private final String activityId;

    GetActivityCall(String sessionId, String activityId,
        ServiceMethodCallback<THActivityPost> callback) {
      super("getActivity", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (activityId == null) {
        throw new NullPointerException("activityId");
      }
      this.activityId = activityId;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("activityId", 2, (byte) 11);
      protocol.writeString(activityId);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected THActivityPost receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      THActivityPost _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 12) {
              THActivityPost value = THActivityPost.ADAPTER.read(protocol);
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class GetCommentsCall extends MethodCall<List<THActivityPost>> {
    private final String sessionId;

    private final String activityId;

    private final THActivitiesQuery query;

    GetCommentsCall(String sessionId, String activityId, THActivitiesQuery query,
        ServiceMethodCallback<List<THActivityPost>> callback) {
      super("getComments", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (activityId == null) {
        throw new NullPointerException("activityId");
      }
      this.activityId = activityId;

      if (query == null) {
        throw new NullPointerException("query");
      }
      this.query = query;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("activityId", 2, (byte) 11);
      protocol.writeString(activityId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("query", 3, (byte) 12);
      THActivitiesQuery.ADAPTER.write(protocol, query);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected List<THActivityPost> receive(Protocol protocol, MessageMetadata metadata)
        throws Exception {
      List<THActivityPost> _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 15) {
              ListMetadata listMetadata = protocol.readListBegin();
              List<THActivityPost> value = new ArrayList<THActivityPost>(listMetadata.size);
              for (int i = 0; i < listMetadata.size; ++i) {
                THActivityPost item = THActivityPost.ADAPTER.read(protocol);
                value.add(item);
              }
              protocol.readListEnd();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class GetStickyActivitiesCall extends MethodCall<List<THActivityPost>> {
    private final String sessionId;

    private final String feed;

    GetStickyActivitiesCall(String sessionId, String feed,
        ServiceMethodCallback<List<THActivityPost>> callback) {
      super("getStickyActivities", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (feed == null) {
        throw new NullPointerException("feed");
      }
      this.feed = feed;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("feed", 2, (byte) 11);
      protocol.writeString(feed);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected List<THActivityPost> receive(Protocol protocol, MessageMetadata metadata)
        throws Exception {
      List<THActivityPost> _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 15) {
              ListMetadata listMetadata = protocol.readListBegin();
              List<THActivityPost> value = new ArrayList<THActivityPost>(listMetadata.size);
              for (int i = 0; i < listMetadata.size; ++i) {
                THActivityPost item = THActivityPost.ADAPTER.read(protocol);
                value.add(item);
              }
              protocol.readListEnd();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class GetActivitiesCall extends MethodCall<List<THActivityPost>> {
    private final String sessionId;

    private final String feed;

    private final THActivitiesQuery query;

    GetActivitiesCall(String sessionId, String feed, THActivitiesQuery query,
        ServiceMethodCallback<List<THActivityPost>> callback) {
      super("getActivities", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (feed == null) {
        throw new NullPointerException("feed");
      }
      this.feed = feed;

      if (query == null) {
        throw new NullPointerException("query");
      }
      this.query = query;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("feed", 2, (byte) 11);
      protocol.writeString(feed);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("query", 3, (byte) 12);
      THActivitiesQuery.ADAPTER.write(protocol, query);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected List<THActivityPost> receive(Protocol protocol, MessageMetadata metadata)
        throws Exception {
      List<THActivityPost> _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 15) {
              ListMetadata listMetadata = protocol.readListBegin();
              List<THActivityPost> value = new ArrayList<THActivityPost>(listMetadata.size);
              for (int i = 0; i < listMetadata.size; ++i) {
                THActivityPost item = THActivityPost.ADAPTER.read(protocol);
                value.add(item);
              }
              protocol.readListEnd();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class TrackInstallCall extends MethodCall<String> {
    private final String sessionId;

    private final THFingerprint fingerprint;

    private final String referrer;

    TrackInstallCall(String sessionId, THFingerprint fingerprint, String referrer,
        ServiceMethodCallback<String> callback) {
      super("trackInstall", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (fingerprint == null) {
        throw new NullPointerException("fingerprint");
      }
      this.fingerprint = fingerprint;

      if (referrer == null) {
        throw new NullPointerException("referrer");
      }
      this.referrer = referrer;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("fingerprint", 2, (byte) 12);
      THFingerprint.ADAPTER.write(protocol, fingerprint);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("referrer", 3, (byte) 11);
      protocol.writeString(referrer);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected String receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      String _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 11) {
              String value = protocol.readString();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class GetTokenInfoCall extends MethodCall<THTokenInfo> {
    private final String sessionId;

    private final String token;

    GetTokenInfoCall(String sessionId, String token,
        ServiceMethodCallback<THTokenInfo> callback) {
      super("getTokenInfo", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (token == null) {
        throw new NullPointerException("token");
      }
      this.token = token;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("token", 2, (byte) 11);
      protocol.writeString(token);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected THTokenInfo receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      THTokenInfo _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 12) {
              THTokenInfo value = THTokenInfo.ADAPTER.read(protocol);
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class GetInviteProvidersByAppCall extends MethodCall<THInviteProviders> {
    private final String sessionId;

    private final String appId;

    GetInviteProvidersByAppCall(String sessionId, String appId,
        ServiceMethodCallback<THInviteProviders> callback) {
      super("getInviteProvidersByApp", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (appId == null) {
        throw new NullPointerException("appId");
      }
      this.appId = appId;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("appId", 2, (byte) 11);
      protocol.writeString(appId);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected THInviteProviders receive(Protocol protocol, MessageMetadata metadata)
        throws Exception {
      THInviteProviders _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 12) {
              THInviteProviders value = THInviteProviders.ADAPTER.read(protocol);
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class GetInviteProvidersCall extends MethodCall<THInviteProviders> {
    private final String sessionId;

    GetInviteProvidersCall(String sessionId,
        ServiceMethodCallback<THInviteProviders> callback) {
      super("getInviteProviders", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected THInviteProviders receive(Protocol protocol, MessageMetadata metadata)
        throws Exception {
      THInviteProviders _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 12) {
              THInviteProviders value = THInviteProviders.ADAPTER.read(protocol);
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class CreateInviteUrlCall extends MethodCall<THCreateTokenResponse> {
    private final String sessionId;

    private final THCreateTokenRequest request;

    CreateInviteUrlCall(String sessionId, THCreateTokenRequest request,
        ServiceMethodCallback<THCreateTokenResponse> callback) {
      super("createInviteUrl", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("request", 2, (byte) 12);
      THCreateTokenRequest.ADAPTER.write(protocol, request);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected THCreateTokenResponse receive(Protocol protocol, MessageMetadata metadata)
        throws Exception {
      THCreateTokenResponse _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 12) {
              THCreateTokenResponse value = THCreateTokenResponse.ADAPTER.read(protocol);
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class GetFriendsCall extends MethodCall<List<THPublicUser>> {
    private final String sessionId;

    private final Integer offset;

    private final Integer limit;

    GetFriendsCall(String sessionId, Integer offset, Integer limit,
        ServiceMethodCallback<List<THPublicUser>> callback) {
      super("getFriends", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (offset == null) {
        throw new NullPointerException("offset");
      }
      this.offset = offset;

      if (limit == null) {
        throw new NullPointerException("limit");
      }
      this.limit = limit;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("offset", 2, (byte) 8);
      protocol.writeI32(offset);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("limit", 3, (byte) 8);
      protocol.writeI32(limit);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected List<THPublicUser> receive(Protocol protocol, MessageMetadata metadata)
        throws Exception {
      List<THPublicUser> _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 15) {
              ListMetadata listMetadata = protocol.readListBegin();
              List<THPublicUser> value = new ArrayList<THPublicUser>(listMetadata.size);
              for (int i = 0; i < listMetadata.size; ++i) {
                THPublicUser item = THPublicUser.ADAPTER.read(protocol);
                value.add(item);
              }
              protocol.readListEnd();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class GetFriendsCountCall extends MethodCall<Integer> {
    private final String sessionId;

    GetFriendsCountCall(String sessionId, ServiceMethodCallback<Integer> callback) {
      super("getFriendsCount", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected Integer receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      Integer _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 8) {
              int value = protocol.readI32();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class IsFriendCall extends MethodCall<Boolean> {
    private final String sessionId;

    private final String userId;

    IsFriendCall(String sessionId, String userId, ServiceMethodCallback<Boolean> callback) {
      super("isFriend", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (userId == null) {
        throw new NullPointerException("userId");
      }
      this.userId = userId;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("userId", 2, (byte) 11);
      protocol.writeString(userId);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected Boolean receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      Boolean _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 2) {
              boolean value = protocol.readBool();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class RemoveFriendCall extends MethodCall<Integer> {
    private final String sessionId;

    private final String userId;

    RemoveFriendCall(String sessionId, String userId,
        ServiceMethodCallback<Integer> callback) {
      super("removeFriend", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (userId == null) {
        throw new NullPointerException("userId");
      }
      this.userId = userId;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("userId", 2, (byte) 11);
      protocol.writeString(userId);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected Integer receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      Integer _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 8) {
              int value = protocol.readI32();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class AddFriendCall extends MethodCall<Integer> {
    private final String sessionId;

    private final String userId;

    AddFriendCall(String sessionId, String userId, ServiceMethodCallback<Integer> callback) {
      super("addFriend", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (userId == null) {
        throw new NullPointerException("userId");
      }
      this.userId = userId;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("userId", 2, (byte) 11);
      protocol.writeString(userId);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected Integer receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      Integer _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 8) {
              int value = protocol.readI32();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class GetPrivateUserByIdentityCall extends MethodCall<THPrivateUser> {
    private final String sessionId;

    private final THIdentity identity;

    GetPrivateUserByIdentityCall(String sessionId, THIdentity identity,
        ServiceMethodCallback<THPrivateUser> callback) {
      super("getPrivateUserByIdentity", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (identity == null) {
        throw new NullPointerException("identity");
      }
      this.identity = identity;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("identity", 2, (byte) 12);
      THIdentity.ADAPTER.write(protocol, identity);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected THPrivateUser receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      THPrivateUser _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 12) {
              THPrivateUser value = THPrivateUser.ADAPTER.read(protocol);
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class RemoveIdentityCall extends MethodCall<THPrivateUser> {
    private final String sessionId;

    private final THIdentity identity;

    RemoveIdentityCall(String sessionId, THIdentity identity,
        ServiceMethodCallback<THPrivateUser> callback) {
      super("removeIdentity", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (identity == null) {
        throw new NullPointerException("identity");
      }
      this.identity = identity;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("identity", 2, (byte) 12);
      THIdentity.ADAPTER.write(protocol, identity);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected THPrivateUser receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      THPrivateUser _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 12) {
              THPrivateUser value = THPrivateUser.ADAPTER.read(protocol);
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class AddIdentityCall extends MethodCall<THPrivateUser> {
    private final String sessionId;

    private final THIdentity identity;

    AddIdentityCall(String sessionId, THIdentity identity,
        ServiceMethodCallback<THPrivateUser> callback) {
      super("addIdentity", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (identity == null) {
        throw new NullPointerException("identity");
      }
      this.identity = identity;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("identity", 2, (byte) 12);
      THIdentity.ADAPTER.write(protocol, identity);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected THPrivateUser receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      THPrivateUser _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 12) {
              THPrivateUser value = THPrivateUser.ADAPTER.read(protocol);
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class UpdateUserCall extends MethodCall<THPrivateUser> {
    private final String sessionId;

    private final THPrivateUser request;

    UpdateUserCall(String sessionId, THPrivateUser request,
        ServiceMethodCallback<THPrivateUser> callback) {
      super("updateUser", (byte) 1, callback);

      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      this.sessionId = sessionId;

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("sessionId", 1, (byte) 11);
      protocol.writeString(sessionId);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("request", 2, (byte) 12);
      THPrivateUser.ADAPTER.write(protocol, request);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected THPrivateUser receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      THPrivateUser _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 12) {
              THPrivateUser value = THPrivateUser.ADAPTER.read(protocol);
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class AuthenticateSdkCall extends MethodCall<THSdkAuthResponse> {
    private final THSdkAuthRequest request;

    AuthenticateSdkCall(THSdkAuthRequest request,
        ServiceMethodCallback<THSdkAuthResponse> callback) {
      super("authenticateSdk", (byte) 1, callback);

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("request", 1, (byte) 12);
      THSdkAuthRequest.ADAPTER.write(protocol, request);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected THSdkAuthResponse receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      THSdkAuthResponse _result = null;
      THErrors _e = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 12) {
              THSdkAuthResponse value = THSdkAuthResponse.ADAPTER.read(protocol);
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 1: {
            if (field.typeId == 12) {
              THErrors value = THErrors.ADAPTER.read(protocol);
              _e = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result != null) {
        return _result;
      }
      if (_e != null) {
        throw _e;
      }
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  private static final class EchoCall extends MethodCall<String> {
    private final String text;

    EchoCall(String text, ServiceMethodCallback<String> callback) {
      super("echo", (byte) 1, callback);

      if (text == null) {
        throw new NullPointerException("text");
      }
      this.text = text;
    }

    @Override protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("text", 1, (byte) 11);
      protocol.writeString(text);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override protected String receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      String _result = null;

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 0: {
            if (field.typeId == 11) {
              String value = protocol.readString();
              _result = value;
            }
            else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      if (_result == null) {
        throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
      }
      return _result;
    }
  }
}
