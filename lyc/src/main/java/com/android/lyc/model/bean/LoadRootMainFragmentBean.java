/*
 * Parcelable carrier for a list of fragments, their titles, a nullable show-toolbar flag and a
 * title string. writeToParcel writes only the titles, the flag and the title, in that order, and
 * the Parcel constructor reads them back in that same order. The fragment list is never written,
 * so a copy rebuilt from a parcel has a null fragment list until setMFragment is called again.
 */
package com.android.lyc.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.util.List;

public final class LoadRootMainFragmentBean implements Parcelable {
    public static final LoadRootMainFragmentBean.CREATOR CREATOR = new CREATOR();
    private List<? extends Fragment> mFragment;
    private List<String> mTitles;
    private Boolean isShowToolBar;
    private String fmTitle;

    public final List<Fragment> getMFragment() {
        // Unchecked cast of the stored list, with no copy made; the elements are whatever
        // setMFragment received.
        return (List<Fragment>) mFragment;
    }

    public final void setMFragment(List<? extends Fragment> mFragment) {
        this.mFragment = mFragment;
    }

    public final List<String> getMTitles() {
        return mTitles;
    }

    public final void setMTitles(List<String> mTitles) {
        this.mTitles = mTitles;
    }

    public final Boolean isShowToolBar() {
        return isShowToolBar;
    }

    public final void setShowToolBar(Boolean isShowToolBar) {
        this.isShowToolBar = isShowToolBar;
    }

    public final String getFmTitle() {
        return fmTitle;
    }

    public final void setFmTitle(String fmTitle) {
        this.fmTitle = fmTitle;
    }

    public LoadRootMainFragmentBean(Parcel parcel) {
        super();
        this.mTitles = parcel.createStringArrayList();
        // readValue yields null when null was written, and instanceof is false for null, so a
        // missing flag stays null instead of throwing.
        Object value = parcel.readValue(Boolean.TYPE.getClassLoader());
        Boolean showToolBar = value instanceof Boolean ? (Boolean) value : null;
        this.isShowToolBar = showToolBar;
        this.fmTitle = parcel.readString();
    }

    public LoadRootMainFragmentBean() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.mTitles);
        parcel.writeValue(this.isShowToolBar);
        parcel.writeString(this.fmTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

   /**
    * The public static CREATOR field is what parcel readers look up; createFromParcel delegates to
    * the Parcel constructor, which keeps the read order matched to writeToParcel.
    */
   public static final class CREATOR implements Parcelable.Creator<LoadRootMainFragmentBean>{
       private CREATOR(){}

       @Override
       public LoadRootMainFragmentBean createFromParcel(Parcel parcel) {
           return new LoadRootMainFragmentBean(parcel);
       }

       @Override
       public LoadRootMainFragmentBean[] newArray(int size) {
           return new LoadRootMainFragmentBean[size];
       }
   }

}
