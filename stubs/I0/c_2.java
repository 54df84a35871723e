// Stand-in for a shrunk Kotlin runtime type: a function of two arguments. Nothing calls it.
package I0;

public interface c_2 {
}
