// Stand-in for the app's HTTP API server (not the real server): a minimal, binary-safe multipart/form-data parser.
package standin.api;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    /** One form part; filename is null for text parts. */
    record Part(String name, String filename, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final byte[] HEADER_END = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);

    /** Parts by name (first one wins); empty when the request is not multipart/form-data. */
    static Map<String, Part> parse(String contentType, byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String boundary = param(contentType, "boundary");
        if (boundary == null || contentType == null
                || !contentType.toLowerCase().startsWith("multipart/form-data")) {
            return parts;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            Part part = part(body, start, next);
            if (part != null) {
                parts.putIfAbsent(part.name(), part);
            }
            pos = next;
        }
        return parts;
    }

    /** The part between one delimiter's end and the next delimiter: "\r\n" headers "\r\n\r\n" data "\r\n". */
    private static Part part(byte[] body, int from, int to) {
        int headerEnd = indexOf(body, HEADER_END, from);
        if (headerEnd < 0 || headerEnd + HEADER_END.length > to) {
            return null;
        }
        String headers = new String(body, from, headerEnd - from, StandardCharsets.UTF_8);
        String name = param(headers, "name");
        if (name == null) {
            return null;
        }
        int dataStart = headerEnd + HEADER_END.length;
        int dataEnd = to;
        if (dataEnd - 2 >= dataStart && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') {
            dataEnd -= 2;
        }
        byte[] data = new byte[dataEnd - dataStart];
        System.arraycopy(body, dataStart, data, 0, data.length);
        return new Part(name, param(headers, "filename"), data);
    }

    /** A header parameter such as name="x" or boundary=y (quoted or not); null when absent. */
    private static String param(String header, String key) {
        if (header == null) {
            return null;
        }
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=(?:\"([^\"]*)\"|([^;\\s]+))").matcher(header);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
