package app.webresource;

import N0.v_2;
import N0.w_2;

import java.util.concurrent.TimeUnit;

import cookie.WebCookieJar;
import kotlin.jvm.internal.Intrinsics;
import O0.c_2;

/**
 * Holds one client shared by all network loaders, built once when the class is first used.
 */
public abstract class NetworkClientHolder {

    public static final w_2 client;

    static {
        v_2 builder = new v_2();
        builder.h = false;
        WebCookieJar cookieJar = new WebCookieJar();
        if (!Intrinsics.areEqual(cookieJar, builder.k)) {
            builder.u = null;
        }
        builder.k = cookieJar;
        builder.i = false;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.r = c_2.b(timeUnit);
        builder.s = c_2.b(timeUnit);
        client = new w_2(builder);
    }
}
