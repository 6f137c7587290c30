/*
 * Plain holder pairing a URL string, which is the table key, with the lastModified text recorded
 * for it; the value is kept exactly as given, without being parsed into a date.
 */
package com.application.hunting.dao;

/**
 * Entity mapped to table "EHLAST_MODIFIED_FOR_URL".
 */
public class EHLastModifiedForUrl {

    private String url;
    private String lastModified;

    public EHLastModifiedForUrl() {
    }

    public EHLastModifiedForUrl(String url) {
        this.url = url;
    }

    public EHLastModifiedForUrl(String url, String lastModified) {
        this.url = url;
        this.lastModified = lastModified;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

}
