/*
 * Runs ExampleWebViewClient end to end on a Robolectric WebView. The bundled index.html is served
 * at its own path. A remote page misses once and is then served from the disk cache. Only URLs
 * with the claimed prefix are overridden.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import app.webresource.TestRequest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExampleWebViewClientTest {

    @Test
    public void webViewGetsAssetsCachedPagesAndClaimedUrls() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/html").setBody("remote"));
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        ExampleWebViewClient client = new ExampleWebViewClient("index.html", "index.html", Collections.emptyList(), "app://");

        WebResourceResponse asset = client.shouldInterceptRequest(view, new TestRequest("https://app.local/index.html"));
        assertEquals("<p>asset</p>\n", new String(asset.getData().readAllBytes(), StandardCharsets.UTF_8));

        // The first request goes to the network in the background; the second is served from disk
        TestRequest page = new TestRequest(server.url("/page.html").toString());
        assertNull(client.shouldInterceptRequest(view, page));
        // Blocks until the background save has landed, for at most ten seconds.
        page.awaitCached(view.getContext());
        WebResourceResponse cached = client.shouldInterceptRequest(view, page);
        // The asset interceptor answers only for index.html, so this body comes from the cache
        // interceptor's disk entry.
        assertEquals("remote", new String(cached.getData().readAllBytes(), StandardCharsets.UTF_8));

        assertTrue(client.shouldOverrideUrlLoading(view, new TestRequest("app://close")));
        assertFalse(client.shouldOverrideUrlLoading(view, page));
        server.shutdown();
    }
}
