/*
 * Tests AssetViewInterceptor. It must serve a bundled file under the URL path it is given, with an
 * Access-Control-Allow-Origin of "*", and answer null for any other path. When the asset file does
 * not exist, the call must fail with IOException.
 */
package app.webresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetViewInterceptorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void servesTheAssetForItsPathOnly() throws IOException {
        // The asset index.html is mapped to the path app/page.html, so its contents must come back
        // for /app/page.html.
        AssetViewInterceptor interceptor = new AssetViewInterceptor("index.html", "app/page.html");
        WebResourceResponse response = interceptor.shouldInterceptRequest(context, null, new TestRequest("https://app.local/app/page.html"));
        assertEquals("<p>asset</p>\n", new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals("*", response.getResponseHeaders().get("Access-Control-Allow-Origin"));
        // A request for the asset's own name, /index.html, is not the mapped path, so the
        // interceptor answers null.
        assertNull(interceptor.shouldInterceptRequest(context, null, new TestRequest("https://app.local/index.html")));
    }

    @Test(expected = IOException.class)
    public void missingAssetThrowsIOException() {
        // No asset named missing.html exists, so the test expects an IOException to escape the
        // call instead of a null answer.
        new AssetViewInterceptor("missing.html", null).shouldInterceptRequest(context, null, new TestRequest("https://app.local/missing.html"));
    }
}
