/*
 * Shows a two-level list of categories fetched for the type passed in the launching intent, and
 * hands the tapped category back to the caller as a result. initInjector reads the "type" extra
 * and builds the injection graph with it, loadData asks the presenter to fetch, and the presenter
 * calls showCategories with the result. The inner adapter reads the shared categories list
 * directly at draw time. A row click ends the activity through returnSelection, carrying the id
 * and title of that group or child.
 */
package com.selviro.brocast.module.mine.category;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.component.SelectCategoryComponentImpl;
import com.selviro.brocast.di.module.SelectCategoryModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * SelectCategoryActivity
 * 描述：选择分类
 */
public class SelectCategoryActivity extends BaseSwipeBackActivity<Presenter> implements SelectCategoryView {

    /**
     * Bound by ButterKnife from the layout returned by getLayoutId, so these views must exist in
     * activity_select_category.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.expandablelistview)
    ExpandableListView mExpandablelistview;

    /**
     * Created fresh on each showCategories call; it holds no data of its own and reads categories.
     */
    private CategoryAdapter adapter;
    /**
     * Backing list for the adapter: each element is a group, and its getChildren() list holds that
     * group's rows.
     */
    private List<NewsTypesInfo> categories = new ArrayList<>();
    /**
     * Category type from the "type" intent extra, 0 when the extra is absent; it is passed to
     * SelectCategoryModule at injection.
     */
    private int categoryType;

    @Override protected int getLayoutId() {
        return R.layout.activity_select_category;
    }


    @Override protected void initInjector() {
        // Must be read before the builder below, because the module is constructed with it.
        categoryType = getIntent().getIntExtra("type", 0);
        SelectCategoryComponentImpl.builder()
                .setDataModule(new SelectCategoryModule(this, categoryType))
                .build()
                .inject(this);
    }

    @Override protected void initViews() {
        setupToolbarRes(mToolbar, true, R.string.toast_common_select_category);
    }

    @Override protected void loadData(boolean isLoaded) {
        presenter.loadData(isLoaded);
    }

    @Override
    public void showCategories(List<NewsTypesInfo> typesInfos) {

        // Appends to whatever is already held, so a second delivery adds its groups after the
        // first ones.
        categories.addAll(typesInfos);

        adapter = new CategoryAdapter();
        mExpandablelistview.setGroupIndicator(null);//去掉默认带的箭头
        mExpandablelistview.setAdapter(adapter);
        // 遍历所有group,将所有项设置成默认展开
        for (int i = 0; i < categories.size(); i++) {
            mExpandablelistview.expandGroup(i);
        }
        // Shows a toast with the group and child positions and returns true to mark the click
        // handled; for example, the second child of the first group gives "parentPos0--childPos1".
        mExpandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int parentPos, int childPos, long l) {
                Toast.makeText(SelectCategoryActivity.this, "parentPos" + parentPos + "--childPos" + childPos, Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        // Returning true consumes every group tap, so ExpandableListView never collapses the
        // groups expanded above.
        mExpandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
    }


    protected class CategoryAdapter extends BaseExpandableListAdapter {


        @Override public Object getChild(int parent, int child) {
            return categories.get(parent).getChildren().get(child);
        }

        @Override public int getGroupCount() {
            // Gives the number of groups, and 0 for an empty list; both tests are true only in
            // that case.
            return categories.isEmpty() && categories.size() == 0 ? 0 : categories.size();
        }

        @Override public int getChildrenCount(int parent) {
            // Same pattern per group: the size of that group's children list, so a group with no
            // children contributes no rows.
            return categories.get(parent).getChildren().isEmpty() && categories.get(parent).getChildren().size() == 0 ? 0 : categories.get(parent).getChildren().size();
        }

        @Override public Object getGroup(int groupPosition) {
            return categories.get(groupPosition);
        }

        @Override public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override public boolean hasStableIds() {
            return false;
        }

        @Override public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given and inflates item_expandable_lv0 only
            // otherwise.
            if (convertView == null) {
                convertView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_expandable_lv0, null);
            }
            // Tags keyed by layout ids record the row's position; a group row stores -1 as its
            // child index so it can be told apart from child rows.
            convertView.setTag(R.layout.item_expandable_lv0, groupPosition);
            convertView.setTag(R.layout.item_expandable_lv1, -1);
            final TextView title = (TextView) convertView.findViewById(R.id.tv_expands_title0);
            Button check = (Button) convertView.findViewById(R.id.btn_expands_check0);
            title.setText(categories.get(groupPosition).getTitle());
            // A listener is set on each bind so a recycled row always points at its current
            // groupPosition; tapping it returns the group itself.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnSelection(categories.get(groupPosition).getId(),categories.get(groupPosition).getTitle());
                }
            });
            return convertView;
        }

        @Override public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_expandable_lv1, null);
            }
            // Child rows store both indices, for example group 2 and child 0.
            convertView.setTag(R.layout.item_expandable_lv0, groupPosition);
            convertView.setTag(R.layout.item_expandable_lv1, childPosition);
            final TextView title = (TextView) convertView.findViewById(R.id.tv_expands_title1);
            Button check = (Button) convertView.findViewById(R.id.btn_expands_check1);
            title.setText(categories.get(groupPosition).getChildren().get(childPosition).getTitle());
            // Returns this child's id and title, read from categories at click time rather than at
            // bind time.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnSelection(categories.get(groupPosition).getChildren().get(childPosition).getId(),categories.get(groupPosition).getChildren().get(childPosition).getTitle());
                }
            });
            return convertView;
        }

        @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * 返回选中结果
     */
    private void returnSelection(String title, String titleName){
        // The first argument goes out as "category_id" and the second as "category_name";
        // RESULT_OK and finish() deliver them to the activity that started this one for a result.
        Intent intent = new Intent();
        intent.putExtra("category_id", title);
        intent.putExtra("category_name", titleName);
        setResult(RESULT_OK,intent);
        finish();
    }

}
