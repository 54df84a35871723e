// Stand-in for a shrunk OkHttp class: the client. Every call goes through one okhttp3.OkHttpClient
// built from the builder's fields.
package N0;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class w_2 {

    // The dispatcher of asynchronous calls
    public final l_2 a = new l_2();
    public final OkHttpClient client;

    public w_2(v_2 builder) {
        this.client = new OkHttpClient.Builder()
                .followRedirects(builder.h)
                .followSslRedirects(builder.i)
                .cookieJar(builder.k)
                .connectTimeout(builder.r, TimeUnit.MILLISECONDS)
                .readTimeout(builder.s, TimeUnit.MILLISECONDS)
                .build();
    }
}
