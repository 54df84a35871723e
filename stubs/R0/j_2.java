// Stand-in for a shrunk OkHttp class: one call, sent through the client's okhttp3.OkHttpClient.
package R0;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import N0.B_2;
import N0.w_2;
import k.t_2;

public final class j_2 {

    // The client
    public final w_2 a;
    // The request
    public final t_2 b;
    public final boolean c;
    // Set once the call is started
    public final AtomicBoolean g = new AtomicBoolean();
    // Where the call was started
    public Object h;

    public j_2(w_2 a, t_2 b, boolean forWebSocket) {
        this.a = a;
        this.b = b;
        this.c = forWebSocket;
    }

    /**
     * Runs the call and blocks until its response arrives.
     */
    public B_2 e() throws IOException {
        return new B_2(a.client.newCall(b.request).execute());
    }
}
