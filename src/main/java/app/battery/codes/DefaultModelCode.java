/*
 * Sole model code for manufacturers without a table, Manufacturer.UNKNOWN included; getCode
 * returns the latest stored raw code.
 */
package app.battery.codes;

/**
 * The model code of manufacturers that have no model code table.
 */
public enum DefaultModelCode implements ModelCode {
    UNKNOWN;

    public String code;

    @Override
    public String getCode() {
        return code;
    }
}
