package com.selviro.brocast.module.base;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface MultipartPresenter extends EventPresenter{
      /**
       * Sends the form map with the multipart file parts; action chooses the kind of request.
       */
      void requestWithParts(int action, Map<String, Object> params, List<MultipartBody.Part> parts);
}
