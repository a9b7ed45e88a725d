package im.getsocial.sdk.analytics.entity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * One analytics event: a name, optional string properties and the time it happened. Immutable.
 * Equality is identity, so a queue removes exactly the instance it handed out.
 */
public final class AnalyticsEvent {

  private final String _name;
  @Nullable
  private final Map<String, String> _properties;
  private final long _timestamp;

  private AnalyticsEvent(String name, @Nullable Map<String, String> properties, long timestamp) {
    _name = name;
    // Copied, then wrapped, so later changes to the caller's map do not reach the event and
    // readers cannot modify it. Null stays null and an empty map stays an empty map.
    _properties = properties == null ? null : Collections.unmodifiableMap(new HashMap<>(properties));
    _timestamp = timestamp;
  }

  /**
   * The timestamp is in the unit of the server clock it is derived from (Unix seconds).
   */
  public static AnalyticsEvent create(String name, @Nullable Map<String, String> properties, long timestamp) {
    return new AnalyticsEvent(name, properties, timestamp);
  }

  public String getName() {
    return _name;
  }

  /**
   * Null when the event was created without properties; read-only otherwise.
   */
  @Nullable
  public Map<String, String> getProperties() {
    return _properties;
  }

  public long getTimestamp() {
    return _timestamp;
  }

  @Override
  public String toString() {
    return "AnalyticsEvent{name=" + _name + ", properties=" + _properties + ", timestamp=" + _timestamp + "}";
  }
}
