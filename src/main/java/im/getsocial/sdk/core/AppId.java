package im.getsocial.sdk.core;

import im.getsocial.sdk.core.util.Check;

/**
 * The application id the app declares in its manifest meta-data.
 */
public final class AppId {

    private final String _value;

    public AppId(String value) {
        // Checked at construction, so every AppId holds a non-empty value.
        Check.Argument.is(Check.notNullOrEmpty(value), "AppId could not be null or empty");
        _value = value;
    }

    public String getValue() {
        return _value;
    }
}
