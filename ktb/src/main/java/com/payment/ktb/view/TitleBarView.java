/*
 * Reusable title bar that inflates its layout into itself and finishes the host activity when the
 * back area is tapped.
 */
package com.payment.ktb.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norlarix.jnlife.R;

public class TitleBarView extends LinearLayout {
    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_titlebar,this);//导入layout
        LinearLayout ll_title_back= (LinearLayout) findViewById(R.id.ll_title_back);
        // getContext() must be an Activity; a wrapped context would make the cast fail on tap.
        ll_title_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).finish();
            }
        });
    }
}
