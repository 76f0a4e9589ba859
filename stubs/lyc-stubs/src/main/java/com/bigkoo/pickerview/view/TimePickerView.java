// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): wheels for the
// fields that type turns on (year, month, day, hour, minute, second), starting at now.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final OnTimeSelectChangeListener changeListener;
    private final boolean[] type;
    private final Calendar time = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener,
                          OnTimeSelectChangeListener changeListener) {
        super(context, "");
        this.type = type;
        this.listener = listener;
        this.changeListener = changeListener;
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = FIELDS[i];
            NumberPicker wheel = new NumberPicker(context);
            wheels[i] = wheel;
            wheel.setOnValueChangedListener((p, oldVal, newVal) -> {
                time.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                bound();
                if (changeListener != null) changeListener.onTimeSelectChanged(time.getTime());
            });
            // When no type is set, this stub shows all six wheels. Android-PickerView shows only
            // year, month and day by default.
            if (type == null || (i < type.length && type[i])) row.addView(wheel);
        }
        bound();
        return row;
    }

    /** Sets each wheel's range (days follow the month) and value from time. */
    private void bound() {
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = field == Calendar.YEAR ? 1900 : time.getActualMinimum(field) + offset;
            int max = field == Calendar.YEAR ? 2100 : time.getActualMaximum(field) + offset;
            wheels[i].setMinValue(min);
            wheels[i].setMaxValue(max);
            wheels[i].setValue(time.get(field) + offset);
        }
    }

    @Override
    protected void onConfirm(View view) {
        if (listener != null) listener.onTimeSelect(new Date(time.getTimeInMillis()), view);
    }
}
