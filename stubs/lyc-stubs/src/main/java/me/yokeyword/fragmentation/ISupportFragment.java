// Stand-in for Fragmentation's ISupportFragment (me.yokeyword:fragmentation): the type lyc's screens
// are handed around as; SupportFragment is its only implementation.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    void onSupportVisible();

    void onLazyInitView(Bundle savedInstanceState);

    void onEnterAnimationEnd(Bundle savedInstanceState);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void setFragmentResult(int resultCode, Bundle bundle);

    boolean onBackPressedSupport();
}
