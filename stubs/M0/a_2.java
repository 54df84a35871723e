// Stand-in for a shrunk Kotlin runtime class (charsets).
package M0;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 {

    public static final Charset a = StandardCharsets.UTF_8;

    private a_2() {
    }
}
