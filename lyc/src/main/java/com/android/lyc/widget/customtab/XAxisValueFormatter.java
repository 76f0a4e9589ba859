/*
 * Maps chart x-axis values to labels by truncating each value to an index into xStrs.
 */
package com.android.lyc.widget.customtab;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public final class XAxisValueFormatter implements IAxisValueFormatter {
    private final List<String> xStrs;

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int postion = (int) value;
        // Indexes at or past the end fall back to the first label; values of -1 or lower are not
        // remapped.
        if (postion >= xStrs.size()) {
            postion = 0;
        }

        return xStrs.get(postion);
    }

    public XAxisValueFormatter(List<String> xStrs) {
        this.xStrs = xStrs;
    }
}
