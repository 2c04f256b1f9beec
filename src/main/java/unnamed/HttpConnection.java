/*
 * Abstracts an HTTP response: header lists by name, status code, body stream and error stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
    Map<String, List<String>> getHeaders() throws IOException;

    int getResponseCode() throws IOException;

    InputStream getErrorStream() throws IOException;

    InputStream getInputStream() throws IOException;
}
