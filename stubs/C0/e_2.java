// Stand-in for a shrunk Kotlin runtime class: the unit value.
package C0;

public final class e_2 {

    public static final e_2 a = new e_2();

    private e_2() {
    }
}
