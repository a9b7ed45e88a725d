package im.getsocial.sdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GetSocialTest {
    private GetSocialTestHost _host;

    @Before
    public void setUp() throws Exception {
        _host = new GetSocialTestHost();
    }

    @After
    public void tearDown() {
        _host.stop();
    }

    @Test
    public void initAuthenticatesAnAnonymousUser() {
        assertFalse(GetSocial.isInitialized());
        _host.init();
        assertTrue(GetSocial.isInitialized());
        assertNotNull(GetSocial.getUserId());
        assertTrue(GetSocial.isAnonymous());
    }
}
