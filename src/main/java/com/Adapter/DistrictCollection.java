package com.Adapter;

import java.util.ArrayList;

/**
 * One district read from assets/district.csv by CSVReaderDistrict; the shared list holds them all.
 */
public class DistrictCollection {
    public static ArrayList<DistrictCollection> DistrictCollectionArr = new ArrayList<DistrictCollection>();

    public String district_id;
    public String district_name;
    public String state_id;

    public DistrictCollection(String district_id, String district_name, String state_id) {
        this.district_id = district_id;
        this.district_name = district_name;
        this.state_id = state_id;
    }
}
