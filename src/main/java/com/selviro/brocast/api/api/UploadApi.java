/*
 * Declares Retrofit url-encoded POST uploads for images and files. The image content travels as
 * text inside a form field rather than as multipart parts.
 */
package com.selviro.brocast.api.api;

import com.selviro.brocast.api.bean.UploadFile;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.common.CommonResult;

import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UploadApi {
    /**
     * Fixed-field variant of uploadImageForm on the same endpoint. A null argument here is left
     * out of the body instead of failing, whereas a null value in uploadImageForm's map is
     * rejected.
     */
    @FormUrlEncoded
    @POST("http://backend.example/upload/Upload/uploadImage")
    Observable<CommonResult<UploadImage>> uploadImage(@Field("sign") String sign, @Field("token") String token, @Field("imagedata") String imagedata, @Field("user_id") String uid);

    @FormUrlEncoded
    @POST("http://backend.example/upload/Upload/uploadImage")
    Observable<CommonResult<UploadImage>> uploadImageForm(@FieldMap Map<String, Object> params);

    /**
     * Posts to the upload_image path, not uploadImage, and replies with a list of UploadImage.
     */
    @FormUrlEncoded
    @POST("http://backend.example/upload/Upload/upload_image")
    Observable<CommonResult<List<UploadImage>>> uploadImageList(@FieldMap Map<String, Object> params);

    /**
     * Sends every map entry as a form field and replies with a single UploadFile.
     */
    @FormUrlEncoded
    @POST("http://backend.example/upload/Upload/upload_file")
    Observable<CommonResult<UploadFile>> uploadFile(@FieldMap Map<String, Object> paramsMap);
}
