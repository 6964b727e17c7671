/*
 * Table whose codes are three characters long: the tests expect prefix 010 with code 001 to give
 * M_001.
 */
package app.battery.codes;

/**
 * A model code table. M_001 is a placeholder: the registered model codes are not held here.
 */
public enum ModelCodeGroup10 implements ModelCode {
    M_001,
    UNKNOWN;

    public static final String CATEGORY = "ModelCodeGroup10";

    public String code;

    @Override
    public String getCode() {
        return code;
    }
}
