package com.manager;

import org.apache.http.entity.mime.MultipartEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a multipart form to the backend, with the session token in the "token" header.
 */
public class ServerCalls {

    /** Returns the reply body, or null when there is none (no connection, or an empty reply). */
    public static String makeConnection(String url, MultipartEntity reqEntity, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("token", token);
            connection.setRequestProperty("Content-Type", reqEntity.getContentType().getValue());
            OutputStream out = connection.getOutputStream();
            reqEntity.writeTo(out);
            out.close();
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null)
                return null;
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; )
                body.write(buffer, 0, n);
            in.close();
            String reply = body.toString("UTF-8");
            return reply.isEmpty() ? null : reply;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
