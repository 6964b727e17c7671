/*
 * Factory constants; unmatched characters such as X give UNKNOWN, and code keeps the latest
 * decode's raw character.
 */
package app.battery.codes;

/**
 * Factories, character 13 of the QR, as "F_" plus the code. The codes are placeholders: the
 * registered factory codes are not held here.
 */
public enum FactoryAddress {
    F_1,
    F_2,
    UNKNOWN;

    public static final String CATEGORY = "FactoryAddress";

    public String code;
}
