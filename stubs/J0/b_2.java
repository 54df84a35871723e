// Stand-in for a shrunk Kotlin runtime class: the base class of lambdas. Nothing of it is called.
package J0;

public abstract class b_2 {
}
