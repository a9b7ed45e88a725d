package im.getsocial.sdk.core.component;

import android.app.Application;

import im.getsocial.sdk.core.LocalStorage;
import im.getsocial.sdk.core.repository.CoreAppRepo;
import im.getsocial.sdk.core.repository.CoreSessionRepo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.EnumSet;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ComponentResolverTest {

    @Test
    public void componentsAreBuiltOncePerRegistration() {
        Application application = RuntimeEnvironment.getApplication();
        ComponentResolver componentResolver = new ComponentResolver();
        NativeComponentHelper.registerNativeComponentProviders(application, componentResolver);

        LocalStorage localStorage = componentResolver.getComponent(SharedComponentIdentifiers.LOCAL_STORAGE);
        // The helper runs again on every activity resume and must keep what was built.
        NativeComponentHelper.registerNativeComponentProviders(application, componentResolver);
        assertSame(localStorage, componentResolver.getComponent(SharedComponentIdentifiers.LOCAL_STORAGE));

        assertNull(componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER));
    }

    @Test
    public void committedTransactionReplacesTheSessionRepositories() {
        ComponentResolver componentResolver = new ComponentResolver();
        CoreAppRepo coreAppRepo = componentResolver.getRepository(CoreAppRepo.class);
        CoreSessionRepo oldSessionRepo = componentResolver.getRepository(CoreSessionRepo.class);
        oldSessionRepo.setSessionId("old session");

        RepositoryPool transaction = new RepositoryPool(EnumSet.of(RepositoryScope.SESSION, RepositoryScope.USER));
        CoreSessionRepo newSessionRepo = transaction.getRepository(CoreSessionRepo.class);
        newSessionRepo.setSessionId("new session");
        try {
            transaction.getRepository(CoreAppRepo.class);
            fail("an APP repository must not be built in a SESSION and USER transaction");
        } catch (IllegalStateException expected) {
            // expected
        }
        // Until the commit the resolver keeps the old session.
        assertSame(oldSessionRepo, componentResolver.getRepository(CoreSessionRepo.class));

        componentResolver.commitRepositoryTransaction(transaction);

        assertSame(newSessionRepo, componentResolver.getRepository(CoreSessionRepo.class));
        assertSame(coreAppRepo, componentResolver.getRepository(CoreAppRepo.class));
    }
}
