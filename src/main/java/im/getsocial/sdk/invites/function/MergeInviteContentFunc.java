/*
 * Produces one invite content by layering three sources: a base content, a channel-specific
 * content and an optional override. The channel content is merged onto the base first, then the
 * override onto that result, both through the same two-argument merge. In each step, an override
 * image replaces both the image and the image URL. An override subject or text replaces the base's
 * per-language map, with any language left blank filled from the base. The static map helpers do
 * that filling and have package visibility, so they can also be called directly.
 */
package im.getsocial.sdk.invites.function;

import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.core.util.TextUtils;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.LocalizableTextAccessHelper;
import im.getsocial.sdk.invites.internal.InviteContentInternal;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public final class MergeInviteContentFunc implements Func1<Void, InviteContentInternal> {

    private final InviteContentInternal _baseInviteContent;
    private final InviteContentInternal _inviteChannelInviteContent;
    private final InviteContentInternal _inviteContentOverride;

    /**
     * Private, so instances only come from create after the base and channel contents have been
     * checked for null; only the override may be null.
     */
    private MergeInviteContentFunc(InviteContentInternal baseInviteContent, InviteContentInternal inviteChannelInviteContent,
                                   @Nullable InviteContentInternal inviteContentOverride) {
        _baseInviteContent = baseInviteContent;
        _inviteChannelInviteContent = inviteChannelInviteContent;
        _inviteContentOverride = inviteContentOverride;
    }

    public static MergeInviteContentFunc create(ComponentResolver componentResolver, InviteContentInternal baseInviteContent,
                                                InviteContentInternal inviteChannelInviteContent,
                                                @Nullable InviteContentInternal inviteContentOverride) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create MergeInviteContentFunc with null componentResolver");
        Check.Argument.is(Check.notNull(baseInviteContent), "Can not create MergeInviteContentFunc with null baseInviteContent");
        Check.Argument.is(Check.notNull(inviteChannelInviteContent), "Can not create MergeInviteContentFunc with null inviteChannelInviteContent");
        return new MergeInviteContentFunc(baseInviteContent, inviteChannelInviteContent, inviteContentOverride);
    }

    /**
     * Merges the channel content into the base content, then applies the override on top.
     */
    private static InviteContentInternal mergeInviteContent(InviteContentInternal baseInviteContent, InviteContentInternal inviteChannelInviteContent,
                                                            @Nullable InviteContentInternal inviteContentOverride) {

        // The order decides precedence: the override beats the channel content, which beats the
        // base. With a null override the outer merge just rebuilds the first result's fields.
        return mergeInviteContent(mergeInviteContent(baseInviteContent, inviteChannelInviteContent), inviteContentOverride);
    }

    private static InviteContentInternal mergeInviteContent(InviteContentInternal baseContent, @Nullable InviteContentInternal overrideContent) {
        // The builder starts from every base field, so whatever the override does not supply stays
        // as in the base.
        InviteContentInternal.Builder builder = InviteContentInternal.createBuilder()
                .withSubject(baseContent.getSubject())
                .withText(baseContent.getText())
                .withImageUrl(baseContent.getImageUrl())
                .withImage(baseContent.getImage());
        if (overrideContent != null) {
            // 1. Overriding image
            if (overrideContent.hasImage()) {
                // Image and URL are replaced together whenever hasImage is true, so a base URL
                // never survives next to an override image, even if the override's URL is null.
                builder.withImage(overrideContent.getImage());
                builder.withImageUrl(overrideContent.getImageUrl());
            }
            // 2. Overriding subject
            if (overrideContent.getSubject() != null) {
                // A fresh HashMap receives the fill below, so the map read from the override is
                // not written to. Example: override {"de":"Hallo","en":""} plus base
                // {"en":"Hi","fr":"Salut"} gives {"de":"Hallo","en":"Hi","fr":"Salut"}.
                Map<String, String> mergedSubjects = new HashMap<>(LocalizableTextAccessHelper.getRawLocalizedValues(overrideContent.getSubject()));
                mergeInviteSubjectsWithDefault(mergedSubjects, baseContent);
                builder.withSubject(new LocalizableText(mergedSubjects));
            }
            // Texts follow the same rule as subjects: override languages win, and blank or missing
            // ones fall back to the base content's texts.
            if (overrideContent.getText() != null) {
                Map<String, String> mergedTexts = new HashMap<>(LocalizableTextAccessHelper.getRawLocalizedValues(overrideContent.getText()));
                mergeInviteTextsWithDefault(mergedTexts, baseContent);
                builder.withText(new LocalizableText(mergedTexts));
            }
        }
        return builder.build();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public InviteContentInternal call(Void ignore) {
        return mergeInviteContent(_baseInviteContent, _inviteChannelInviteContent, _inviteContentOverride);
    }

    /**
     * Fills empty texts in the map with the texts of the default content.
     */
    static void mergeInviteTextsWithDefault(@Nullable Map<String, String> map, @Nullable InviteContentInternal defaultInviteContent) {
        if (defaultInviteContent != null && map != null) {
            mergeMapWithDefault(map, LocalizableTextAccessHelper.getRawLocalizedValues(defaultInviteContent.getText()));
        }
    }

    /**
     * Fills empty subjects in the map with the subjects of the default content.
     */
    static void mergeInviteSubjectsWithDefault(@Nullable Map<String, String> map, @Nullable InviteContentInternal defaultInviteContent) {
        if (defaultInviteContent != null && map != null) {
            mergeMapWithDefault(map, LocalizableTextAccessHelper.getRawLocalizedValues(defaultInviteContent.getSubject()));
        }
    }

    /**
     * Iterating the default's keys offers every default language to the map, while languages
     * present only in the map are left untouched.
     */
    static void mergeMapWithDefault(Map<String, String> map, Map<String, String> defaultMap) {
        for (String languageCode : defaultMap.keySet()) {
            mergeWithDefault(map, defaultMap, languageCode);
        }
        //Make sure the English text is filled in as well.
        mergeWithDefault(map, defaultMap, "en");
    }

    /**
     * A language counts as blank when TextUtils.isEmptyTrimmed holds for its value, including when
     * the key is absent. A default is copied only if it is itself not blank. Example: map {"en":"
     * "} with default {"en":"Hi"} becomes {"en":"Hi"}. If the default is also "  ", the map keeps
     * "  ".
     */
    static void mergeWithDefault(Map<String, String> map, Map<String, String> defaultMap, String languageCode) {
        String customLocalizedText = map.get(languageCode);
        if (TextUtils.isEmptyTrimmed(customLocalizedText)) {
            String defaultLocalizedText = defaultMap.get(languageCode);
            if (!TextUtils.isEmptyTrimmed(defaultLocalizedText)) {
                map.put(languageCode, defaultLocalizedText);
            }
        }
    }
}
