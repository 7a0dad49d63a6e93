package com.ixdalio.shoppingguide.model.response;

/**
 * The server's answer to a route: a status (0 when the request was served) and its data.
 */
public class ResponseData<T> {
    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
