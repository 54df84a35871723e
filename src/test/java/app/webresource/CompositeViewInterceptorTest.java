/*
 * Checks that CompositeViewInterceptor asks its interceptors in the order they were added, stops
 * at the first non-null response and returns that same object.
 */
package app.webresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.webkit.WebResourceResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompositeViewInterceptorTest {

    @Test
    public void firstAnswerWinsAndEachInterceptorIsAskedOnce() {
        List<String> asked = new ArrayList<>();
        WebResourceResponse answer = new WebResourceResponse("text/plain", null, null);
        ViewResourceInterceptor none = (context, view, request) -> {
            asked.add("none");
            return null;
        };
        CompositeViewInterceptor composite = new CompositeViewInterceptor();
        composite.addInterceptor(none);
        // The same instance is added twice, yet the expected list holds "none" only once, so a
        // repeated add must not make it be asked twice.
        composite.addInterceptor(none);
        composite.addInterceptor((context, view, request) -> {
            asked.add("answer");
            return answer;
        });
        // This interceptor comes after the one that answers, so it must never run and "later" must
        // not appear in the list.
        composite.addInterceptor((context, view, request) -> {
            asked.add("later");
            return new WebResourceResponse("text/html", null, null);
        });
        assertSame(answer, composite.shouldInterceptRequest(null, null, new TestRequest("https://app.local/")));
        assertEquals(Arrays.asList("none", "answer"), asked);
    }
}
