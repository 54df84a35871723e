// Stand-in for a shrunk OkHttp class: an asynchronous call, run by the dispatcher N0.l_2.
package R0;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import app.webresource.NetworkCallbackHandler;

public final class g_2 implements Runnable {

    // Running calls to this call's host, shared by the calls to one host
    public volatile AtomicInteger b = new AtomicInteger();
    // The call
    public final j_2 c;
    public final NetworkCallbackHandler callback;

    public g_2(j_2 c, NetworkCallbackHandler callback) {
        this.c = c;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.onResponse(c, c.e());
        } catch (IOException e) {
            callback.onFailure(c, e);
        } finally {
            c.a.a.finished(this);
        }
    }
}
