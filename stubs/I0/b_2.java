// Stand-in for a shrunk Kotlin runtime type: a function of one argument.
package I0;

public interface b_2 {

    Object b(Object it);
}
