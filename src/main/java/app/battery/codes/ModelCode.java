package app.battery.codes;

/**
 * A model code, characters 5..7 of the QR, looked up in the table of its manufacturer.
 */
public interface ModelCode {
}
