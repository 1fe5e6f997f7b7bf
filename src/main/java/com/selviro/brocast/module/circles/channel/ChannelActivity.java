/*
 * Manages news channels in two four-column grids: followed channels in the checked list and the
 * remaining labels in the unchecked list. loadData asks the presenter to fetch labels over the
 * network. The presenter hands them back through updateChannels, which caches them and reloads,
 * and showChannels then fills both adapters. In edit mode, tapping moves a channel between the
 * lists and stores or deletes it, and dragging saves the whole checked order. Outside edit mode,
 * tapping a checked channel selects it and closes the screen.
 */
package com.selviro.brocast.module.circles.channel;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ManageAdapter;
import com.selviro.brocast.adapter.ManageMoreAdapter;
import com.selviro.brocast.api.bean.NewsTypeInfo;
import com.selviro.brocast.cache.TypeInfoCache;
import com.selviro.brocast.component.ChannelActivityComponent;
import com.selviro.brocast.di.module.ChannelModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnItemMoveListener;
import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.liveBrocast.recycler.listener.OnItemLongClickListener;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInAnimator;

public class ChannelActivity extends BaseActivity<ChannelPresenter> implements ChannelView {

    @BindView(R.id.rv_checked_list)
    RecyclerView mRvCheckedList;
    @BindView(R.id.rv_unchecked_list)
    RecyclerView mRvUncheckedList;
    @BindView(R.id.tv_checked_edit)
    TextView mTvCheckedEdit;
    @BindView(R.id.iv_back)
    TextView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;

    /**
     * Both adapters are filled by initInjector, which runs before initViews registers listeners on
     * them.
     */
    @Inject
    ManageAdapter checkedAdapter;
    @Inject
    ManageMoreAdapter uncheckedAdapter;
    /**
     * toggleEditMode keeps this equal to checkedAdapter's edit mode. It starts false, so the screen
     * opens in select mode.
     */
    private boolean editMode;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel;
    }

    @Override
    protected void initInjector() {
        // Builds the component from the app component and a ChannelModule bound to this activity,
        // then injects the presenter and both adapters into this instance.
        ChannelActivityComponent.newBuilder().appModule(getAppComponent()).module(new ChannelModule(this)).build().inject(this);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getResources().getText(R.string.tools_common_cicles_tag));
        mTvNext.setVisibility(View.VISIBLE);
        mTvNext.setText("编辑");
        // Both lists use a four-column grid, but only the checked list gets drag support below, so
        // unchecked items cannot be reordered.
        RecyclerHelper.initGridRecyclerView(this, mRvCheckedList, checkedAdapter, 4);
        RecyclerHelper.initGridRecyclerView(this, mRvUncheckedList, uncheckedAdapter, 4);
        RecyclerHelper.initDragRecyclerView(mRvCheckedList, checkedAdapter, 1);
        mRvCheckedList.setItemAnimator(new ScaleInAnimator());
        mRvUncheckedList.setItemAnimator(new FlipInBottomXAnimator());
        // The drag drawable set here is held by the checked adapter for its dragged items.
        checkedAdapter.setDragDrawable(ContextCompat.getDrawable(this, R.drawable.shape_channel_drag));
        checkedAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                // A long press can only enter edit mode, never leave it; returning true consumes
                // the press so no click follows.
                if (!editMode) {
                    toggleEditMode();
                }
                return true;
            }
        });
        checkedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (editMode) {
                    // the first channel cannot be removed
                    if (position != 0) {
                        // The item is read before removeItem because after removal the same
                        // position holds the next channel. It goes to the end of the unchecked
                        // list and is deleted from storage, which posts event 302.
                        uncheckedAdapter.addLastItem(checkedAdapter.getItem(position));
                        presenter.deleteItem(checkedAdapter.getItem(position));
                        checkedAdapter.removeItem(position);
                    }
                } else {
                    // Posts event 304 with the tapped position, then closes the screen with the
                    // fade exit from finish().
                    presenter.selectChannel(position);
                    finish();
                }
            }
        });

        checkedAdapter.setItemMoveListener(new OnItemMoveListener() {

            @Override
            public void onItemMove(int fromPosition, int toPosition) {

                // A drag while not editing only switches into edit mode; nothing is saved and no
                // move event is posted for that drag.
                if (!editMode) {
                    toggleEditMode();
                } else {
                    // Rewrites the whole stored table in the adapter's current order before
                    // announcing the move, so listeners of event 303 find the new order already
                    // stored.
                    presenter.saveItems(checkedAdapter.getData());
                    presenter.moveChannel(fromPosition, toPosition);
                }
            }
        });
        uncheckedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the channel before removing it, appends it to the checked list, then
                // inserts it into storage, which posts event 301 on completion.
                NewsTypeInfo news = uncheckedAdapter.getItem(position);
                uncheckedAdapter.removeItem(position);
                checkedAdapter.addLastItem(news);
                presenter.saveItem(news);
            }
        });
    }

    @Override
    protected void loadData(boolean refresh) {
        // The refresh flag is ignored; every load goes back to the network for the label list.
        presenter.getMoreData();
    }

    @Override
    public void showChannels(List<NewsTypeInfo> checkedList, List<NewsTypeInfo> uncheckedList) {
        checkedAdapter.updateItems(checkedList);
        uncheckedAdapter.updateItems(uncheckedList);
    }

    @Override
    public void updateChannels(List<NewsTypeInfo> list) {
        // The cache must be filled first, because presenter.loadData builds the unchecked list
        // from TypeInfoCache.
        TypeInfoCache.setNewsTypes(list);
        presenter.loadData(true);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish, including the one after selecting a channel, so each exit uses
        // the same hold and fade animations.
        overridePendingTransition(R.anim.hold, R.anim.fade_exit);
    }

    @OnClick({R.id.tv_checked_edit, R.id.iv_back, R.id.tv_next})
    public void onClick(View view) {
        // Both tv_next and tv_checked_edit toggle edit mode, so either one switches the mode and
        // the label on tv_next.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
            case R.id.tv_checked_edit:
                toggleEditMode();
                break;
        }
    }

    /**
     * Toggles the edit mode of the checked channel list.
     */
    public void toggleEditMode() {
            // Flips the flag, shows the finish label while editing and the edit label otherwise,
            // then rebinds every checked item so each one redraws in the new mode.
            if (editMode) {
                editMode = false;
            } else {
                editMode = true;
            }
            mTvNext.setText(editMode ? getResources().getText(R.string.tv_collect_finish) : getResources().getText(R.string.tv_collect_edit));
            checkedAdapter.setEditMode(editMode);
           checkedAdapter.notifyDataSetChanged();
    }



    /**
     * Answers from the adapter rather than editMode; the two agree because toggleEditMode always
     * sets both together.
     */
    public boolean isEditable() {
        return checkedAdapter.getEditMode();
    }
}
