/*
 * Pins down BatteryQrDecoder.decode through whole QR strings. The first three characters choose
 * the model code table and where the model code sits, and unmatched characters fall back to each
 * enum's UNKNOWN or DEFAULT. Missing or non-digit date and amount characters fall back to 1900-1-1
 * and 0. Several tests decode a second QR to prove BatteryInfo keeps its own raw codes.
 * Robolectric supplies android.util.Log on the JVM.
 */
package app.battery.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.battery.codes.BatteryInfo;
import app.battery.codes.CellType;
import app.battery.codes.DefaultModelCode;
import app.battery.codes.FactoryAddress;
import app.battery.codes.Manufacturer;
import app.battery.codes.ModelCodeGotion;
import app.battery.codes.ModelCodeGroup10;
import app.battery.codes.ModelCodeSvolt6;
import app.battery.codes.ProductType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryQrDecoderTest {

    @Test
    public void decodesEveryField() {
        // This splits as 006 manufacturer, C product, B cell, 01 model, A1 lot, B2 part, 1
        // factory, then year D, month C, day 5 and amount 0001250, read as 1250.
        BatteryInfo info = BatteryQrDecoder.decode("006CB01A1B2C31DC50001250");

        assertSame(Manufacturer.V_006, info.manufacturer);
        assertEquals("006", info.manufacturerCode);
        assertSame(ProductType.C, info.productType);
        assertSame(CellType.B, info.cellType);
        assertEquals("B", info.cellTypeCode);
        assertSame(ModelCodeSvolt6.M_01, info.modelCode);
        assertEquals("01", info.rawModelCode);
        assertEquals("A1", info.partAndLotNumber.lot);
        assertEquals("B2", info.partAndLotNumber.part);
        assertSame(FactoryAddress.F_1, info.factoryAddress);
        assertEquals(2023, info.productionDate.year);
        assertEquals(12, info.productionDate.month);
        assertEquals(5, info.productionDate.day);
        assertEquals(1250, info.factoryAmount);
        assertEquals("006CB01A1B2C31DC50001250", info.content);
    }

    @Test
    public void picksModelCodeTableAndPositionByManufacturerOrder() {
        // Prefix 007 reaches the same table as 006.
        assertSame(ModelCodeSvolt6.M_01,
                BatteryQrDecoder.decode("007CB01A1B2C31DC50001250").modelCode);
        // For 010 the model code takes three characters, 001, giving M_001.
        assertSame(ModelCodeGroup10.M_001,
                BatteryQrDecoder.decode("010CB0011B2C31DC50001250").modelCode);
        // This string is one character shorter, and for 032 the code 01 follows an X.
        assertSame(ModelCodeGotion.M_01,
                BatteryQrDecoder.decode("032CBX01B2C31DC50001250").modelCode);
    }

    @Test
    public void manufacturerWithoutTableGetsDefaultModelCode() {
        // Prefix 018 has no table, so it gets the shared default.
        assertSame(DefaultModelCode.UNKNOWN,
                BatteryQrDecoder.decode("018CB01A1B2C31DC50001250").modelCode);
        BatteryInfo unknown = BatteryQrDecoder.decode("ZZZCB01A1B2C31DC50001250");
        assertSame(Manufacturer.UNKNOWN, unknown.manufacturer);
        assertSame(DefaultModelCode.UNKNOWN, unknown.modelCode);
        // This decode overwrites Manufacturer.UNKNOWN.code with YYY; the earlier result must still
        // report ZZZ, copied at construction.
        BatteryQrDecoder.decode("YYYCB01A1B2C31DC50001250");
        assertEquals("ZZZ", unknown.manufacturerCode);
    }

    @Test
    public void modelCodeMissingFromTableGivesTableUnknownWithRawCode() {
        BatteryInfo missing = BatteryQrDecoder.decode("006CB99A1B2C31DC50001250");
        assertSame(ModelCodeSvolt6.UNKNOWN, missing.modelCode);
        // The later 98 must not change the 99 captured by the first result.
        BatteryQrDecoder.decode("006CB98A1B2C31DC50001250");
        assertEquals("99", missing.rawModelCode);
    }

    @Test
    public void unknownProductCellAndFactoryFallBack() {
        // X matches no product, cell or factory; cell and factory still keep the raw X.
        BatteryInfo info = BatteryQrDecoder.decode("006XX01A1B2C3XDC50001250");

        assertSame(ProductType.UNKNOWN, info.productType);
        assertSame(CellType.DEFAULT, info.cellType);
        assertEquals("X", info.cellTypeCode);
        assertSame(FactoryAddress.UNKNOWN, info.factoryAddress);
        assertEquals("X", info.factoryAddressCode);
    }

    @Test
    public void mapsYearAndMonthKeys() {
        // Year key 5 gives 2015 and month key A gives 10.
        BatteryInfo digitYear = BatteryQrDecoder.decode("006CB01A1B2C315A70001250");
        assertEquals(2015, digitYear.productionDate.year);
        assertEquals(10, digitYear.productionDate.month);

        // Letter year Y gives 2040; month key 1 gives 1.
        BatteryInfo lateLetterYear = BatteryQrDecoder.decode("006CB01A1B2C31Y170001250");
        assertEquals(2040, lateLetterYear.productionDate.year);
        assertEquals(1, lateLetterYear.productionDate.month);

        BatteryInfo unknownKeys = BatteryQrDecoder.decode("006CB01A1B2C31ID70001250");
        assertEquals(1900, unknownKeys.productionDate.year);
        assertEquals(1, unknownKeys.productionDate.month);
    }

    @Test
    public void shortOrNonDigitDateAndAmountFallBack() {
        // Sixteen characters stop before the day, so the whole date falls back although year and
        // month keys are present.
        BatteryInfo noDate = BatteryQrDecoder.decode("006CB01A1B2C31DC");
        assertEquals("1900-1-1", noDate.productionDate.toString());
        assertEquals(0, noDate.factoryAmount);

        // The four amount characters 0001 give 0, not 1.
        BatteryInfo noAmount = BatteryQrDecoder.decode("006CB01A1B2C31DC50001");
        assertEquals("2023-12-5", noAmount.productionDate.toString());
        assertEquals(0, noAmount.factoryAmount);

        // An X among the amount digits gives 0 instead of throwing.
        assertEquals(0, BatteryQrDecoder.decode("006CB01A1B2C31DC5000X250").factoryAmount);
    }

    /**
     * Under fourteen characters decode throws instead of falling back; this string stops just
     * before the factory character.
     */
    @Test(expected = StringIndexOutOfBoundsException.class)
    public void fewerThanFourteenCharactersThrow() {
        BatteryQrDecoder.decode("006CB01A1B2C3");
    }
}
