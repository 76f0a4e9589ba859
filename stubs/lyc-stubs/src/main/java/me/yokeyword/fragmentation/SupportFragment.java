// Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentation): an AndroidX Fragment
// that starts and pops screens on its manager's stack (see Stack), passes results between them,
// and reports when it becomes visible (the first time also onLazyInitView and onEnterAnimationEnd).
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;

    private Bundle savedState;
    private boolean supportVisible;
    private boolean firstVisible = true;

    private SupportFragment resultTarget;
    private int requestCode;
    private int resultCode = Activity.RESULT_CANCELED;
    private Bundle resultData;

    /** Reached from onAttach(Context), and directly by a subclass that hands super its Activity. */
    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        _mActivity = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shown() && parentVisible()) dispatchVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) dispatchVisible(shown() && parentVisible());
    }

    /** A ViewPager's adapter marks its off-screen pages with a false user-visible hint. */
    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) dispatchVisible(shown() && parentVisible());
    }

    @SuppressWarnings("deprecation")
    private boolean shown() {
        return !isHidden() && getUserVisibleHint();
    }

    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) return ((SupportFragment) parent).supportVisible;
        return parent == null || !parent.isHidden();
    }

    private void dispatchVisible(boolean visible) {
        if (supportVisible == visible) return;
        supportVisible = visible;
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                onLazyInitView(savedState);
                onSupportVisible();
                onEnterAnimationEnd(savedState);
            } else {
                onSupportVisible();
            }
        }
        if (!isAdded()) return;
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && child.isResumed() && ((SupportFragment) child).shown()) {
                ((SupportFragment) child).dispatchVisible(visible);
            }
        }
    }

    /** Called each time this fragment becomes visible to the user. */
    @Override
    public void onSupportVisible() {
    }

    /** Called once, the first time this fragment becomes visible, its view made. */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Called once this fragment has entered (there is no transition animation here). */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    /** Return true to take the back key; false lets the stack pop. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Stack.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        Stack.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Stack.showHide(showFragment, hideFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return Stack.find(getParentFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return Stack.find(getChildFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return Stack.top(getParentFragmentManager());
    }

    public void start(ISupportFragment toFragment) {
        Stack.start(this, toFragment, Stack.top(getParentFragmentManager()));
    }

    /** Starts toFragment; when it is popped, this fragment's onFragmentResult gets requestCode and its result. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.resultTarget = this;
        to.requestCode = requestCode;
        start(toFragment);
    }

    /** Pops back to the last fragment of class target (that one too when includeTarget), then starts toFragment. */
    public void startWithPopTo(ISupportFragment toFragment, Class<?> target, boolean includeTarget) {
        if (getParentFragmentManager().findFragmentByTag(target.getName()) == null) {
            start(toFragment);
            return;
        }
        SupportFragment newTop = Stack.popTo(getParentFragmentManager(), target, includeTarget);
        Stack.start(this, toFragment, newTop);
    }

    public void pop() {
        Stack.pop(getParentFragmentManager());
    }

    public void popTo(Class<?> target, boolean includeTarget) {
        Stack.popTo(getParentFragmentManager(), target, includeTarget);
    }

    /** The result handed to the fragment that started this one for a result, when this one is popped. */
    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    void deliverResult() {
        SupportFragment target = resultTarget;
        if (target == null) return;
        resultTarget = null;
        target.onFragmentResult(requestCode, resultCode, resultData);
    }

    public void hideSoftInput() {
        if (_mActivity == null) return;
        View focus = _mActivity.getCurrentFocus();
        if (focus == null) focus = getView();
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
