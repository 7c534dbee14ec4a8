/*
 * A Volley request that POSTs a JSON string as UTF-8 and parses the answer into an AdDetailEntity.
 * Parsing runs on Volley's worker thread, and the result is then delivered to the listener.
 */
package com.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.entity.AdDetailEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * POST 一段 JSON, 把应答解析成 AdDetailEntity
 */
public class SplashADRequestPost<T> extends Request<T> {
    private final String mBody;
    private final Response.Listener<T> mListener;

    public SplashADRequestPost(String url, String body, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        mBody = body;
        mListener = listener;
    }

    @Override
    public String getBodyContentType() {
        // This matches the UTF-8 encoding used in getBody.
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            return mBody.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * The cast is unchecked, so T must be AdDetailEntity. Any other listener type fails with a
     * ClassCastException when the result is delivered.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            //广告应答不缓存
            return Response.success((T) new AdDetailEntity(new JSONObject(new String(response.data, "UTF-8"))), null);
        } catch (UnsupportedEncodingException | JSONException e) {
            // Unreadable text or malformed or incomplete JSON becomes a ParseError, which goes to
            // the error listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }
}
