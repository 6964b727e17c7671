package app.battery.codes;

/**
 * A model code, read from character 5 of the QR, looked up in the table of its manufacturer.
 */
public interface ModelCode {

    /** The raw code that the latest decode stored on this constant. */
    String getCode();
}
