/*
 * Bounding box and ellipsoid values that LocationHelper reads to decide whether to offset a fix
 * and to scale that offset into degrees.
 */
package app.util;

public class GeoConstants {

    public static double maxLongitude = 137.8347;
    public static double minLongitude = 72.004;


    public static double maxLatitude = 55.8271;
    public static double minLatitude = 0.8293;
    public static double semiMajorAxis = 6378245.0;
    public static double eccentricitySquared = 0.00669342162296594323;
}
