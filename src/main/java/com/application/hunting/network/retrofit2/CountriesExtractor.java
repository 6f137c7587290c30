/*
 * Maps a countries-and-languages response to its countries field alone; a null response throws
 * NullPointerException.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.feed.CountriesAndLanguages;

import java.util.function.Function;

public final class CountriesExtractor implements Function<CountriesAndLanguages, Object> {
    public CountriesExtractor() {
    }

    @Override // java.util.function.Function
    public final Object apply(CountriesAndLanguages res) {
        return res.countries;
    }
}
