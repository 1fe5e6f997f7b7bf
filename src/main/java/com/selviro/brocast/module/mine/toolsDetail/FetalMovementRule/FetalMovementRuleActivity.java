/*
 * Shows one tool's record history as an expandable list with every group opened. initInjector
 * reads the tool id and a flag from the launching intent and builds the injected presenter.
 * initViews picks column labels from that id, and loadData asks the presenter for records. The
 * presenter returns them through onRecordListLoaded, which hands the list to a Handler; the
 * Handler installs a new adapter and shows or hides the empty placeholder. Both the back button
 * and the back key leave through exitPage.
 */
package com.selviro.brocast.module.mine.toolsDetail.FetalMovementRule;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.OvulationToolsExpandableAdapter;
import com.selviro.brocast.api.bean.AddRecordInfo;
import com.selviro.brocast.api.bean.RecordListInfo;
import com.selviro.brocast.di.component.DaggerFetalMovementRuleComponent;
import com.selviro.brocast.di.module.FetalMovementRuleModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.RequestPresenter;
import com.selviro.brocast.module.mine.toolsDetail.ovulation.OvulationToolsView;
import com.selviro.brocast.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具的历史记录列表
 */

public class FetalMovementRuleActivity extends BaseSwipeBackActivity<RequestPresenter>
        implements OvulationToolsView {
    @BindView(R.id.iv_back)
    ImageButton mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.lv_tools_common_start_time)
    LinearLayout mLvToolsCommonStartTime;
    @BindView(R.id.expandablelistview)
    ExpandableListView mExpandablelistview;
    @BindView(R.id.tv_tools_common_end_time)
    TextView mTvToolsCommonEndTime;
    @BindView(R.id.tv_tools_common_interval_time)
    TextView mTvToolsCommonIntervalTime;
    @BindView(R.id.default_bg)
    TextView mDefaultBg;
    /**
     * Read from the 'tools_id' extra; initViews parses it with Integer.valueOf, so it must hold a
     * decimal integer string.
     */
    private String toolsId;
    /**
     * When true, exitPage opens the fetal movement screen before finishing; it is false when the
     * extra is absent.
     */
    private boolean toolsStatus;
    private List<RecordListInfo> records = new ArrayList<>();
    // 数据适配器
    private OvulationToolsExpandableAdapter adapter;

    /**
     * Message 0 carries the loaded List<RecordListInfo> in obj; any other what value is ignored.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                @SuppressWarnings("unchecked")
                List<RecordListInfo> list = (List<RecordListInfo>) msg.obj;
                // Each delivered list gets a new adapter instead of updating the old one, so every
                // load fully replaces what is shown.
                adapter = new OvulationToolsExpandableAdapter(FetalMovementRuleActivity.this, list, true);
                mExpandablelistview.setGroupIndicator(null);
                mExpandablelistview.setAdapter(adapter);
                // Expands every group so all children are visible at once; for a list of 3 groups,
                // indices 0, 1 and 2 are expanded.
                for (int i = 0; i < list.size(); i++) {
                    mExpandablelistview.expandGroup(i);
                }
                // The placeholder text is shown only for an empty list and hidden otherwise.
                if (list.size() != 0) {
                    mDefaultBg.setVisibility(View.GONE);
                } else {
                    mDefaultBg.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fetalmovement_rule;
    }

    @Override
    protected void initInjector() {
        toolsId = getIntent().getStringExtra("tools_id");
        toolsStatus = getIntent().getBooleanExtra("tools_status", false);
        FetalMovementRuleModule fetalMovementRuleActivityModule = new FetalMovementRuleModule(this, toolsId);
        DaggerFetalMovementRuleComponent.builder().fetalMovementRuleModule(fetalMovementRuleActivityModule).build().inject(this);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.tv_tools_fetalmovement_all_rules);
        // An id that parses to 6 gets the fetal-movement end and interval labels; any other id
        // gets the common labels.
        if (Integer.valueOf(toolsId) == 6) {
            mTvToolsCommonEndTime.setText(R.string.tv_tools_fetalmovement_end_time);
            mTvToolsCommonIntervalTime.setText(R.string.tv_tools_fetalmovement_interval_time);
        } else {
            mTvToolsCommonEndTime.setText(R.string.tv_tools_common_end_time);
            mTvToolsCommonIntervalTime.setText(R.string.tv_tools_common_interval_time);
        }
    }

    @Override
    protected void loadData(boolean isPulldown) {
        // Delegates to the presenter; the records come back through onRecordListLoaded.
        presenter.loadData(isPulldown);
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        // The back button leaves through exitPage, the same path the hardware back key takes.
        switch (view.getId()) {
            case R.id.iv_back:
                exitPage();
                break;
        }
    }

    @Override
    public void onRecordAdded(AddRecordInfo addRecordInfo) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending list message so it is not applied to views after the activity is
        // destroyed.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRecordListLoaded(List<RecordListInfo> recordListInfoList) {
        // Posts the list to the handler instead of touching views here, so the adapter work runs
        // on the handler's thread, whichever thread the presenter calls back on.
        Message message = Message.obtain();
        message.what = 0;
        message.obj = recordListInfoList;
        handler.sendMessage(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back is consumed and routed to exitPage; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * With toolsStatus set, the fetal movement screen is opened with empty arguments before this
     * one finishes.
     */
    public void exitPage() {
        if (toolsStatus) {
            UIHelper.toFetalMovement(this, "", "", "");
        }
        finish();
    }

}
