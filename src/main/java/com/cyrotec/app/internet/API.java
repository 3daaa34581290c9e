/*
 * API's fetch overloads all lead to exchange, which builds the URL, posts the request body, reads
 * the answer and wraps it in a DataResponse. The body is the request's JSON, or a two-part
 * multipart form when the request has a binary blob. Only a 2xx answer is parsed: responseClassOf
 * finds the response class from the request's generic bases, and that class fills itself from the
 * body. The synchronous fetch returns the parsed object. The asynchronous ones run exchange on a
 * shared pool and post both callback calls to the main thread, receivedResponse before
 * completedResponse.
 */
package com.cyrotec.app.internet;

import android.os.Handler;
import android.os.Looper;

import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The client of the app's backend. A request posts its JSON to the base URL plus the path of its
 * {@link Post} (or the path given), and the answer is parsed into the response class that the
 * request names (YmtRequest&lt;T&gt;). The base URL is the system property cyrotec.api.base, else
 * http://127.0.0.1:&lt;cyrotec.server.port, default 8765&gt;/.
 */
public class API {
    public static final String BASE_URL_PROPERTY = "cyrotec.api.base";
    public static final String PORT_PROPERTY = "cyrotec.server.port";
    public static final int DEFAULT_PORT = 8765;

    /**
     * A cached pool grows a thread per concurrent request and reuses idle ones. Daemon threads
     * keep a pending request from holding the JVM open at exit.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "api");
        thread.setDaemon(true);
        return thread;
    });

    public static String getBaseUrl() {
        // Read on every call, so a property changed at run time takes effect on the next request.
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            base = "http://127.0.0.1:" + Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT) + "/";
        }
        return base.endsWith("/") ? base : base + "/";
    }

    /**
     * Synchronous: the parsed response (its status may be an error), or null when none came.
     */
    @SuppressWarnings("unchecked")
    public static <T extends IAPIResponse> T fetch(IAPIRequest request, Object stagPage) {
        DataResponse response = exchange(request, null, stagPage);
        // A response whose status is an error still counts as success here, because success only
        // means a 2xx answer that parsed; any failure gives null.
        return response.success ? (T) response.responseData : null;
    }

    public static void fetch(IAPIRequest request, IAPICallback callback) {
        fetch(request, null, callback, null);
    }

    public static void fetch(IAPIRequest request, IAPICallback callback, Object stagPage) {
        fetch(request, null, callback, stagPage);
    }

    public static void fetch(IAPIRequest request, String path, IAPICallback callback) {
        fetch(request, path, callback, null);
    }

