/*
 * Rejects post content that carries none of an image, a usable button or non-blank text, and
 * returns the same content object when at least one is present.
 */
package im.getsocial.sdk.activities.function;

import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.activities.internal.ActivityPostContentInternal;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.core.util.TextUtils;

public final class ValidatePostContentFunc implements Func1<ActivityPostContentInternal, ActivityPostContentInternal> {

    private ValidatePostContentFunc() {
    }

    public static ValidatePostContentFunc create() {
        return new ValidatePostContentFunc();
    }

    @Override
    public ActivityPostContentInternal call(ActivityPostContentInternal content) {
        boolean hasImage = content.getNativeImageUpload().hasImage();
        // A button counts only when both action and title are non-blank after trimming.
        boolean hasButton = !TextUtils.isEmptyTrimmed(content.getButtonAction()) && !TextUtils.isEmptyTrimmed(content.getButtonTitle());
        boolean hasText = !TextUtils.isEmptyTrimmed(content.getText());

        // Example: text of only spaces, no image and a title without an action make all three
        // flags false, so the check fails.
        Check.Argument.is(hasButton || hasImage || hasText, "Can not post without any data.");
        return content;
    }
}
