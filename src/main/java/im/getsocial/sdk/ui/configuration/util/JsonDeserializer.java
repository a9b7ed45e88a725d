package im.getsocial.sdk.ui.configuration.util;

import javax.annotation.Nullable;

import org.json.simple.JSONObject;

/**
 * Reads one part of the UI configuration from its JSON object.
 */
public interface JsonDeserializer<T> {

    /**
     * A null object, meaning the key is absent, gives null.
     */
    T deserialize(@Nullable JSONObject jsonObject);
}
