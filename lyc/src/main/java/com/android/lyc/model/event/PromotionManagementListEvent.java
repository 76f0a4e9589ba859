/*
 * Mutable event bundling a list of rows with two people-count strings. Every constructor argument
 * and every setter value is checked for null, so getters never return null. The list is stored by
 * reference, so changes the sender makes after posting show through to readers.
 */
package com.android.lyc.model.event;

import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.model.bean.PromotionManagementList;

import java.util.List;

/**
 * 推广员管理ListEntity
 */
public final class PromotionManagementListEvent {

    private List<PromotionManagementList> mList;    // 列表数据
    private String leftNumberOfPeople;          // 当前页面的左边的人数
    private String rightNumberOfPeople;         // 当前页面右边的人数

    public PromotionManagementListEvent(List<PromotionManagementList> list, String leftNumberOfPeople, String rightNumberOfPeople) {
        // A null list is reported in the exception message under the name mList.
        Intrinsics.checkNotNullParameter(list, "mList");
        Intrinsics.checkNotNullParameter(leftNumberOfPeople, "leftNumberOfPeople");
        Intrinsics.checkNotNullParameter(rightNumberOfPeople, "rightNumberOfPeople");
        this.mList = list;
        this.leftNumberOfPeople = leftNumberOfPeople;
        this.rightNumberOfPeople = rightNumberOfPeople;
    }

    public final String getLeftNumberOfPeople() {
        return this.leftNumberOfPeople;
    }

    public final List<PromotionManagementList> getMList() {
        return this.mList;
    }

    public final String getRightNumberOfPeople() {
        return this.rightNumberOfPeople;
    }

    public final void setLeftNumberOfPeople(String leftNumberOfPeople) {
        // <set-?> is the name Kotlin uses in the message for a null setter argument.
        Intrinsics.checkNotNullParameter(leftNumberOfPeople, "<set-?>");
        this.leftNumberOfPeople = leftNumberOfPeople;
    }

    /**
     * Replaces the list reference rather than its contents.
     */
    public final void setMList(List<PromotionManagementList> mList) {
        Intrinsics.checkNotNullParameter(mList, "<set-?>");
        this.mList = mList;
    }

    public final void setRightNumberOfPeople(String rightNumberOfPeople) {
        Intrinsics.checkNotNullParameter(rightNumberOfPeople, "<set-?>");
        this.rightNumberOfPeople = rightNumberOfPeople;
    }
}
