/*
 * Delivers a tapped push notification to the app's action listeners. execute sends the
 * notification through a one-item stream. The stream becomes null unless the notification belongs
 * to the signed-in private user. It then expands into actions via NotificationActionAccessHelper,
 * and each action goes to the custom listener, or to the default listener if the custom one
 * declines. Null travels down the stream to mean "nothing to deliver", not as an error.
 * Subscription and observation both run on the foreground scheduler from the resolver.
 */
package im.getsocial.sdk.pushnotifications.usecase;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.usecase.UseCase;
import im.getsocial.sdk.functional.VoidFunc1;
import im.getsocial.sdk.pushnotifications.NotificationAction;
import im.getsocial.sdk.pushnotifications.NotificationActionAccessHelper;
import im.getsocial.sdk.pushnotifications.NotificationActionListener;
import im.getsocial.sdk.pushnotifications.entity.PendingPushNotification;
import im.getsocial.sdk.pushnotifications.repository.PushNotificationsStateAppRepo;
import im.getsocial.sdk.usermanagement.repository.UserManagementUserRepo;

import java.util.List;

import javax.annotation.Nullable;

public final class PushNotificationClickActionUseCase implements UseCase {
    private final ComponentResolver _componentResolver;

    private PushNotificationClickActionUseCase(ComponentResolver componentResolver) {
        _componentResolver = componentResolver;
    }

    public static PushNotificationClickActionUseCase create(ComponentResolver componentResolver) {
        return new PushNotificationClickActionUseCase(componentResolver);
    }

    public void execute(PendingPushNotification pendingPushNotification) {
        // flatMap emits once per action, so a notification with several actions reaches the
        // listeners several times. A filtered-out notification emits a single null, which the last
        // step skips.
        Observable.just(pendingPushNotification)
                .map(new CheckIfForCurrentUser(_componentResolver.getRepository(UserManagementUserRepo.class)))
                .flatMap(new TransformIntoAction())
                .map(new VoidFunc1<NotificationAction>() {
                    @Override
                    public void callVoid(@Nullable NotificationAction action) {
                        if (action != null) {
                            // The repository is looked up on each action rather than at
                            // construction, so the listeners in place at delivery time are the
                            // ones used.
                            PushNotificationsStateAppRepo pushNotificationsStateAppRepo = _componentResolver.getRepository(PushNotificationsStateAppRepo.class);
                            NotificationActionListener listener = pushNotificationsStateAppRepo.getListener();
                            NotificationActionListener defaultListener = pushNotificationsStateAppRepo.getDefaultListener();

                            // If the custom listener returns true, the default is skipped. If it
                            // returns false or is not set, the default is called when one is set.
                            // If neither is set, the action is dropped.
                            if (!(listener != null && listener.onActionReceived(action)) && defaultListener != null) {
                                defaultListener.onActionReceived(action);
                            }
                        }
                    }
                })
                .subscribeOn(_componentResolver.getComponent(SharedComponentIdentifiers.FOREGROUND_SCHEDULER))
                .observeOn(_componentResolver.getComponent(SharedComponentIdentifiers.FOREGROUND_SCHEDULER))
                .subscribe();
    }

    /**
     * Maps the notification to null when no private user is signed in, the input is already null,
     * or the notification is not addressed to that user's id.
     */
    private static class CheckIfForCurrentUser implements Func1<PendingPushNotification, PendingPushNotification> {
        private final UserManagementUserRepo _repo;

        CheckIfForCurrentUser(UserManagementUserRepo repo) {
            _repo = repo;
        }

        @Override
        public PendingPushNotification call(@Nullable PendingPushNotification pendingPushNotification) {
            if (_repo.getPrivateUser() == null || pendingPushNotification == null) {
                pendingPushNotification = null;
            } else if (!pendingPushNotification.isForUser(_repo.getPrivateUser().getId())) {
                pendingPushNotification = null;
            }
            return pendingPushNotification;
        }
    }

    /**
     * Turns one notification into a stream of its actions.
     */
    private static class TransformIntoAction implements Func1<PendingPushNotification, Observable<NotificationAction>> {

        @Override
        public Observable<NotificationAction> call(@Nullable PendingPushNotification pendingPushNotification) {
            if (pendingPushNotification == null) {
                // A null input yields one null item instead of an empty stream, so the shape
                // matches the mapped case.
                return Observable.just(null);
            } else {
                List<NotificationAction> actions = NotificationActionAccessHelper.createFromPendingNotification(pendingPushNotification);

                // An empty action list produces an empty stream, and no listener is called.
                return Observable.from(actions.toArray(new NotificationAction[actions.size()]));
            }
        }
    }
}
