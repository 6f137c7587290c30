/*
 * Holds a postal address as four strings set once by the constructor; only the country code has a
 * getter, and toString() joins all four fields with labels and pipe separators.
 */
package app.model;

public class Address {

    private String address;

    private String city;

    private String zip;

    private String countryIsoCode;

    public Address(String address, String city, String zip, String countryIsoCode) {
        this.address = address;
        this.city = city;
        this.zip = zip;
        this.countryIsoCode = countryIsoCode;
    }

    public final String getCountryIsoCode() {
        return countryIsoCode;
    }

    public final String toString() {
        return "address: " + this.address + " | city: " + this.city + " | zip: " + this.zip + " | countryIsoCode: " + this.countryIsoCode;
    }

}
