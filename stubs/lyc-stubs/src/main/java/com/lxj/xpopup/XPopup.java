// Stand-in for XPopup (com.lxj:xpopup): the builder of the loading popup and of the list popup
// anchored at a view, as lyc calls them (BaseActivity and BaseBackFragment; SelectAMerchantFragment).
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public LoadingPopupView asLoading(String title) {
            LoadingPopupView popup = new LoadingPopupView(context, title);
            popup.setDismissOnTouchOutside(dismissOnTouchOutside);
            return popup;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            AttachListPopupView popup = new AttachListPopupView(context, atView, data, iconIds, selectListener);
            popup.setDismissOnTouchOutside(dismissOnTouchOutside);
            return popup;
        }
    }
}
