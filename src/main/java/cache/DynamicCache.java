package cache;

import android.content.Context;
import android.util.JsonReader;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.webresource.CacheWriteTask;
import app.webresource.ResourceLoader;
import contenttype.ContentTypeParser;
import kotlin.Pair;
import okhttp3.internal.Util;

/**
 * A disk cache of responses: one folder a URL inside the app's cache folder, holding the body as
 * data and the headers as meta.json.
 */
public final class DynamicCache implements ResourceLoader {

    // Writes run one after another, off the caller's thread
    public static final ExecutorService writer = Executors.newSingleThreadExecutor();

    public static File getCacheDir(Context context, WebResourceRequest request) {
        byte[] url = request.getUrl().toString().getBytes(StandardCharsets.UTF_8);
        return new File(new File(context.getCacheDir(), "webresource"), UUID.nameUUIDFromBytes(url).toString());
    }

    public static File getCacheFile(File cacheDir, String name) {
        cacheDir.mkdirs();
        return new File(cacheDir, name);
    }

    /**
     * Serves the entry when it holds a data file; null otherwise, so the caller goes to the network.
     */
    @Override
    public WebResourceResponse loadResource(Context context, WebResourceRequest request) {
        File cacheDir = getCacheDir(context, request);
        File dataFile = new File(cacheDir, "data");
        if (!dataFile.isFile()) {
            return null;
        }
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            File metaFile = new File(cacheDir, "meta.json");
            if (metaFile.isFile()) {
                JsonReader reader = new JsonReader(new FileReader(metaFile));
                try {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        headers.put(reader.nextName(), reader.nextString());
                    }
                } finally {
                    Util.closeQuietly(reader);
                }
            }
            String contentType = null;
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey().equalsIgnoreCase("Content-Type")) {
                    contentType = entry.getValue();
                }
            }
            Pair<String, String> contentPair = ContentTypeParser.parse(contentType);
            String mimeType = contentPair == null ? null : contentPair.getFirst();
            String encoding = contentPair == null ? null : contentPair.getSecond();
            WebResourceResponse response = new WebResourceResponse(mimeType, encoding, new FileInputStream(dataFile));
            response.setResponseHeaders(headers);
            return response;
        } catch (IOException e) {
            Log.w("DynamicCacheWebResource", "Read cache " + cacheDir.getAbsolutePath() + " failed", e);
            return null;
        }
    }

    /**
     * Writes the response in the background into a folder beside cacheDir and renames it into
     * place when it is whole, so a request never finds half an entry.
     */
    public void saveCache(File cacheDir, WebResourceRequest request, WebResourceResponse response) {
        writer.execute(() -> {
            File partDir = new File(cacheDir.getPath() + ".part");
            try {
                new CacheWriteTask(response, this, partDir, request).run();
                // An entry already in place stays
                if (partDir.renameTo(cacheDir)) {
                    return;
                }
            } catch (Throwable t) {
                Log.e("DynamicCacheWebResource", "Save cache " + request.getUrl() + " failed", t);
            }
            delete(partDir);
        });
    }

    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
    }
}
