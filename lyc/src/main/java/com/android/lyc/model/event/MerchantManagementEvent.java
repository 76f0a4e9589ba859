/*
 * Immutable event carrying seven text values and a current index from sender to subscriber. The
 * constructor rejects null for every string before assigning, so each getter returns a non-null
 * string, while the index is a plain int with no range check. The strings are stored exactly as
 * given and never parsed.
 */
package com.android.lyc.model.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * 商户信息Event
 */
public final class MerchantManagementEvent {

    private final String numberOfTeams;                     // 组队人数
    private final String promoter;                          // 推广员
    private final String agent;                             // 代理商
    private final String directPush;                        // 直属推荐
    private final String numberOfPushes;                    // 推送数
    private final String directlyIncreaseTheNumberOfNewPeople; // 直接增加新增人数
    private final String pushingNewAdditions;               // 推动新增
    /**
     * Not validated; negative or out-of-range values pass through unchanged to whoever reads
     * getMCurrentItem.
     */
    private final int mCurrentItem;                         // 当前的index

    public MerchantManagementEvent(String numberOfTeams, String promoter, String agent, String directPush, String numberOfPushes, String directlyIncreaseTheNumberOfNewPeople, String pushingNewAdditions, int currentItem) {
        // Each Kotlin check throws at the first null argument, in parameter order, and names that
        // parameter in its message, so construction fails before any field is set.
        Intrinsics.checkNotNullParameter(numberOfTeams, "numberOfTeams");
        Intrinsics.checkNotNullParameter(promoter, "promoter");
        Intrinsics.checkNotNullParameter(agent, "agent");
        Intrinsics.checkNotNullParameter(directPush, "directPush");
        Intrinsics.checkNotNullParameter(numberOfPushes, "numberOfPushes");
        Intrinsics.checkNotNullParameter(directlyIncreaseTheNumberOfNewPeople, "directlyIncreaseTheNumberOfNewPeople");
        Intrinsics.checkNotNullParameter(pushingNewAdditions, "pushingNewAdditions");
        this.numberOfTeams = numberOfTeams;
        this.promoter = promoter;
        this.agent = agent;
        this.directPush = directPush;
        this.numberOfPushes = numberOfPushes;
        this.directlyIncreaseTheNumberOfNewPeople = directlyIncreaseTheNumberOfNewPeople;
        this.pushingNewAdditions = pushingNewAdditions;
        this.mCurrentItem = currentItem;
    }

    public final String getNumberOfTeams() {
        return this.numberOfTeams;
    }

    public final String getPromoter() {
        return this.promoter;
    }

    public final String getAgent() {
        return this.agent;
    }

    public final String getDirectPush() {
        return this.directPush;
    }

    public final String getNumberOfPushes() {
        return this.numberOfPushes;
    }

    public final String getDirectlyIncreaseTheNumberOfNewPeople() {
        return this.directlyIncreaseTheNumberOfNewPeople;
    }

    public final String getPushingNewAdditions() {
        return this.pushingNewAdditions;
    }

    /**
     * The getter keeps the field's m prefix in its name, so callers use getMCurrentItem.
     */
    public final int getMCurrentItem() {
        return this.mCurrentItem;
    }
}
