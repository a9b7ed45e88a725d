/*
 * Contract for a pending analytics event list: add, remove, count and read its events.
 */
package im.getsocial.sdk.analytics.queue;

import im.getsocial.sdk.analytics.entity.AnalyticsEvent;

import java.util.List;

public interface AnalyticsQueueComponent {
  void queueEvent(AnalyticsEvent event);

  void dequeueEvent(AnalyticsEvent event);

  int getQueueSize();

  List<AnalyticsEvent> getQueuedEvents();
}
