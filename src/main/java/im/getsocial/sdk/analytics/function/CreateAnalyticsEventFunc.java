/*
 * Builds analytics events from a name, optional properties and an optional timestamp, stamping
 * each with an estimated server time. That time is the server time from the core session repo plus
 * the system uptime that has passed since the uptime the analytics repo recorded, unless the
 * caller supplies an override. Instances are made through create, which pulls both repositories
 * and the super properties from a ComponentResolver.
 */
package im.getsocial.sdk.analytics.function;

import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.analytics.entity.AnalyticsEvent;
import im.getsocial.sdk.analytics.repository.AnalyticsRepo;
import im.getsocial.sdk.core.SuperProperties;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.repository.CoreSessionRepo;
import im.getsocial.sdk.core.util.Check;

import java.util.Map;

import javax.annotation.Nullable;

public class CreateAnalyticsEventFunc implements Func1<CreateAnalyticsEventFunc.CreateEventFuncCompositeData, AnalyticsEvent> {
  private final AnalyticsRepo _analyticsRepo;
  private final CoreSessionRepo _coreSessionRepo;
  private final SuperProperties _superProperties;

  CreateAnalyticsEventFunc(CoreSessionRepo coreSessionRepo,
    AnalyticsRepo analyticsRepo, SuperProperties superProperties) {
    // Each dependency is checked up front, so a null fails here instead of later during call.
    Check.Argument.is(Check.notNull(coreSessionRepo),
        "Can not create CreateAnalyticsEventFunc with null coreSession repo");
    Check.Argument.is(Check.notNull(analyticsRepo),
        "Can not create CreateAnalyticsEventFunc with null analytics repo");
    Check.Argument.is(Check.notNull(superProperties),
        "Can not create CreateAnalyticsEventFunc with null superProperties");
    this._coreSessionRepo = coreSessionRepo;
    this._analyticsRepo = analyticsRepo;
    this._superProperties = superProperties;
  }

  public static CreateAnalyticsEventFunc create(ComponentResolver componentResolver) {
    Check.Argument.is(Check.notNull(componentResolver),
        "Can not create CreateAnalyticsEventFunc with null componentResolver");

    CoreSessionRepo coreSessionRepo = componentResolver.getRepository(CoreSessionRepo.class);
    AnalyticsRepo analyticsRepo = componentResolver.getRepository(AnalyticsRepo.class);
    // Super properties come from the component registry rather than as a repository.
    SuperProperties superProperties = componentResolver.getComponent(SharedComponentIdentifiers.SUPER_PROPERTIES);

    return new CreateAnalyticsEventFunc(coreSessionRepo, analyticsRepo, superProperties);
  }

  @Override
  public AnalyticsEvent call(CreateEventFuncCompositeData eventData) {
    Check.State.is(Check.notNull(eventData),
        "Can not call CreateAnalyticsEventFunc with null eventData");

    // The estimate is computed even when an override exists, so the repositories are always read.
    long eventTimestamp = calculateEventTimestamp();

    // use override timestamp when one is given
    if (eventData.getEventTimestampOverride() != null) {
      eventTimestamp = eventData.getEventTimestampOverride();
    }

    return AnalyticsEvent.create(eventData.getEventName(), eventData.getEventProperties(),
        eventTimestamp);
  }

  public long calculateEventTimestamp() {
    long sessionSystemUpTime = _analyticsRepo.getSystemUpTime();

    long serverTime = _coreSessionRepo.getServerTime();

    long currentSystemUpTime = _superProperties.getSystemUpTime();

    // Adds elapsed uptime to the server time: with recorded uptime 10000, current uptime 10500 and
    // server time 1000000, the result is 1000500, in the same units as those values.
    return currentSystemUpTime - sessionSystemUpTime + serverTime;
  }

  /**
   * Carries a single event's inputs into call; properties and the timestamp override may be null.
   */
  public static class CreateEventFuncCompositeData {
    private final String _eventName;
    @Nullable private final Map<String, String> _eventProperties;
    @Nullable private final Long _eventTimestampOverride;

    /**
     * The timestamp override comes before the properties in the argument order.
     */
    public CreateEventFuncCompositeData(
        String eventName,
        @Nullable Long eventTimestampOverride,
        @Nullable Map<String, String> eventProperties) {
      this._eventName = eventName;
      this._eventProperties = eventProperties;
      this._eventTimestampOverride = eventTimestampOverride;
    }

    public String getEventName() {
      return _eventName;
    }

    @Nullable
    public Map<String, String> getEventProperties() {
      return _eventProperties;
    }

    @Nullable
    public Long getEventTimestampOverride() {
      return _eventTimestampOverride;
    }
  }
}
