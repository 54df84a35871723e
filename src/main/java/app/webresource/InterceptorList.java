/*
 * Holds the list it is given by reference, so later changes to that list show here.
 */
package app.webresource;

import java.util.ArrayList;
import java.util.List;

public final class InterceptorList {

    public final List interceptors;

    public InterceptorList(ArrayList interceptors) {
        this.interceptors = interceptors;
    }
}
