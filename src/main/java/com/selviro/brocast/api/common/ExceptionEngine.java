/*
 * Maps any Throwable to an ApiException with a code and user-facing text. The checks run in order
 * and the first match wins: HTTP failures get 1003, JSON parse failures 1001, and connect, timeout
 * and unknown-host failures 1002; anything else gets 1000.
 */
package com.selviro.brocast.api.common;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求过程中的各种异常转成 ApiException
 */
public class ExceptionEngine {

    //未知错误
    public static final int UNKNOWN = 1000;
    //解析错误
    public static final int PARSE_ERROR = 1001;
    //网络错误
    public static final int NETWORK_ERROR = 1002;
    //协议出错
    public static final int HTTP_ERROR = 1003;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof ApiException) {
            // Returned as it is, so converting an error twice never wraps it again.
            return (ApiException) e;
        } else if (e instanceof ServerException) {
            //服务端返回的错误，提示服务端的信息
            ServerException resultException = (ServerException) e;
            // Code and text come straight from the server, so the code may lie outside 1000 to
            // 1003. For example, it is 0 when the response had no code.
            ex = new ApiException(resultException, resultException.code);
            ex.setDisplayMessage(resultException.info);
        } else if (e instanceof HttpException) {
            ex = new ApiException(e, HTTP_ERROR);
            ex.setDisplayMessage("网络错误");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex = new ApiException(e, PARSE_ERROR);
            ex.setDisplayMessage("解析错误");
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException) {
            ex = new ApiException(e, NETWORK_ERROR);
            ex.setDisplayMessage("连接失败，请检查网络");
        } else {
            ex = new ApiException(e, UNKNOWN);
            ex.setDisplayMessage("未知错误");
        }
        return ex;
    }
}
