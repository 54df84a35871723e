/*
 * Base for loaders that keep a raw list of URLs shared with their subclasses.
 */
package app.webresource;

import java.util.List;

public abstract class UrlListResourceLoader implements ResourceLoader {

    public final List urls;

    public UrlListResourceLoader(List urls) {
        this.urls = urls;
    }
}
