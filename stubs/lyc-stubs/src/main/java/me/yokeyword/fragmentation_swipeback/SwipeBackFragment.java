// Stand-in for fragmentation-swipeback's SwipeBackFragment (me.yokeyword:fragmentation-swipeback):
// a SupportFragment whose view can be wrapped in a layout that pops it on a swipe from the left edge.
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {
    private SwipeBackLayout swipeBackLayout;
    private boolean swipeBackEnable = true;

    /** Wraps view in a SwipeBackLayout; return the result from onCreateView. */
    protected View attachToSwipeBack(View view) {
        swipeBackLayout = new SwipeBackLayout(view.getContext(), this);
        swipeBackLayout.addView(view);
        swipeBackLayout.setEnabled(swipeBackEnable);
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        if (swipeBackLayout != null) swipeBackLayout.setEnabled(enable);
    }
}
