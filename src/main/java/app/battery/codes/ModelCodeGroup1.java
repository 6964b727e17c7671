/*
 * Codes absent from this table give UNKNOWN; getCode returns the raw code the latest decode
 * stored.
 */
package app.battery.codes;

/**
 * A model code table. M_01 is a placeholder: the registered model codes are not held here.
 */
public enum ModelCodeGroup1 implements ModelCode {
    M_01,
    UNKNOWN;

    public static final String CATEGORY = "ModelCodeGroup1";

    public String code;

    @Override
    public String getCode() {
        return code;
    }
}
