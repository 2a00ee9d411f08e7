/*
 * Runs a blocking GET on a new thread for each doGet call and posts the outcome back through a
 * Handler on the main looper. get() opens the connection, rejects any status outside 200 to 299,
 * and reads the body as UTF-8. A second Runnable on the main thread then chooses the callback. A
 * failed request never reaches onReqSuccess, but onReqFail can follow a partly run onReqSuccess.
 */
package com.zaldevia.caipu.lalala.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

/**
 * Plain HTTP GET off the main thread. The body, a String, goes to onReqSuccess on the main
 * thread; a connection error, a non-2xx answer or a JSONException from the callback goes to
 * onReqFail, also on the main thread.
 */
public class HttpUtil {

    public static void doGet(Context context, final String url, final ReqCallback<Object> callback) {
        // Bound to the main looper, so the callback lands on the UI thread whichever thread calls
        // doGet.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                // Only IOException is caught here, so after get() returns or throws it, at most
                // one of body and error is non-null.
                String error = null;
                try {
                    body = get(url);
                } catch (IOException e) {
                    error = e.toString();
                }
                // These copies are needed because body and error are assigned more than once, so
                // the posted anonymous Runnable cannot capture them directly.
                final String result = body;
                final String errormsg = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An error wins, so a failed request never calls onReqSuccess.
                        if (errormsg != null) {
                            callback.onReqFail(errormsg);
                            return;
                        }
                        // A JSONException thrown while the callback parses the body becomes
                        // onReqFail, after onReqSuccess may already have done part of its work.
                        try {
                            callback.onReqSuccess(result);
                        } catch (JSONException e) {
                            callback.onReqFail(e.toString());
                        }
                    }
                });
            }
        }).start();
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Each limit is 10 s, and a timeout surfaces as an IOException that reaches onReqFail.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // getResponseCode sends the request. A 404, for example, throws "HTTP 404 for " plus
            // the url without reading the error body.
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // Runs on every path, including the status throw above.
            connection.disconnect();
        }
    }
}
