// Part of the Fragmentation stand-in (me.yokeyword:fragmentation): the fragment stack kept in an
// AndroidX FragmentManager. Each started fragment is added over the previous one, which is hidden,
// as a back stack entry named after its class; popping reverses that and hands a fragment started
// for a result its result first.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

final class Stack {
    private Stack() {
    }

    static String tag(Object fragment) {
        return fragment.getClass().getName();
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment root) {
        fm.beginTransaction().add(containerId, (Fragment) root, tag(root))
                .addToBackStack(tag(root)).commitAllowingStateLoss();
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... roots) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < roots.length; i++) {
            Fragment f = (Fragment) roots[i];
            if (!f.isAdded()) ft.add(containerId, f, tag(f));
            if (i != showPosition) ft.hide(f);
        }
        ft.commitAllowingStateLoss();
    }

    static void showHide(ISupportFragment show, ISupportFragment hide) {
        Fragment s = (Fragment) show;
        FragmentTransaction ft = s.getParentFragmentManager().beginTransaction().show(s);
        if (hide != null && hide != show) ft.hide((Fragment) hide);
        ft.commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        return (T) fm.findFragmentByTag(fragmentClass.getName());
    }

    /** The stack: the fragments of fm that are screens, bottom first. */
    static List<SupportFragment> stack(FragmentManager fm) {
        List<SupportFragment> list = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment && f.isAdded()) list.add((SupportFragment) f);
        }
        return list;
    }

    static SupportFragment top(FragmentManager fm) {
        List<SupportFragment> list = stack(fm);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).isHidden()) return list.get(i);
        }
        return null;
    }

    /** Adds to over the top fragment of from's manager, in from's container. */
    static void start(SupportFragment from, ISupportFragment to, Fragment hide) {
        FragmentManager fm = from.getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().add(from.getId(), (Fragment) to, tag(to));
        if (hide != null) ft.hide(hide);
        ft.addToBackStack(tag(to)).commitAllowingStateLoss();
    }

    static void pop(FragmentManager fm) {
        SupportFragment top = top(fm);
        if (top != null) top.deliverResult();
        fm.popBackStack();
    }

    /**
     * Pops every fragment above the last one of class target (and that one too when includeTarget).
     * Returns the fragment left on top, or null when target is not in the stack.
     */
    static SupportFragment popTo(FragmentManager fm, Class<?> target, boolean includeTarget) {
        Fragment t = fm.findFragmentByTag(target.getName());
        List<SupportFragment> list = stack(fm);
        int index = list.indexOf(t);
        if (index < 0) return null;
        int from = includeTarget ? index : index + 1;
        for (int i = list.size() - 1; i >= from; i--) list.get(i).deliverResult();
        fm.popBackStack(target.getName(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        return from > 0 ? list.get(from - 1) : null;
    }

    /** Gives the back key to the visible fragment, innermost first; true when one took it. */
    static boolean dispatchBack(FragmentManager fm) {
        SupportFragment top = top(fm);
        if (top == null) return false;
        return dispatchBack(top.getChildFragmentManager()) || top.onBackPressedSupport();
    }
}
