package com.selviro.brocast.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.entity.MessageListItem;
import com.selviro.brocast.api.bean.MessageListInfo;
import com.liveBrocast.recycler.adapter.BaseMultiItemQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.ArrayList;

/**
 * Push messages of one tab. Type 0 is a system message, type 1 an activity message. Every row
 * shows an unread mark from readFlags and, in edit mode, a checkbox from selectedFlags, both at
 * the row's layout position.
 */
public class MessagePushMultiAdapter extends BaseMultiItemQuickAdapter<MessageListItem> {

    /**
     * "1" marks a read message. Must hold one entry per row.
     */
    private ArrayList<String> readFlags = new ArrayList<>();
    /**
     * Must hold one entry per row, indexed by layout position.
     */
    private ArrayList<Boolean> selectedFlags = new ArrayList<>();
    private OnItemListener listener;
    /**
     * Read only while a row binds, so a change shows only after the rows are rebound.
     */
    public boolean editMode = false;

    public MessagePushMultiAdapter(Context context) {
        super(context);
    }

    @Override
    protected void attachItemType() {
        addItemType(MessageListItem.TYPE_MESSAGEPUSH_0, R.layout.adapter_message_push_system);
        addItemType(MessageListItem.TYPE_MESSAGEPUSH_1, R.layout.adapter_message_push_activity);
    }

    public void setReadFlags(ArrayList<String> readFlags) {
        this.readFlags = readFlags;
    }

    public void setSelectedFlags(ArrayList<Boolean> selectedFlags) {
        this.selectedFlags = selectedFlags;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageListItem item) {
        MessageListInfo info = item.getMessageListInfo();
        final int position = holder.getLayoutPosition();
        holder.setText(R.id.content, info.getContent());
        // 未读消息显示红点
        boolean read = position < readFlags.size() && "1".equals(readFlags.get(position));
        holder.getView(R.id.view_unread).setVisibility(read ? View.INVISIBLE : View.VISIBLE);
        bindCheckBox(holder, position);
    }

    private void bindCheckBox(final BaseViewHolder holder, final int position) {
        final CheckBox checkBox = holder.getView(R.id.item_checkbox);
        // The listener is detached first so that restoring the state does not report a change.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(position < selectedFlags.size() && selectedFlags.get(position));
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return listener != null && listener.onItemLongClick(position);
            }
        });
        // In edit mode a tap flips the checkbox; otherwise it opens the message.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (editMode) {
                    boolean checked = !checkBox.isChecked();
                    checkBox.setChecked(checked);
                    listener.onItemClick(position, checked);
                } else {
                    listener.onItemClick(position, false);
                }
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onItemCheckChanged(position, isChecked);
                }
            }
        });
    }

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    public interface OnItemListener {
        void onItemClick(int position, boolean isChecked);

        boolean onItemLongClick(int position);

        void onItemCheckChanged(int position, boolean isChecked);
    }
}
