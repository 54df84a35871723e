// Stand-in for a shrunk Kotlin runtime class (intrinsics): null-safe equality and concatenation.
package w0;

public final class u_2 {

    private u_2() {
    }

    /**
     * Null-safe equality.
     */
    public static boolean d(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Concatenation, first then second.
     */
    public static String E(String first, Object second) {
        return first + second;
    }
}
