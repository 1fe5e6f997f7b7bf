/*
 * Lets the user manage which news or lesson categories are shown, using two four-column grids: the
 * upper one holds the checked categories and can be reordered by drag, and the lower one holds the
 * rest. The channelType extra picks which adapter pair is wired up. Loading runs as a loop with
 * the presenter: loadData asks for server data, the loaded callback stores it in TypeInfoCache and
 * asks the presenter for the refreshed split, and that split fills both adapters. An edit flag
 * decides whether taps move items between the grids or select a category and close the screen.
 */
package com.selviro.brocast.module.news.newsChannel;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ManageLessonsAdapter;
import com.selviro.brocast.adapter.ManageLessonsMoreAdapter;
import com.selviro.brocast.adapter.ManageNewsAdapter;
import com.selviro.brocast.adapter.ManageNewsMoreAdapter;
import com.selviro.brocast.api.bean.LessonsTypesInfo;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.cache.TypeInfoCache;
import com.selviro.brocast.component.ChannelNewsComponentImpl;
import com.selviro.brocast.di.module.ChannelNewsModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.liveBrocast.recycler.listener.OnItemLongClickListener;
import com.liveBrocast.recycler.listener.OnItemMoveListener;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInAnimator;

/**
 * 文章类别管理页面
 */
public class ChannelNewsActivity extends BaseActivity<NewsChannelModel> implements ChannelListCallback {

