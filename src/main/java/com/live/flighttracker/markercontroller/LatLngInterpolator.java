/*
 * Interpolates a point between two map coordinates along the great-circle path between them. The
 * interface fixes one method that takes a fraction and two LatLng endpoints. The nested Spherical
 * class implements it with spherical linear interpolation: it first measures the central angle
 * between the points with the haversine formula, then blends their unit vectors with sine-based
 * weights and converts the result back to degrees.
 */
package com.live.flighttracker.markercontroller;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator {
    @NonNull
    LatLng interpolate(float fraction, @NonNull LatLng a, @NonNull LatLng b);

    /**
     * Fraction 0 gives the position of from and 1 gives the position of to. Values outside that
     * range extrapolate along the same great circle.
     */
    class Spherical implements LatLngInterpolator {

        @NonNull
        @Override
        public LatLng interpolate(float fraction, @NonNull LatLng from, @NonNull LatLng to) {
            double fromLat = Math.toRadians(from.latitude);
            double fromLng = Math.toRadians(from.longitude);
            double toLat = Math.toRadians(to.latitude);
            double toLng = Math.toRadians(to.longitude);
            double cosFromLat = Math.cos(fromLat);
            double cosToLat = Math.cos(toLat);

            // Computes Spherical interpolation coefficients.
            double angle = computeAngleBetween(fromLat, fromLng, toLat, toLng);
            double sinAngle = Math.sin(angle);
            // When the points coincide or are almost antipodal, sin(angle) is near zero and the
            // coefficients would divide by almost nothing, so from is returned unchanged. For
            // example, two identical points give angle 0.
            if (sinAngle < 1E-6) {
                return from;
            }
            // At fraction 0.5 both coefficients equal sin(angle/2)/sin(angle), so the two endpoint
            // vectors are weighted equally.
            double a = Math.sin((1 - fraction) * angle) / sinAngle;
            double b = Math.sin(fraction * angle) / sinAngle;

            // Converts from polar to vector and interpolate.
            double x = a * cosFromLat * Math.cos(fromLng) + b * cosToLat * Math.cos(toLng);
            double y = a * cosFromLat * Math.sin(fromLng) + b * cosToLat * Math.sin(toLng);
            double z = a * Math.sin(fromLat) + b * Math.sin(toLat);

            // Converts interpolated vector back to polar.
            double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
            // atan2 keeps the longitude between -180 and 180 degrees, so paths that cross the
            // antimeridian come out normalised.
            double lng = Math.atan2(y, x);
            return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
        }

        /**
         * Returns the central angle in radians, from 0 to pi, between two points given in radians.
         */
        private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
            // Haversine's formula
            double dLat = fromLat - toLat;
            double dLng = fromLng - toLng;
            return 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2) +
                    Math.cos(fromLat) * Math.cos(toLat) * Math.pow(Math.sin(dLng / 2), 2)));
        }
    }
}
