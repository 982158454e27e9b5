package com.Adapter;

import java.util.ArrayList;

/**
 * One city read from assets/city.csv by CSVReaderCity; the shared list holds them all.
 */
public class CityCollection {
    public static ArrayList<CityCollection> CityCollectionArr = new ArrayList<CityCollection>();

    public String city_id;
    public String city_name;
    public String district_id;

    public CityCollection(String city_id, String city_name, String district_id) {
        this.city_id = city_id;
        this.city_name = city_name;
        this.district_id = district_id;
    }
}
