/*
 * Tracks one analytics event: it builds the event, sends it, and reports the outcome to an
 * optional callback. A successful send is followed by a flush of earlier queued events through
 * SendQueuedAnalyticsEventsUseCase. Certain failures put the built event into the analytics queue,
 * while the rest only reach the callback. The event built inside the stream is kept in a field so
 * that the failure handler, which receives only the error, can queue it.
 */
package im.getsocial.sdk.analytics.usecase;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Action1;
import im.getsocial.airx.functions.Func1;
import im.getsocial.airx.schedulers.Schedulers;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.analytics.entity.AnalyticsEvent;
import im.getsocial.sdk.analytics.function.CreateAnalyticsEventFunc;
import im.getsocial.sdk.analytics.function.SendAnalyticsEventFunc;
import im.getsocial.sdk.analytics.queue.AnalyticsQueueComponent;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.exception.GetSocialExceptionAdapter;
import im.getsocial.sdk.core.func.InvalidSessionHandlerFunc;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.core.usecase.UseCase;
import im.getsocial.sdk.core.util.Check;

import java.util.Map;

import javax.annotation.Nullable;

public final class TrackAnalyticsEventUseCase implements UseCase {
  private final static Log _log = GsLog.create(TrackAnalyticsEventUseCase.class);
  private final ComponentResolver _componentResolver;
  /**
   * Null until the stream's mapping step runs; each run of that step overwrites it with the newly
   * built event.
   */
  private AnalyticsEvent _cachedAnalyticsEvent;

  private TrackAnalyticsEventUseCase(final ComponentResolver componentResolver) {
    Check.Argument.is(Check.notNull(componentResolver), "Can not create TrackAnalyticsEventUseCase with null componentResolver");
    _componentResolver = componentResolver;
  }


  public static TrackAnalyticsEventUseCase create(final ComponentResolver componentResolver) {
    return new TrackAnalyticsEventUseCase(componentResolver);
  }

  public void execute(final String eventName, @Nullable final Map<String, String> eventProperties, @Nullable final CompletionCallback callback) {
    Check.Argument.is(Check.notNull(eventName), "Can not execute TrackAnalyticsEventUseCase with null eventName");

    // Passes null as the middle constructor argument; the name and properties go through
    // unchanged.
    CreateAnalyticsEventFunc.CreateEventFuncCompositeData compositeData = new CreateAnalyticsEventFunc.CreateEventFuncCompositeData(eventName, null, eventProperties);
    execute(compositeData, callback);
  }

  public void execute(CreateAnalyticsEventFunc.CreateEventFuncCompositeData compositeEventData, @Nullable final CompletionCallback callback) {
    Check.Argument.is(Check.notNull(compositeEventData), "Can not execute TrackAnalyticsEventUseCase with null eventName");
    _log.debug("TrackAnalyticsEventUseCase.execute called");

    // Fetched before subscribing so the failure handler, which may run after execute has returned,
    // can queue into it.
    final AnalyticsQueueComponent analyticsQueue = _componentResolver.getComponent(SharedComponentIdentifiers.ANALYTICS_QUEUE);

    // Work is subscribed on the io scheduler, so execute returns before the event is built or
    // sent. Errors pass through retryWhen to the handler from InvalidSessionHandlerFunc, and if
    // that resubscribes, event creation and caching run again before the next send.
    Observable.just(compositeEventData)
              .map(CreateAnalyticsEventFunc.create(_componentResolver))
              .map(new Func1<AnalyticsEvent, AnalyticsEvent>() {
                @Override
                public AnalyticsEvent call(final AnalyticsEvent analyticsEvent) {
                  _cachedAnalyticsEvent = analyticsEvent;

                  return analyticsEvent;
                }
              })
              .flatMap(SendAnalyticsEventFunc.create(_componentResolver))
              .retryWhen(InvalidSessionHandlerFunc.create(_componentResolver))
              .subscribeOn(Schedulers.io())
              .subscribe(new Action1<Boolean>() {
                @Override
                public void call(final Boolean response) {
                  _log.debug("TrackAnalyticsEventUseCase callback success");

                  if (callback != null) {
                    callback.onSuccess();
                  }

                  // The flush starts after the callback returns, so the caller hears of success
                  // before queued events are sent.
                  SendQueuedAnalyticsEventsUseCase.create(_componentResolver).execute();
                }
              }, new Action1<Throwable>() {
                @Override
                public void call(final Throwable throwable) {
                  _log.debug("TrackAnalyticsEventUseCase callback failure");
                  _log.debug(throwable);

                  // Converts any throwable into a GetSocialException so its error code can be
                  // checked and passed to the callback.
                  final GetSocialException exception = GetSocialExceptionAdapter.upgradeToGetSocialException(throwable);

                  // on error code 702 keep the event queued for a later send
                  if (exception.getErrorCode() == 702) {
                    analyticsQueue.queueEvent(_cachedAnalyticsEvent);
                  }

                  // Events that fail with any other code are not queued and are dropped once the
                  // callback is told.
                  if (callback != null) {
                    callback.onFailure(exception);
                  }
                }
              });
  }


}
