/*
 * Checks PinyinComparator on City objects. Two cities whose symbol is '#' compare as equal in both
 * directions. Sorting a mixed list puts the letter symbols in ascending order and the '#' cities
 * after them.
 */
package com.payment.ktb.utils;

import com.payment.ktb.model.City;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The order of CityActivity's city list: by first letter, the cities under '#' last. */
public class PinyinComparatorTest {
    @Test
    public void citiesUnderTheSameSymbolAreEqualAndTheHashGoesLast() {
        PinyinComparator comparator = new PinyinComparator();
        City hash1 = new City("1城", "1", "#");
        City hash2 = new City("2城", "2", "#");
        // Both directions are checked, since a comparator must give 0 both ways for equal items.
        assertEquals(0, comparator.compare(hash1, hash2));
        assertEquals(0, comparator.compare(hash2, hash1));
        List<City> cities = new ArrayList<>(Arrays.asList(hash1, new City("北京市", "1", "B"), hash2, new City("安庆市", "3", "A")));
        Collections.sort(cities, comparator);
        List<String> symbols = new ArrayList<>();
        for (City city : cities) symbols.add(city.getSymbol());
        // Only the symbols are asserted, so the order of the two '#' cities relative to each other
        // is not tested.
        assertEquals(Arrays.asList("A", "B", "#", "#"), symbols);
    }
}
