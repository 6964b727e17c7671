/*
 * Cell type constants; unmatched characters give DEFAULT, and code keeps the latest decode's raw
 * character.
 */
package app.battery.codes;

/**
 * Cell types, character 4 of the QR.
 */
public enum CellType {
    /** Lithium iron phosphate. */
    B,
    /** Ternary. */
    E,
    DEFAULT;

    public static final String CATEGORY = "CellType";

    public String code;
}
