/*
 * Wraps a list of ChannelBean entries; the getter returns the stored list itself, so changes made
 * through it show in this object.
 */
package com.android.lyc.model.bean;

import java.util.List;

public final class ChannelList {

    private List<ChannelBean> acqData;

    public final List<ChannelBean> getAcqData() {
        return acqData;
    }

    public final void setAcqData(List<ChannelBean> acqData) {
        this.acqData = acqData;
    }

}
