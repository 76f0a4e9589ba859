// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): one wheel of
// options; confirming reports the chosen index.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final int textColor;
    private List<T> options;
    private NumberPicker wheel;

    public OptionsPickerView(Context context, String title, int textColor, OnOptionsSelectListener listener) {
        super(context, title);
        this.textColor = textColor;
        this.listener = listener;
    }

    public void setPicker(List<T> options) {
        this.options = options;
        if (wheel != null) fill();
    }

    private void fill() {
        String[] names = new String[Math.max(1, options == null ? 0 : options.size())];
        names[0] = "";
        for (int i = 0; options != null && i < options.size(); i++) names[i] = String.valueOf(options.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
    }

    @Override
    protected View createWheels() {
        wheel = new NumberPicker(context);
        // Here the colour applies to every row of the system wheel. In Android-PickerView it
        // applies only to the centred, selected item.
        wheel.setTextColor(textColor);
        fill();
        return wheel;
    }

    @Override
    protected void onConfirm(View view) {
        if (listener != null && options != null && !options.isEmpty()) listener.onOptionsSelect(wheel.getValue(), 0, 0, view);
    }
}
