/*
 * Turns a path and optional name, value pairs into a URL under baseUrl, opens an
 * HttpURLConnection, writes a JSON body for POST and parses the reply as a JSONObject. get and
 * post both go through call; url builds the query string and read drains a stream into UTF-8 text.
 * A reply with status 400 or more, and a reply that is not JSON, both surface as IOException, so
 * callers catch a single exception type.
 */
package core.data.network;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The app's one way to the backend. Calls block, so they are made off the main thread. An answer
 * the backend refuses becomes an IOException carrying the backend's "error" message.
 */
public final class Backend {

    /**
     * The backend's base address; the orca.backend system property sets it, and it points at this
     * machine unless told otherwise.
     */
    public static String baseUrl = System.getProperty("orca.backend", "http://localhost:8080/");

    private Backend() {
    }

    /** The JSON answer to a GET of path, with its query built from name, value pairs. */
    public static JSONObject get(String path, String... query) throws IOException {
        return call("GET", url(path, query), null);
    }

    /** Sends a JSON body and returns the JSON answer. */
    public static JSONObject post(String path, JSONObject body) throws IOException {
        // The body is encoded to UTF-8 bytes here; call labels it application/json.
        return call("POST", url(path), body.toString().getBytes("UTF-8"));
    }

    /** The full address of path, with its query built from name, value pairs. */
    private static String url(String path, String... query) throws IOException {
        // The path is appended as given, so baseUrl must end with a slash or path must start with
        // one.
        StringBuilder url = new StringBuilder(baseUrl).append(path);
        // Arguments pair up as query[0]=query[1], query[2]=query[3], and a lone trailing name is
        // skipped. For example, get("movie", "route", "a b", "id", "7") gives baseUrl +
        // "movie?route=a+b&id=7".
        for (int i = 0; i + 1 < query.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(URLEncoder.encode(query[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(query[i + 1], "UTF-8"));
        }
        return url.toString();
    }

    private static JSONObject call(String method, String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting may take up to 10 s and each read may wait up to 20 s; a timeout throws
        // SocketTimeoutException, an IOException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        connection.setRequestMethod(method);
        try {
            // Only POST has a body, and setDoOutput must come before getOutputStream.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // getResponseCode sends the request and waits for the status; codes from 400 up count
            // as refusals.
            boolean ok = connection.getResponseCode() < 400;
            // On refusal the body comes from the error stream and must also be JSON.
            JSONObject answer = new JSONObject(read(ok ? connection.getInputStream() : connection.getErrorStream()));
            // The backend's "error" field becomes the message; without it, a 404 gives "Error
            // 404".
            if (!ok) throw new IOException(answer.optString("error", "Error " + connection.getResponseCode()));
            return answer;
        } catch (JSONException e) {
            // Malformed JSON is rethrown as IOException so callers handle one type.
            throw new IOException("Bad answer from the server: " + e.getMessage());
        } finally {
            // Runs on every path, whether the call returns or throws.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Stops when read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        in.close();
        // Decoded only after every byte is in, so a multi-byte character split across two reads
        // stays whole.
        return bytes.toString("UTF-8");
    }
}
