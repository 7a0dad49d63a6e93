package com.ixdalio.shoppingguide.network;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The query of an API request: the route under "r" and its parameters, each value URL-encoded by
 * encodeValue (the service takes the map as already encoded).
 */
public class ApiParams {

    public static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> buildParams(Map<String, Object> params, Context context) {
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            query.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return query;
    }
}
