// Stand-in for a shrunk OkHttp class: a request body of bytes, holding an okhttp3.RequestBody.
package N0;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class z_2 {

    public final RequestBody body;

    public z_2(int byteCount, int offset, MediaType contentType, byte[] content) {
        this.body = RequestBody.create(content, contentType, offset, byteCount);
    }
}
