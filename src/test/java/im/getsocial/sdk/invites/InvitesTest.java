/*
 * Drives the invite API through the GetSocial facade on a Robolectric application, with _host
 * serving the backend and recording analytics events. The tests cover which channels are listed
 * (the facebookmessenger one only once its package is installed), sending through a built-in
 * channel whose share intent is captured, and sending through a registered plugin that cancels or
 * fails. They also cover an unknown channel id, install referrers stored before and after init,
 * and the referral data recovered by opening a sent invite link in an Activity. setUp only builds
 * the host and each test calls init itself, which lets the referrer test store its referrer first.
 */
package im.getsocial.sdk.invites;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.GetSocialTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invite jobs through the facade against the stand-in: channels, sending through a built-in
 * or a registered plugin, the install referrer and the referral data of an opened invite link.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitesTest {
    private GetSocialTestHost _host;

    @Before
    public void setUp() throws Exception {
        _host = new GetSocialTestHost();
    }

    @After
    public void tearDown() {
        _host.stop();
    }

    @Test
    public void builtInChannelsAreOfferedAndMessengerOnlyWhenItsAppIsInstalled() {
        _host.init();
        // The order matters: the built-in channels come back in this order, with generic last.
        assertEquals(Arrays.asList("email", "sms", "generic"), channelIds());
        assertEquals("Email", GetSocial.getInviteChannels().get(0).getChannelName());

        PackageInfo messenger = new PackageInfo();
        messenger.packageName = "com.facebook.orca";
        messenger.applicationInfo = new ApplicationInfo();
        messenger.applicationInfo.packageName = messenger.packageName;
        messenger.applicationInfo.enabled = true;
        // Installing an enabled package under that name makes the channel appear between sms and
        // generic on the next getInviteChannels call, with no new init.
        shadowOf(_host.application.getPackageManager()).installPackage(messenger);
        assertEquals(Arrays.asList("email", "sms", "facebookmessenger", "generic"), channelIds());
    }

    @Test
    public void inviteThroughABuiltInChannelCarriesItsLinkAndIsTrackedAsSent() {
        _host.init();
        InviteResult result = new InviteResult();
        // With null content and null referral data, the default invite subject and text are used,
        // and the email intent shows them.
        GetSocial.sendInvite("email", null, null, result);
        assertEquals("complete", result.get());

        // The email channel starts an ACTION_SEND activity, which the shadow application records
        // instead of launching.
        Intent email = shadowOf(_host.application).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Join me", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        // The link points at the local backend on a port that changes per run, so the pattern
        // accepts any port and any word-character token.
        assertTrue(text, text.matches("Come and play with me! http://127\\.0\\.0\\.1:\\d+/invite/\\w+"));
        // Each send is tracked as an analytics event whose provider property names the channel
        // used.
        assertEquals("email", _host.awaitEvent("invite_sent").customProperties.get("provider"));
    }

    @Test
    public void registeredPluginGetsTheCallersContentWithTheLinkAndItsOutcomeIsTracked() {
        _host.init();
        RecordingPlugin plugin = new RecordingPlugin();
        // Once a plugin is registered for sms, the send goes to that plugin's
        // presentChannelInterface, which records the content it receives.
        GetSocial.registerInviteChannelPlugin("sms", plugin);

        // The [APP_INVITE_URL] placeholder in the caller's text is replaced with the generated
        // link before the plugin sees it.
        InviteContent content = InviteContent.createBuilder().withText("Fetch! [APP_INVITE_URL]").build();
        InviteResult canceled = new InviteResult();
        GetSocial.sendInvite("sms", content, null, canceled);
        assertEquals("cancel", canceled.get());
        assertTrue(plugin.content.getText(), plugin.content.getText().matches("Fetch! http://.+/invite/\\w+"));
        // The caller set no subject, so the default "Join me" fills it in.
        assertEquals("Join me", plugin.content.getSubject());
        assertEquals("sms", _host.awaitEvent("invite_canceled").customProperties.get("provider"));

        // Setting failure on the same plugin switches its next answer, and error code 0 reaches
        // the callback as "failure 0".
        plugin.failure = new GetSocialException(0, "no network");
        InviteResult failed = new InviteResult();
        GetSocial.sendInvite("sms", null, null, failed);
        assertEquals("failure 0", failed.get());
        assertEquals("sms", _host.awaitEvent("invite_failed").customProperties.get("provider"));
    }

    @Test
    public void inviteThroughAChannelWithoutPluginFails() {
        _host.init();
        InviteResult result = new InviteResult();
        // A channel id with neither a built-in handler nor a registered plugin fails with error
        // code 204.
        GetSocial.sendInvite("carrier-pigeon", null, null, result);
        assertEquals("failure 204", result.get());
    }

    @Test
    public void referrerStoredBeforeInitReachesTheInstallAndOneStoredAfterIsReportedAgain() {
        // A referrer stored before init is kept and reported once init runs, and idleUntil polls
        // until the backend has received it.
        GetSocial.storeReferrer(_host.application, "utm_source=park");
        _host.init();
        GetSocialTestHost.idleUntil(() -> _host.standIn.getInstallReferrers().size() == 1);
        assertEquals("utm_source=park", _host.standIn.getInstallReferrers().get(0));

        // A referrer stored after init is reported at once as a second entry and is also tracked
        // as its own event.
        GetSocial.storeReferrer(_host.application, "utm_source=beach");
        GetSocialTestHost.idleUntil(() -> _host.standIn.getInstallReferrers().size() == 2);
        assertEquals("utm_source=beach", _host.standIn.getInstallReferrers().get(1));
        _host.awaitEvent("install_referrer_received_after_init");
    }

    @Test
    public void invitedLinkOpenedInAnActivityGivesTheReferralData() {
        _host.init();
        RecordingPlugin plugin = new RecordingPlugin();
        // A recording plugin on generic captures the sent text, so the link and its token can be
        // read back.
        GetSocial.registerInviteChannelPlugin("generic", plugin);
        CustomReferralData customData = new CustomReferralData(Collections.singletonMap("bone", "big"));
        InviteResult sent = new InviteResult();
        GetSocial.sendInvite("generic", null, customData, sent);
        sent.get();
        // The link starts at the first "http" in the default text, and its last path segment is
        // the invite token.
        Uri link = Uri.parse(plugin.content.getText().substring(plugin.content.getText().indexOf("http")));
        String token = link.getLastPathSegment();

        // setup() takes the Activity through create, start and resume with the link as the
        // intent's data.
        Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        ReferralData referralData = awaitReferralData();
        assertEquals(token, referralData.getToken());
        // The same user sent and opened the invite, so the referrer is the current user id, and
        // this first open is a first match.
        assertEquals(GetSocial.getUserId(), referralData.getReferrerUserId());
        assertEquals("generic", referralData.getReferrerChannelId());
        assertEquals(customData, referralData.getCustomReferralData());
        assertTrue(referralData.isFirstMatch());
        assertEquals(token, _host.awaitEvent("invite_link_opened").customProperties.get("token"));
    }

    /**
     * Reduces the channels to their ids, in the order the facade lists them, so whole lists can be
     * compared.
     */
    private static List<String> channelIds() {
        List<String> ids = new ArrayList<>();
        for (InviteChannel channel : GetSocial.getInviteChannels()) {
            ids.add(channel.getChannelId());
        }
        return ids;
    }

    /**
     * The token is looked up after the resume, so the data is asked for until it is there.
     */
    private static ReferralData awaitReferralData() {
        final ReferralData[] found = new ReferralData[1];
        // Each round asks the facade again, and the inner idleUntil waits for that one answer. A
        // null answer, meaning the token has not been looked up yet, is retried instead of
        // returned.
        GetSocialTestHost.idleUntil(() -> {
            final boolean[] done = new boolean[1];
            GetSocial.getReferralData(new FetchReferralDataCallback() {
                @Override
                public void onSuccess(ReferralData referralData) {
                    found[0] = referralData;
                    done[0] = true;
                }

                @Override
                public void onFailure(GetSocialException e) {
                    // A failure ends the test at once rather than being retried.
                    throw new AssertionError(e);
                }
            });
            GetSocialTestHost.idleUntil(() -> done[0]);
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Keeps the content it was shown and answers cancel, or the failure when one is set.
     */
    private static final class RecordingPlugin extends InviteChannelPlugin {
        /**
         * content keeps only the latest invite shown, since each send overwrites it.
         */
        InviteContent content;
        GetSocialException failure;

        @Override
        public boolean isAvailableForDevice(InviteChannel inviteChannel) {
            return true;
        }

        @Override
        public void presentChannelInterface(InviteChannel inviteChannel, InviteContent inviteContent, InviteCallback callback) {
            content = inviteContent;
            if (failure != null) {
                callback.onFailure(failure);
            } else {
                callback.onCancel();
            }
        }
    }

    /**
     * How the invite ended: "complete", "cancel" or "failure <code>".
     */
    private static final class InviteResult implements InviteCallback {
        /**
         * volatile makes an outcome written from a callback thread visible to the polling get().
         */
        private volatile String _outcome;

        @Override
        public void onComplete() {
            _outcome = "complete";
        }

        @Override
        public void onCancel() {
            _outcome = "cancel";
        }

        @Override
        public void onFailure(GetSocialException exception) {
            _outcome = "failure " + exception.getErrorCode();
        }

        String get() {
            // Polls until one of the three callbacks has set the outcome; a later callback would
            // overwrite it.
            GetSocialTestHost.idleUntil(() -> _outcome != null);
            return _outcome;
        }
    }
}
