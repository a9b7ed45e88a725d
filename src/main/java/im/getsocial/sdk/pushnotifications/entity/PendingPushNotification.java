/*
 * Holds a push notification's id, message, target user and its actions, parsed from a JSON array
 * that alternates type codes and parameter arrays. Parsing runs once in the constructor, and any
 * failure is printed and swallowed, keeping whatever actions were added before the error.
 */
package im.getsocial.sdk.pushnotifications.entity;

import im.getsocial.sdk.core.util.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;

public class PendingPushNotification {

  public static final int PENDING_ACTION_OPEN_PROFILE = 1;
  public static final int PENDING_ACTION_OPEN_ACTIVITY = 2;
  public static final int PENDING_ACTION_OPEN_CHAT = 3;

  private final String _guid;
  private final String _message;
  private final String _userGuid;
  private final List<Action> _actions;

  public static PendingPushNotification create(String guid, String message, String userGuid, String actions) {
    return new PendingPushNotification(guid, message, userGuid, actions);
  }

  PendingPushNotification(String guid, String message, String userGuid, String actions) {
    _guid = guid;
    _message = message;
    _userGuid = userGuid;
    _actions = new ArrayList<>();
    // Construction never fails on a malformed actions string; the notification simply ends up with
    // fewer or no actions.
    try {
      parseAction(actions);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  private void parseAction(String actions) throws Exception {
    // Input that TextUtils treats as empty after trimming leaves the action list empty.
    if (!TextUtils.isEmptyTrimmed(actions)) {
      JSONParser parser = new JSONParser();
      JSONArray actionsAndParams = (JSONArray) parser.parse(actions);

      // Elements are read in pairs: [2, ["a1", "c9"], 1, ["u5"]] yields a type-2 action with two
      // params and a type-1 action with one. A non-numeric type, non-array params or a non-string
      // param throws, and so does an odd-length array such as [2, ["a"], 1], after the first
      // action has been added.
      for (int i = 0; i < actionsAndParams.size(); i += 2) {
        int action = ((Number) actionsAndParams.get(i)).intValue();
        List<String> params = new ArrayList<>();
        JSONArray paramsJson = (JSONArray) actionsAndParams.get(i + 1);
        for (int j = 0; j < paramsJson.size(); ++j) {
          params.add((String) paramsJson.get(j));
        }
        _actions.add(new Action(action, params));
      }
    }
  }

  public String getNotificationId() {
    return _guid;

  }

  public String getMessage() {
    return _message;
  }

  public String getUserId() {
    return _userGuid;
  }

  public List<Action> getActions() {
    return Collections.unmodifiableList(_actions);
  }

  public boolean isForUser(String userId) {
    // Throws NullPointerException if the notification was created with a null user guid.
    return _userGuid.equals(userId);
  }

  public static class Action {
    private final int _actionType;
    private final List<String> _params;

    Action(int actionType, List<String> params) {
      _actionType = actionType;
      _params = params;
    }

    public int getActionType() {
      return _actionType;
    }

    public List<String> getParams() {
      // Returns the stored list itself, not a read-only view.
      return _params;
    }
  }
}
