package im.getsocial.sdk.core.component.componentprovider;

import im.getsocial.sdk.core.component.ComponentIdentifier;
import im.getsocial.sdk.core.component.ComponentProvider;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.NativeComponentIdentifiers;
import im.getsocial.sdk.imageupload.BitmapUploadFactory;

/**
 * Registered under the native NATIVE_IMAGE_UPLOAD_FACTORY identifier; the factory needs no other
 * component.
 */
public class BitmapUploadFactoryComponentProvider extends ComponentProvider<BitmapUploadFactory> {

    @Override
    public ComponentIdentifier getIdentifier() {
        return NativeComponentIdentifiers.NATIVE_IMAGE_UPLOAD_FACTORY;
    }

    @Override
    public BitmapUploadFactory provideComponent(ComponentResolver componentResolver) {
        return new BitmapUploadFactory();
    }
}
