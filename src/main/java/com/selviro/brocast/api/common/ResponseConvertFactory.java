/*
 * Retrofit converter factory that checks the common envelope before typed parsing. Each response
 * body is read once into a JsonObject. On success the whole object, envelope included, is parsed
 * into the requested type; on failure the thrown ServerException reaches ExceptionEngine, which
 * keeps the server's code and info.
 */
package com.selviro.brocast.api.common;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 解析返回数据：code 为 200 且 status 为 true 才按类型解析，否则抛出带服务端 info 的 ServerException
 */
public class ResponseConvertFactory extends Converter.Factory {

    private final Gson gson;

    public static ResponseConvertFactory create(Gson gson) {
        return new ResponseConvertFactory(gson);
    }

    private ResponseConvertFactory(Gson gson) {
        // Rejects null at creation, so convert never runs without a Gson.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    JsonObject json = gson.fromJson(value.charStream(), JsonObject.class);
                    JsonElement code = json.get("code");
                    JsonElement status = json.get("status");
                    JsonElement info = json.get("info");
                    // For example, {"code":200,"status":false} fails, and so does a response with
                    // no code; only when both checks pass is it a success.
                    boolean success = code != null && code.getAsInt() == 200 && status != null && status.getAsBoolean();
                    if (!success) {
                        // A missing code becomes 0, and a missing or JSON-null info becomes an
                        // empty string.
                        throw new ServerException(code == null ? 0 : code.getAsInt(),
                                info == null || info.isJsonNull() ? "" : info.getAsString());
                    }
                    return gson.fromJson(json, type);
                } finally {
                    // Runs on both paths, so the body is closed even when the check throws.
                    value.close();
                }
            }
        };
    }
}
