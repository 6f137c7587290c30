/*
 * Names the states a ground's offline map region can be in, from nothing stored through
 * downloading to downloaded, canceled, over the limit or failed.
 */
package com.application.hunting.map.offline.enums;

/**
 * The offline state of a hunting ground's map region.
 */
public enum DownloadStatus {
    // No region stored.
    BLANK,
    // Being prepared or removed.
    TRANSITIVE,
    DOWNLOADING,
    DOWNLOADED,
    CANCELED,
    LIMIT_EXCEEDED,
    ERROR
}
