package com.google.android.gms.internal.measurement;

/** A measurement flag set, as its holder hands it out. */
public interface ca_2 {
}
