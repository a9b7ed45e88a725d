/*
 * Keeps app-wide push notification state in memory: whether registration is done, one pending
 * notification, and a regular and a default action listener. A pending notification expires five
 * seconds after it is saved and can be read only once, because reading it also clears it. All
 * fields start empty or NOT_REGISTERED, and each setter overwrites the previous value without any
 * check.
 */
package im.getsocial.sdk.pushnotifications.repository;

import im.getsocial.sdk.core.component.Repository;
import im.getsocial.sdk.core.component.RepositoryScope;
import im.getsocial.sdk.pushnotifications.NotificationActionListener;
import im.getsocial.sdk.pushnotifications.entity.PendingPushNotification;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public class PushNotificationsStateAppRepo implements Repository {

    /**
     * TimeUnit converts five seconds to 5000 milliseconds, which is added to the save time to get
     * the expiry.
     */
    private static final long PUSH_NOTIFICATION_EXPIRATION = TimeUnit.SECONDS.toMillis(5);

    private State _currentState = State.NOT_REGISTERED;
    private ExpirableEntity<PendingPushNotification> _pendingPushNotification;
    private NotificationActionListener _listener;
    private NotificationActionListener _defaultListener;

    public boolean isRegistered() {
        return _currentState == State.REGISTERED;
    }

    public void updateState(final State newState) {
        _currentState = newState;
    }

    @Nullable
    public PendingPushNotification getAndRemovePendingPushNotification() {
        // Null is returned either when nothing was saved or when the saved entry has expired.
        final PendingPushNotification pendingPushNotification = _pendingPushNotification == null ? null : _pendingPushNotification.getEntityIfNotExpired();
        // The entry is cleared even when it had already expired, so a second call always returns
        // null until a new notification is saved.
        _pendingPushNotification = null;
        return pendingPushNotification;
    }

    public void savePendingPushNotificationWithExpiration(@Nullable final PendingPushNotification pendingPushNotification) {
        if (pendingPushNotification == null) {
            _pendingPushNotification = null;
        } else {
            // Each save replaces the previous entry and restarts the timer, for example saved at
            // 1000 ms, kept until 6000 ms.
            _pendingPushNotification = new ExpirableEntity<>(pendingPushNotification, PUSH_NOTIFICATION_EXPIRATION);
        }
    }

    public void setListener(final NotificationActionListener listener) {
        _listener = listener;
    }

    public void setDefaultListener(final NotificationActionListener listener) {
        _defaultListener = listener;
    }

    @Nullable
    public NotificationActionListener getListener() {
        return _listener;
    }

    @Nullable
    public NotificationActionListener getDefaultListener() {
        return _defaultListener;
    }

    public enum State {
        REGISTERED,
        NOT_REGISTERED
    }

    @Override
    public RepositoryScope getScope() {
        return RepositoryScope.APP;
    }

    private static class ExpirableEntity<T> {

        private final T _entity;
        private final long _expireAt;

        /**
         * The expiry is fixed once, from the wall-clock time at construction.
         */
        ExpirableEntity(T entity, long expireDurationInMillis) {
            _entity = entity;
            _expireAt = now() + expireDurationInMillis;
        }

        private long now() {
            return new Date().getTime();
        }

        @Nullable
        public T getEntityIfNotExpired() {
            return isExpired() ? null : _entity;
        }

        private boolean isExpired() {
            // The comparison is strict, so a read at exactly the expiry time still returns the
            // entity, for example expiry 6000 and now 6000 is not expired.
            return _expireAt < now();
        }
    }
}
