package com.android.lyc.ui.main.adapter;

import com.android.login.Intrinsics;
import com.android.lyc.model.bean.MyBean;

import java.util.ArrayList;
import java.util.List;

public final class BankCardMainAdapterKt {


    /**
     * itemTitle may have at most four entries, because starts has only four. titleImg needs at
     * least as many entries as itemTitle.
     */
    public static final List<MyBean> initData(String start, String[] itemTitle, Integer[] titleImg) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(itemTitle, "itemTitle");
        Intrinsics.checkNotNullParameter(titleImg, "titleImg");
        ArrayList<MyBean> list = new ArrayList<>();
        // Only the first item shows the start text
        String[] starts = new String[]{start, "", "", ""};
        if (!list.isEmpty()) {
            list.clear();
        }

        int i = 0;
        for (int length = itemTitle.length; i < length; ++i) {
            // Every item gets the default background flag.
            MyBean data = (new MyBean.Builder()).title(itemTitle[i]).start(starts[i]).isDefaultBackground(true).titleImg(titleImg[i].intValue()).build();
            list.add(data);
        }

        return list;
    }
}
