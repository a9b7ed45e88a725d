/*
 * Stand-in for the SDK's backend server ("Hades"), a remote service that can't be had here. It
 * listens on 127.0.0.1, reads one Thrift call per HTTP POST to "/" with the runtime's BinaryProtocol
 * and the project's TH* adapters, and answers from in-memory state: one app (its id given at start),
 * users with generated ids and passwords, sessions, identities, friendships, feeds with posts,
 * comments, likes and the sticky post it was seeded with, invite providers and tokens, install
 * referrers, analytics events and push targets; the app has push enabled with a sender id. Failures
 * go back as THErrors. It also serves the image upload leg: getUploadURL hands out "/upload/<id>",
 * which takes one POSTed image (multipart) and serves it back by GET. Only the Hades methods the
 * SDK calls are answered (a call of another method fails: its exchange is closed unanswered), and
 * only the faults the SDK can send are checked; it checks the others itself before it calls. Times
 * are Unix seconds.
 *
 * From a test: HadesStandIn.start(0, appId) ... getPort() ... stop(). As a command:
 * HadesStandIn <port> [appId].
 */
package im.getsocial.sdk.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import im.getsocial.sdk.generated.thrifty.THActivitiesQuery;
import im.getsocial.sdk.generated.thrifty.THActivityButton;
import im.getsocial.sdk.generated.thrifty.THActivityPost;
import im.getsocial.sdk.generated.thrifty.THActivityPostContent;
import im.getsocial.sdk.generated.thrifty.THAnalyticsEvent;
import im.getsocial.sdk.generated.thrifty.THAppPlatformProperties;
import im.getsocial.sdk.generated.thrifty.THAppPublicProperties;
import im.getsocial.sdk.generated.thrifty.THAvailableField;
import im.getsocial.sdk.generated.thrifty.THCreateTokenRequest;
import im.getsocial.sdk.generated.thrifty.THCreateTokenResponse;
import im.getsocial.sdk.generated.thrifty.THError;
import im.getsocial.sdk.generated.thrifty.THErrorCode;
import im.getsocial.sdk.generated.thrifty.THErrors;
import im.getsocial.sdk.generated.thrifty.THIdentity;
import im.getsocial.sdk.generated.thrifty.THInviteProvider;
import im.getsocial.sdk.generated.thrifty.THInviteProviders;
import im.getsocial.sdk.generated.thrifty.THPostAuthor;
import im.getsocial.sdk.generated.thrifty.THPrivateUser;
import im.getsocial.sdk.generated.thrifty.THPublicUser;
import im.getsocial.sdk.generated.thrifty.THPushTarget;
import im.getsocial.sdk.generated.thrifty.THSdkAuthRequest;
import im.getsocial.sdk.generated.thrifty.THSdkAuthResponse;
import im.getsocial.sdk.generated.thrifty.THTokenInfo;
import im.getsocial.sdk.generated.thrifty.THUploadParams;
import im.getsocial.shadow.thrifty.Adapter;
import im.getsocial.shadow.thrifty.Struct;
import im.getsocial.shadow.thrifty.TType;
import im.getsocial.shadow.thrifty.protocol.BinaryProtocol;
import im.getsocial.shadow.thrifty.protocol.FieldMetadata;
import im.getsocial.shadow.thrifty.protocol.MessageMetadata;
import im.getsocial.shadow.thrifty.protocol.Protocol;
import im.getsocial.shadow.thrifty.service.TMessageType;
import im.getsocial.shadow.thrifty.transport.Transport;
import im.getsocial.shadow.thrifty.util.ProtocolUtil;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class HadesStandIn {
    /** The push sender id the app is configured with; push is enabled. */
    public static final String PUSH_SENDER_ID = "100000000001";
    private static final String GLOBAL_FEED = "g-global";
    private static final String UPLOAD_PATH = "/upload/";
    private static final int DEFAULT_LIMIT = 20;
    /** Invite provider ids (those of the SDK's channel plugins) and their English names. */
    private static final String[][] PROVIDERS = {
        {"email", "Email"}, {"sms", "SMS"}, {"facebookmessenger", "Messenger"}, {"generic", "Other"}};

    /**
     * The struct argument of each method that uses one, read with the project's adapter; any other
     * struct (trackInstall's fingerprint) is skipped.
     */
    private static final Map<String, Adapter<?, ?>> STRUCT_ARGS = new HashMap<>();

    static {
        STRUCT_ARGS.put("authenticateSdk", THSdkAuthRequest.ADAPTER);
        STRUCT_ARGS.put("updateUser", THPrivateUser.ADAPTER);
        STRUCT_ARGS.put("addIdentity", THIdentity.ADAPTER);
        STRUCT_ARGS.put("removeIdentity", THIdentity.ADAPTER);
        STRUCT_ARGS.put("getPrivateUserByIdentity", THIdentity.ADAPTER);
        STRUCT_ARGS.put("createInviteUrl", THCreateTokenRequest.ADAPTER);
        STRUCT_ARGS.put("getActivities", THActivitiesQuery.ADAPTER);
        STRUCT_ARGS.put("getComments", THActivitiesQuery.ADAPTER);
        STRUCT_ARGS.put("postActivity", THActivityPostContent.ADAPTER);
        STRUCT_ARGS.put("postComment", THActivityPostContent.ADAPTER);
        STRUCT_ARGS.put("trackAnalyticsEvent", THAnalyticsEvent.ADAPTER);
        STRUCT_ARGS.put("getUploadURL", THUploadParams.ADAPTER);
        STRUCT_ARGS.put("registerPushTarget", THPushTarget.ADAPTER);
    }

    private final HttpServer _server;
    private final String _appId;
    private final Map<String, THPrivateUser> _users = new LinkedHashMap<>();
    /** The user id of each session id. */
    private final Map<String, String> _sessions = new HashMap<>();
    private final Map<String, Set<String>> _friends = new HashMap<>();
    /** Posts and comments, oldest first. */
    private final List<Post> _posts = new ArrayList<>();
    private final Map<String, THTokenInfo> _tokens = new HashMap<>();
    private final List<String> _installReferrers = new ArrayList<>();
    private final List<THAnalyticsEvent> _analyticsEvents = new ArrayList<>();
    private final Map<String, THPushTarget> _pushTargets = new HashMap<>();
    /** Uploaded images by id; an issued upload id maps to null until its image arrives. */
    private final Map<String, byte[]> _images = new HashMap<>();

    private HadesStandIn(int port, String appId) throws IOException {
        _appId = appId;
        long now = now();
        Post welcome = new Post(GLOBAL_FEED, null, appId, new THActivityPostContent());
        welcome.content.text = "Welcome!";
        welcome.stickyStart = now - 3600;
        welcome.stickyEnd = now + 30L * 24 * 3600;
        _posts.add(welcome);
        for (String[] provider : PROVIDERS) {
            _images.put("icon-" + provider[0], icon(provider[0]));
        }
        _server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        _server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleCall(exchange);
            }
        });
        _server.createContext(UPLOAD_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleUpload(exchange);
            }
        });
        _server.start();
    }

    /** Starts a stand-in on 127.0.0.1:port (0 = any free port) knowing the one app appId. */
    public static HadesStandIn start(int port, String appId) throws IOException {
        return new HadesStandIn(port, appId);
    }

    public int getPort() {
        return _server.getAddress().getPort();
    }

    public void stop() {
        _server.stop(0);
    }

    /** The analytics events received, oldest first (no SDK call reads them back). */
    public synchronized List<THAnalyticsEvent> getAnalyticsEvents() {
        return new ArrayList<>(_analyticsEvents);
    }

    /** The referrer of each install reported, oldest first (no SDK call reads them back). */
    public synchronized List<String> getInstallReferrers() {
        return new ArrayList<>(_installReferrers);
    }

    /** The push target the user registered, or null (no SDK call reads it back). */
    public synchronized THPushTarget getPushTarget(String userId) {
        return _pushTargets.get(userId);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: HadesStandIn <port> [appId]");
            System.exit(2);
        }
        String appId = args.length > 1 ? args[1] : "fancydogs";
        HadesStandIn standIn = start(Integer.parseInt(args[0]), appId);
        System.out.println("Hades stand-in on http://127.0.0.1:" + standIn.getPort() + " for app " + appId);
    }

    // ---- Thrift leg ----

    private void handleCall(HttpExchange exchange) throws IOException {
        StreamTransport transport = new StreamTransport(exchange.getRequestBody());
        Protocol protocol = new BinaryProtocol(transport);
        MessageMetadata message = protocol.readMessageBegin();
        Object[] args = readArgs(protocol, STRUCT_ARGS.get(message.name));
        protocol.readMessageEnd();
        Object result;
        try {
            synchronized (this) {
                result = call(message.name, args, "http://" + exchange.getRequestHeaders().getFirst("Host"));
            }
        } catch (THErrors errors) {
            result = errors;
        }
        protocol.writeMessageBegin(message.name, TMessageType.REPLY, message.seqId);
        writeResult(protocol, result);
        protocol.writeMessageEnd();
        exchange.getResponseHeaders().set("Content-Type", "application/x-thrift");
        reply(exchange, 200, transport._out.toByteArray());
    }

    private static Object[] readArgs(Protocol protocol, Adapter<?, ?> structAdapter) throws IOException {
        Object[] args = new Object[5];
        protocol.readStructBegin();
        while (true) {
            FieldMetadata field = protocol.readFieldBegin();
            if (field.typeId == TType.STOP) {
                break;
            }
            if (field.typeId == TType.STRING) {
                args[field.fieldId] = protocol.readString();
            } else if (field.typeId == TType.I32) {
                args[field.fieldId] = protocol.readI32();
            } else if (field.typeId == TType.BOOL) {
                args[field.fieldId] = protocol.readBool();
            } else if (field.typeId == TType.STRUCT && structAdapter != null) {
                args[field.fieldId] = structAdapter.read(protocol);
            } else {
                ProtocolUtil.skip(protocol, field.typeId);
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        return args;
    }

    /** Field 0 holds the success value, field 1 the THErrors. */
    private static void writeResult(Protocol protocol, Object result) throws IOException {
        protocol.writeStructBegin("result");
        if (result instanceof THErrors) {
            protocol.writeFieldBegin("errors", 1, TType.STRUCT);
            ((THErrors) result).write(protocol);
        } else if (result instanceof String) {
            protocol.writeFieldBegin("success", 0, TType.STRING);
            protocol.writeString((String) result);
        } else if (result instanceof Integer) {
            protocol.writeFieldBegin("success", 0, TType.I32);
            protocol.writeI32((Integer) result);
        } else if (result instanceof Boolean) {
            protocol.writeFieldBegin("success", 0, TType.BOOL);
            protocol.writeBool((Boolean) result);
        } else if (result instanceof List) {
            List<?> list = (List<?>) result;
            protocol.writeFieldBegin("success", 0, TType.LIST);
            protocol.writeListBegin(TType.STRUCT, list.size());
            for (Object item : list) {
                ((Struct) item).write(protocol);
            }
            protocol.writeListEnd();
        } else {
            protocol.writeFieldBegin("success", 0, TType.STRUCT);
            ((Struct) result).write(protocol);
        }
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    private Object call(String method, Object[] args, String baseUrl) throws THErrors {
        if (method.equals("authenticateSdk")) {
            return authenticate((THSdkAuthRequest) args[1]);
        }
        String userId = sessionUser((String) args[1]);
        THPrivateUser user = _users.get(userId);
        switch (method) {
            case "updateUser":
                return updateUser(user, (THPrivateUser) args[2]);
            case "addIdentity":
                return addIdentity(user, (THIdentity) args[2]);
            case "removeIdentity":
                return removeIdentity(user, (THIdentity) args[2]);
            case "getPrivateUserByIdentity":
                return owner((THIdentity) args[2]);
            case "addFriend":
                friend(userId, (String) args[2], true);
                return friends(userId).size();
            case "removeFriend":
                friend(userId, (String) args[2], false);
                return friends(userId).size();
            case "isFriend":
                return friends(userId).contains(args[2]);
            case "getFriendsCount":
                return friends(userId).size();
            case "getFriends":
                return getFriends(userId, (Integer) args[2], (Integer) args[3]);
            case "getInviteProviders":
                return inviteProviders(baseUrl);
            case "createInviteUrl":
                return createInviteUrl(userId, (THCreateTokenRequest) args[2], baseUrl);
            case "getTokenInfo":
                return tokenInfo((String) args[2]);
            case "trackInstall":
                _installReferrers.add((String) args[3]);
                return "";
            case "getActivities":
                return page(posts((String) args[2], null), (THActivitiesQuery) args[3], userId);
            case "getStickyActivities":
                return stickyPosts((String) args[2], userId);
            case "getComments":
                return page(posts(null, post((String) args[2]).id), (THActivitiesQuery) args[3], userId);
            case "getActivity":
                return view(post((String) args[2]), userId);
            case "postActivity":
                return addPost((String) args[2], null, userId, (THActivityPostContent) args[3]);
            case "postComment":
                Post parent = post((String) args[2]);
                THActivityPost comment = addPost(parent.feedId, parent.id, userId, (THActivityPostContent) args[3]);
                parent.commentsCount++;
                return comment;
            case "likeActivity":
                return like(post((String) args[2]), userId, (Boolean) args[3]);
            case "getActivityLikers":
                return likers(post((String) args[2]), (Integer) args[3], (Integer) args[4]);
            case "trackAnalyticsEvent":
                _analyticsEvents.add((THAnalyticsEvent) args[2]);
                return true;
            case "getUploadURL":
                String uploadId = UUID.randomUUID().toString();
                _images.put(uploadId, null);
                return baseUrl + UPLOAD_PATH + uploadId;
            case "registerPushTarget":
                _pushTargets.put(userId, (THPushTarget) args[2]);
                return true;
            default:
                throw new IllegalArgumentException("Unknown method " + method);
        }
    }

    // ---- users, sessions, identities, friends ----

    private THSdkAuthResponse authenticate(THSdkAuthRequest request) throws THErrors {
        if (!_appId.equals(request.appId)) {
            throw error(THErrorCode.EMUnauthorized, "Unknown app id: " + request.appId);
        }
        THPrivateUser user;
        boolean created = request.userId == null;
        if (created) {
            user = new THPrivateUser();
            user.id = UUID.randomUUID().toString();
            user.password = UUID.randomUUID().toString();
            user.displayName = "User " + (_users.size() + 1);
            user.publicProperties = new HashMap<>();
            user.privateProperties = new HashMap<>();
            user.internalPublicProperties = new HashMap<>();
            user.internalPrivateProperties = new HashMap<>();
            user.identities = new ArrayList<>();
            _users.put(user.id, user);
        } else {
            user = _users.get(request.userId);
            if (user == null || !user.password.equals(request.password)) {
                throw error(THErrorCode.InvalidUserOrPassword, "Wrong user id or password");
            }
        }
        String sessionId = UUID.randomUUID().toString();
        _sessions.put(sessionId, user.id);
        THSdkAuthResponse response = new THSdkAuthResponse();
        response.sessionId = sessionId;
        response.user = user;
        response.serverTime = now();
        response.firstSession = created;
        response.appPlatformProperties = new THAppPlatformProperties();
        response.appPlatformProperties.pushNotificationsStatus = true;
        response.appPlatformProperties.pushNotificationsSenderId = PUSH_SENDER_ID;
        return response;
    }

    private String sessionUser(String sessionId) throws THErrors {
        String userId = _sessions.get(sessionId);
        if (userId == null) {
            throw error(THErrorCode.InvalidSession, "Unknown session");
        }
        return userId;
    }

    /** Applies the set name and avatar; merges the property maps, an empty value removes its key. */
    private static THPrivateUser updateUser(THPrivateUser user, THPrivateUser update) throws THErrors {
        if (update.displayName != null) {
            user.displayName = update.displayName;
        }
        if (update.avatarUrl != null) {
            user.avatarUrl = update.avatarUrl;
        }
        merge(user.publicProperties, update.publicProperties);
        merge(user.privateProperties, update.privateProperties);
        return user;
    }

    private static void merge(Map<String, String> properties, Map<String, String> update) throws THErrors {
        if (update == null) {
            return;
        }
        for (Map.Entry<String, String> entry : update.entrySet()) {
            if (entry.getKey().isEmpty()) {
                throw error(THErrorCode.EMInvalidProperties, "Empty property key");
            }
            if (entry.getValue() == null || entry.getValue().isEmpty()) {
                properties.remove(entry.getKey());
            } else {
                properties.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private THPrivateUser addIdentity(THPrivateUser user, THIdentity identity) throws THErrors {
        THPrivateUser owner = findOwner(identity);
        if (owner != null && owner != user) {
            throw error(THErrorCode.IdentityAlreadyExists, "Identity belongs to another user");
        }
        identity(user, identity.provider, true);
        THIdentity stored = new THIdentity();
        stored.provider = identity.provider;
        stored.providerId = identity.providerId;
        user.identities.add(stored);
        return user;
    }

    private static THPrivateUser removeIdentity(THPrivateUser user, THIdentity identity) throws THErrors {
        if (identity(user, identity.provider, true) == null) {
            throw error(THErrorCode.EMNotFound, "No identity of provider " + identity.provider);
        }
        return user;
    }

    private THPrivateUser owner(THIdentity identity) throws THErrors {
        THPrivateUser owner = findOwner(identity);
        if (owner == null) {
            throw error(THErrorCode.EMNotFound, "No user with this identity");
        }
        return owner;
    }

    private THPrivateUser findOwner(THIdentity identity) {
        for (THPrivateUser user : _users.values()) {
            THIdentity own = identity(user, identity.provider, false);
            if (own != null && own.providerId.equals(identity.providerId)) {
                return user;
            }
        }
        return null;
    }

    /** The user's identity of the provider, taken out of the user when remove is set. */
    private static THIdentity identity(THPrivateUser user, String provider, boolean remove) {
        for (THIdentity identity : user.identities) {
            if (identity.provider.equals(provider)) {
                if (remove) {
                    user.identities.remove(identity);
                }
                return identity;
            }
        }
        return null;
    }

    private Set<String> friends(String userId) {
        Set<String> friends = _friends.get(userId);
        if (friends == null) {
            friends = new LinkedHashSet<>();
            _friends.put(userId, friends);
        }
        return friends;
    }

    private void friend(String userId, String otherId, boolean add) throws THErrors {
        if (!_users.containsKey(otherId)) {
            throw error(THErrorCode.EMNotFound, "Unknown user " + otherId);
        }
        if (add) {
            friends(userId).add(otherId);
            friends(otherId).add(userId);
        } else {
            friends(userId).remove(otherId);
            friends(otherId).remove(userId);
        }
    }

    private List<THPublicUser> getFriends(String userId, int offset, int limit) {
        List<THPublicUser> result = new ArrayList<>();
        for (String friendId : slice(new ArrayList<>(friends(userId)), offset, limit)) {
            THPrivateUser friend = _users.get(friendId);
            THPublicUser publicUser = new THPublicUser();
            publicUser.id = friend.id;
            publicUser.displayName = friend.displayName;
            publicUser.avatarUrl = friend.avatarUrl;
            publicUser.publicProperties = friend.publicProperties;
            publicUser.internalPublicProperties = friend.internalPublicProperties;
            publicUser.identities = friend.identities;
            result.add(publicUser);
        }
        return result;
    }

    // ---- invites ----

    private static THInviteProviders inviteProviders(String baseUrl) {
        THInviteProviders providers = new THInviteProviders();
        providers.providers = new ArrayList<>();
        for (int i = 0; i < PROVIDERS.length; i++) {
            THInviteProvider provider = new THInviteProvider();
            provider.providerId = PROVIDERS[i][0];
            provider.name = Collections.singletonMap("en", PROVIDERS[i][1]);
            provider.iconUrl = baseUrl + UPLOAD_PATH + "icon-" + PROVIDERS[i][0];
            provider.enabled = true;
            provider.displayOrder = i;
            boolean withSubject = i == 0 || i == 3;
            provider.availableFields = withSubject
                ? Arrays.asList(THAvailableField.ExtraSubject, THAvailableField.ExtraText, THAvailableField.ExtraStream)
                : Collections.singletonList(THAvailableField.ExtraText);
            providers.providers.add(provider);
        }
        providers.defaultInviteContent = new THAppPublicProperties();
        providers.defaultInviteContent.inviteSubject = Collections.singletonMap("en", "Join me");
        // The SDK puts the invite link in place of [APP_INVITE_URL].
        providers.defaultInviteContent.inviteText = Collections.singletonMap("en", "Come and play with me! [APP_INVITE_URL]");
        return providers;
    }

    private THCreateTokenResponse createInviteUrl(String userId, THCreateTokenRequest request, String baseUrl) {
        THTokenInfo info = new THTokenInfo();
        info.token = UUID.randomUUID().toString().substring(0, 8);
        info.referrerUserId = userId;
        info.provider = request.provider;
        info.customData = request.customData == null ? new HashMap<String, String>() : request.customData;
        info.firstMatch = true;
        _tokens.put(info.token, info);
        THCreateTokenResponse response = new THCreateTokenResponse();
        response.token = info.token;
        response.url = baseUrl + "/invite/" + info.token;
        return response;
    }

    /** The token's referral data; firstMatch is true only for the first lookup. */
    private THTokenInfo tokenInfo(String token) throws THErrors {
        THTokenInfo info = _tokens.get(token);
        if (info == null) {
            throw error(THErrorCode.SIInvalidToken, "Unknown token " + token);
        }
        THTokenInfo reply = new THTokenInfo();
        reply.token = info.token;
        reply.referrerUserId = info.referrerUserId;
        reply.provider = info.provider;
        reply.customData = info.customData;
        reply.firstMatch = info.firstMatch;
        info.firstMatch = false;
        return reply;
    }

    // ---- activities ----

    private Post post(String id) throws THErrors {
        for (Post post : _posts) {
            if (post.id.equals(id)) {
                return post;
            }
        }
        throw error(THErrorCode.EMNotFound, "Unknown activity " + id);
    }

    /** Posts of a feed (parentId null, sticky ones left out) or comments of a post, oldest first. */
    private List<Post> posts(String feed, String parentId) {
        List<Post> result = new ArrayList<>();
        for (Post post : _posts) {
            boolean feedPost = parentId == null && post.parentId == null && post.feedId.equals(feed) && post.stickyStart == null;
            if (feedPost || (parentId != null && parentId.equals(post.parentId))) {
                result.add(post);
            }
        }
        return result;
    }

    /** Newest first; beforeId gives the posts just older than it, afterId those just newer. */
    private List<THActivityPost> page(List<Post> posts, THActivitiesQuery query, String viewerId) throws THErrors {
        int limit = query.limit == null || query.limit <= 0 ? DEFAULT_LIMIT : query.limit;
        int to = posts.size();
        int from = Math.max(0, to - limit);
        if (query.beforeId != null) {
            to = indexOf(posts, query.beforeId);
            if (to < 0) {
                throw error(THErrorCode.AFInvalidOlder, "Unknown activity " + query.beforeId);
            }
            from = Math.max(0, to - limit);
        } else if (query.afterId != null) {
            from = indexOf(posts, query.afterId) + 1;
            if (from == 0) {
                throw error(THErrorCode.AFInvalidNewer, "Unknown activity " + query.afterId);
            }
            to = Math.min(posts.size(), from + limit);
        }
        List<THActivityPost> result = new ArrayList<>();
        for (int i = to - 1; i >= from; i--) {
            result.add(view(posts.get(i), viewerId));
        }
        return result;
    }

    private static int indexOf(List<Post> posts, String id) {
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private List<THActivityPost> stickyPosts(String feed, String viewerId) {
        long now = now();
        List<THActivityPost> result = new ArrayList<>();
        for (Post post : _posts) {
            if (post.feedId.equals(feed) && post.stickyStart != null && post.stickyStart <= now && now <= post.stickyEnd) {
                result.add(view(post, viewerId));
            }
        }
        return result;
    }

    private THActivityPost addPost(String feed, String parentId, String userId, THActivityPostContent content) {
        if (content.buttonTitle != null || content.buttonAction != null) {
            content.button = new THActivityButton();
            content.button.buttonTitle = content.buttonTitle;
            content.button.buttonAction = content.buttonAction;
        }
        Post post = new Post(feed, parentId, userId, content);
        _posts.add(post);
        return view(post, userId);
    }

    private THActivityPost like(Post post, String userId, boolean isLiked) {
        if (isLiked) {
            post.likers.add(userId);
        } else {
            post.likers.remove(userId);
        }
        return view(post, userId);
    }

    private List<THPostAuthor> likers(Post post, int offset, int limit) {
        List<THPostAuthor> result = new ArrayList<>();
        for (String likerId : slice(new ArrayList<>(post.likers), offset, limit)) {
            result.add(author(likerId));
        }
        return result;
    }

    private THActivityPost view(Post post, String viewerId) {
        THActivityPost view = new THActivityPost();
        view.id = post.id;
        view.author = author(post.authorId);
        view.content = post.content;
        view.createdAt = post.createdAt;
        view.commentsCount = post.commentsCount;
        view.likesCount = post.likers.size();
        view.likedByMe = post.likers.contains(viewerId);
        view.stickyStart = post.stickyStart;
        view.stickyEnd = post.stickyEnd;
        view.feedId = post.feedId;
        return view;
    }

    /** A user as post author; an id of no user is the app's (it wrote the seeded posts). */
    private THPostAuthor author(String id) {
        THPrivateUser user = _users.get(id);
        THPostAuthor author = new THPostAuthor();
        author.id = id;
        author.isApp = user == null;
        author.verified = user == null;
        author.displayName = user == null ? id : user.displayName;
        author.avatarUrl = user == null ? null : user.avatarUrl;
        author.identities = user == null ? new ArrayList<THIdentity>() : user.identities;
        return author;
    }

    // ---- image upload leg ----

    /**
     * POST stores the image of an issued upload id and answers 201 with its URL; GET serves a stored
     * image; anything else is 404.
     */
    private void handleUpload(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring(UPLOAD_PATH.length());
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean post = exchange.getRequestMethod().equals("POST");
        int status;
        byte[] reply;
        synchronized (this) {
            if (post && _images.containsKey(id)) {
                _images.put(id, filePart(body, contentType.substring(contentType.indexOf("boundary=") + 9)));
                status = 201;
                reply = ("http://" + exchange.getRequestHeaders().getFirst("Host") + UPLOAD_PATH + id + "\n")
                    .getBytes(StandardCharsets.UTF_8);
            } else if (post || _images.get(id) == null) {
                status = 404;
                reply = ("No image " + id).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 200;
                reply = _images.get(id);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            }
        }
        reply(exchange, status, reply);
    }

    /** The bytes of the multipart body's single part, between its headers and the closing boundary. */
    private static byte[] filePart(byte[] body, String boundary) {
        byte[] headersEnd = "\r\n\r\n".getBytes(StandardCharsets.US_ASCII);
        byte[] closing = ("\r\n--" + boundary + "--").getBytes(StandardCharsets.US_ASCII);
        int start = 0;
        while (!matches(body, start, headersEnd)) {
            start++;
        }
        int end = body.length - closing.length;
        while (!matches(body, end, closing)) {
            end--;
        }
        return Arrays.copyOfRange(body, start + headersEnd.length, end);
    }

    private static boolean matches(byte[] data, int at, byte[] pattern) {
        for (int i = 0; i < pattern.length; i++) {
            if (data[at + i] != pattern[i]) {
                return false;
            }
        }
        return true;
    }

    private static byte[] icon(String provider) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, Color.HSBtoRGB(provider.hashCode() % 360 / 360f, 0.6f, 0.9f));
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // ---- helpers ----

    private static THErrors error(THErrorCode code, String message) {
        THError error = new THError();
        error.errorCode = code;
        error.errorMsg = message;
        THErrors errors = new THErrors();
        errors.errors = Collections.singletonList(error);
        return errors;
    }

    private static <T> List<T> slice(List<T> list, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), list.size());
        return list.subList(from, Math.min(list.size(), from + Math.max(limit, 0)));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Reads the request body, collects the reply. */
    private static final class StreamTransport extends Transport {
        private final InputStream _in;
        private final ByteArrayOutputStream _out = new ByteArrayOutputStream();

        StreamTransport(InputStream in) {
            _in = in;
        }

        @Override
        public int read(byte[] buffer, int offset, int count) throws IOException {
            return _in.read(buffer, offset, count);
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            _out.write(buffer, offset, count);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }

    private static final class Post {
        final String id = UUID.randomUUID().toString();
        final String feedId;
        final String parentId;
        final String authorId;
        final THActivityPostContent content;
        final long createdAt = now();
        Long stickyStart;
        Long stickyEnd;
        int commentsCount;
        final Set<String> likers = new LinkedHashSet<>();

        Post(String feedId, String parentId, String authorId, THActivityPostContent content) {
            this.feedId = feedId;
            this.parentId = parentId;
            this.authorId = authorId;
            this.content = content;
        }
    }
}
