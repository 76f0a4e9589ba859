// Stand-in for the Baidu location SDK's BDLocation (not served by a registry): a location result;
// with no positioning service here it is always the failure type, with no city.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    public int getLocType() {
        return TypeCriteriaException;
    }

    public String getCity() {
        return null;
    }
}
