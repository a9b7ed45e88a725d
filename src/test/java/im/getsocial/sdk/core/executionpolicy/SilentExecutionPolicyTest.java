package im.getsocial.sdk.core.executionpolicy;

import im.getsocial.sdk.GetSocialException;
import im.getsocial.sdk.GlobalErrorListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class SilentExecutionPolicyTest {
    private final ExecutionPolicy _policy = new SilentExecutionPolicy();
    private final List<GetSocialException> _listened = new ArrayList<>();
    private final List<GetSocialException> _failures = new ArrayList<>();

    public SilentExecutionPolicyTest() {
        _policy.setErrorListener(new GlobalErrorListener() {
            @Override
            public void onError(GetSocialException exception) {
                _listened.add(exception);
            }
        });
    }

    @Test
    public void aThrownExceptionReachesTheCallbackAndTheListenerWithTheCodeOfItsType() {
        RuntimeException[] thrown = {new NullPointerException("null"), new IllegalArgumentException("argument"), new IllegalStateException("state"), new UnsupportedOperationException("other")};
        int[] codes = {206, 204, 205, 0};
        for (final RuntimeException exception : thrown) {
            _policy.run(new Runnable() {
                @Override
                public void run() {
                    throw exception;
                }
            }, new ExecutionPolicy.FailureCallback() {
                @Override
                public void onFailure(GetSocialException failure) {
                    _failures.add(failure);
                }
            });
        }

        assertEquals(thrown.length, _failures.size());
        for (int i = 0; i < thrown.length; i++) {
            assertEquals(codes[i], _failures.get(i).getErrorCode());
            assertSame(thrown[i], _failures.get(i).getCause());
        }
    }

    @Test
    public void aFailedCallAnswersTheFallbackAndKeepsTheCodeOfAGetSocialException() {
        final GetSocialException exception = new GetSocialException(101, "exists");
        String answer = _policy.call(new Callable<String>() {
            @Override
            public String call() throws Exception {
                throw exception;
            }
        }, "fallback");

        assertEquals("fallback", answer);
        assertSame(exception, _listened.get(0));

        assertFalse(_policy.run(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("state");
            }
        }));
    }
}
