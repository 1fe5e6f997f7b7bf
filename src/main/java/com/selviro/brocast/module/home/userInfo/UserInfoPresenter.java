/*
 * Requests the profile screen can issue: the region list, profile submission, extended fields, and
 * an avatar upload for a user id.
 */
package com.selviro.brocast.module.home.userInfo;

import com.selviro.brocast.module.base.Presenter;

import java.util.Map;

public interface UserInfoPresenter extends Presenter {

    public void loadCityList();

    public void submitPerfectInfo(Map<String, Object> paramsMap);

    public void loadExtendFields();

    public void uploadImage(String userId, String imagePath);

}