    /**
     * Asynchronous: the exchange runs in the background and the callback on the main thread.
     * A non-null path replaces the request's own, e.g. to add a query.
     */
    public static void fetch(IAPIRequest request, String path, IAPICallback callback, Object stagPage) {
        // The callback is called without a null check, so every asynchronous caller must pass one.
        EXECUTOR.execute(() -> {
            DataResponse response = exchange(request, path, stagPage);
            // A new main-looper Handler is made per response; callbacks therefore may touch views,
            // but they arrive in completion order, not request order.
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.receivedResponse(request, response);
                callback.completedResponse(request, response);
            });
        });
    }

    static DataResponse exchange(IAPIRequest request, String path, Object stagPage) {
        if (path == null) {
            // Throws IllegalArgumentException before any connection when neither the caller nor
            // the class hierarchy gives a path.
            path = pathOf(request.getClass());
        }
        int code = 0;
        String body;
        Header[] headers = new Header[0];
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(getBaseUrl() + path.replaceFirst("^/+", "")).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            // Only a non-empty String stag is sent; any other stag page object adds no header. It
            // is URL-encoded so that the JSON text goes out as one plain header value.
            if (stagPage instanceof String && !((String) stagPage).isEmpty()) {
                connection.setRequestProperty("stag", URLEncoder.encode((String) stagPage, "UTF-8"));
            }
            byte[] json = request.toJSONObject().toString().getBytes(StandardCharsets.UTF_8);
            byte[] blob = request.getPostBlob();
            // The JSON is built before the blob check because it is sent in both cases: alone, or
            // as the first multipart part.
            byte[] content = json;
            if (blob == null) {
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            } else {
                // The boundary carries System.nanoTime() so that it is unlikely to occur inside
                // the JSON or the blob bytes.
                String boundary = "----api" + System.nanoTime();
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                ByteArrayOutputStream parts = new ByteArrayOutputStream();
                writePart(parts, boundary, "name=\"json\"", "application/json; charset=utf-8", json);
                writePart(parts, boundary, "name=\"file\"; filename=\"file\"", "application/octet-stream", blob);
                // The closing delimiter is the boundary with two trailing dashes, which ends the
                // body after the last part.
                parts.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                content = parts.toByteArray();
            }
            // Writing the body sends the request; getResponseCode below then waits for the answer,
            // within the read timeout.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(content);
            }
            code = connection.getResponseCode();
            // For codes of 400 and above, HttpURLConnection throws from getInputStream, so the
            // error stream is read instead. That stream may be null, which gives an empty body.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            body = in == null ? "" : readAll(in);
            List<Header> list = new ArrayList<>();
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key; it is skipped because
                // it is no header.
                if (field.getKey() != null) {
                    for (String value : field.getValue()) {
                        list.add(new BasicHeader(field.getKey(), value));
                    }
                }
            }
            headers = list.toArray(new Header[0]);
            connection.disconnect();
        } catch (Exception e) {
            // When the failure comes before any answer, code is still 0 and headers is empty. The
            // exception text becomes the content, which APICallback passes on as the error
            // message.
            return new DataResponse(false, null, code, e.toString(), headers);
        }
        // Any non-2xx code, e.g. 404 or 500, fails here with its body kept for the callback; 204
        // passes and is parsed.
        if (code / 100 != 2) {
            return new DataResponse(false, null, code, body, headers);
        }
        try {
            Constructor<? extends IAPIResponse> constructor = responseClassOf(request.getClass()).getDeclaredConstructor();
            // setAccessible lets response classes with a non-public no-arg constructor be made. A
            // class without one, or a body that is not a JSON object, lands in the catch below.
            constructor.setAccessible(true);
            IAPIResponse response = constructor.newInstance();
            response.populateUsingJSONObject(new JSONObject(body));
            return new DataResponse(true, response, code, body, headers);
        } catch (Exception e) {
            return new DataResponse(false, null, code, body, headers);
        }
    }

    private static void writePart(OutputStream out, String boundary, String disposition, String type, byte[] data) throws IOException {
        // Each part opens with the boundary line, its Content-Disposition and Content-Type
        // headers, and a blank line; the CRLF after the data separates it from the next boundary.
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; " + disposition
                + "\r\nContent-Type: " + type + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(data);
        out.write("\r\n".getBytes(StandardCharsets.UTF_8));
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream; with a non-empty buffer it never returns 0, so ">
            // 0" ends at the same point.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static String pathOf(Class<?> requestClass) {
        // Walks up from the request class, so the nearest @Post wins and a subclass can override
        // its base's path.
        for (Class<?> c = requestClass; c != null; c = c.getSuperclass()) {
            Post post = c.getAnnotation(Post.class);
            if (post != null) {
                return post.value();
            }
        }
        throw new IllegalArgumentException(requestClass.getName() + " names no @Post path");
    }

    /**
     * The T of YmtRequest&lt;T&gt; as the request class binds it, through any generic bases; a
     * T left open, or one that is no concrete class, gives YmtResponse.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends IAPIResponse> responseClassOf(Class<?> requestClass) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        // Walks from the request class up toward YmtRequest. Each generic superclass binds its
        // base's type variables to the given arguments, and an argument that is itself a variable
        // bound lower down is replaced by that binding. For example, with A extends B<Foo> and
        // B<X> extends YmtRequest<X>: at A, X maps to Foo; at B, T's argument X is already bound,
        // so T maps to Foo.
        for (Class<?> c = requestClass; c != null && c != YmtRequest.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            ParameterizedType parameterized = (ParameterizedType) superType;
            TypeVariable<?>[] variables = ((Class<?>) parameterized.getRawType()).getTypeParameters();
            Type[] arguments = parameterized.getActualTypeArguments();
            for (int i = 0; i < variables.length; i++) {
                Type argument = arguments[i];
                bound.put(variables[i], bound.containsKey(argument) ? bound.get(argument) : argument);
            }
        }
        // With no parameterized step, as in a raw "extends YmtRequest", T is unbound, type is null
        // and the fallback below applies.
        Type type = bound.get(YmtRequest.class.getTypeParameters()[0]);
        if (type instanceof ParameterizedType) {
            // A parameterized argument such as Page<Item> is reduced to its raw class Page,
            // because a raw class is what can be constructed.
            type = ((ParameterizedType) type).getRawType();
        }
        if (type instanceof Class && IAPIResponse.class.isAssignableFrom((Class<?>) type)
                && !((Class<?>) type).isInterface() && !Modifier.isAbstract(((Class<?>) type).getModifiers())) {
            return (Class<? extends IAPIResponse>) type;
        }
        return YmtResponse.class;
    }
}
