// Stand-in for com.rilixtech.widget.countrycodepicker.Country: a country with its ISO code and calling code.
package com.rilixtech.widget.countrycodepicker;

import java.util.Arrays;
import java.util.List;

public class Country {
    static final List<Country> ALL = Arrays.asList(
            new Country("NP", "977", "Nepal"), new Country("IN", "91", "India"), new Country("BD", "880", "Bangladesh"),
            new Country("CN", "86", "China"), new Country("AE", "971", "United Arab Emirates"), new Country("QA", "974", "Qatar"),
            new Country("SA", "966", "Saudi Arabia"), new Country("MY", "60", "Malaysia"), new Country("JP", "81", "Japan"),
            new Country("KR", "82", "South Korea"), new Country("AU", "61", "Australia"), new Country("GB", "44", "United Kingdom"),
            new Country("US", "1", "United States"));

    private final String nameCode, phoneCode, name;

    public Country(String nameCode, String phoneCode, String name) {
        this.nameCode = nameCode;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    public String getIso() {
        return nameCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getName() {
        return name;
    }

    /** The country for an ISO code, or the first one (Nepal) when it isn't listed. */
    static Country forIso(String iso) {
        for (Country c : ALL) if (c.nameCode.equalsIgnoreCase(iso)) return c;
        return ALL.get(0);
    }
}
