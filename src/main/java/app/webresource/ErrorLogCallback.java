/*
 * Shared failure handler for background fetches: it prints the exception's stack trace and does
 * nothing else.
 */
package app.webresource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorLogCallback implements Function1<Throwable, Unit> {

    public static final ErrorLogCallback INSTANCE = new ErrorLogCallback();

    @Override
    public Unit invoke(Throwable exception) {
        exception.printStackTrace();
        return Unit.INSTANCE;
    }
}
