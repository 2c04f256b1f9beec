package com.obraren.tool.network.response;

/**
 * Answer of a request made through NetworkInitializer; T is what the body is read as.
 */
public interface IResponse<T> {
    void onSuccess(T data);

    void onFailure(String code, String msg);
}
