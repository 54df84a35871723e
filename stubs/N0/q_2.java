// Stand-in for a shrunk OkHttp class: the headers builder, handing on to okhttp3.Headers.Builder.
package N0;

import okhttp3.Headers;

public final class q_2 {

    public final Headers.Builder headers = new Headers.Builder();

    public void a(String name, String value) {
        headers.add(name, value);
    }
}
