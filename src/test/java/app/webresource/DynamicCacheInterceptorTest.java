/*
 * Tests DynamicCacheInterceptor with a real NetworkResourceLoader on the shared client and a
 * DynamicCache in Robolectric's cache folder. A miss answers null at once, while a background
 * fetch fills the disk entry that serves the next request. A fetch that fails must leave no entry
 * behind.
 */
package app.webresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import cache.DynamicCache;
import okhttp3.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamicCacheInterceptorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private final DynamicCache cache = new DynamicCache();
    private final DynamicCacheInterceptor interceptor =
            new DynamicCacheInterceptor(new NetworkResourceLoader(NetworkClientHolder.client, Collections.emptyList()), cache);

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    @Test
    public void missIsFetchedInTheBackgroundAndNextRequestIsServedFromDisk() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/css; charset=utf-8").setHeader("X-Answer", "yes").setBody("p{}"));
        TestRequest request = new TestRequest(server.url("/style.css").toString());
        // A miss returns null right away, and the fetch and the save run in the background.
        assertNull(interceptor.shouldInterceptRequest(context, null, request));
        // Polls for up to ten seconds. The result is not checked here, but the meta.json assertion
        // below fails if nothing was saved.
        request.awaitCached(context);
        File cacheDir = DynamicCache.getCacheDir(context, request);
        assertTrue(new File(cacheDir, "meta.json").isFile());

        // The second request is answered from disk. The MIME type and charset come from the saved
        // Content-Type, and the custom header survives in meta.json. The server saw only the one
        // fetch.
        WebResourceResponse response = interceptor.shouldInterceptRequest(context, null, request);
        assertEquals("text/css", response.getMimeType());
        assertEquals("utf-8", response.getEncoding());
        assertEquals("yes", response.getResponseHeaders().get("X-Answer"));
        assertEquals("p{}", new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void failedFetchSavesNothing() throws Exception {
        TestRequest request = new TestRequest(server.url("/gone").toString());
        // Shutting the server down before the request makes the background fetch fail.
        server.shutdown();
        assertNull(interceptor.shouldInterceptRequest(context, null, request));
        // The call leaves the dispatcher once its outcome is handled; the writer then runs any save
        // that it was given
        Dispatcher dispatcher = NetworkClientHolder.client.dispatcher();
        // Waits up to 100 × 50 ms = 5 s for the failed call to leave OkHttp's dispatcher.
        for (int i = 0; i < 100 && dispatcher.queuedCallsCount() + dispatcher.runningCallsCount() > 0; i++) {
            Thread.sleep(50);
        }
        // An empty task on the single-thread writer finishes only after every task queued before
        // it, so get() waits out any save that is still pending.
        DynamicCache.writer.submit(() -> { }).get();
        assertNull(cache.loadResource(context, request));
        // The entry folder itself must not exist, not merely lack a data file.
        assertFalse(DynamicCache.getCacheDir(context, request).exists());
    }
}
