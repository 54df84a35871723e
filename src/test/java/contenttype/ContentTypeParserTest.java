package contenttype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import C0.a_2;

public class ContentTypeParserTest {

    @Test
    public void readsMimeTypeAndCharset() {
        a_2 withCharset = ContentTypeParser.parse("text/html; charset=utf-8");
        assertEquals("text/html", withCharset.a);
        assertEquals("utf-8", withCharset.b);
        a_2 withoutCharset = ContentTypeParser.parse("image/png");
        assertEquals("image/png", withoutCharset.a);
        assertNull(withoutCharset.b);
        assertEquals("ISO-8859-1", ContentTypeParser.parse("text/plain;charset=\"ISO-8859-1\"").b);
        assertNull(ContentTypeParser.parse(null));
        assertNull(ContentTypeParser.parse("; charset=utf-8"));
    }
}
