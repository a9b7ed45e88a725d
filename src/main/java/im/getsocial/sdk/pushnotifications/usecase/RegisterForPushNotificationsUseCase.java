package im.getsocial.sdk.pushnotifications.usecase;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.NativeComponentIdentifiers;
import im.getsocial.sdk.core.log.GsLog;
import im.getsocial.sdk.core.log.Log;
import im.getsocial.sdk.core.usecase.UseCase;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.pushnotifications.entity.PushNotificationsConfig;
import im.getsocial.sdk.pushnotifications.repository.PushNotificationsConfigAppRepo;
import im.getsocial.sdk.pushnotifications.repository.PushNotificationsStateAppRepo;

/**
 * Asks Google's push service for a device token with the sender id the server gave at init. The
 * service answers with a REGISTRATION broadcast, which RegisterForNotificationStrategy hands on to
 * the registration of the token on the server.
 */
public final class RegisterForPushNotificationsUseCase implements UseCase {
    private static final Log _log = GsLog.create(RegisterForPushNotificationsUseCase.class);

    private static final String GCM_REGISTER = "com.google.android.c2dm.intent.REGISTER";
    private static final String GCM_PACKAGE = "com.google.android.gms";
    private static final String EXTRA_APPLICATION = "app";
    private static final String EXTRA_SENDER = "sender";

    private final ComponentResolver _componentResolver;

    private RegisterForPushNotificationsUseCase(ComponentResolver componentResolver) {
        _componentResolver = componentResolver;
    }

    /**
     * The factory rejects a null resolver up front. The constructor stays private so every
     * instance passes this check.
     */
    public static RegisterForPushNotificationsUseCase create(ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create RegisterForPushNotificationsUseCase with null componentResolver");

        return new RegisterForPushNotificationsUseCase(componentResolver);
    }

    /**
     * Does nothing when the device is already registered, or when the app has push turned off or
     * no sender id.
     */
    public void execute() {
        // The state check comes first, so a registered device never needs the config.
        if (_componentResolver.getRepository(PushNotificationsStateAppRepo.class).isRegistered()) {
            _log.debug("Already registered for push notifications");
            return;
        }
        final PushNotificationsConfig config = _componentResolver.getRepository(PushNotificationsConfigAppRepo.class).getPushNotificationsConfig();
        // An empty sender id is treated like a missing one, because the service cannot register
        // without a sender.
        if (config == null || !config.isEnabled() || Check.isNullOrEmpty(config.getSenderId())) {
            _log.debug("Push notifications are not enabled for this app");
            return;
        }

        final Context context = _componentResolver.getComponent(NativeComponentIdentifiers.APPLICATION_CONTEXT);
        final Intent registrationIntent = new Intent(GCM_REGISTER);
        // setPackage sends the request only to the Google Play services package.
        registrationIntent.setPackage(GCM_PACKAGE);
        // The service tells the app apart by this PendingIntent.
        registrationIntent.putExtra(EXTRA_APPLICATION, PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        registrationIntent.putExtra(EXTRA_SENDER, config.getSenderId());
        // The result comes back asynchronously as a REGISTRATION broadcast. Nothing here marks the
        // device registered, so until that is recorded a repeat call sends another request.
        context.startService(registrationIntent);
        _log.debug("Requested a push token for sender %s", config.getSenderId());
    }
}
