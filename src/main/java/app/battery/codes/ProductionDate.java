/*
 * Holds year, month and day without checking them; toString joins them without zero padding, so
 * 2023, 12, 5 prints as 2023-12-5.
 */
package app.battery.codes;

/**
 * The production date, from characters 14..17 of the QR.
 */
public class ProductionDate {

    public final int year;
    public final int month;
    public final int day;

    public ProductionDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
