package com.telrivio.world.countries.telugu.gk.worldgktelugu;

/**
 * The list screen of CountriesActivity over the continents.
 */
public class ListScreenActivity2 extends CountriesActivity {

    @Override
    protected String getAssetName() {
        return "continents.json";
    }
}
