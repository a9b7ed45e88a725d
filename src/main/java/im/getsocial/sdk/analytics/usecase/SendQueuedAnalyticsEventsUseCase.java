/*
 * Tries to send every queued analytics event and removes each one from the queue once its send
 * emits a result. It first copies the queued events into an array and starts a send for each
 * through SendAnalyticsEventFunc. Each result is mapped back to its own event, so the subscriber
 * knows which event to dequeue. Events whose send fails stay queued, and the failure is only
 * logged.
 */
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

  private SendQueuedAnalyticsEventsUseCase(final ComponentResolver componentResolver) {
    // A null resolver fails this check at construction, because execute needs the resolver to look
    // up the queue and build the send function.
    Check.Argument.is(Check.notNull(componentResolver), "Can not create SendQueuedAnalyticsEventsUseCase with null componentResolver");
    _componentResolver = componentResolver;
  }


  public static SendQueuedAnalyticsEventsUseCase create(final ComponentResolver componentResolver) {
    return new SendQueuedAnalyticsEventsUseCase(componentResolver);
  }

  public void execute() {
    _log.debug("SendQueuedAnalyticsEventsUseCase.execute called");

    final AnalyticsQueueComponent analyticsQueue = _componentResolver.getComponent(SharedComponentIdentifiers.ANALYTICS_QUEUE);
    final SendAnalyticsEventFunc sendAnalyticsEventFunc = SendAnalyticsEventFunc.create(_componentResolver);
    final int queueSize = analyticsQueue.getQueueSize();
    _log.debug("Number of queued analytics event: " + queueSize);


    // toArray copies the events, so dequeues made while sends complete do not change the set being
    // sent.
    Observable.from(analyticsQueue.getQueuedEvents().toArray(new AnalyticsEvent[0]))
              .flatMap(new Func1<AnalyticsEvent, Observable<AnalyticsEvent>>() {
                @Override
                public Observable<AnalyticsEvent> call(final AnalyticsEvent analyticsEvent) {
                  // The sends run at once, so each answer carries its own event to dequeue.
                  return sendAnalyticsEventFunc.call(analyticsEvent).map(new Func1<Boolean, AnalyticsEvent>() {
                    @Override
                    public AnalyticsEvent call(final Boolean response) {
                      // The Boolean response is not inspected; any emitted value counts as sent
                      // and leads to the event being dequeued.
                      return analyticsEvent;
                    }
                  });
                }
              })
              .subscribe(new Action1<AnalyticsEvent>() {
                @Override
                public void call(final AnalyticsEvent sentAnalyticsEvent) {
                  _log.debug("Queued event sent successfully, removing it from queue");
                  analyticsQueue.dequeueEvent(sentAnalyticsEvent);
                }
              }, new Action1<Throwable>() {
                @Override
                public void call(final Throwable throwable) {
                  // Nothing is retried or re-queued here; the event was never removed, so a later
                  // call to execute tries it again.
                  _log.debug("Failed to send queued event");
                  _log.debug(throwable);
                }
              });
  }


}
