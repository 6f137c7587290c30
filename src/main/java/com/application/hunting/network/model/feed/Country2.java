/*
 * Holds one country's id, ISO code, name, phone code and default language.
 */
package com.application.hunting.network.model.feed;

public class Country2 {

	public String defaultLang;
	public long id;
	public String isoCode;
	public String name;
	public String phoneCode;

}
