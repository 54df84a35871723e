package contenttype;

import kotlin.Pair;

/**
 * Reads a Content-Type header value, e.g. "text/html; charset=utf-8".
 */
public final class ContentTypeParser {

    private ContentTypeParser() {
    }

    /**
     * Returns the pair (MIME type, charset or null), or null when there is no MIME type.
     */
    public static Pair<String, String> parse(String contentType) {
        if (contentType == null) {
            return null;
        }
        String[] parts = contentType.split(";");
        String mimeType = parts.length == 0 ? "" : parts[0].trim();
        if (mimeType.isEmpty()) {
            return null;
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            int equals = parts[i].indexOf('=');
            if (equals > 0 && parts[i].substring(0, equals).trim().equalsIgnoreCase("charset")) {
                charset = parts[i].substring(equals + 1).trim();
                // A quoted value loses its quotes
                if (charset.length() >= 2 && charset.startsWith("\"") && charset.endsWith("\"")) {
                    charset = charset.substring(1, charset.length() - 1);
                }
            }
        }
        return new Pair<>(mimeType, charset);
    }
}
