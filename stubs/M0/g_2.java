// Stand-in for a shrunk Kotlin runtime class: the function that finds the next delimiter when a
// string is split. Only UrlPrefixOverrider's never-taken handler branch names it.
package M0;

import C0.a_2;

public final class g_2 implements I0.c_2 {

    public final int a;
    public final String delimiter;

    public g_2(int a, String delimiter) {
        this.a = a;
        this.delimiter = delimiter;
    }

    /**
     * The (index, length) of the next delimiter at or after startIndex, or null when there is none.
     */
    public a_2 c(int startIndex, CharSequence text) {
        int index = text.toString().indexOf(delimiter, startIndex);
        return index < 0 ? null : new a_2(index, delimiter.length());
    }
}
