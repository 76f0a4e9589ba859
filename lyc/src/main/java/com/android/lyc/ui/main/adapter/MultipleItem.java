/*
 * Entry for a multi-type list that implements MultiItemEntity. The type passed to the constructor
 * is returned by getItemType so a multi-type adapter can pick a layout, and the entry can carry a
 * list of MyAllianceBean. Types 1 and 2 are exposed both as static fields and through the
 * Companion getters.
 */
package com.android.lyc.ui.main.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.android.lyc.model.bean.MyAllianceBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public final class MultipleItem implements MultiItemEntity {

    private final int itemType;

    // One & Two代表的是条目的type
    public static int MULTIPLE_ITEM_ONE = 1;
    public static int MULTIPLE_ITEM_TWO = 2;

    /**
     * Starts out null and is set only through the setter.
     */
    private List<MyAllianceBean> myAllianceBean;

    public final List<MyAllianceBean> getMyAllianceBean() {
        return this.myAllianceBean;
    }

    public final void setMyAllianceBean(List<MyAllianceBean> myAllianceBean) {
        this.myAllianceBean = myAllianceBean;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    public static final class Companion {

        public final int getMULTIPLE_ITEM_ONE() {
            return MultipleItem.MULTIPLE_ITEM_ONE;
        }


        public final int getMULTIPLE_ITEM_TWO() {
            return MultipleItem.MULTIPLE_ITEM_TWO;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Single shared instance; its getters read the static fields at call time.
     */
    public static final Companion Companion = new Companion(null);

    static {
        MULTIPLE_ITEM_ONE = 1;
        MULTIPLE_ITEM_TWO = 2;
    }
}
