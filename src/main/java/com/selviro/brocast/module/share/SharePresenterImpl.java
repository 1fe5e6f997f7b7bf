package com.selviro.brocast.module.share;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.ShareRecordInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.base.BaseView;

/**
 * Presenter of the share picker. loadShare records a share of the item with the given id and type
 * (the ids ShareModule passes in); the reply is not shown, as in ShareHelper.
 */
public class SharePresenterImpl implements SharePresenter {

    private final BaseView view;
    private final String shareId;
    private final String shareType;

    public SharePresenterImpl(BaseView view, String shareId, String shareType) {
        this.view = view;
        this.shareId = shareId;
        this.shareType = shareType;
    }

    @Override
    public void loadShare(String id, String type) {
        RetrofitService.getShareRecord(id, type)
                .compose(view.<ShareRecordInfo>bindLifecycle())
                .subscribe(new CommonObserver<ShareRecordInfo>() {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ShareRecordInfo record) {

                    }
                });
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public void loadData(boolean isRefresh) {

    }
}
