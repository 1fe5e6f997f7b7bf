package com.selviro.brocast.api.common;

/**
 * 服务端返回的错误（code 不是 200 或 status 为 false）
 */
public class ServerException extends RuntimeException {

    public int code;

    public String info;

    public ServerException(int code, String info) {
        super(info);
        this.code = code;
        this.info = info;
    }
}
