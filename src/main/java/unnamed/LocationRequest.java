/*
 * Holds the settings of one network request and hands them to its superclass through overridden
 * accessors. All of them except o, which returns the constant "loc", return a field filled in by
 * the matching setter. The constructor gives every field a default: null for body, encoded body,
 * params, headers and charset; "" for cookie, channel and host; false for both flags. A getter
 * read before its setter therefore returns that default. encodeBody is the only method that
 * derives data, and it produces the value that R returns.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public final class LocationRequest extends com.amap.api.col._3sl.j8 {

    /**
     * These fields are package-private, so code in package unnamed may assign them directly and
     * bypass the setters; only cookie, being private, is guaranteed to go through setCookie.
     */
    String host;
    byte[] body;
    byte[] encodedBody;
    Map<String, String> params;
    Map<String, String> headers;
    boolean encrypted;
    String channel;
    boolean gzipEnabled;
    String charset;
    private String cookie;

    public LocationRequest(Context context, com.amap.api.col._3sl.o6 info) {
        super(context, info);
        this.body = null;
        this.encodedBody = null;
        this.params = null;
        this.cookie = "";
        this.channel = "";
        this.host = "";
        this.gzipEnabled = false;
        this.charset = null;
        this.headers = null;
        this.encrypted = false;
    }

    /**
     * Q returns the raw body given to setBody, and R returns encodedBody; setBody does not update
     * encodedBody, so the two change independently.
     */
    @Override
    public final byte[] Q() {
        return this.body;
    }

    @Override
    public final byte[] R() {
        return this.encodedBody;
    }

    @Override
    public final boolean T() {
        return this.gzipEnabled;
    }

    @Override
    public final String U() {
        return this.charset;
    }

    @Override
    public final String h() {
        return this.cookie;
    }

    @Override
    public final String i() {
        return this.host;
    }

    @Override
    public final Map<String, String> k() {
        return this.headers;
    }

    @Override
    public final Map<String, String> n() {
        return this.params;
    }

    @Override
    public final String o() {
        return "loc";
    }

    @Override
    protected final boolean V() {
        return this.encrypted;
    }


    @Override
    public final String q() {
        return this.channel;
    }

    public final void setHost(String host) {
        this.host = host;
    }

    public final void setCharset(String charset) {
        this.charset = charset;
    }


    /**
     * Null or empty input becomes "", so h never returns null: cookie starts as "" and this setter
     * is the only place that assigns it.
     */
    public final void setCookie(String cookie) {
        if (!TextUtils.isEmpty(cookie)) {
            this.cookie = cookie;
        } else {
            this.cookie = "";
        }
    }


    public final void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public final void setGzipEnabled(boolean gzipEnabled) {
        this.gzipEnabled = gzipEnabled;
    }


    public final void setChannel(String channel) {
        this.channel = channel;
    }


    public final void setBody(byte[] body) {
        this.body = body;
    }

    public final void setParams(Map<String, String> params) {
        this.params = params;
    }

    public final void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    /**
     * Builds encodedBody from the bytes returned by P for data, followed by data itself. With null
     * data nothing is written, so encodedBody becomes an empty array rather than null. If P or a
     * write throws, the stack trace is printed and the assignment is skipped, so encodedBody keeps
     * its previous value.
     */
    public final void encodeBody(byte[] data) {
        ByteArrayOutputStream stream = null;

        try {
            stream = new ByteArrayOutputStream();
            if (data != null) {
                stream.write(P(data));
                stream.write(data);
            }

            this.encodedBody = stream.toByteArray();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
