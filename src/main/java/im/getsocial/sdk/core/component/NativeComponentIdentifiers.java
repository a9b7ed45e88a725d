/*
 * Holds typed keys for components supplied by the Android platform side; each is an anonymous
 * ComponentIdentifier that reports its component class.
 */
package im.getsocial.sdk.core.component;

import android.content.Context;

import im.getsocial.sdk.imageupload.BitmapUploadFactory;

public class NativeComponentIdentifiers {

    /**
     * Providers pass this key to the ComponentResolver to obtain the Context they need for
     * construction.
     */
    public static final ComponentIdentifier<Context> APPLICATION_CONTEXT = new ComponentIdentifier<Context>() {
        @Override
        public Class getComponentClass() {
            return Context.class;
        }
    };

    public static final ComponentIdentifier<BitmapUploadFactory> NATIVE_IMAGE_UPLOAD_FACTORY = new ComponentIdentifier<BitmapUploadFactory>() {
        @Override
        public Class getComponentClass() {
            return BitmapUploadFactory.class;
        }
    };
}
