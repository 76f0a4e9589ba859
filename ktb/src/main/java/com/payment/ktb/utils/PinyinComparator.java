/*
 * Orders City objects by their symbol, for sorted city lists.
 */
package com.payment.ktb.utils;

import com.payment.ktb.model.City;

import java.util.Comparator;

public class PinyinComparator implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        // The cast is unchecked, so an element that is not a City throws ClassCastException.
        return this.compareCity((City) o1, (City) o2);
    }

    /**
     * 比较两个城市类
     */
    public int compareCity(City lhs, City rhs) {
        if (lhs.getSymbol().equals(rhs.getSymbol())) {
            return 0;
        } else if (lhs.getSymbol().equals("@") || rhs.getSymbol().equals("#")) {
            return -1;
        } else if (lhs.getSymbol().equals("#") || rhs.getSymbol().equals("@")) {
            return 1;
        } else {
            return lhs.getSymbol().compareTo(rhs.getSymbol());
        }
    }
}
