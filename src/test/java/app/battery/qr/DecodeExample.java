/*
 * Output goes through BatteryInfo.toString; without -Dqr, System.getProperty returns null, and
 * that null goes straight into decode.
 */
package app.battery.qr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Decodes the QR given as -Dqr and prints its fields:
 * mvn test -Dtest=DecodeExample -Dqr=006CB01A1B2C31DC50001250
 */
@RunWith(RobolectricTestRunner.class)
public class DecodeExample {

    @Test
    public void decode() {
        System.out.println(BatteryQrDecoder.decode(System.getProperty("qr")));
    }
}
