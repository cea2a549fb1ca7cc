package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' CameraUpdate.
 */
public final class CameraUpdate {
}
