/*
 * Pairs a lot string with a part string; extract is plain substring with an exclusive end, so
 * extract(7, 9, ...) on the sample QR gives A1.
 */
package app.battery.codes;

/**
 * The lot and part numbers, from characters 7..13 of the QR.
 */
public class QrSegment {

    public final String lot;
    public final String part;

    public QrSegment(String lot, String part) {
        this.lot = lot;
        this.part = part;
    }

    /**
     * Returns the characters of content from start to end.
     */
    public static String extract(int start, int end, String content) {
        return content.substring(start, end);
    }
}
