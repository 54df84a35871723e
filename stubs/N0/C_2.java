// Stand-in for a shrunk OkHttp class: a response body whose source b gives the body as a stream.
package N0;

import java.io.InputStream;

import okhttp3.ResponseBody;

public final class C_2 extends D_2 {

    public final Source b;

    public C_2(ResponseBody body) {
        this.b = new Source(body);
    }

    public static final class Source {

        public final ResponseBody body;

        Source(ResponseBody body) {
            this.body = body;
        }

        /**
         * The body as an InputStream, unread.
         */
        public InputStream t() {
            return body.byteStream();
        }
    }
}
