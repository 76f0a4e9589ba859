package com.android.lyc.model.event;

/**
 * Asks the main screen to switch to the tab at position.
 */
public final class MainCurrentItemEvent {
    private final int position;

    public MainCurrentItemEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
