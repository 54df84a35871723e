// Stand-in for a shrunk OkHttp class: a response body. Nothing of it is called.
package N0;

public abstract class D_2 {
}
