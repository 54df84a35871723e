// Stand-in for a shrunk OkHttp class: a request, holding the okhttp3.Request that it stands for.
package k;

import okhttp3.Request;

public final class t_2 {

    // The URL
    public final N0.t_2 b;
    public final Request request;

    public t_2(N0.t_2 b, Request request) {
        this.b = b;
        this.request = request;
    }
}
