/*
 * Binds the activity's seven view fields to their layout views and clears them again on unbind.
 */
package com.selviro.brocast.module.circles.bigphoto;

import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.dl7.drag.DragSlopLayout;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseUnbinder;
import com.selviro.brocast.widget.BigPhotoViewPager;

public class BigPhotoActivity_Unbinder<T extends BigPhotoActivity> extends BaseUnbinder<T>
{
  public BigPhotoActivity_Unbinder(T target, Finder finder, Object source)
  {
    // The base class receives the target and source first; then each field is looked up by id, and
    // a missing view or one of another type fails with the quoted field name in the message.
    super(target, finder, source);
    target.mVpPhoto = finder.findRequiredViewAsType(source, R.id.vp_photo, "field 'mVpPhoto'", BigPhotoViewPager.class);
    target.mTvSavePic = finder.findRequiredViewAsType(source, R.id.tv_save_pic, "field 'mTvSavePic'", TextView.class);
    target.mTvIndex = finder.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mLlLayout = finder.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", RelativeLayout.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDragLayout = finder.findRequiredViewAsType(source, R.id.drag_layout, "field 'mDragLayout'", DragSlopLayout.class);
  }

  public void unbind()
  {
    BigPhotoActivity target = (BigPhotoActivity)this.target;
    // The target is cast into a local before super.unbind() runs, and each bound field is then set
    // to null so the activity keeps no references to its views.
    super.unbind();

    target.mVpPhoto = null;
    target.mTvSavePic = null;
    target.mTvIndex = null;
    target.mTvCount = null;
    target.mLlLayout = null;
    target.mToolbar = null;
    target.mDragLayout = null;
  }
}
