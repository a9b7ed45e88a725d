/*
 * Exposes one permission-name string constant, C2D_MESSAGE, in a nested permission class.
 */
package im.getsocial.sdk.ui;

public final class Manifest {

    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.samplestudio.sampleapp.permission.C2D_MESSAGE";
    }
}
