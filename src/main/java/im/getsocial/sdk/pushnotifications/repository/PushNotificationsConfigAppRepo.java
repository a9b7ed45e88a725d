package im.getsocial.sdk.pushnotifications.repository;

import im.getsocial.sdk.core.component.Repository;
import im.getsocial.sdk.core.component.RepositoryScope;
import im.getsocial.sdk.pushnotifications.entity.PushNotificationsConfig;

import javax.annotation.Nullable;

/**
 * Holds the app's push settings the server sent at init; they belong to the app, not to the user,
 * so they stay after a switch of user. Null until init has authenticated.
 */
public class PushNotificationsConfigAppRepo implements Repository {

    @Nullable
    private PushNotificationsConfig _pushNotificationsConfig;

    @Override
    public RepositoryScope getScope() {
        // APP scope keeps the settings across changes of user and session.
        return RepositoryScope.APP;
    }

    @Nullable
    public PushNotificationsConfig getPushNotificationsConfig() {
        return _pushNotificationsConfig;
    }

    /**
     * Null clears the settings. RegisterForPushNotificationsUseCase treats a null config like push
     * turned off and skips registration.
     */
    public void setPushNotificationsConfig(@Nullable PushNotificationsConfig pushNotificationsConfig) {
        _pushNotificationsConfig = pushNotificationsConfig;
    }
}
