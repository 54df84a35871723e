/*
 * Checks ContentTypeParser on a value with a charset, one without, a quoted charset, null, and a
 * value whose MIME type is empty.
 */
package contenttype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlin.Pair;
import org.junit.Test;

public class ContentTypeParserTest {

    @Test
    public void readsMimeTypeAndCharset() {
        Pair<String, String> withCharset = ContentTypeParser.parse("text/html; charset=utf-8");
        assertEquals("text/html", withCharset.getFirst());
        assertEquals("utf-8", withCharset.getSecond());
        Pair<String, String> withoutCharset = ContentTypeParser.parse("image/png");
        assertEquals("image/png", withoutCharset.getFirst());
        assertNull(withoutCharset.getSecond());
        // There is no space after ';' and the value is quoted; the parser trims the parts and
        // strips the quotes, giving ISO-8859-1.
        assertEquals("ISO-8859-1", ContentTypeParser.parse("text/plain;charset=\"ISO-8859-1\"").getSecond());
        assertNull(ContentTypeParser.parse(null));
        // The part before ';' is empty, so the whole result is null even though a charset follows.
        assertNull(ContentTypeParser.parse("; charset=utf-8"));
    }
}
