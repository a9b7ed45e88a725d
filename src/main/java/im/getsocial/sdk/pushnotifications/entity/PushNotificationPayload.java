/*
 * Carries a push notification's id, message, user id and raw actions between components, built
 * from a JSON string, an extras Bundle or a Parcel. It rides in an Intent under its class name and
 * is taken out once with getAndRemoveFromIntent. Actions stay an unparsed JSON array string, or
 * null when absent, and toJsonString rebuilds the form the string constructor accepts.
 */
package im.getsocial.sdk.pushnotifications.entity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationPayload implements Parcelable {
  private static final String KEY_GUID = "g_nid";
  private static final String KEY_MESSAGE = "message";
  private static final String KEY_USER_GUID = "uid";
  private static final String KEY_ACTIONS = "a";

  public static final String KEY_PUSH_NOTIFICATION_PAYLOAD =
      PushNotificationPayload.class.getName();

  /**
   * Both overloads ignore the class loader and read the four strings in the order writeToParcel
   * writes them.
   */
  public static final Parcelable.Creator<PushNotificationPayload> CREATOR = new Parcelable.ClassLoaderCreator<PushNotificationPayload>() {
    @Override
    public PushNotificationPayload createFromParcel(Parcel parcel, ClassLoader classLoader) {
      return new PushNotificationPayload(parcel);
    }

    @Override
    public PushNotificationPayload createFromParcel(Parcel parcel) {
      return new PushNotificationPayload(parcel);
    }

    @Override
    public PushNotificationPayload[] newArray(int size) {
      return new PushNotificationPayload[size];
    }
  };

  private final String _guid;
  private final String _message;
  private final String _userGuid;
  private final String _actions;

  public static PushNotificationPayload getAndRemoveFromIntent(Intent intent) {
    PushNotificationPayload payload = intent.getParcelableExtra(KEY_PUSH_NOTIFICATION_PAYLOAD);
    // Removing the extra means a second call on the same intent returns null.
    intent.removeExtra(KEY_PUSH_NOTIFICATION_PAYLOAD);
    return payload;
  }

  public void saveToIntent(Intent intent) {
    intent.putExtra(KEY_PUSH_NOTIFICATION_PAYLOAD, this);
  }

  public PushNotificationPayload(String payload) throws Exception {
    // The id, message and user id must be present or IllegalArgumentException is thrown; actions,
    // if present, must be a JSON array and are stored re-serialised.
    JSONObject object = new JSONObject(payload);
    _guid = getOrThrow(object, KEY_GUID);
    _message = getOrThrow(object, KEY_MESSAGE);
    _userGuid = getOrThrow(object, KEY_USER_GUID);
    _actions = object.has(KEY_ACTIONS) ? object.getJSONArray(KEY_ACTIONS).toString() : null;
  }

  public PushNotificationPayload(Bundle extras) {
    // Presence is checked only; a key holding a non-string value passes the check, but
    // Bundle.getString then returns null.
    _guid = getOrThrow(extras, KEY_GUID);
    _message = getOrThrow(extras, KEY_MESSAGE);
    _userGuid = getOrThrow(extras, KEY_USER_GUID);
    // A missing actions key gives null.
    _actions = extras.getString(KEY_ACTIONS);
  }

  PushNotificationPayload(Parcel parcel) {
    // Read order must match writeToParcel exactly, or fields swap values.
    _guid = parcel.readString();
    _message = parcel.readString();
    _userGuid = parcel.readString();
    _actions = parcel.readString();
  }

  private String getOrThrow(JSONObject object, String key) throws JSONException {
    if (!object.has(key)) {
      throw new IllegalArgumentException("Notification should contain " + key + " field");
    }

    return object.getString(key);
  }

  private String getOrThrow(Bundle bundle, String key) {
    if (!bundle.containsKey(key)) {
      throw new IllegalArgumentException("Notification should contain " + key + " field");
    }

    return bundle.getString(key);
  }

  public String getGuid() {
    return _guid;
  }

  public String getMessage() {
    return _message;
  }

  public String getUserGuid() {
    return _userGuid;
  }

  public String getActions() {
    return _actions;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(_guid);
    parcel.writeString(_message);
    parcel.writeString(_userGuid);
    parcel.writeString(_actions);
  }

  public String toJsonString() {
    JSONObject object = new JSONObject();
    try {
      object.put(KEY_GUID, _guid);
      object.put(KEY_MESSAGE, _message);
      object.put(KEY_USER_GUID, _userGuid);
      // Actions are optional; a notification without them has none to write
      if (_actions != null) {
        object.put(KEY_ACTIONS, new JSONArray(_actions));
      }
    } catch (JSONException ignored) {
    }

    return object.toString();
  }
}
