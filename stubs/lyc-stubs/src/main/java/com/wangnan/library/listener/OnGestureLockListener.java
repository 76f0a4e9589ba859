// Stand-in for GestureLockView's OnGestureLockListener (com.wangnan.library.listener): told when a
// pattern starts, as it grows, and when the finger lifts. A pattern is the digits 0-8 of the points
// passed, in order (row by row from the top left).
package com.wangnan.library.listener;

public interface OnGestureLockListener {
    void onStarted();

    void onProgress(String progress);

    void onComplete(String result);
}
