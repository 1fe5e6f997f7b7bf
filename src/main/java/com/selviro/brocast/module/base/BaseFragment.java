/*
 * Base for the app's fragments. The first onCreateView inflates the layout, binds views and runs
 * initInjector, initViews and the swipe-refresh setup; later calls return the same view. The first
 * automatic loadData(false) waits until the view exists and the fragment is visible to the user,
 * whichever of onActivityCreated or setUserVisibleHint sees that first, and isDataRequested limits
 * it to one call. The optional empty_layout and swipe_refresh views show the BaseView states, with
 * retry calling loadData(false) and pulling calling loadData(true). It also offers toolbar setup
 * through the host BaseActivity, an ImagePicker config and a request map.
 */
package com.selviro.brocast.module.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.R;
import com.selviro.brocast.component.ApplicationComponent;
import com.selviro.brocast.utils.SwipeRefreshUtils;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.activity.ActivityStack;
import com.selviro.brocast.utils.ImagePickerLoader;
import com.selviro.brocast.widget.EmptyLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public abstract class BaseFragment<T extends Presenter> extends RxFragment implements BaseView, EmptyLayout.RetryListener {

  /**
   * Null until a members injector such as BaseFragmentMembersInjector assigns it.
   */
  @Inject protected T presenter;
  /**
   * Optional views: a layout without these ids leaves them null.
   */
  @Nullable
  @BindView(R.id.empty_layout)
  EmptyLayout mEmptyLayout;
  @Nullable
  @BindView(R.id.swipe_refresh)
  SwipeRefreshLayout mSwipeRefresh;
  protected Context context;
  private View rootView;
  private Activity attachedActivity;
  /**
   * Once set to true, nothing in this class resets it, so the automatic first load happens at most
   * once per fragment instance.
   */
  private boolean isDataRequested = false;//数据是否已请求
  public boolean isLoaded;

  public Map<String, Object> params = new HashMap<>();
  public int pageSize = 9;

  @Override
  public void showEmpty(int empty) {

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Taken from getActivity() in onCreate, so it is null before onCreate runs.
    context = getActivity();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    attachedActivity = activity;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated once, so initInjector, initViews and setupSwipeRefresh run once per instance. With a
    // null parent, layout_ attributes on the root are not applied.
    if (rootView == null) {
      rootView = inflater.inflate(getLayoutId(), null);
      ButterKnife.bind(this, rootView);
      initInjector();
      initViews();
      setupSwipeRefresh();
    }
    // A kept rootView can still be attached to the container from an earlier view creation, and
    // Android throws IllegalStateException when a view that has a parent is added again, so it is
    // detached first.
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }
    return rootView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // For example, in a ViewPager the visible page gets setUserVisibleHint(true) before
    // onCreateView, while rootView is still null, so that call skips and this one loads. Outside a
    // ViewPager the hint stays at its default of true, so the load happens here on first creation.
    if (getUserVisibleHint() && rootView != null && !isDataRequested) {
      /**
       * Vp+Fragment：解决setUserVisibleHint()在onCreateView()之前调用的问题
       */
      isDataRequested = true;
      loadData(false);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    //Vp+Fragment:使Fragment对用户可见时加载数据
    if (isVisibleToUser && isVisible() && rootView != null && !isDataRequested){
      isDataRequested = true;
      loadData(false);
    }
  }

  protected abstract int getLayoutId();

  protected abstract void initInjector();

  /**
   * isFresh is true only from pull-to-refresh; the automatic first load and onRetry pass false.
   */
  public abstract void loadData(boolean isFresh);

  protected abstract void initViews();

  public void hideEmptyLayout() {
    if (mEmptyLayout != null) {
      mEmptyLayout.hide();
    }
  }


  @Override
  public void showLoading() {
    // Pull-to-refresh is disabled while the loading state shows, and hideLoading re-enables it and
    // stops its spinner; both happen only when mEmptyLayout is present.
    if (mEmptyLayout != null) {
      mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
      SwipeRefreshUtils.setEnabled(mSwipeRefresh, false);
    }
  }

  @Override
  public void hideLoading() {
    if (mEmptyLayout != null) {
      mEmptyLayout.hide();
      SwipeRefreshUtils.setEnabled(mSwipeRefresh, true);
      SwipeRefreshUtils.setRefreshing(mSwipeRefresh, false);
    }
  }

  @Override
  public void showNetworkError() {
    if (mEmptyLayout != null) {
      mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_NET);
      mEmptyLayout.setRetryListener(this);
    }
  }

  @Override
  public void showError() {
    if (mEmptyLayout != null) {
      mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_ERROR);
      mEmptyLayout.setRetryListener(this);
    }
  }

  @Override
  public void onRetry() {
    // Retry repeats a first load, not a refresh.
    loadData(false);
  }

  @Override
  public <T> LifecycleTransformer<T> bindLifecycle() {
    return this.bindToLifecycle();
  }

  @Override
  public void showErrorCode(int errorCode,int size) {
    if (mEmptyLayout != null) {
      mEmptyLayout.setErrorCode(EmptyLayout.STATUS_ERROR_CODE, errorCode,size);
      mEmptyLayout.setRetryListener(this);
    }
  }

  @Override
  public void stopRefreshing() {
    if (mSwipeRefresh != null) {
      mSwipeRefresh.setRefreshing(false);
    }
  }

  /**
   * 重置view大小
   */
  public View resizeView(View view,boolean wide) {
    // Always uses the full screen width: a 1080 px screen gives 1080 x 675 when wide and 1080 x
    // 472 otherwise. The view must already have LayoutParams.
    int winWidth = getResources().getDisplayMetrics().widthPixels;
    int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_20_dp);
    ViewGroup.LayoutParams para = view.getLayoutParams();
    para.width = winWidth;
    para.height = (int) (wide?winWidth*0.625f:winWidth*0.4375f);
    view.setLayoutParams(para);
    return view;
  }

  /**
   * 获取ApplicationComponent
   */
  protected ApplicationComponent getAppComponent() {
    return HxyjwApplication.getAppComponent();
  }


  /**
   * Requires the host to be a BaseActivity, otherwise the cast throws ClassCastException;
   * getActivity() must also be non-null, so call this only while attached.
   */
  protected void setupToolbar(Toolbar toolbar, boolean isNeedHomeAsUp, String title) {
    ((BaseActivity) getActivity()).setupToolbar(toolbar, isNeedHomeAsUp, title);
  }

  public Activity getAttachedActivity() {
    // Before onAttach runs, this falls back to ActivityStack's current activity.
    if (attachedActivity == null) {
      attachedActivity = ActivityStack.getInstance().currentActivity();
    }
    return attachedActivity;
  }

  private void setupSwipeRefresh() {
    if (mSwipeRefresh != null) {
      SwipeRefreshUtils.setRefreshListener(mSwipeRefresh, () -> {
        loadData(true);
      });
      ViewUtils.setSwipeRefreshStyle(mSwipeRefresh);
    }
  }

  //viewPager + fragment 懒加载
  public void onLazyLoad(){

  }

  /**
   * 清除无用参数
   */
  public void clearParams() {
    // Clears the map only when it holds entries.
    if (!params.isEmpty() || params.size() != 0) {
      params.clear();
    }
  }

  /**
   * 配置imagepicker
   */
  protected void configImagePicker(int selectImageCount,boolean enableCrop,boolean wide) {
    // Same setup as BaseActivity.configImagePicker: it overwrites this fragment's pageSize, ties
    // cropping to single select, and saves 1000 x 562 when wide or 1000 x 437 otherwise.
    this.pageSize = selectImageCount;
    ImagePicker imagePicker = ImagePicker.getInstance();
    imagePicker.setImageLoader(new ImagePickerLoader());   //设置图片加载器
    imagePicker.setShowCamera(true);
    //判断是否是头像裁剪，如果是，不显示图库
    imagePicker.setMultiMode(!enableCrop);  //显示拍照按钮
    imagePicker.setCrop(enableCrop);           //允许裁剪（单选才有效）
    imagePicker.setSaveRectangle(true); //是否按矩形区域保存

    imagePicker.setSelectLimit(this.pageSize);    //选中数量限制
    imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    imagePicker.setFocusWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, getResources().getDisplayMetrics()));   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
    imagePicker.setFocusHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 169f, getResources().getDisplayMetrics()));  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
    imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
    if (wide) {
      imagePicker.setOutPutY(562);//保存文件的高度。单位像素
    } else {
      imagePicker.setOutPutY(437);
    }
  }
}
