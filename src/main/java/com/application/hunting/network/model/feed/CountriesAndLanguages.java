/*
 * Groups a list of language strings with a list of Country2 records.
 */
package com.application.hunting.network.model.feed;

import java.util.List;

public class CountriesAndLanguages {

	public List<String> languages;
	public List<Country2> countries;

}
