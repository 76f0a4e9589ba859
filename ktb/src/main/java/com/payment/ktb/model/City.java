/*
 * Holds a city's name, symbol and province id as strings; provinceId has no setter, so once a City
 * is built only its name and symbol can change.
 */
package com.payment.ktb.model;

/** A City as the server sends it (Gson/fastjson target). */
public class City {
    private String name;
    private String symbol;
    private String provinceId;

    public City() {
    }

    /**
     * The arguments run name, provinceId, symbol, unlike the field order, so swapping the last two
     * still compiles.
     */
    public City(String name, String provinceId, String symbol) {
        this.name = name;
        this.provinceId = provinceId;
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getProvinceId() {
        return provinceId;
    }
}
