/*
 * Writes a warning to android.util.Log under the category tag, joining message and value with no
 * separator.
 */
package app.battery.util;

import android.util.Log;

public abstract class LogHelper {

    /**
     * Logs message followed by value as a warning, with category as the tag.
     */
    public static void warn(String message, String value, String category) {
        Log.w(category, message + value);
    }
}
