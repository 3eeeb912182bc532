/*
 * Sends a GET (HttpURLConnection's default method) to the URL, reads the whole response body,
 * decodes it as UTF-8 and trims it, turning every failure into an empty string.
 */
package app.report;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL's body as text.
 */
public class UrlFetcher {

    /**
     * A GET of url; returns the body, trimmed, or "" when the fetch fails, so a background task
     * calling it never throws.
     */
    public String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toString("UTF-8").trim();
            } finally {
                // The try-with-resources closes the stream before this finally runs, so the
                // connection is released whether the read succeeded or threw.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Catching Exception also covers a malformed URL, an error status raised by
            // getInputStream, and the ClassCastException a non-HTTP scheme would give.
            return "";
        }
    }
}
