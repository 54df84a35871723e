/*
 * Tests NetworkResourceLoader, which sends a WebView request through the shared OkHttp client and
 * turns the answer into a WebResourceResponse. The cases cover passing the method and headers on,
 * splitting Content-Type into MIME type and charset, and storing Set-Cookie in CookieManager. They
 * also cover the answers it refuses with null: an error code, a missing Content-Type, a URL under
 * a listed one, a non-HTTP scheme and a redirect.
 */
package app.webresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkResourceLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private final NetworkResourceLoader loader = new NetworkResourceLoader(NetworkClientHolder.client, Collections.emptyList());

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    @Test
    public void passesTheRequestOnAndConvertsTheAnswer() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/plain; charset=ISO-8859-1")
                .addHeader("Set-Cookie", "id=7").addHeader("X-Answer", "yes").setBody("hello"));
        String url = server.url("/form").toString();
        WebResourceResponse response = loader.loadResource(context, new TestRequest(url, "POST", Collections.singletonMap("X-Asked", "1")));
        assertEquals("text/plain", response.getMimeType());
        assertEquals("ISO-8859-1", response.getEncoding());
        assertEquals("yes", response.getResponseHeaders().get("X-Answer"));
        assertEquals("hello", new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("1", recorded.getHeader("X-Asked"));
        // WebResourceRequest exposes no body, so the POST arrives with an empty one.
        assertEquals(0, recorded.getBodySize());
        // The Set-Cookie of the answer ended up in CookieManager, where the WebView can read it
        // for the same URL.
        assertEquals("id=7", CookieManager.getInstance().getCookie(url));
    }

    @Test
    public void answersNullForWhatItDoesNotServe() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setHeader("Content-Type", "text/plain").setBody("gone"));
        server.enqueue(new MockResponse().setBody("no type"));
        // Requests under the listed /skipped URL are to be refused by this loader.
        NetworkResourceLoader skipping = new NetworkResourceLoader(NetworkClientHolder.client, Collections.singletonList(server.url("/skipped").toString()));
        assertNull(skipping.loadResource(context, new TestRequest(server.url("/missing").toString())));
        assertNull(skipping.loadResource(context, new TestRequest(server.url("/untyped").toString())));
        assertNull(skipping.loadResource(context, new TestRequest(server.url("/skipped/page").toString())));
        assertNull(skipping.loadResource(context, new TestRequest("ftp://localhost/file")));
        // Only /missing and /untyped reached the server. The listed URL and the ftp URL were
        // refused before any request was sent.
        assertEquals(2, server.getRequestCount());
        // The refused answer is closed, so its connection carries the next request
        server.takeRequest();
        // Sequence number 1 means the second request travelled on the same connection as the
        // first; a new connection would start again at 0.
        assertEquals(1, server.takeRequest().getSequenceNumber());
    }

    @Test
    public void sharedClientSendsWebViewCookiesAndFollowsNoRedirect() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "/elsewhere").setHeader("Content-Type", "text/plain"));
        String url = server.url("/start").toString();
        CookieManager.getInstance().setCookie(url, "session=abc");
        // The 302 is not followed, and the loader answers null for it.
        assertNull(loader.loadResource(context, new TestRequest(url)));
        // The cookie set through CookieManager went out with the request, read through the
        // client's cookie jar.
        assertEquals("session=abc", server.takeRequest().getHeader("Cookie"));
        // Exactly one request was made, so the Location target was never fetched.
        assertEquals(1, server.getRequestCount());
    }
}
