/*
 * Writes one network response to disk inside a given cache directory: its headers go into
 * meta.json as a flat JSON object and its body bytes into a file named data. The headers file is
 * skipped when the response has no header map or an empty one. Errors while writing either file
 * are printed and swallowed, so a failure leaves whatever was already written. Errors while
 * creating the files are rethrown unchecked from run.
 */
package app.webresource;

import android.util.JsonWriter;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.Map;

import cache.DynamicCache;
import okhttp3.internal.Util;

public final class CacheWriteTask implements Runnable {

    public final WebResourceResponse response;
    public final DynamicCache cache;
    public final File cacheDir;
    public final WebResourceRequest request;

    public CacheWriteTask(WebResourceResponse response, DynamicCache cache, File cacheDir, WebResourceRequest request) {
        this.response = response;
        this.cache = cache;
        this.cacheDir = cacheDir;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            File cacheDir = this.cacheDir;
            WebResourceRequest request = this.request;
            long start = System.currentTimeMillis();
            WebResourceResponse response = this.response;
            Map<String, String> responseHeaders = response.getResponseHeaders();

            if (responseHeaders != null && !responseHeaders.isEmpty()) {
                Map<String, String> headers = response.getResponseHeaders();
                // 写 headers 文件
                File metaFile = DynamicCache.getCacheFile(cacheDir, "meta.json");
                FileWriter fileWriter = new FileWriter(metaFile);
                JsonWriter jsonWriter = new JsonWriter(fileWriter);
                try {
                    jsonWriter.beginObject();
                    // Each header becomes one string member, and because the source is a Map a
                    // name appears at most once.
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        jsonWriter.name(entry.getKey()).value(entry.getValue());
                    }
                    jsonWriter.endObject();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing the JsonWriter also closes the underlying FileWriter, which flushes
                    // the JSON to meta.json.
                    Util.closeQuietly(jsonWriter);
                }
            }

            // The stream is read to its end and closed here, so this response's data cannot be served
            // again afterwards.
            InputStream is = response.getData();
            // 写数据文件
            File dataFile = DynamicCache.getCacheFile(cacheDir, "data");
            FileOutputStream os = new FileOutputStream(dataFile);
            try {
                // The buffer size only limits how many bytes one read can copy; the loop runs
                // until read reports the end of the stream with -1.
                byte[] buf = new byte[3145728];
                while (true) {
                    int i = is.read(buf);
                    if (i == -1) {
                        break;
                    }
                    os.write(buf, 0, i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Util.closeQuietly(os);
                Util.closeQuietly(is);
            }
            // The logged delta covers both files, from before the headers were read to the end of
            // the body copy.
            Log.d("DynamicCacheWebResource", "Save cache " + request.getUrl() + " to " + cacheDir.getAbsolutePath() + ", delta: " + (System.currentTimeMillis() - start));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
