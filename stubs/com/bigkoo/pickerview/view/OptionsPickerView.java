// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers: date and option
// pickers shown in a dialog that call the listener with the chosen value.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three columns of options, each from its own list (setNPicker: the columns do not depend
 * on each other; a null list leaves its column out). 确定 gives the chosen positions.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final List<List<T>> columns = new ArrayList<>();
    private final int[] selected = new int[3];
    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener) {
        super(context);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        columns.clear();
        columns.add(options1Items);
        columns.add(options2Items);
        columns.add(options3Items);
    }

    @Override
    protected View createContentView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < columns.size(); i++) {
            List<T> items = columns.get(i);
            if (items == null || items.isEmpty()) {
                continue;
            }
            String[] labels = new String[items.size()];
            for (int j = 0; j < items.size(); j++) {
                labels[j] = String.valueOf(items.get(j));
            }
            final NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(0);
            picker.setMaxValue(labels.length - 1);
            picker.setDisplayedValues(labels);
            picker.setWrapSelectorWheel(false);
            picker.setValue(Math.min(selected[i], labels.length - 1));
            final int column = i;
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    selected[column] = newVal;
                    if (changeListener != null) {
                        changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
                    }
                }
            });
            pickers[i] = picker;
            layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return layout;
    }

    @Override
    protected void onSubmit(View submitButton) {
        for (int i = 0; i < pickers.length; i++) {
            if (pickers[i] != null) {
                selected[i] = pickers[i].getValue();
            }
        }
        if (selectListener != null) {
            selectListener.onOptionsSelect(selected[0], selected[1], selected[2], submitButton);
        }
    }
}
