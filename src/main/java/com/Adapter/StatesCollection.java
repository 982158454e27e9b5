package com.Adapter;

import java.util.ArrayList;

/**
 * One state read from assets/stats.csv by CSVReader; the shared list holds them all.
 */
public class StatesCollection {
    public static ArrayList<StatesCollection> statesCollectionArr = new ArrayList<StatesCollection>();

    public String state_id;
    public String state_name;
    public String country_id;

    public StatesCollection(String state_id, String state_name, String country_id) {
        this.state_id = state_id;
        this.state_name = state_name;
        this.country_id = country_id;
    }
}
