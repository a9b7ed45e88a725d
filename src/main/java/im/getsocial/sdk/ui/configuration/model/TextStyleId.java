package im.getsocial.sdk.ui.configuration.model;

/**
 * The name of a text style, used as the key of the text styles map; two ids with the same name are
 * equal.
 */
public class TextStyleId {
    private final String _id;

    public TextStyleId(String id) {
        _id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextStyleId)) {
            return false;
        }
        String otherId = ((TextStyleId) other)._id;
        // A null name equals only another null name.
        return _id == null ? otherId == null : _id.equals(otherId);
    }

    @Override
    public int hashCode() {
        // Matches equals, so ids built separately with the same name find the same map entry.
        return _id == null ? 0 : _id.hashCode();
    }
}
