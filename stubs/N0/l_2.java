// Stand-in for a shrunk OkHttp class: the dispatcher of asynchronous calls, running them on its
// own threads.
package N0;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import R0.g_2;

public final class l_2 {

    // At most this many calls to one host run at once
    public static final int MAX_REQUESTS_PER_HOST = 5;

    // Ready calls
    public final ArrayDeque<g_2> b = new ArrayDeque<>();
    // Running calls
    public final ArrayDeque<g_2> c = new ArrayDeque<>();
    public final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "Dispatcher");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Moves ready calls to running, as long as their host has room, and runs them.
     */
    public void g() {
        List<g_2> executable = new ArrayList<>();
        synchronized (this) {
            Iterator<g_2> ready = b.iterator();
            while (ready.hasNext()) {
                g_2 call = ready.next();
                if (call.b.get() >= MAX_REQUESTS_PER_HOST) {
                    continue;
                }
                ready.remove();
                call.b.incrementAndGet();
                executable.add(call);
                c.add(call);
            }
        }
        for (g_2 call : executable) {
            executor.execute(call);
        }
    }

    /**
     * Called by a call when it has run; its host gets room for the next one.
     */
    public void finished(g_2 call) {
        synchronized (this) {
            call.b.decrementAndGet();
            c.remove(call);
        }
        g();
    }
}
