package com.android.lyc.model.event;

/**
 * Tells that the pager of PagerMainFragment now shows the page at position.
 */
public final class GetPagerMainFragmentCurrentItemEvent {
    private final int position;

    public GetPagerMainFragmentCurrentItemEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
