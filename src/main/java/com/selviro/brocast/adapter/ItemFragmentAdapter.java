/*
 * A fragment with a single text view showing a title and a drawable on its left, both read from
 * the fragment arguments in initViews. It injects nothing and loads no data.
 */
package com.selviro.brocast.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseFragment;

public class ItemFragmentAdapter extends BaseFragment {
    @BindView(R.id.tv)
    TextView mTv;

    @Override
    protected int getLayoutId() {
        return R.layout.tab_integration_custom;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Arguments must carry "title" and a drawable resource id under "img", and must be set
        // before initViews runs.
        Bundle bundle = getArguments();
        String mStr = bundle.getString("title");
        int drawableResId = bundle.getInt("img");
        mTv.setText(mStr);
        Drawable drawable = getResources().getDrawable(drawableResId);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws with the bounds already set on the drawable, which here are
        // its minimum size. The drawable takes the left slot and the other three slots are
        // cleared.
        mTv.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void loadData(boolean isRefresh) {

    }
}
