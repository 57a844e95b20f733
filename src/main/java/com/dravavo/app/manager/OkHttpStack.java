/*
 * Adapts Volley's BaseHttpStack to OkHttp. executeRequest copies the URL and headers of the Volley
 * request onto an OkHttp request and maps the Volley method and body. It then runs the call
 * synchronously on the calling Volley network thread with the request's own timeout. Finally it
 * turns the OkHttp response into Volley's HttpResponse, with every header and the body stream. One
 * OkHttpClient is shared by all calls, and each call derives a client from it that differs only in
 * its timeouts.
 */
package com.dravavo.app.manager;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley's HTTP stack on OkHttp, which sends every method of Request.Method (PATCH included, which
 * the JVM's HttpURLConnection refuses).
 */
class OkHttpStack extends BaseHttpStack {

    private final OkHttpClient client = new OkHttpClient();

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // header() replaces earlier values of the same name, so a header set by the request itself
        // wins over Volley's additional cache headers.
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        byte[] body = request.getBody();
        // The body is read once, up front. MediaType.parse yields null for a content type it
        // cannot parse, which leaves the body without a Content-Type.
        RequestBody requestBody = body == null ? null : RequestBody.create(body, MediaType.parse(request.getBodyContentType()));
        switch (request.getMethod()) {
            // The legacy method posts the post body when there is one; without one the builder
            // keeps its default GET.
            case Request.Method.DEPRECATED_GET_OR_POST:
                @SuppressWarnings("deprecation")
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(postBody, MediaType.parse(request.getPostBodyContentType())));
                }
                break;
            case Request.Method.GET:
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.DELETE:
                // DELETE may carry the request body or none, because OkHttp accepts a null body
                // for it.
                builder.delete(requestBody);
                break;
            case Request.Method.POST:
                // OkHttp rejects POST, PUT and PATCH without a body, so a request with no body
                // sends an empty one instead.
                builder.post(orEmpty(requestBody));
                break;
            case Request.Method.PUT:
                builder.put(orEmpty(requestBody));
                break;
            case Request.Method.PATCH:
                builder.patch(orEmpty(requestBody));
                break;
            case Request.Method.OPTIONS:
                // OPTIONS and TRACE go through method() with no body, so any body the request has
                // is not sent.
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
        int timeout = request.getTimeoutMs();
        // newBuilder shares the base client's connection pool and dispatcher, so per-request
        // timeouts cost no new connections. Connect and read both get getTimeoutMs, e.g. 2500 ms
        // each.
        Response response = client.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .build()
                .newCall(builder.build())
                .execute();
        List<Header> headers = new ArrayList<>();
        Headers responseHeaders = response.headers();
        // Headers are copied by index, so a name that appears several times, such as Set-Cookie,
        // becomes several entries.
        for (int i = 0; i < responseHeaders.size(); i++) {
            headers.add(new Header(responseHeaders.name(i), responseHeaders.value(i)));
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return new HttpResponse(response.code(), headers);
        }
        // contentLength is -1 when the server sends no length, and that value is passed on
        // unchanged with the stream.
        return new HttpResponse(response.code(), headers, (int) responseBody.contentLength(), responseBody.byteStream());
    }

    private static RequestBody orEmpty(RequestBody body) {
        // An empty body with no media type, so no Content-Type is sent for it.
        return body == null ? RequestBody.create(new byte[0], null) : body;
    }
}
