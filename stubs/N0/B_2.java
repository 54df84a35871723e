// Stand-in for a shrunk OkHttp class: a response, made from an okhttp3.Response.
package N0;

import java.io.Closeable;

import okhttp3.Response;

public final class B_2 implements Closeable {

    // Status
    public final int d;
    // Headers
    public final r_2 f;
    // Body, may be null
    public final D_2 g;

    public B_2(Response response) {
        this.d = response.code();
        this.f = new r_2(response.headers());
        this.g = response.body() == null ? null : new C_2(response.body());
    }

    /**
     * The value of the named header, whatever its case, or null.
     */
    public static String w(B_2 response, String name) {
        return response.f.headers.get(name);
    }

    /**
     * Closes the body, which frees its connection.
     */
    @Override
    public void close() {
        if (g != null) {
            ((C_2) g).b.body.close();
        }
    }
}
