/*
 * Builds paged emoji panels: generateFaceNames makes the names, and buildExpressionPage slices
 * them into a seven-column grid of up to 21 faces plus a delete key wired to an EditText. Each
 * face is shown and inserted as "{name}" passed through SmileUtils.getSmiledText, so display and
 * insertion use the same form.
 */
package com.selviro.brocast.utils;

import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.selviro.brocast.widget.ExpandGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：表情名列表与每页（21个表情加删除键）的网格
 */
public class ExpressionViewFactory {
    public static final int PAGE_SIZE = 21;
    public static final String DELETE = "delete_expression";

    /** ee_1 … ee_count */
    public static List<String> generateFaceNames(int count) {
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            names.add("ee_" + i);
        }
        return names;
    }

    /**
     * 第page页（从1开始）的表情网格，点表情插入到输入框，点删除键删一个字或一个表情
     */
    public static View buildExpressionPage(final Context context, int page, List<String> names, final EditText editText) {
        // page counts from 1. With 30 names, page 2 takes indices 21 to 29, which is nine faces; a
        // page past the end gives an empty slice, so only the delete key shows. Page 0 gives a
        // negative start, and subList throws. The slice is copied so that adding DELETE leaves
        // names unchanged.
        final List<String> data = new ArrayList<>(names.subList(Math.min((page - 1) * PAGE_SIZE, names.size()), Math.min(page * PAGE_SIZE, names.size())));
        data.add(DELETE);
        ExpandGridView grid = new ExpandGridView(context);
        // Seven columns fit a full page of 21 faces into three rows, with the delete key alone on
        // a fourth row.
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                String name = getItem(position);
                view.setGravity(Gravity.CENTER);
                view.setText(DELETE.equals(name) ? "⌫" : SmileUtils.getSmiledText(context, "{" + name + "}"));
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = data.get(position);
                if (DELETE.equals(name)) {
                    // Sends a backspace key-down to the EditText, so it deletes from the cursor as
                    // the keyboard's delete key would.
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
                // getSelectionStart is -1 when there is no cursor, so the face is inserted at the
                // start instead of causing an exception.
                int start = Math.max(editText.getSelectionStart(), 0);
                Editable text = editText.getText();
                text.insert(start, SmileUtils.getSmiledText(context, "{" + name + "}"));
            }
        });
        return grid;
    }
}
