// Stand-in for a shrunk OkHttp class (the platform): records where a call was started.
package V0;

public final class l_2 {

    public static final l_2 a = new l_2();

    private l_2() {
    }

    public Object g() {
        return new Throwable("call started here");
    }
}
