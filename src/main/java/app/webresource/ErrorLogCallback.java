package app.webresource;

/**
 * Shared failure handler that only prints the exception's stack trace.
 */
public final class ErrorLogCallback extends J0.b_2 implements I0.b_2 {

    public static final ErrorLogCallback INSTANCE = new ErrorLogCallback();

    @Override
    public Object b(Object it) {
        Throwable exception = (Throwable) it;
        exception.printStackTrace();
        return C0.e_2.a;
    }
}
