/*
 * Binds collected items in a multi-type list, where the wrapper's item type picks both the row
 * layout and how its MineCollectsInfo is shown. convert hands each row to convertByType, which
 * picks one of three binders, and each of those binders ends in bindCheckBox. That last step reads
 * the shared selectedList by layout position and the public editMode flag, then sends long clicks,
 * row clicks and checkbox changes to the OnItemListener. A selection list covering every row must
 * be supplied before rows bind, and rows must be rebound after editMode or that list changes.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.CollectItemWrapper;
import com.selviro.brocast.api.bean.MineCollectsInfo;
import com.selviro.brocast.utils.ClickThrottle;
import com.selviro.brocast.utils.ImageOptions;
import com.selviro.brocast.utils.ImageLoader;
import com.liveBrocast.recycler.adapter.BaseMultiItemQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CollectMultiListAdapter extends BaseMultiItemQuickAdapter<CollectItemWrapper> {

    /**
     * One Boolean per layout position; bindCheckBox indexes it directly, so it must be at least as
     * long as the bound rows, and the default empty list throws IndexOutOfBoundsException on the
     * first bind.
     */
    private ArrayList<Boolean> selectedList = new ArrayList<>();
    /**
     * Receives row events; each callback is skipped while this is null.
     */
    private OnItemListener listener;
    private int itemWidth;
    /**
     * Read only in bindCheckBox, so changing it shows or hides checkboxes only on rows bound
     * afterwards.
     */
    public boolean editMode = false;

    public CollectMultiListAdapter(Context context) {
        super(context);
        // Item width is the screen width less the 20dp dimension, e.g. 1080 - 60 = 1020 px. Both
        // constructors set it.
        itemWidth = context.getResources().getDisplayMetrics().widthPixels
                 - context.getResources().getDimensionPixelOffset(R.dimen.dimen_20_dp);
    }

    public CollectMultiListAdapter(Context context, List<CollectItemWrapper> data) {
        super(context, data);
        itemWidth = context.getResources().getDisplayMetrics().widthPixels
                 - context.getResources().getDimensionPixelOffset(R.dimen.dimen_20_dp);
    }


    /**
     * Types 1 and 4 both go to bindNews despite different layouts, so both layouts must contain
     * every view id that method looks up.
     */
    @Override
    protected void attachItemType() {
        addItemType(1, R.layout.adapter_news_list);
        addItemType(3, R.layout.adapter_news_one_image_list);
        addItemType(4, R.layout.adapter_news_image_list);
        addItemType(2, R.layout.adapter_lesson_list);
    }

    /**
     * Stores the caller's list itself, so its later edits are seen on the next bind; it must hold
     * an entry for every row position.
     */
    public void setSelectedList(ArrayList<Boolean> selectedList) {
        this.selectedList = selectedList;
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectItemWrapper mItemWrapper) {
        convertByType(holder, mItemWrapper);
    }

    protected void convertByType(BaseViewHolder holder, CollectItemWrapper itemWrapper) {
        switch (itemWrapper.getItemType()) {
            case 1:
                MineCollectsInfo news = itemWrapper.getMineCollectsInfo();
                bindNews(holder, news);
                break;
            case 4:
                MineCollectsInfo news1 = itemWrapper.getMineCollectsInfo();
                bindNews(holder, news1);
                break;
            case 3:
                MineCollectsInfo images = itemWrapper.getMineCollectsInfo();
                bindOneImage(holder, images);
                break;
            case 2:
                MineCollectsInfo lesson = itemWrapper.getMineCollectsInfo();
                bindLesson(holder, lesson);
                break;
            // Unknown item types bind nothing, not even the checkbox.
            default:
                break;
        }
    }

    //通用布局
    private void bindNews(final BaseViewHolder holder,  MineCollectsInfo news) {

        holder.setText(R.id.tv_news_title, news.getTitle())
                .setText(R.id.tv_news_view, news.getView())
                .setText(R.id.tv_news_author_name, news.getNickname());
        ImageView piture = (ImageView) holder.getView(R.id.iv_news_list_larger);
        View pictureView = holder.getView(R.id.rv_news_list_larger);
        View pictureViews = holder.getView(R.id.lv_news_icons);
        TextView typeName = (TextView) holder.getView(R.id.tv_news_file_type);
        ImageView type = (ImageView) holder.getView(R.id.iv_news_file_type);
        // cover_type, and file_type where reached, are parsed with Integer.valueOf, so a non-empty
        // non-numeric value throws NumberFormatException; an empty cover_type skips all image and
        // avatar handling.
        if (!TextUtils.isEmpty(news.getCover_type())) {
            if (!news.getCover().isEmpty() && news.getCover().size() > 0
                    && Integer.valueOf(news.getCover_type()) > 0) {
                // cover_type为1且file_type大于0时显示视频或音频，否则显示图片
                if (Integer.valueOf(news.getCover_type()) == 1 && Integer.valueOf(news.getFile_type()) > 0) {
                    // Single large picture: the icon grid is hidden and the frame is sized to
                    // itemWidth by 0.625 of it, e.g. 1020 px wide gives 637 px high (637.5
                    // truncated by the cast).
                    pictureViews.setVisibility(View.GONE);
                    pictureView.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = pictureView.getLayoutParams();
                    params.width = itemWidth;
                    params.height = (int)(itemWidth * 0.625f);
                    pictureView.setLayoutParams(params);

                    // Only the first cover is shown in this layout.
                    ImageLoader.loadImage(mContext, news.getCover().get(0).getPath(), piture, ImageOptions.getOptions(1), 1);
                    //file_type == 1 是音频，其他是视频
                    typeName.setText(Integer.valueOf(news.getFile_type()) == 1 ? R.string.tv_common_audio : R.string.tv_common_video);
                    type.setImageResource(Integer.valueOf(news.getFile_type()) == 1 ? R.mipmap.ic_news_item_audio : R.mipmap.ic_news_item_video);
                } else {
                    // Grid branch, taken for cover_type above 1, or for cover_type 1 when
                    // file_type is 0 or below.
                    pictureViews.setVisibility(View.VISIBLE);
                    pictureView.setVisibility(View.GONE);
                    ImageView iv1 = (ImageView) holder.getView(R.id.iv_icon_1);
                    ImageView iv2 = (ImageView) holder.getView(R.id.iv_icon_2);
                    ImageView iv3 = (ImageView) holder.getView(R.id.iv_icon_3);
                    ImageView[] ivIcons = {iv1, iv2, iv3};
                    // Reads up to the first three covers and hides the icons left without a cover.
                    for (int i = 0; i < 3; i++) {
                        // E.g. two covers fill icons 0 and 1 and make icon 2 INVISIBLE, which
                        // keeps its slot so the first two keep their places.
                        if (i >= news.getCover().size()) {
                            ivIcons[i].setVisibility(View.INVISIBLE);
                            continue;
                        }
                        ivIcons[i].setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(mContext, news.getCover().get(i).getPath(), ivIcons[i], ImageOptions.getOptions(1), 2);
                    }
                }
            } else {
                // Reached when there are no covers or cover_type is 0 or below; only the avatar is
                // loaded.
                ImageView head = (ImageView) holder.getView(R.id.iv_news_avater);
                ImageLoader.loadImage(mContext, news.getAvatar_url(), head, ImageOptions.getOptions(0));
            }
        }
        // Runs for every news row, whichever branch was taken above.
        bindCheckBox(holder);

    }

    private void bindOneImage(final BaseViewHolder holder, MineCollectsInfo collectsInfo) {
        holder.setText(R.id.tv_news_title, collectsInfo.getTitle())
                .setText(R.id.tv_news_view, collectsInfo.getView())
                .setText(R.id.tv_news_author_name, collectsInfo.getNickname());
        // An image goes into iv_icon_4 only when there is exactly one cover and a numeric
        // file_type below 1; every other case loads nothing.
        if (!collectsInfo.getCover().isEmpty()){
                if (collectsInfo.getCover().size() > 0) {
                    if (collectsInfo.getCover().size() == 1) {
                        if (Integer.valueOf(collectsInfo.getFile_type()) < 1) {
                            ImageView iv = (ImageView) holder.getView(R.id.iv_icon_4);
                            ImageLoader.loadImage(mContext,
                                    collectsInfo.getCover().get(0).getPath(),
                                    iv,
                                    ImageOptions.getOptions(1),
                                    2);
                        }
                    }
                }


        }

        bindCheckBox(holder);
    }

    //填充直播、精品课数据
    private static final float requireAspectRatio = 0.4375f;

    /**
     * Sizes the cover to itemWidth by requireAspectRatio, e.g. 1020 px wide gives 446 px high
     * (446.25 truncated), then loads the avatar and the first cover, so getCover() must hold at
     * least one entry.
     */
    private void bindLesson(final BaseViewHolder holder,  MineCollectsInfo collectsInfo) {
        holder.setText(R.id.tv_lesson_list_title, collectsInfo.getTitle())
                .setText(R.id.tv_news_author_name, collectsInfo.getNickname());
        ImageView head = (ImageView) holder.getView(R.id.iv_lesson_list_avater);
        ImageView piture = (ImageView) holder.getView(R.id.iv_lesson_list_larger);
        ViewGroup.LayoutParams params = piture.getLayoutParams();
        params.width = itemWidth;
        params.height = (int)(itemWidth * requireAspectRatio);
        piture.setLayoutParams(params);
        ImageLoader.loadImage(mContext,
                collectsInfo.getAvatar(),
                head,
                ImageOptions.getOptions(0));
        ImageLoader.loadImage(mContext,
                collectsInfo.getCover().get(0).getPath(),
                piture,
                ImageOptions.getOptions(1),
                1);
        bindCheckBox(holder);
    }

    private void bindCheckBox(final BaseViewHolder holder) {
        // Captured at bind time, so the listeners below report the position the row had when it
        // was bound.
        final int position = holder.getLayoutPosition();
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.item_checkbox);
        // Detaching the old listener first keeps the setChecked that restores state on a recycled
        // view from firing onItemCheckChanged for its previous row.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(selectedList.get(position));
        if (editMode) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // Returns the listener's answer, so the listener decides whether the long press is
        // consumed; a throttled repeat or a missing listener returns false.
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ClickThrottle.checkRepeat(v.getId())) {
                    return false;
                }
                if (listener != null) {
                    return listener.onItemLongClick(position);
                }
                return false;
            }
        });
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !ClickThrottle.checkRepeat(v.getId())) {
                    // Toggling here also fires the checkbox change listener set below, so
                    // onItemCheckChanged can arrive before onItemChecked for the same click unless
                    // its ClickThrottle check returns true.
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                        listener.onItemChecked(position, false);
                    } else {
                        checkBox.setChecked(true);
                        listener.onItemChecked(position, true);
                    }
                }
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ClickThrottle.checkRepeat(buttonView.getId())) {
                    return;
                }
                if (listener != null) {
                    listener.onItemCheckChanged(position, isChecked);
                }
            }
        });
    }

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback takes the layout position captured at bind; onItemChecked comes from row
     * clicks, onItemCheckChanged from any change of the checkbox state, including one made by a
     * row click.
     */
    public interface OnItemListener {
        void onItemChecked(int position, boolean isChecked);

        boolean onItemLongClick(int position);

        void onItemCheckChanged(int position, boolean isChecked);
    }
}
