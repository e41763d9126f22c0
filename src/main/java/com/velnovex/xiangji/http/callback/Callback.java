package com.velnovex.xiangji.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result handler of an OkHttpUtils request. parseNetworkResponse runs on OkHttp's background
 * thread; onError and onResponse run on the main thread. id is the id the request was built with.
 */
public abstract class Callback<T> {

    /**
     * Turns a successful response into the result; a thrown exception is reported to onError.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
