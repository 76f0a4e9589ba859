/*
 * Scrolls a single line of text sideways without end using the TextView marquee, which runs only
 * while the view is selected, so the constructor and startWithText both set it selected. A click
 * on the view goes to the listener as item 0 together with this view.
 */
package com.android.lyc.widget.customtab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line notice that scrolls its text; a tap reports the notice. */
public class VerticalMarqueeView extends AppCompatTextView {
    public VerticalMarqueeView(Context context) {
        this(context, null);
    }

    public VerticalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    public void startWithText(String text) {
        setText(text);
        setSelected(true);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        // The position is always 0, as the view holds one notice.
        setOnClickListener(v -> listener.onItemClick(0, this));
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