  @BindView(R.id.iv_back) TextView mIvBack;
  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.tv_next) TextView mTvNext;
  @BindView(R.id.title_layout) RelativeLayout mTitleLayout;
  @BindView(R.id.tv_checked_edit) TextView mTvCheckedEdit;
  @BindView(R.id.rv_checked_list) RecyclerView mRvCheckedList;
  @BindView(R.id.rv_unchecked_list) RecyclerView mRvUncheckedList;

  @Inject
  ManageNewsAdapter newsAdapter;

  @Inject
  ManageNewsMoreAdapter newsMoreAdapter;

  @Inject
  ManageLessonsAdapter lessonsAdapter;

  @Inject
  ManageLessonsMoreAdapter lessonsMoreAdapter;

  /**
   * Shared by every listener, since taps, long presses and drags act differently depending on it;
   * toggleEditMode is the only method that flips it.
   */
  private boolean editing;

  /**
   * 0 selects the news adapters; any other value selects the lesson adapters.
   */
  private int channelType;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_channel;
  }

  @Override
  protected void initInjector() {
    // Read before the component is built because the module receives it; a missing extra gives 0
    // and so the news setup.
    channelType = getIntent().getIntExtra("FragmentType", 0);
    ChannelNewsComponentImpl.builder().applicationComponent(getAppComponent()).channelNewsModule(new ChannelNewsModule(this, channelType))
        .build()
        .inject(this);
  }

  @Override
  protected void initViews() {
    mTvTitle.setText(getResources().getText(R.string.tools_common_cicles_tag));
    mTvNext.setVisibility(View.VISIBLE);
    // This label shows the edit action until toggleEditMode replaces it with a string resource.
    mTvNext.setText("编辑");

    if (channelType == 0) {
      RecyclerHelper.initGridRecyclerView(this, mRvCheckedList, newsAdapter, 4);
      RecyclerHelper.initGridRecyclerView(this, mRvUncheckedList, newsMoreAdapter, 4);
      // Drag is enabled on the checked grid only, so only that grid's order can change.
      RecyclerHelper.startDragAndSwipe(mRvCheckedList, newsAdapter, 1);
      mRvCheckedList.setItemAnimator(new ScaleInAnimator());
      mRvUncheckedList.setItemAnimator(new FlipInBottomXAnimator());

      newsAdapter.setDragDrawable(ContextCompat.getDrawable(this, R.drawable.shape_channel_drag));

      newsAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(View view, int i) {
          // A long press only enters edit mode and does nothing when already editing; returning
          // true consumes the press.
          if (!editing) {
            toggleEditMode();
          }
          return true;
        }
      });

      newsAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int i) {
          if (editing) {
            // Position 0 is never moved out. Each item is read with getItem before removeItem,
            // since removal shifts later items down and i would then point at the next one.
            if (i != 0) {
              newsMoreAdapter.addLastItem(newsAdapter.getItem(i));
              presenter.deleteItem(newsAdapter.getItem(i));
              newsAdapter.removeItem(i);
            }
          }
          else {
            // Outside edit mode, a tap hands the position to the presenter and closes the screen.
            presenter.removeType(i);
            finish();
          }
        }
      });

      newsAdapter.setItemMoveListener(new OnItemMoveListener() {
        @Override
        public void onItemMove(int i, int i2) {
          // A drag started outside edit mode only switches modes. In edit mode the whole list is
          // stored as the adapter now holds it, and only then is the move reported.
          if (!editing) {
            toggleEditMode();
          } else {
            presenter.saveItems(newsAdapter.getData());
            presenter.moveType(i, i2);
          }
        }
      });

      newsMoreAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int i) {
          // The item is read before removal for the same reason as above, then added at the end of
          // the checked grid and stored.
          NewsTypesInfo newsTypesInfo = newsMoreAdapter.getItem(i);
          newsMoreAdapter.removeItem(i);
          newsAdapter.addLastItem(newsTypesInfo);
          presenter.saveItem(newsTypesInfo);

        }
      });
    }else{
      // Same wiring as the news branch, applied to the lesson type adapters.
      RecyclerHelper.initGridRecyclerView(this, mRvCheckedList, lessonsAdapter, 4);
      RecyclerHelper.initGridRecyclerView(this, mRvUncheckedList, lessonsMoreAdapter, 4);
      RecyclerHelper.startDragAndSwipe(mRvCheckedList, lessonsAdapter, 1);
      mRvCheckedList.setItemAnimator(new ScaleInAnimator());
      mRvUncheckedList.setItemAnimator(new FlipInBottomXAnimator());

      lessonsAdapter.setDragDrawable(ContextCompat.getDrawable(this, R.drawable.shape_channel_drag));

      lessonsAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(View view, int i) {
          if (!editing) {
            toggleEditMode();
          }
          return true;
        }
      });

      lessonsAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int i) {
          if (editing) {
            if (i != 0) {
              lessonsMoreAdapter.addLastItem(lessonsAdapter.getItem(i));
              presenter.deleteItem(lessonsAdapter.getItem(i));
              lessonsAdapter.removeItem(i);
            }
          }
          else {
            presenter.removeType(i);
            finish();
          }
        }
      });

      lessonsAdapter.setItemMoveListener(new OnItemMoveListener() {
        @Override
        public void onItemMove(int i, int i2) {
          if (!editing) {
            toggleEditMode();
          } else {
            presenter.saveItems(lessonsAdapter.getData());
            presenter.moveType(i, i2);
          }
        }
      });

      lessonsMoreAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int i) {
          LessonsTypesInfo lessonsTypesInfo = lessonsMoreAdapter.getItem(i);
          lessonsMoreAdapter.removeItem(i);
          lessonsAdapter.addLastItem(lessonsTypesInfo);
          presenter.saveItem(lessonsTypesInfo);

        }
      });
    }
  }

  @Override
  protected void loadData(boolean resume) {
    // Starts the loading chain; the adapters are filled only when the refreshed callback arrives.
    presenter.getMoreData();
  }

  @Override
  public void onNewsTypesRefreshed(List<NewsTypesInfo> checkedType, List<NewsTypesInfo> unCheckedType) {
    newsAdapter.updateItems(checkedType);
    newsMoreAdapter.updateItems(unCheckedType);
  }

  @Override
  public void onNewsTypesLoaded(List<NewsTypesInfo> newsTypesInfos) {
    // The cache is written before loadData so that the presenter reads the fresh list when it
    // builds the unchecked grid.
    TypeInfoCache.setNewsTypesInfos(newsTypesInfos);
    presenter.loadData(true);
  }

  @Override public void onLessonsTypesRefreshed(List<LessonsTypesInfo> checkedType,
      List<LessonsTypesInfo> unCheckedType) {
    lessonsAdapter.updateItems(checkedType);
    lessonsMoreAdapter.updateItems(unCheckedType);
  }

  @Override public void onLessonsTypesLoaded(List<LessonsTypesInfo> lessonsTypesInfos) {
    TypeInfoCache.setLessonsTypes(lessonsTypesInfos);
    presenter.loadData(true);
  }

  /**
   * Applies the exit animation to every close, including those triggered from the tap listeners.
   */
  @Override public void finish() {
    super.finish();
    overridePendingTransition(R.anim.hold, R.anim.fade_exit);
  }

  @OnClick({R.id.iv_back, R.id.tv_next, R.id.tv_checked_edit}) public void onClick(View view) {

    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_next:
      // Both the title-bar button and the checked-list edit label flip the same flag.
      case R.id.tv_checked_edit:
        toggleEditMode();
        break;
    }
  }

  public void toggleEditMode() {
    editing = !editing;
    mTvNext.setText(editing ? getResources().getText(R.string.tv_collect_finish) : getResources().getText(R.string.tv_collect_edit));
    newsAdapter.setEditMode(editing);
    newsAdapter.notifyDataSetChanged();

    if(channelType==0) {
      newsAdapter.setEditMode(editing);
      newsAdapter.notifyDataSetChanged();
    }else{
      lessonsAdapter.setEditMode(editing);
      lessonsAdapter.notifyDataSetChanged();
    }
  }
}
