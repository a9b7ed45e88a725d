/*
 * String keys under which values are kept in LocalStorage. Each constant is the literal stored
 * key, so changing a value leaves data saved under the old string unreachable.
 */
package im.getsocial.sdk.core;

/**
 * This class represents keys that are used in {@link LocalStorage}
 */
public class LocalStorageKey {

    public static final String REFERRER = "referrer";
    public static final String APP_ID = "app_id";
    public static final String ANALYTICS_QUEUE = "analytics_queue";
    public static final String USER_ID = "user_id";
    public static final String PASSWORD = "user_password";
    /**
     * The three timestamp keys are distinct strings, so inactive time and the active and inactive
     * event times are stored independently.
     */
    public static final String APPLICATION_DID_BECOME_INACTIVE_TIMESTAMP = "application_did_become_inactive_timestamp";
    public static final String APPLICATION_DID_BECOME_ACTIVE_EVENT_TIMESTAMP = "application_did_become_active_event_timestamp";
    public static final String APPLICATION_DID_BECOME_INACTIVE_EVENT_TIMESTAMP = "application_did_become_inactive_event_timestamp";

    public static final String HADES_CONFIGURATION = "hades_configuration";
}
