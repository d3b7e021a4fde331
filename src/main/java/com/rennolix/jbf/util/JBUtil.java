/*
 * Static helpers for splitting text, reading whole resources and HTTP responses into memory, and
 * decrypting a TEA-encrypted resource to UTF-8 text. readResource and getTxtFromUrl both end in
 * readAll, which collects the bytes and closes the stream; the decrypt path reads the resource
 * first and hands the bytes to TEA.
 */
package com.rennolix.jbf.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class JBUtil {

    /**
     * Splits text at every delim; "EG:" gives {"EG", ""}.
     */
    public static String[] splitText(String text, char delim) {
        Vector parts = new Vector();
        int start = 0;
        int end;
        // Each delimiter ends a part, even an empty one: "a::b" gives {"a", "", "b"}, and text
        // with no delimiter gives a single part.
        while ((end = text.indexOf(delim, start)) != -1) {
            parts.addElement(text.substring(start, end));
            start = end + 1;
        }
        // The text after the last delimiter is always added, which is why a trailing delimiter
        // yields an empty last part.
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    /**
     * Reads a TEA-encrypted resource and returns its text.
     */
    public static String getEncryptedTxtFromFile(String path) throws IOException {
        // TEA uses the first 16 bytes of the string's bytes as its key, and decrypt drops the
        // padding by reading the stored length.
        byte[] plain = new TEA("TEA_KEY_PLACEHOLDER".getBytes()).decrypt(readResource(path));
        return new String(plain, "UTF-8");
    }

    /**
     * GETs the URL and returns the response body.
     */
    public static String getTxtFromUrl(String url) throws IOException {
        HttpConnection connection = (HttpConnection) Connector.open(url);
        try {
            // Any status other than 200 becomes an IOException carrying the code; the finally
            // block closes the connection on both paths.
            if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            return new String(readAll(connection.openInputStream()), "UTF-8");
        } finally {
            connection.close();
        }
    }

    static byte[] readResource(String path) throws IOException {
        InputStream in = JBUtil.class.getResourceAsStream(path);
        // getResourceAsStream returns null for a missing resource, turned here into an IOException
        // so callers need only one failure case.
        if (in == null) {
            throw new IOException("missing resource " + path);
        }
        return readAll(in);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        int read;
        // Reads 512-byte chunks until end of stream; only the count actually read is copied each
        // time.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toByteArray();
    }
}
