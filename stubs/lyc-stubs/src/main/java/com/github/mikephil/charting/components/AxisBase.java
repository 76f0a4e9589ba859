// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components): the axis whose
// labels an IAxisValueFormatter writes. lyc draws no chart; only its formatter names the type.
package com.github.mikephil.charting.components;

public abstract class AxisBase {
}
