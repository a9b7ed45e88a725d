package im.getsocial.sdk.analytics.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.analytics.entity.AnalyticsEvent;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.repository.CoreSessionRepo;
import im.getsocial.sdk.core.util.Check;

/**
 * Sends one analytics event for the current session. Errors (e.g. 702 without internet) reach the
 * subscriber unchanged, so the caller can queue the event.
 */
public final class SendAnalyticsEventFunc implements Func1<AnalyticsEvent, Observable<Boolean>> {

  private final CommunicationLayer _communicationLayer;
  private final CoreSessionRepo _coreSessionRepo;

  SendAnalyticsEventFunc(CommunicationLayer communicationLayer, CoreSessionRepo coreSessionRepo) {
    // getComponent returns null when no provider is registered for the identifier, so these checks
    // catch a resolver set up without one.
    Check.Argument.is(Check.notNull(communicationLayer), "Can not create SendAnalyticsEventFunc with null communicationLayer");
    Check.Argument.is(Check.notNull(coreSessionRepo), "Can not create SendAnalyticsEventFunc with null coreSessionRepo");
    _communicationLayer = communicationLayer;
    _coreSessionRepo = coreSessionRepo;
  }

  /**
   * Both dependencies are resolved once, here. Create the function only after the providers are
   * registered, or creation fails.
   */
  public static SendAnalyticsEventFunc create(ComponentResolver componentResolver) {
    Check.Argument.is(Check.notNull(componentResolver), "Can not create SendAnalyticsEventFunc with null componentResolver");

    CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);
    CoreSessionRepo coreSessionRepo = componentResolver.getRepository(CoreSessionRepo.class);

    return new SendAnalyticsEventFunc(communicationLayer, coreSessionRepo);
  }

  @Override
  public Observable<Boolean> call(AnalyticsEvent analyticsEvent) {
    // The session id is read on each call, so a retry after re-authentication sends the new one.
    return _communicationLayer.trackAnalyticsEvent(_coreSessionRepo.getSessionId(), analyticsEvent);
  }
}
