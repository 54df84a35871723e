/*
 * Checks that CompositeUrlOverrider claims nothing while it is empty. Once a UrlPrefixOverrider is
 * added, it claims only URLs that begin with that prefix.
 */
package app.webresource;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlOverriderTest {

    @Test
    public void claimsUrlsThatStartWithThePrefix() {
        CompositeUrlOverrider composite = new CompositeUrlOverrider();
        assertFalse(composite.shouldOverrideUrlLoading(null, new TestRequest("app://action/close")));
        composite.overriders.add(new UrlPrefixOverrider("app://action/"));
        assertTrue(composite.shouldOverrideUrlLoading(null, new TestRequest("app://action/close")));
        assertFalse(composite.shouldOverrideUrlLoading(null, new TestRequest("https://app.local/action/close")));
    }
}
