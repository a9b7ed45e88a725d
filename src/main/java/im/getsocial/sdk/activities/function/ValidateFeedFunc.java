package im.getsocial.sdk.activities.function;

import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.core.util.TextUtils;

/**
 * Checks a feed name and turns it into the feed id the server expects: the global feed keeps its
 * id, any other feed gets the custom feed prefix (the inverse of ActivitiesThriftyConverter.convertFeedId).
 */
public final class ValidateFeedFunc implements Func1<String, String> {

    private static final String GLOBAL_FEED = "g-global";
    private static final String CUSTOM_FEED_PREFIX = "s-";

    private ValidateFeedFunc() {
    }

    public static ValidateFeedFunc create() {
        return new ValidateFeedFunc();
    }

    @Override
    public String call(String feed) {
        Check.Argument.is(!TextUtils.isEmptyTrimmed(feed), "Feed name can not be null or empty");

        // Exact, case-sensitive match. Every other name is prefixed even if it already starts with
        // the prefix: "news" becomes "s-news", "s-news" becomes "s-s-news".
        if (GLOBAL_FEED.equals(feed)) {
            return feed;
        }
        return CUSTOM_FEED_PREFIX + feed;
    }
}
