/*
 * Plain public-field envelope; result holds the typed payload and is null when absent.
 */
package com.selviro.brocast.api.common;

/**
 * 服务端返回的统一格式：{"code":200,"status":true,"info":"…","result":…}
 */
public class CommonResult<T> {

    public int code;

    public boolean status;

    public String info;

    public T result;
}
