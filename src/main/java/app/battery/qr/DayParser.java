package app.battery.qr;

import android.util.Log;

public abstract class DayParser {

    public static final int DEFAULT_DAY = 0;

    private static final String TAG = "DayParser";

    /**
     * Digits give their value, "0" gives 31, and letters give their alphabet index plus 10: "A" is
     * 10, "Y" is 30. Any other character gives DEFAULT_DAY.
     */
    public static int parseDay(String day) {
        Log.v(TAG, "Received day: " + day);

        if ("0".equals(day)) {
            return 31;
        }
        try {
            // Checks for numeric only days
            return Integer.parseInt(day);
        } catch (NumberFormatException e) {
            Log.v(TAG, "Day is not a number");
        }

        // Checks for days containing letters like C for 12
        String alphabet = "ABCDEFGHJKLMNPRSTVWXY0";
        int alphaValue = alphabet.indexOf(day.charAt(0));
        Log.v(TAG, "alphaValue " + alphaValue);
        if (alphaValue < 0) {
            return DEFAULT_DAY;
        }

        int calculatedValue = alphaValue + 10;
        Log.v(TAG, "calculatedValue " + calculatedValue);

        return calculatedValue;
    }
}
