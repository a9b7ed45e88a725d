/*
 * Holds analytics events still waiting to be sent in a thread-safe list and mirrors that list to
 * local storage under "analytics_queue". The constructor loads the stored queue. After that, each
 * add or remove schedules a delayed write that cancels the one before it, so a burst of changes
 * yields one write about 100 ms after the last change. The stored JSON is an object whose "queue"
 * array holds a name, a timestamp and optional properties for each event. An older top-level array
 * with "_"-prefixed keys can still be read.
 */
package im.getsocial.sdk.analytics.queue;

import im.getsocial.sdk.analytics.entity.AnalyticsEvent;
import im.getsocial.sdk.core.LocalStorage;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class AnalyticsQueueComponentImpl implements AnalyticsQueueComponent {

  private static final String JSON_KEY_QUEUE = "queue",
      JSON_KEY_EVENT_NAME = "name",
      JSON_KEY_EVENT_TIMESTAMP = "timestamp",
      JSON_KEY_EVENT_PROPERTIES = "properties";

  /**
   * Static, so all instances share one worker thread and their writes run one at a time.
   */
  private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();
  private static final Log _log = GsLog.create(AnalyticsQueueComponentImpl.class);
  private final LocalStorage _localStorage;
  /**
   * Copy-on-write, so the scheduled writer can iterate while other threads add or remove events.
   */
  private final List<AnalyticsEvent> _queue;

  private ScheduledFuture _persistingFuture;

  public AnalyticsQueueComponentImpl(final ComponentResolver componentResolver) {
    _localStorage = componentResolver.getComponent(SharedComponentIdentifiers.LOCAL_STORAGE);

    final List<AnalyticsEvent> eventsFromDisk;
    // If the stored text cannot be read, deserializeQueue deletes it, and the queue starts with
    // whatever events were parsed before the failure.
    if (_localStorage.contains("analytics_queue")) {
      eventsFromDisk = deserializeQueue(_localStorage.getString("analytics_queue"));
    } else {
      eventsFromDisk = new ArrayList<>();
    }
    _queue = new CopyOnWriteArrayList<>(eventsFromDisk);
  }

  public void queueEvent(final AnalyticsEvent event) {
    _log.debug("queue event: " + event);
    _queue.add(event);
    persistQueue();
  }

  public void dequeueEvent(final AnalyticsEvent event) {
    _log.debug("dequeue event: " + event);
    // Removes the first element equal to the event; with no match the list is unchanged, but a
    // write is still scheduled.
    _queue.remove(event);
    persistQueue();
  }

  public int getQueueSize() {
    _log.debug("queue size: " + _queue.size());
    return _queue.size();
  }

  @SuppressWarnings("unchecked")
  public List<AnalyticsEvent> getQueuedEvents() {
    // A read-only view of the live list, not a copy, so later changes show through it.
    return Collections.unmodifiableList(_queue);
  }

  private void persistQueue() {
    // cancel the previously scheduled write so only the latest one runs
    if (_persistingFuture != null) {
      // cancel(false) lets a write that has already started run to the end.
      _persistingFuture.cancel(false);
    }

    _persistingFuture = EXECUTOR.schedule(new Runnable() {
      @Override
      public void run() {
        // The queue is serialized when the task runs, not when it was scheduled, so the latest
        // state is the one stored.
        _localStorage.putString("analytics_queue", serializeQueue());
      }
    }, 100, TimeUnit.MILLISECONDS);
  }

  @SuppressWarnings("unchecked")
  String serializeQueue() {
    final JSONObject jsonQueue = new JSONObject();
    {
      final JSONArray jsonEvents = new JSONArray();

      for (final AnalyticsEvent event : _queue) {
        final JSONObject jsonEvent = new JSONObject();
        jsonEvent.put(JSON_KEY_EVENT_NAME, event.getName());
        jsonEvent.put(JSON_KEY_EVENT_TIMESTAMP, event.getTimestamp());
        jsonEvents.add(jsonEvent);

        // Example: an event "open" at 1000 with null properties is written as
        // {"name":"open","timestamp":1000}, with no "properties" key.
        if (event.getProperties() != null) {
          final JSONObject eventProperties = new JSONObject();
          eventProperties.putAll(event.getProperties());
          jsonEvent.put(JSON_KEY_EVENT_PROPERTIES, eventProperties);
        }
      }

      jsonQueue.put(JSON_KEY_QUEUE, jsonEvents);
    }
    return jsonQueue.toJSONString();
  }

  List<AnalyticsEvent> deserializeQueue(final String serializedQueue) {
    final List<AnalyticsEvent> parsedEvents = new ArrayList<>();
    final JSONParser parser = new JSONParser();
    try {
      final Object parsedObject = parser.parse(serializedQueue);
      final String keyPrefix;
      JSONArray parsedArray;
      // We need this to support old version of analytics event format that were persisted
      if (parsedObject instanceof JSONArray) {
        // Keys in this format carry the prefix, so "name" is looked up as "_name".
        keyPrefix = "_";
        parsedArray = ((JSONArray) parsedObject);
      }
      else {
        keyPrefix = "";
        parsedArray = (JSONArray) ((JSONObject) parsedObject).get(JSON_KEY_QUEUE);
      }

      for (final Object obj : parsedArray) {
        final JSONObject jsonObject = (JSONObject) obj;
        final String eventName = (String) getObject(jsonObject, JSON_KEY_EVENT_NAME, keyPrefix);
        // json-simple reads whole numbers as Long; a missing key yields null, which fails the
        // unboxing and jumps to the catch.
        final long timestamp = (Long) getObject(jsonObject, JSON_KEY_EVENT_TIMESTAMP, keyPrefix);
        Map<String, String> properties = null;
        if (jsonObject.containsKey(JSON_KEY_EVENT_PROPERTIES)) {
          properties = (HashMap<String, String>) getObject(jsonObject, JSON_KEY_EVENT_PROPERTIES, keyPrefix);
        }

        parsedEvents.add(AnalyticsEvent.create(eventName, properties, timestamp));
      }
    } catch (Exception e) {
      _log.error("Persisted analytics queue uses old format, deleting it", e);
      _localStorage.remove("analytics_queue");
    }

    return parsedEvents;
  }

  private Object getObject(final JSONObject jsonObject, final String key, final String keyPrefix) {
    return jsonObject.get(keyPrefix + key);
  }
}
