/*
 * Supplies the settings BlockCanary reads through these overrides. A main-thread stall is reported
 * once it passes the block threshold, stacks are sampled on the same interval, logs go under
 * /blockcanary/, and notifications are enabled.
 */
package com.android.lyc.widget;

import com.github.moduth.blockcanary.BlockCanaryContext;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description: BlockCanary上下文  为BlockCanary 收集app信息
 */

public final class AppBlockCanaryContext extends BlockCanaryContext {
    public final String provideQualifier() {
        return "unknown";
    }

    public final String provideUid() {
        return "uid";
    }

    public final String provideNetworkType() {
        return "unknown";
    }

    public final int provideMonitorDuration() {
        return -1;
    }

    /**
     * 返回值 表示卡顿阀值
     */
    public final int provideBlockThreshold() {
        // The value is in milliseconds, so a main-thread message that runs longer than 1000 ms
        // counts as a block.
        return 1000;
    }

    public final int provideDumpInterval() {
        // This is tied to the threshold, so changing provideBlockThreshold also changes how often
        // stacks are dumped.
        return provideBlockThreshold();
    }

    public final String providePath() {
        return "/blockcanary/";
    }

    public final boolean displayNotification() {
        return true;
    }

    /**
     * Returns false without writing dest, so no archive is produced.
     */
    public final boolean zip(File[] src, File dest) {
        return false;
    }

    public final void upload(File zippedFile) {
        throw new UnsupportedOperationException();
    }

    public final List<String> concernPackages() {
        return null;
    }

    public final boolean filterNonConcernStack() {
        return false;
    }

    public final List<String> provideWhiteList() {
        // org.chromium is the only whitelisted entry, and deleteFilesInWhiteList returning true
        // applies to it.
        LinkedList linkedList = new LinkedList();
        linkedList.add("org.chromium");
        return linkedList;
    }

    public final boolean deleteFilesInWhiteList() {
        return true;
    }
}
