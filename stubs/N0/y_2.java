// Stand-in for a shrunk OkHttp class: the request builder, handing on to okhttp3.Request.Builder.
package N0;

import okhttp3.Request;

public final class y_2 {

    // The URL
    public t_2 a;
    // The headers
    public final q_2 c = new q_2();
    public String method = "GET";
    public z_2 body;

    /**
     * Sets the method and its body, which may be null.
     */
    public void c(String method, z_2 body) {
        this.method = method;
        this.body = body;
    }

    public k.t_2 a() {
        Request request = new Request.Builder()
                .url(a.url)
                .headers(c.headers.build())
                .method(method, body == null ? null : body.body)
                .build();
        return new k.t_2(a, request);
    }
}
