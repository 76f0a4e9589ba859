/*
 * Supplies a ViewPager with fragments and tab titles taken from two parallel lists that share
 * positions.
 */
package com.android.lyc.ui.main.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class PagerAdapter extends FragmentPagerAdapter {
   private List<? extends Fragment> mFragments;
   private List<String> mTitles;

   public PagerAdapter(FragmentManager fm, List<? extends Fragment> mFragments, List<String> mTitles) {
      super(fm);
      this.mFragments = mFragments;
      this.mTitles = mTitles;
   }

   @SuppressWarnings("unchecked")
   public final List<Fragment> getMFragments() {
      return (List<Fragment>)this.mFragments;
   }

   /**
    * Replacing a list does not notify the pager; the caller must call notifyDataSetChanged for a
    * new count or order to appear.
    */
   public final void setMFragments(List<? extends Fragment> mFragments) {
      this.mFragments = mFragments;
   }

   public final List<String> getMTitles() {
      return this.mTitles;
   }

   public final void setMTitles(List<String> mTitles) {
      this.mTitles = mTitles;
   }

   @Override
   public int getCount() {
      return this.mFragments.size();
   }

   @Override
   public CharSequence getPageTitle(int position) {
      // Only the fragment list sets the page count, so the title list needs at least as many
      // entries. Otherwise this throws IndexOutOfBoundsException.
      return (CharSequence)this.mTitles.get(position);
   }

   @Override
   public Fragment getItem(int position) {
      return (Fragment)this.mFragments.get(position);
   }
}
