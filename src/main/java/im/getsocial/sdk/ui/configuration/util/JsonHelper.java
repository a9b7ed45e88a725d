/*
 * Reads typed configuration values from json-simple objects by key, and deep-merges one object
 * into another. Each reader returns null, or 0 for the numeric ones, when the key is absent, so
 * callers can treat a missing key as unset. A value that is present but malformed throws from its
 * parse or cast instead. Colors are parsed through ColorUtil, and int-based values go through
 * valueAsInt.
 */
package im.getsocial.sdk.ui.configuration.util;

import im.getsocial.sdk.ui.configuration.model.AspectRatio;
import im.getsocial.sdk.ui.configuration.model.ColorValue;
import im.getsocial.sdk.ui.configuration.model.Ppi;
import im.getsocial.sdk.ui.configuration.model.ScalableNumber;
import im.getsocial.sdk.ui.configuration.model.TextStyleId;
import im.getsocial.sdk.ui.configuration.model.UiInsets;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class JsonHelper {
    private JsonHelper() {
        // to prevent instantiation
    }

    public static UiInsets valueAsUiInsets(JSONObject jsonObject, String key) {
        UiInsets insets = null;
        if (jsonObject.containsKey(key)) {
            // Expects four space-separated integers in top, right, bottom, left order, such as "8
            // 4 8 4"; fewer parts throw ArrayIndexOutOfBoundsException.
            String[] valueString = valueAsString(jsonObject, key).split(" ");
            ScalableNumber top = new ScalableNumber(Integer.parseInt(valueString[0]));
            ScalableNumber right = new ScalableNumber(Integer.parseInt(valueString[1]));
            ScalableNumber bottom = new ScalableNumber(Integer.parseInt(valueString[2]));
            ScalableNumber left = new ScalableNumber(Integer.parseInt(valueString[3]));
            insets = new UiInsets(top, right, bottom, left);
        }
        return insets;
    }

    public static ColorValue valueAsColorValue(JSONObject jsonObject, String key) {
        ColorValue color = null;
        if (jsonObject.containsKey(key)) {
            color = new ColorValue(ColorUtil.colorStringToInt(valueAsString(jsonObject, key)));
        }
        return color;
    }

    public static Ppi valueAsPPi(JSONObject jsonObject, String key) {
        Ppi ppi = null;
        if (jsonObject.containsKey(key)) {
            ppi = new Ppi(valueAsInt(jsonObject, key));
        }
        return ppi;
    }

    public static ScalableNumber valueAsScalableNumber(JSONObject jsonObject, String key) {
        ScalableNumber number = null;
        if (jsonObject.containsKey(key)) {
            number = new ScalableNumber(valueAsInt(jsonObject, key));
        }
        return number;
    }

    public static AspectRatio valueAsAspectRatio(JSONObject jsonObject, String key) {
        AspectRatio ratio = null;
        if (jsonObject.containsKey(key)) {
            // "16:9" gives 16 / 9 ≈ 1.78; a value that does not split into exactly two parts
            // yields null rather than throwing.
            final String[] aspectComponents = valueAsString(jsonObject, key).split(":");
            if (aspectComponents.length == 2) {
                ratio = new AspectRatio(Float.parseFloat(aspectComponents[0]) / Float.parseFloat(aspectComponents[1]));
            }
        }
        return ratio;
    }

    public static JSONObject valueAsJsonObject(JSONObject jsonObject, String key) {
        return jsonObject.containsKey(key) ? (JSONObject) jsonObject.get(key) : null;
    }

    public static TextStyleId valueAsTextStyleId(JSONObject jsonObject, String key) {
        return jsonObject.containsKey(key) ? new TextStyleId(valueAsString(jsonObject, key)) : null;
    }

    public static String valueAsString(JSONObject jsonObject, String key) {
        return jsonObject.containsKey(key) ? (String) jsonObject.get(key) : null;
    }

    public static int valueAsInt(JSONObject jsonObject, String key) {
        if (jsonObject.containsKey(key)) {
            Object value = jsonObject.get(key);
            // json-simple stores parsed integers as Long; going through parseInt makes values
            // outside the int range throw NumberFormatException instead of silently wrapping.
            if (value instanceof Long) {
                return Integer.parseInt(Long.toString((Long) value));
            } else if (value instanceof Integer) {
                return (int) jsonObject.get(key);
            } else if (value instanceof String) {
                return Integer.parseInt((String) jsonObject.get(key));
            }
        }

        // Values of any other type, such as Double or Boolean, fall through to 0 just like a
        // missing key.
        return 0;
    }

    public static long valueAsLong(JSONObject jsonObject, String key) {
        // The value must be a Long; a string or any other type throws ClassCastException.
        return jsonObject.containsKey(key) ? (Long) jsonObject.get(key) : 0;
    }

    /**
     * Merges merge into base in place: keys found only in merge are added, nested objects present
     * on both sides are merged recursively, and any other clash takes the value from merge. E.g.
     * base {"a":{"x":1,"y":2}} merged with {"a":{"y":3},"b":4} becomes {"a":{"x":1,"y":3},"b":4}.
     */
    public static void mergeJsonObject(JSONObject base, JSONObject merge) {
        if (base == null || merge == null) {
            throw new IllegalArgumentException("Arguments may not be null");
        }

        for (String rightKey : (String[]) merge.keySet().toArray(new String[0])) {
            Object rightVal = merge.get(rightKey);
            // Arrays are rejected even when the key is new to base, and keys already visited stay
            // merged, so a failure can leave base partly changed.
            if (rightVal instanceof JSONArray) {
                throw new RuntimeException("Can not merge arrays");
            } else if (base.containsKey(rightKey)) {
                Object leftVal = base.get(rightKey);

                if (leftVal instanceof JSONObject && rightVal instanceof JSONObject) {
                    mergeJsonObject((JSONObject) leftVal, (JSONObject) rightVal);
                } else {
                    base.put(rightKey, rightVal); // override the value
                }

            } else {
                base.put(rightKey, rightVal);
            }
        }
    }
}
