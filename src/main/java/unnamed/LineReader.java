package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Buffers input from an {@link InputStream} for reading lines.
 *
 * <p>This class is used for buffered reading of lines. For purposes of this class, a line ends
 * with "\n" or "\r\n". Input is decoded using the specified charset (must be {@link Charsets#UTF_8}). The
 * constructor {@link #LineReader(InputStream, int, java.nio.charset.Charset)} allows the caller
 * to specify the capacity of the buffer (default is 8KiB).
 *
 */
class LineReader implements Closeable {
    private static final byte CARRIAGE_RETURN = '\r';
    private static final byte LINE_FEED = '\n';

    private final InputStream inputStream;
    private final Charset charset;

    /*
     * Buffered data is stored in {@code buffer}. As long as no exception occurs,
     * 0 <= bufferStart <= bufferEnd and the data in the range [bufferStart, bufferEnd) is buffered
     * for reading. At end of input, if there is an unterminated line, we set bufferEnd == -1,
     * otherwise bufferEnd == bufferStart. If the underlying {@code InputStream} throws an
     * {@code IOException}, bufferEnd may remain as either bufferStart or -1.
     */
    private byte[] buffer;
    private int bufferStart;
    private int bufferEnd;

    /**
     * Constructs a new {@code LineReader} with the specified capacity and charset.
     *
     * @param in the input stream from which to read characters
     * @param capacity the capacity of the local buffer, in bytes
     * @param charset the charset used to decode bytes
     * @throws NullPointerException if {@code in} or {@code charset} is null
     * @throws IllegalArgumentException if {@code capacity} is negative
     * or the specified charset is not supported
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        if (!(charset.equals(Charsets.UTF_8))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.inputStream = in;
        this.charset = charset;
        buffer = new byte[capacity];
    }

    /**
     * Constructs a new {@code LineReader} with the specified charset and the default capacity.
     *
     * @param in the {@code InputStream} from which to read characters
     * @param charset the charset used to decode bytes
     * @throws NullPointerException if {@code in} or {@code charset} is null
     * @throws IllegalArgumentException if the specified charset is not supported
     */
    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    /**
     * Reads new input data into the buffer.
     */
    private void fillBuffer() throws IOException {
        int result = inputStream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        bufferStart = 0;
        bufferEnd = result;
    }

    /**
     * Returns the next line from this {@code LineReader}. A line must be terminated with a CRLF
     * or LF; if the input ends before that, an {@link EOFException} is thrown.
     *
     * <p>The returned line will not have its trailing CRLF, but will retain any other
     * non-printable bytes.
     *
     * @return the contents of the line
     * @throws EOFException if the end of the input is reached before a line is terminated
     * @throws IOException if {@code close()} was called on this reader or an {@code IOException}
     * is thrown by the underlying {@code InputStream}
     */
    public String readLine() throws IOException {
        synchronized (inputStream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            // Read more if necessary.
            if (bufferStart >= bufferEnd) {
                fillBuffer();
            }

            // Read data from buffer.
            for (int i = bufferStart; i != bufferEnd; ++i) {
                byte b = buffer[i];
                if (b == LINE_FEED) {
                    int lineEnd = (i != bufferStart && (buffer[i - 1] == CARRIAGE_RETURN))
                            ? i - 1
                            : i;
                    String res = new String(buffer, bufferStart, lineEnd - bufferStart,
                            charset.name());
                    bufferStart = i + 1;
                    return res;
                }
            }

            // Read more data until whole line is found.
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (bufferEnd - bufferStart) + 80 /* expected line length */) {
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == CARRIAGE_RETURN) ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };
            while (true) {
                out.write(buffer, bufferStart, bufferEnd - bufferStart);
                // Mark unterminated line in case fillBuffer throws EOFException or IOException.
                bufferEnd = -1;
                fillBuffer();
                // Try to find LF in the remainder of the buffer.
                for (int i = bufferStart; i != bufferEnd; ++i) {
                    byte b = buffer[i];
                    if (b == LINE_FEED) {
                        if (i != bufferStart) {
                            out.write(buffer, bufferStart, i - bufferStart);
                        }
                        bufferStart = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (inputStream) {
            if (buffer != null) {
                buffer = null;
                inputStream.close();
            }
        }
    }
}
