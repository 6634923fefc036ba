// Stand-in for Play services' Preconditions: checkNotNull(reference, errorMessage) hands the reference back.
package com.google.android.gms.common.internal;

public class Preconditions {
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return reference;
    }
}
