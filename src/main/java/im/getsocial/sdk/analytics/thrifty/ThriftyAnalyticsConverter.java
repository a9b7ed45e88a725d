package im.getsocial.sdk.analytics.thrifty;

import im.getsocial.sdk.analytics.entity.AnalyticsEvent;
import im.getsocial.sdk.generated.thrifty.THAnalyticsEvent;

/**
 * Static-only mapping of analytics events to their wire struct. The super properties are left
 * out: the server has them from the authentication of the session.
 */
public final class ThriftyAnalyticsConverter {

    private ThriftyAnalyticsConverter() {
    }

    public static THAnalyticsEvent convert(final AnalyticsEvent event) {
        final THAnalyticsEvent retValue = new THAnalyticsEvent();
        retValue.name = event.getName();
        // The event's read-only map is passed on as is; it is null when the event has no
        // properties.
        retValue.customProperties = event.getProperties();
        retValue.deviceTime = event.getTimestamp();
        return retValue;
    }
}
