/*
 * Product type constants; unmatched characters give UNKNOWN, and no raw code is kept.
 */
package app.battery.codes;

/**
 * Product types, character 3 of the QR.
 */
public enum ProductType {
    /** Pack. */
    P,
    /** Module. */
    M,
    /** Cell. */
    C,
    UNKNOWN;

    public static final String CATEGORY = "ProductType";
}
