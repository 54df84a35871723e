// Stand-in for a shrunk Kotlin runtime class (string functions).
package M0;

public final class h_2 {

    private h_2() {
    }

    /**
     * startsWith, optionally ignoring case.
     */
    public static boolean m0(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /**
     * Equality ignoring case; two nulls are equal.
     */
    public static boolean U(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }
}
