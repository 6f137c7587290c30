/*
 * Gson request body for updating the user's own profile: four string fields and a nested Address,
 * plus EmailUpdateRequest for changing the email. Address fields get their JSON names through
 * @SerializedName. Its inner Country class only reads and writes countryIsoCode and holds no value
 * of its own.
 */
package com.application.hunting.ui;

import com.google.gson.annotations.SerializedName;

/**
 * Body of musers/update: the own profile as edited on EditCurrentUserFragment. The address goes
 * under the names the user's address is read back with (address, city, zip, countryIsoCode).
 */
public class UserUpdateRequest {
    private String firstName;
    private String lastName;
    private String phone;
    private String description;
    /**
     * Final and created with the request, so callers fill the address through getAddress.
     */
    private final Address address = new Address();

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Address getAddress() {
        return address;
    }

    /**
     * Serialized as the object under the key address, whose street line is itself named address.
     */
    public static class Address {
        /**
         * Sent as address, though the Java name is streetAddress.
         */
        @SerializedName("address")
        private String streetAddress;
        private String city;
        /**
         * Sent as zip.
         */
        @SerializedName("zip")
        private String postalCode;
        /**
         * Has no annotation, so it is sent under its own name, countryIsoCode.
         */
        private String countryIsoCode;
        /**
         * Only a way to set countryIsoCode; not sent itself.
         */
        private final transient Country country = new Country();

        public String getStreetAddress() {
            return streetAddress;
        }

        public void setStreetAddress(String streetAddress) {
            this.streetAddress = streetAddress;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public Country getCountry() {
            return country;
        }

        /**
         * The address's country, by ISO code.
         */
        public class Country {
            public String getIsoCode() {
                return countryIsoCode;
            }

            /**
             * Country is an inner class, so this writes the enclosing Address's field. For
             * example, getCountry().setIsoCode("SE") sets countryIsoCode to SE.
             */
            public void setIsoCode(String isoCode) {
                countryIsoCode = isoCode;
            }
        }
    }

    /**
     * Body of musers/update-email.
     */
    public static class EmailUpdateRequest {
        /**
         * Final and set only by the constructor, so one request carries one email.
         */
        private final String email;

        public EmailUpdateRequest(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }
}
