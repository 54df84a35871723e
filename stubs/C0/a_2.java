// Stand-in for a shrunk Kotlin runtime class: a pair of values.
package C0;

public final class a_2 {

    public final Object a;
    public final Object b;

    public a_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
