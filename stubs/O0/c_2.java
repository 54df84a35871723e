// Stand-in for a shrunk OkHttp utility class. The timeout count that the shrinker folded away is
// taken as 10 here, OkHttp's default: b(SECONDS) gives 10000.
package O0;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;

public final class c_2 {

    private c_2() {
    }

    /**
     * Closes, ignoring a failure.
     */
    public static void c(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * The client's timeout, 10 of the given unit, in milliseconds.
     */
    public static int b(TimeUnit unit) {
        return (int) unit.toMillis(10);
    }
}
