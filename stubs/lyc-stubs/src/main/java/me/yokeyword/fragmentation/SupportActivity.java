// Stand-in for Fragmentation's SupportActivity (me.yokeyword:fragmentation): an AppCompatActivity
// whose back key goes first to the visible fragments, then to onBackPressedSupport.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends AppCompatActivity {

    /** Adds the first fragment of this activity's stack into containerId, as a back stack entry. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Stack.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return Stack.find(getSupportFragmentManager(), fragmentClass);
    }

    /** Pops the top fragment of this activity's stack. */
    public void pop() {
        Stack.pop(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        if (!Stack.dispatchBack(getSupportFragmentManager())) onBackPressedSupport();
    }

    /** Called when no visible fragment took the back key: pops, or finishes at the root. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }
}
