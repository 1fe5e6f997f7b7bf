/*
 * Base for the app's activities. onCreate colors the status bar, inflates the subclass layout,
 * binds views, runs the subclass hooks and the first load, then registers the activity with
 * ActivityStack until onDestroy removes it. The optional empty_layout and swipe_refresh views show
 * the BaseView states: retrying from an error calls loadData(false), and pulling to refresh calls
 * loadData(true). It also holds request maps and paging fields for subclasses, along with helpers
 * for toolbars, view sizing, fragment transactions, ImagePicker setup and a permission dialog.
 * finish and finishInternal both add the hold / slide_right_exit transition.
 */
package com.selviro.brocast.module.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.R;
import com.selviro.brocast.component.ApplicationComponent;
import com.selviro.brocast.di.module.ActivityModule;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.PermissionDialog;
import com.selviro.brocast.utils.StatusBarUtils;
import com.selviro.brocast.utils.SwipeRefreshUtils;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.activity.ActivityStack;
import com.selviro.brocast.utils.ImagePickerLoader;
import com.selviro.brocast.widget.EmptyLayout;
import com.liveBrocast.player.utils.KeyboardUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public abstract class BaseActivity<T extends Presenter> extends RxAppCompatActivity implements BaseView, EmptyLayout.RetryListener{
  /**
   * Both views are optional: a layout without empty_layout or swipe_refresh leaves them null, so
   * every method here that uses them checks for null first and otherwise does nothing.
   */
  @Nullable
  @BindView(R.id.empty_layout)
  protected EmptyLayout mEmptyLayout;
  @Nullable
  @BindView(R.id.swipe_refresh)
  SwipeRefreshLayout mSwipeRefresh;
  /**
   * Null until a members injector such as BaseActivityMembersInjector assigns it from its
   * Provider.
   */
  @Inject protected T presenter;
  /**
   * Public request maps for subclasses; clearParams, clearHeaders and clearTempParams empty them,
   * and nothing in this class clears them automatically.
   */
  public Map<String, Object> params = new HashMap<>();
  public Map<String, Object> headers = new HashMap<>();
  public Map<String, Object> tempParams = new HashMap<>();
  /**
   * Paging state starts at page 1 with 9 per page; configImagePicker and configSquareImagePicker
   * overwrite pageSize with their selection count.
   */
  public int page = 1;
  public int pageSize = 9;
  /**
   * 0 until updateCoverHeight sets it.
   */
  public int coverHeight;
  public boolean hasData;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A failure while setting the status bar color is only printed, so onCreate still goes on to
    // inflate the layout and load data.
    try {//Android 5.0以后状态栏可以改色
      StatusBarUtils.setStatusBarColor(this, PrefStore.getColor());
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The layout must be set before ButterKnife binds, and binding must happen before setupSwipeRefresh
    // checks mSwipeRefresh. The first loadData(false) runs before registerActivity registers the
    // activity.
    setContentView(getLayoutId());
    ButterKnife.bind(this);
    initInjector();
    initViews();
    setupSwipeRefresh();
    loadData(false);
    registerActivity();
    PushAgent.getInstance(this).onAppStart();
  }

  /**
   * The base version only registers with ActivityStack, and onDestroy removes the entry. An
   * override that skips super leaves the activity unregistered.
   */
  public void registerActivity() {
    ActivityStack.getInstance().pushActivity(this);
  }


  /**
   * 重置view大小
   */
  public View resizeView(View view,boolean fullWidth,boolean wide) {
    // Width becomes the screen width, less the dimen_20_dp offset unless fullWidth is set; height
    // becomes 0.625 (wide) or 0.4375 of that width, truncated. For example, a 1080 px screen with
    // fullWidth gives 1080 x 675 or 1080 x 472. The view must already have LayoutParams, since
    // they are changed in place.
    int winWidth = getResources().getDisplayMetrics().widthPixels;
    int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_20_dp);
    if(!fullWidth){
      winWidth -= padding;
    }
    ViewGroup.LayoutParams para = view.getLayoutParams();
    para.width = winWidth;
    para.height = (int) (wide?winWidth*0.625f:winWidth*0.4375f);
    view.setLayoutParams(para);
    return view;
  }
  public void updateCoverHeight(){
    //取宽度的62.5%构成封面
    int winWidth = getResources().getDisplayMetrics().widthPixels;
    // For example, a 1080 px wide screen gives 675; the cast truncates any fraction.
    coverHeight = (int) (winWidth * 0.625f);
  }

  /**
   * onCreate calls these hooks after the views are bound, in this order: initInjector,
   * initViews, then loadData(false).
   */
  protected abstract void initInjector();
  protected abstract void initViews();
  @LayoutRes
  protected abstract int getLayoutId();

  /**
   * refresh is true only from pull-to-refresh; onCreate and onRetry pass false.
   */
  protected abstract void loadData(boolean refresh);

  @Override
  public void showLoading() {
    if (mEmptyLayout != null) {
      mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
    }
  }


  /**
   * Same effect as hideLoading; both only hide mEmptyLayout.
   */
  public void hideEmptyLayout() {
    if (mEmptyLayout != null) {
      mEmptyLayout.hide();
    }
  }

  @Override
  public void hideLoading() {
    if (mEmptyLayout != null) {
      mEmptyLayout.hide();
    }
  }

  @Override
  public void showErrorCode(int errorCode,int size) {
    if (mEmptyLayout != null) {
      mEmptyLayout.setErrorCode(EmptyLayout.STATUS_ERROR_CODE, errorCode,size);
      // Registering this activity as the listener makes the retry action call onRetry, which is
      // loadData(false); showEmpty registers no listener.
      mEmptyLayout.setRetryListener(this);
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
  public void showEmpty(int empty) {
    // The empty argument is ignored, and no retry listener is set here.
    if (mEmptyLayout != null) {
      mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_EMPTY);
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
  public void stopRefreshing() {
    // Only stops the spinner; it neither hides mEmptyLayout nor disables swipe_refresh.
    if (mSwipeRefresh != null) {
      mSwipeRefresh.setRefreshing(false);
    }
  }

  /**
   * 该方法在onCreate()方法中被调用
   */
  private void setupSwipeRefresh() {
    // Relies on ButterKnife.bind having already run so that mSwipeRefresh is set; a pull then
    // triggers loadData(true).
    if (mSwipeRefresh != null) {
      SwipeRefreshUtils.setRefreshListener(mSwipeRefresh, () -> {
        loadData(true);
      });
      ViewUtils.setSwipeRefreshStyle(mSwipeRefresh);
    }
  }

  /**
   * 获取ApplicationComponent
   */
  protected ApplicationComponent getAppComponent() {
    return HxyjwApplication.getAppComponent();
  }

  protected ActivityModule getActivityModule() {
    // Returns a new ActivityModule tied to this activity on every call.
    return new ActivityModule(this);
  }

  /**
   * Applies ViewUtils.applyTheme before installing the toolbar as the action bar;
   * setupToolbarTitle skips that step, and setupToolbarRes goes through this method.
   * getSupportActionBar() is non-null right after setSupportActionBar receives the toolbar.
   */
  protected void setupToolbar(Toolbar toolbar, boolean isNeedHomeAsUp, String title) {
    toolbar.setTitle(title);
    ViewUtils.applyTheme(toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(isNeedHomeAsUp);
  }

  protected void setupToolbarTitle(Toolbar toolbar, boolean isNeedHomeAsUp, String title) {
    toolbar.setTitle(title);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(isNeedHomeAsUp);
  }

  protected void setupToolbarRes(Toolbar toolbar, boolean isNeedHomeAsUp, int titleRes) {
    setupToolbar(toolbar,isNeedHomeAsUp,getString(titleRes));
  }

  /**
   * 配置imagepicker
   */
  protected void configImagePicker(int selectImageCount,boolean enableCrop,boolean wide) {
    // Overwrites pageSize, so afterwards it holds the selection count rather than 9.
    this.pageSize = selectImageCount;
    // Settings go on ImagePicker.getInstance(), so they stay in effect for later picks until
    // another config call changes them.
    ImagePicker imagePicker = ImagePicker.getInstance();
    imagePicker.setImageLoader(new ImagePickerLoader());   //设置图片加载器
    imagePicker.setShowCamera(true);
    //判断是否是头像裁剪，如果是，不显示图库
    imagePicker.setMultiMode(!enableCrop);  //显示拍照按钮
    imagePicker.setCrop(enableCrop);           //允许裁剪（单选才有效）
    imagePicker.setSaveRectangle(true); //是否按矩形区域保存

    imagePicker.setSelectLimit(pageSize);    //选中数量限制
    imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    imagePicker.setFocusWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, getResources().getDisplayMetrics()));   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
    imagePicker.setFocusHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 169f, getResources().getDisplayMetrics()));  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
    // An output of 1000 x 562 roughly keeps the 300:169 crop box ratio; 437 matches the 0.4375
    // height ratio that resizeView uses for non-wide views.
    imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
    if (wide) {
      imagePicker.setOutPutY(562);//保存文件的高度。单位像素
    } else {
      imagePicker.setOutPutY(437);
    }
  }

  protected void configSquareImagePicker(int selectImageCount) {
    // pageSize takes selectImageCount, but the select limit below is fixed at 1, giving one 300 x
    // 300 dp crop saved at 300 x 300 px.
    this.pageSize = selectImageCount;
    ImagePicker imagePicker = ImagePicker.getInstance();
    imagePicker.setImageLoader(new ImagePickerLoader());   //设置图片加载器
    imagePicker.setShowCamera(true);
    //判断是否是头像裁剪，如果是，不显示图库
    imagePicker.setMultiMode(false);  //显示拍照按钮
    imagePicker.setCrop(true);           //允许裁剪（单选才有效）
    imagePicker.setSaveRectangle(true); //是否按矩形区域保存

    imagePicker.setSelectLimit(1);    //选中数量限制
    imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    imagePicker.setFocusWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, getResources().getDisplayMetrics()));   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
    imagePicker.setFocusHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, getResources().getDisplayMetrics()));  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
    imagePicker.setOutPutX(300);//保存文件的宽度。单位像素
    imagePicker.setOutPutY(300);//保存文件的高度。单位像素
  }

  /**
   * Adds the fragment without a back stack entry, so Back pops nothing for it; commit runs
   * asynchronously.
   */
  protected void addFragment(int containerViewId, Fragment fragment) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.add(containerViewId, fragment);
    fragmentTransaction.commit();
  }

  /**
   * The back stack entry is named tag, so popBackStack(tag, ...) and replaceFragmentWithTag can
   * find it by that name.
   */
  protected void addFragmentWithTag(int containerViewId, Fragment fragment, String tag) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.add(containerViewId, fragment, tag);
    fragmentTransaction.addToBackStack(tag);
    fragmentTransaction.commit();
  }

  /**
   * The unnamed back stack entry lets Back undo the replace and restore the previous fragment.
   */
  protected void replaceFragment(int containerViewId, Fragment fragment) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.replace(containerViewId, fragment);
    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }

  protected void replaceFragmentWithTag(int containerViewId, Fragment fragment, String tag) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    // If a fragment with this tag already exists, the passed fragment is not used:
    // popBackStack(tag, 0) pops the entries above the one named tag and leaves that entry on top.
    // This works only if the earlier transaction used tag as both the fragment tag and the back
    // stack name, as the branch below does.
    if (fragmentManager.findFragmentByTag(tag) == null) {
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.replace(containerViewId, fragment, tag);
      fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
      fragmentTransaction.addToBackStack(tag);
      fragmentTransaction.commit();
    } else {
      fragmentManager.popBackStack(tag, 0);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home/up goes through finish(), so any override and the exit transition still apply, and the
    // item is reported as handled.
    boolean result = true;
    if (item.getItemId() == android.R.id.home) {
      finish();
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  private void hideKeyboard(View view) {
    view.clearFocus();
    KeyboardUtils.hideSoftInput(this);
  }

  /**
   * 清除无用参数
   */
  public void clearParams() {
    // Clears the map only when it holds entries.
    if (params.size()!=0)
    params.clear();
  }
  public void clearHeaders() {
    if (headers.size()!=0)
      headers.clear();
  }

  public void clearTempParams() {
    if (tempParams.size()!=0)
      tempParams.clear();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy and undoes the push made in registerActivity.
    ActivityStack.getInstance().removeActivity(this);
  }

  @Override
  public void finish() {
    // The transition must follow super.finish to replace the default exit animation: R.anim.hold
    // applies to the activity coming back, and slide_right_exit to this one.
    super.finish();
    overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
  }

  public void finishInternal() {
    // Calls RxAppCompatActivity.finish directly, skipping any subclass override of finish such as
    // BaseSwipeBackActivity's, but still adds the same transition.
    super.finish();
    overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
  }

  /**
   * 显示权限dialog
   */
  public PermissionDialog showPermissionDialog(PermissionDialog.PermissionListener permissionListener, List<String> deniedPermissions) {
    PermissionDialog dialog = new PermissionDialog(this,R.style.transparentFrameWindowStyle,permissionListener,deniedPermissions);
    // The dialog is built and returned even while the activity is finishing but is shown only when
    // it is not, so callers always get a non-null dialog that may not be showing.
    if (!isFinishing()){
      dialog.show();
    }
    return dialog;
  }
}
