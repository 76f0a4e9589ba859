// Stand-in for the Baidu location SDK's LocationClientOption (not served by a registry): the options
// are kept; the stand-in LocationClient has no positioning to apply them to.
package com.baidu.location;

public class LocationClientOption {
    public String coorType;
    public boolean needAddress, openGps, locationNotify, needLocationDescribe, needPoiList, ignoreKillProcess,
            ignoreCacheException, enableSimulateGps;

    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setIsNeedAddress(boolean b) { needAddress = b; }
    public void setOpenGps(boolean b) { openGps = b; }
    public void setLocationNotify(boolean b) { locationNotify = b; }
    public void setIsNeedLocationDescribe(boolean b) { needLocationDescribe = b; }
    public void setIsNeedLocationPoiList(boolean b) { needPoiList = b; }
    public void setIgnoreKillProcess(boolean b) { ignoreKillProcess = b; }
    public void SetIgnoreCacheException(boolean b) { ignoreCacheException = b; }
    public void setEnableSimulateGps(boolean b) { enableSimulateGps = b; }
}
