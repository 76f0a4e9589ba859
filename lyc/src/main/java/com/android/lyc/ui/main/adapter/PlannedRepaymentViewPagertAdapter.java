/*
 * Hands a pager its pages from a fragment list and their titles from a parallel array matched by
 * position.
 */
package com.android.lyc.ui.main.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Fixed fragment pages with titles from an array.
 */
public final class PlannedRepaymentViewPagertAdapter extends FragmentStatePagerAdapter {
   /**
    * The list is stored as given, not copied, and getCount and getItem read it on each call.
    */
   private List<? extends Fragment> mFragments;
   private String[] mTitles;

   public PlannedRepaymentViewPagertAdapter(List<? extends Fragment> mFragments, String[] mTitles, FragmentManager fm) {
      super(fm);
      this.mFragments = mFragments;
      this.mTitles = mTitles;
   }

   @Override
   public int getCount() {
      // The page count follows the fragments only, so extra titles are ignored.
      return this.mFragments.size();
   }

   @Override
   public CharSequence getPageTitle(int position) {
      // mTitles.length must be at least getCount(), or this throws ArrayIndexOutOfBoundsException.
      return (CharSequence)this.mTitles[position];
   }

   @Override
   public Fragment getItem(int position) {
      // Position must be below getCount().
      return (Fragment)this.mFragments.get(position);
   }
}
