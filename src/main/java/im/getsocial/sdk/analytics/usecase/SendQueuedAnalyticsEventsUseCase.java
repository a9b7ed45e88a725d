package im.getsocial.sdk.analytics.usecase;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Action1;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.analytics.entity.AnalyticsEvent;
import im.getsocial.sdk.analytics.function.SendAnalyticsEventFunc;
import im.getsocial.sdk.analytics.queue.AnalyticsQueueComponent;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.core.usecase.UseCase;
import im.getsocial.sdk.core.util.Check;

public final class SendQueuedAnalyticsEventsUseCase implements UseCase {
  private final static Log _log = GsLog.create(SendQueuedAnalyticsEventsUseCase.class);
  private final ComponentResolver _componentResolver;
  private AnalyticsEvent _cachedAnalyticsEvent;

  private SendQueuedAnalyticsEventsUseCase(final ComponentResolver componentResolver) {
    Check.Argument.is(Check.notNull(componentResolver), "Can not create SendQueuedAnalyticsEventsUseCase with null componentResolver");
    _componentResolver = componentResolver;
  }


  public static SendQueuedAnalyticsEventsUseCase create(final ComponentResolver componentResolver) {
    return new SendQueuedAnalyticsEventsUseCase(componentResolver);
  }

  public void execute() {
    _log.debug("SendQueuedAnalyticsEventsUseCase.execute called");

    final AnalyticsQueueComponent analyticsQueue = _componentResolver.getComponent(SharedComponentIdentifiers.ANALYTICS_QUEUE);
    final int queueSize = analyticsQueue.getQueueSize();
    _log.debug("Number of queued analytics event: " + queueSize);


    // Snapshots the queue into an array so dequeuing during sending does not change what is
    // iterated.
    Observable.from(analyticsQueue.getQueuedEvents().toArray(new AnalyticsEvent[0]))
              .map(new Func1<AnalyticsEvent, AnalyticsEvent>() {
                @Override
                public AnalyticsEvent call(final AnalyticsEvent analyticsEvent) {
                  // Remembers the event most recently mapped so the success handler can dequeue
                  // it; this assumes each send completes before the next event is mapped.
                  _cachedAnalyticsEvent = analyticsEvent;

                  return analyticsEvent;
                }
              })
              .flatMap(SendAnalyticsEventFunc.create(_componentResolver))
              .subscribe(new Action1<Boolean>() {
                @Override
                public void call(final Boolean response) {
                  _log.debug("Queued event sent successfully, removing it from queue");
                  analyticsQueue.dequeueEvent(_cachedAnalyticsEvent);
                }
              }, new Action1<Throwable>() {
                @Override
                public void call(final Throwable throwable) {
                  _log.debug("Failed to send queued event");
                  _log.debug(throwable);
                }
              });
  }


}
