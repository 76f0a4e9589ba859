package com.android.lyc.model.event;

/**
 * Asks PagerMainFragment to show the page at position.
 */
public final class PagerMainFragmentCurrentItemEvent {
    private final int position;

    public PagerMainFragmentCurrentItemEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
