/*
 * Bottom popup with two NumberPicker wheels, filled from a first-level list and a list of
 * second-level lists. setPicker loads both wheels. When linkage is on, turning the first wheel
 * reloads the second from the matching inner list. The confirm button reports both wheel indexes
 * to the listener and closes the popup; cancel only closes it.
 */
package com.selviro.brocast.utils.wheelView;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级联动选择器（省/市），弹在页面底部；条目以 toString() 显示
 */
public class OptionsPicker extends PopupWindow {

    /**
     * Receives zero-based indexes into the lists given to setPicker; the third index is always 0
     * here.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<?> items1 = new ArrayList<>();
    private List<? extends List<?>> items2 = new ArrayList<>();
    private boolean linkage;
    private OnOptionsSelectListener listener;

    public OptionsPicker(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.END);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button submit = new Button(activity);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reported while the first list is empty. Example: with first list [A,
                // B], second [[a1, a2], [b1]] and linkage on, picking B and b1 reports (1, 0, 0).
                if (listener != null && !items1.isEmpty()) {
                    listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), 0);
                }
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(submit);
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = new NumberPicker(activity);
        wheel2 = new NumberPicker(activity);
        // Keeps the wheels' inner text fields from taking focus, so tapping a wheel does not open
        // the soft keyboard.
        wheel1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Without linkage, the second wheel keeps showing the first inner list whatever
                // the first wheel shows.
                if (OptionsPicker.this.linkage) {
                    fillSecond(newVal);
                }
            }
        });
    }

    public <T> void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        // Null lists become empty ones, which show as a single blank row.
        this.items1 = options1 == null ? new ArrayList<T>() : options1;
        this.items2 = options2 == null ? new ArrayList<ArrayList<T>>() : options2;
        this.linkage = linkage;
        fill(wheel1, items1);
        // Fill sets the first wheel back to 0, so the second wheel is reset to the first entry's
        // inner list to match.
        fillSecond(0);
    }

    private void fillSecond(int index) {
        // An index past the end of the second-level lists gives an empty wheel instead of an
        // exception.
        fill(wheel2, index < items2.size() ? items2.get(index) : new ArrayList<>());
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        // The array always has at least one slot, so an empty list shows one blank row with range
        // 0..0 rather than an empty range.
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        // Clearing the displayed values first lets the range change freely. NumberPicker throws
        // when given a displayed array shorter than the range still in place.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        wheel1.setWrapSelectorWheel(cyclic);
        wheel2.setWrapSelectorWheel(cyclic);
    }
}
