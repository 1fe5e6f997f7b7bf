/*
 * Builds a bottom tab bar from a list of HomeInfo entries. setTabList inflates one item per entry
 * into an inner container, uses its list index as the view id, and marks the first item as
 * selected. A click reads that id back, notifies the item-click listener, then calls selectTab.
 * selectTab resets every tab to the normal colour and the second icon, then gives the chosen tab
 * the theme or select colour and its first icon. homeInfos, tabViews and the container children
 * share the same index order. The colours are read when tabs are built and when a tab is selected,
 * so changing them after setTabList shows only at the next selectTab.
 */
package com.selviro.brocast.module.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.HomeInfo;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.PrefStore;
import com.selviro.brocast.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Receives the index of the clicked tab. With no listener set, a click does nothing at all,
     * not even reselecting the tab.
     */
    interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private LinearLayout container;
    private Context context;
    /**
     * Both colours are 0, which is fully transparent, until their setters run.
     */
    private int normalTextColor;
    private int selectTextColor;
    private List<HomeInfo> homeInfos = new ArrayList<>();
    private List<View> tabViews = new ArrayList<>();
    /**
     * The last view returned by getTabView; it is what getTabView returns while no tabs exist, and
     * null before any successful lookup.
     */
    private View selectedView;

    public BottomBarLayout(Context context) {
        super(context);
        initView(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Tabs go into this inflated inner LinearLayout rather than into the bar itself, so
        // removeAllViews on it clears only the tabs.
        container = (LinearLayout) View.inflate(context, R.layout.container_layout, null);
        addView(container);
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setTabList(List<HomeInfo> list) {
        // A null or empty list leaves the existing tabs and data untouched.
        if (null == list) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        this.homeInfos = list;
        // A second call replaces the old tabs, so the ids start again at 0.
        container.removeAllViews();
        tabViews.clear();
        for (int i = 0; i < homeInfos.size(); i++) {
            View itemView = View.inflate(getContext(), R.layout.item_tab_layout, null);

            // The list index is stored as the view id so that onClick can map a click back to its
            // position in homeInfos.
            itemView.setId(i);
            itemView.setOnClickListener(this);

            TextView text = (TextView) itemView.findViewById(R.id.tv_title);
            ImageView icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            View red = itemView.findViewById(R.id.red_point);
            TextView count = (TextView) itemView.findViewById(R.id.tv_count);

            HomeInfo moduleBean = homeInfos.get(i);
            text.setText(moduleBean.getTitle());
            text.setTextColor(normalTextColor);
            // Unselected tabs show getIcon2; selectTab swaps the chosen tab to getIcon.
            ImageLoader.loadImage(context, moduleBean.getIcon2(), icon, ImageOptions.getOptions(3));

            if (moduleBean.isShowPoint()) {
                red.setVisibility(View.VISIBLE);
            } else {
                red.setVisibility(View.GONE);
            }

            // A count of 0 hides the badge, 1 to 99 shows the number, and above 99 shows "99+".
            // For example, 150 gives "99+" and 42 gives "42". A negative count reaches the last
            // branch and is shown as is.
            if (moduleBean.getNewsCount() == 0) {
                count.setVisibility(View.GONE);
            } else if (moduleBean.getNewsCount() > 99) {
                count.setVisibility(View.VISIBLE);
                count.setText("99+");
            } else {
                count.setVisibility(View.VISIBLE);
                count.setText(String.format("%d",moduleBean.getNewsCount()));

            }
            container.addView(itemView);
            // Tab 0 is selected as soon as it is added, before later tabs exist, so the reset in
            // updateTabTextColors touches only this one child.
            if (i == 0) {
                selectTab(0, itemView);
            }
            // Added in the same order as the container, so tabViews.get(i) is the view for
            // homeInfos.get(i).
            tabViews.add(itemView);
        }
    }

    @Override
    public void onClick(View v) {
        if (null == onItemClickListener) {
            return;
        }
        // The listener runs before the tab is repainted.
        switch (v.getId()) {
            case 0:
                onItemClickListener.onItemClick(0);
                selectTab(0, v);
                break;
            case 1:
                onItemClickListener.onItemClick(1);
                selectTab(1, v);
                break;
            case 2:
                onItemClickListener.onItemClick(2);
                selectTab(2, v);
                break;
            case 3:
                onItemClickListener.onItemClick(3);
                selectTab(3, v);
                break;
            // Cases 0 to 3 do exactly what this default does; the default covers any other id,
            // such as 4 for a fifth tab.
            default:
                onItemClickListener.onItemClick(v.getId());
                selectTab(v.getId(), v);
                break;
        }
    }

    public void selectTab(int index, View view) {
        // Repainting every tab as normal first leaves only this tab highlighted.
        updateTabTextColors();
        TextView text = (TextView) view.findViewById(R.id.tv_title);
        // A non-empty stored theme colour takes priority over selectTextColor for the selected
        // title.
        if (!TextUtils.isEmpty(PrefStore.getColor())) {
            ViewUtils.applyThemeColor(text);
        } else {
            text.setTextColor(selectTextColor);
        }

        ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
        // index must be valid in homeInfos; it chooses the selected icon by list position, not by
        // the view passed in.
        ImageLoader.loadImage(context, homeInfos.get(index).getIcon(), icon, ImageOptions.getOptions(3));
    }

    public void setPointVisible(boolean isShow, View pointView) {
        if (pointView == null) {
            return;
        }
        View red = pointView.findViewById(R.id.red_point);
        if (isShow) {
            red.setVisibility(View.VISIBLE);
        } else {
            red.setVisibility(View.GONE);

        }
    }


    public View getTabView(int index) {
        // With no tabs built, returns the previous result instead of indexing; otherwise index
        // must be in 0..size-1, or get throws.
        if (tabViews.isEmpty() || tabViews.size() == 0) {
            return selectedView;
        }
        selectedView = tabViews.get(index);
        return selectedView;
    }

    /**
     * Walks the container's children by position, pairs each with the homeInfos entry at the same
     * index, and restores the normal title colour and the unselected icon.
     */
    private void updateTabTextColors() {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            ImageView icon = (ImageView) child.findViewById(R.id.iv_icon);
            TextView text = (TextView) child.findViewById(R.id.tv_title);
            text.setTextColor(normalTextColor);
            ImageLoader.loadImage(context, homeInfos.get(i).getIcon2(), icon, ImageOptions.getOptions(3));

        }
    }


}
