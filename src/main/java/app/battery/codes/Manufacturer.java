/*
 * Unmatched prefixes such as ZZZ give UNKNOWN, and code keeps the latest decode's raw prefix.
 * Inserting or reordering constants moves table assignments: the tests expect 006 and 007 to share
 * one table and 018 to have none.
 */
package app.battery.codes;

/**
 * Manufacturers, characters 0..3 of the QR, as "V_" plus the code. These forty codes stand in for
 * the registered manufacturer codes, which are not held here; the decoder picks a model code table
 * by their order.
 */
public enum Manufacturer {
    V_000, V_001, V_002, V_003, V_004, V_005, V_006, V_007,
    V_008, V_009, V_010, V_011, V_012, V_013, V_014, V_015,
    V_016, V_017, V_018, V_019, V_020, V_021, V_022, V_023,
    V_024, V_025, V_026, V_027, V_028, V_029, V_030, V_031,
    V_032, V_033, V_034, V_035, V_036, V_037, V_038, V_039,
    UNKNOWN;

    public static final String CATEGORY = "Manufacturer";

    public String code;
}
