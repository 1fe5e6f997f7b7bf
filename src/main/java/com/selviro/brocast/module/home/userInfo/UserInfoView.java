/*
 * Callbacks the profile screen implements to receive each request's result: the region list that
 * fills the picker, the profile-submit reply, the uploaded avatar, and the extended fields.
 */
package com.selviro.brocast.module.home.userInfo;

import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.PerfectInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.bean.UserExtendFieldsInfo;
import com.selviro.brocast.module.base.BaseView;

public interface UserInfoView extends BaseView {
    public void showCityList(CityListInfo cityListInfo);
    public void showPerfectInfo(PerfectInfo perfectInfo);
    public void showUploadImage(UploadImage uploadImage);
    public void showExtendFields(UserExtendFieldsInfo userExtendFieldsInfo);
}
