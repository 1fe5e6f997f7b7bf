package com.selviro.brocast.module.base;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface HeaderView extends EventPresenter{
      /**
       * Receives the body map alongside a separate list of header entries.
       */
      void showWithHeaders(int actionReq, Map<String, Object> body, List<MultipartBody.Part> arrHeaders);
}
