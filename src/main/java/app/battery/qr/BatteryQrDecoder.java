/*
 * Turns a battery QR string into a BatteryInfo by reading fixed character positions. Characters 0
 * to 2 hold the manufacturer, 3 the product type and 4 the cell type, with the model key from 5.
 * The 7 to 13 block feeds QrSegment, 13 is the factory key, 14 to 16 hold the year, month and day
 * keys, and 17 to 23 a seven-character daily production count. Each key is looked up by valueOf in
 * its own enum, often after adding a prefix such as "V_", "M_" or "F_". A miss falls back to an
 * UNKNOWN or DEFAULT constant with a logged warning, and the manufacturer's ordinal chooses which
 * model-code table and positions are used. Date parts and the production count fall back to
 * defaults, while the unguarded fixed reads throw when the content is too short, and several
 * constants carry a mutable code field that each decode overwrites with the raw key.
 */
package app.battery.qr;

import android.util.Log;

import app.battery.codes.BatteryInfo;
import app.battery.codes.CellType;
import app.battery.codes.DefaultModelCode;
import app.battery.codes.FactoryAddress;
import app.battery.codes.Manufacturer;
import app.battery.codes.ModelCode;
import app.battery.codes.ModelCodeEnvision28;
import app.battery.codes.ModelCodeEnvision29;
import app.battery.codes.ModelCodeEnvision30;
import app.battery.codes.ModelCodeEnvision31;
import app.battery.codes.ModelCodeGotion;
import app.battery.codes.ModelCodeGroup0;
import app.battery.codes.ModelCodeGroup1;
import app.battery.codes.ModelCodeGroup10;
import app.battery.codes.ModelCodeGroup11;
import app.battery.codes.ModelCodeGroup16;
import app.battery.codes.ModelCodeGroup17;
import app.battery.codes.ModelCodeGroup19;
import app.battery.codes.ModelCodeGroup21;
import app.battery.codes.ModelCodeGroup22;
import app.battery.codes.ModelCodeGroup23;
import app.battery.codes.ModelCodeGroup24;
import app.battery.codes.ModelCodeGroup25;
import app.battery.codes.ModelCodeGroup26;
import app.battery.codes.ModelCodeGroup27;
import app.battery.codes.ModelCodeGroup34;
import app.battery.codes.ModelCodeGroup35;
import app.battery.codes.ModelCodeGroup37;
import app.battery.codes.ModelCodeGroup38;
import app.battery.codes.ModelCodeGroup39;
import app.battery.codes.ModelCodeGroup4;
import app.battery.codes.ModelCodeGroup8;
import app.battery.codes.ModelCodeSvolt13;
import app.battery.codes.ModelCodeSvolt15;
import app.battery.codes.ModelCodeSvolt33;
import app.battery.codes.ModelCodeSvolt36;
import app.battery.codes.ModelCodeSvolt6;
import app.battery.codes.ModelCodeYinglong;
import app.battery.codes.ProductType;
import app.battery.codes.ProductionDate;
import app.battery.codes.QrSegment;
import app.battery.util.LogHelper;

/**
 * Declared abstract with only static members, so callers use decode directly rather than an
 * instance. Because decode is static synchronized, concurrent calls queue on the class object, so
 * two decodes cannot interleave their writes to the code fields of the shared constants they
 * resolve.
 */
public abstract class BatteryQrDecoder {

    /**
     * Tag for the android.util.Log calls here; warnings about unrecognized keys go through
     * LogHelper instead, under each enum's own CATEGORY.
     */
    private static final String TAG = "BatteryQrDecoder";

    /**
     * Decodes the QR code and returns the parsed battery info.
     *
     * @param content the QR code.
     * @return the parsed battery info.
     */
    public static synchronized BatteryInfo decode(String content) {
        // The whole raw string is logged at debug level before any parsing, so a decode that later
        // throws still leaves its input in the debug log.
        Log.d(TAG, "Received content " + content);

        // The lot and the part both come from the result of QrSegment.extract(7, 13, content),
        // which is called once for each of them. The outer call takes arguments 0, 2 for the lot
        // and 2, 4 for the part. No try surrounds these calls, so anything they throw leaves
        // decode.
        String lotRaw = QrSegment.extract(0, 2,
                QrSegment.extract(7, 13, content));
        String partRaw = QrSegment.extract(2, 4,
                QrSegment.extract(7, 13, content));
        // The lot value is passed first and the part value second; swapping them would swap the
        // two fields in every result.
        QrSegment partAndLotNumber = new QrSegment(
                lotRaw, partRaw);

        // Year, month and day each have two layers of handling. An inner catch turns a non-numeric
        // key into a letter lookup, and an outer catch(Exception) covers content shorter than 17
        // characters, where substring(14, 17) throws StringIndexOutOfBoundsException.
        int year;
        try {
            // Character 14 is the year key. Example: if characters 14 to 16 are "5B1", yearRaw is
            // "5", which parses as 5 and becomes 2015; a single digit can only reach 2010 to 2019.
            String yearRaw = content.substring(14, 17).substring(0, 1);
            Log.v(TAG, "Received year key " + yearRaw);

            // Digits are tried first, and only a NumberFormatException leads to the letter table,
            // so letters continue the range from 2020 upward. Example: "B" sits at index 1 and
            // gives 2021.
            try {
                // Checks for numeric only years
                year = Integer.parseInt(yearRaw) + 2010;
            } catch (NumberFormatException e) {
                // The letter alphabet below skips I, O, Q, U and Z, so "Y" is index 20 and gives
                // 2040. A character missing from it, lowercase included, gives the fallback 1900.
                Log.v(TAG, "Year is not a number");

                // Checks for years containing letters like D for 2023
                int yearIndex = "ABCDEFGHJKLMNPRSTVWXY".indexOf(yearRaw.charAt(0));
                year = yearIndex < 0 ? 1900 : yearIndex + 2020;
            }

        } catch (Exception e) {
            // Reached only when the 14 to 17 block cannot be read. The value equals the
            // letter-lookup fallback, so a year of 1900 in the result does not show which of the
            // two happened.
            year = 1900;
            Log.w(TAG, "Error while parsing year " + e.getMessage());
        }
        int month;
        try {
            // Character 15 is the month key. "7" parses straight to month 7, while "B" fails
            // parseInt, sits at index 1 of "ABC" and gives 11.
            String monthRaw = content.substring(14, 17).substring(1, 2);
            Log.v(TAG, "Received month: " + monthRaw);

            // Any single digit is accepted as it is, so digit keys give 0 to 9 and only the three
            // letters reach 10 to 12.
            try {
                // Checks for numeric only months
                month = Integer.parseInt(monthRaw);
            } catch (NumberFormatException e) {
                // Letters A to C give 10 to 12. Any other character gives the fallback 1.
                Log.v(TAG, "Month is not a number");

                // Checks for months containing letters like C for 12
                int monthIndex = "ABC".indexOf(monthRaw.charAt(0));
                month = monthIndex < 0 ? 1 : monthIndex + 10;
            }
        } catch (Exception e) {
            // Same value as the fallback for an unrecognized letter, so a month of 1 may come from
            // short content, an unknown key or a genuine key of "1".
            month = 1;
            Log.w(TAG, "Error while parsing month " + e.getMessage());
        }

        int day;
        try {
            // Character 16 is the day key, passed to DayParser as a one-character string. There
            // "0" is checked before parseInt and gives 31, digits 1 to 9 give their own value, and
            // letters count from 10 in the same alphabet as the year, so "C" gives 12.
            String dayRaw = content.substring(14, 17)
                    .substring(2, 3);
            // parseDay catches its own NumberFormatException and handles any single character
            // without throwing, so the catch below is reached through the substring on short
            // content.
            day = DayParser.parseDay(dayRaw);
        } catch (Exception e) {
            // Short content gives day 1, whereas an unknown key gives DayParser.DEFAULT_DAY, which
            // is 0, so the two cases stay distinguishable in the result.
            day = 1;
            Log.w(TAG, "Error while parsing day "
                    + e.getMessage());
        }

        // Short content yields year 1900, month 1 and day 1 together. Unrecognized keys yield
        // year 1900, month 1 and DayParser.DEFAULT_DAY each.
        ProductionDate productionDate = new ProductionDate(year, month, day);

        // Starts as UNKNOWN so that, when valueOf throws before assigning, the catch still has a
        // constant to write the raw key into.
        Manufacturer manufacturer = Manufacturer.UNKNOWN;
        // The first three characters are the manufacturer key. This substring is outside the try,
        // so content shorter than 3 characters throws StringIndexOutOfBoundsException out of
        // decode instead of falling back to UNKNOWN.
        String manufacturerStr = content.substring(0, 3);
        try {
            // The "V_" prefix is added before lookup, so key "ABC" looks up a constant named
            // V_ABC. Enum.valueOf needs an exact, case-sensitive match of the constant name and
            // throws IllegalArgumentException on a miss.
            manufacturer = Manufacturer.valueOf("V_" + manufacturerStr);
            // The code is stored on the enum constant itself, so it holds the raw string from the
            // most recent decode that resolved to that constant; BatteryInfo keeps its own copy.
            manufacturer.code = manufacturerStr;
        } catch (IllegalArgumentException e) {
            // On a miss, manufacturer still holds UNKNOWN, so its code is set to the raw key and
            // the unrecognized value is still carried into the result.
            LogHelper.warn("Unknown manufacturer: ", manufacturerStr,
                    Manufacturer.CATEGORY);
            manufacturer.code = manufacturerStr;
        }

        // Declared without a value. Every branch assigns it in both the try and the catch, and the
        // default branch assigns it too, which Java's definite-assignment rule requires before it
        // is passed to BatteryInfo.
        ModelCode modelCode;
        // Model code is at another location depending on manufacturer
        switch (manufacturer.ordinal()) {
            // Dispatch uses the Manufacturer constant's ordinal, its position in the enum
            // declaration. Adding, removing or reordering Manufacturer constants therefore changes
            // which model-code table each manufacturer gets. Ordinal 18 has no case, so it takes
            // the default branch, as does any ordinal above 39.
            case 0:
                {
                    // Each branch follows one pattern. It reads the raw model key, looks up "M_"
                    // plus that key in the branch's own enum, and on a miss uses that enum's
                    // UNKNOWN. In both outcomes the raw key is written into the chosen constant's
                    // code field.
                    ModelCodeGroup0 typedCode = ModelCodeGroup0.UNKNOWN;
                    // Positions 5 and 6 are read outside the try, so content shorter than 7
                    // characters throws here instead of falling back to UNKNOWN.
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup0
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        // Written after a successful lookup, this replaces the code left by any
                        // earlier decode that resolved to the same constant.
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup0.CATEGORY);
                        typedCode = ModelCodeGroup0.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            // Ordinals 1, 2 and 3 fall through into one block and share the ModelCodeGroup1 table,
            // so one two-character key names the same model for all three. The same sharing
            // applies to 6 and 7, 8 and 9, 11 and 12, 13 and 14, and 19 and 20 below.
            case 1:
            case 2:
            case 3:
                {
                    ModelCodeGroup1 typedCode = ModelCodeGroup1.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup1
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup1.CATEGORY);
                        typedCode = ModelCodeGroup1.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            // Ordinal 4 has a table of its own, and it reads the same two characters as most other
            // branches.
            case 4:
                {
                    ModelCodeGroup4 typedCode = ModelCodeGroup4.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup4
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup4.CATEGORY);
                        typedCode = ModelCodeGroup4.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            // The warning text and CATEGORY here come from ModelCodeYinglong, so misses in this
            // branch are logged apart from the generic "Unknown ModelCode: " warnings.
            case 5:
                {
                    ModelCodeYinglong typedCode = ModelCodeYinglong.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeYinglong
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCodeYinglong: ", rawModelCode,
                                ModelCodeYinglong.CATEGORY);
                        typedCode = ModelCodeYinglong.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 6:
            // Ordinals 6 and 7 share ModelCodeSvolt6. Ordinals 13 and 14, 15, 33 and 36 each use a
            // separate Svolt table, so one raw key can resolve differently for each of them.
            case 7:
                {
                    ModelCodeSvolt6 typedCode = ModelCodeSvolt6.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeSvolt6
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCodeSvolt: ", rawModelCode,
                                ModelCodeSvolt6.CATEGORY);
                        typedCode = ModelCodeSvolt6.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 8:
            case 9:
                {
                    ModelCodeGroup8 typedCode = ModelCodeGroup8.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup8
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup8.CATEGORY);
                        typedCode = ModelCodeGroup8.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            // This branch differs from most others in reading three characters.
            case 10:
                {
                    ModelCodeGroup10 typedCode = ModelCodeGroup10.UNKNOWN;
                    // Positions 5, 6 and 7 are taken, so content needs at least 8 characters and
                    // the constants are named "M_" plus three characters. Example: "AB1" at 5 to 7
                    // looks up M_AB1. Position 7 is also the first character of the block passed
                    // to QrSegment.extract(7, 13, content).
                    String rawModelCode = content
                            .substring(5, 8);
                    try {
                        typedCode = ModelCodeGroup10
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup10.CATEGORY);
                        typedCode = ModelCodeGroup10.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 11:
            case 12:
                {
                    ModelCodeGroup11 typedCode = ModelCodeGroup11.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup11
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup11.CATEGORY);
                        typedCode = ModelCodeGroup11.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 13:
            case 14:
                {
                    ModelCodeSvolt13 typedCode = ModelCodeSvolt13.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeSvolt13
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCodeSvolt: ", rawModelCode,
                                ModelCodeSvolt13.CATEGORY);
                        typedCode = ModelCodeSvolt13.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            // Ordinal 15 reads the same positions as ordinals 13 and 14 but looks them up in
            // ModelCodeSvolt15, a separate table.
            case 15:
                {
                    ModelCodeSvolt15 typedCode = ModelCodeSvolt15.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeSvolt15
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCodeSvolt: ", rawModelCode,
                                ModelCodeSvolt15.CATEGORY);
                        typedCode = ModelCodeSvolt15.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 16:
                {
                    ModelCodeGroup16 typedCode = ModelCodeGroup16.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup16
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup16.CATEGORY);
                        typedCode = ModelCodeGroup16.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 17:
                {
                    ModelCodeGroup17 typedCode = ModelCodeGroup17.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup17
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup17.CATEGORY);
                        typedCode = ModelCodeGroup17.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            // Ordinals 19 and 20 share ModelCodeGroup19, while ordinal 18 between them falls to
            // the default branch.
            case 19:
            case 20:
                {
                    ModelCodeGroup19 typedCode = ModelCodeGroup19.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup19
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup19.CATEGORY);
                        typedCode = ModelCodeGroup19.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 21:
                {
                    ModelCodeGroup21 typedCode = ModelCodeGroup21.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup21
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup21.CATEGORY);
                        typedCode = ModelCodeGroup21.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 22:
                {
                    ModelCodeGroup22 typedCode = ModelCodeGroup22.UNKNOWN;
                    String rawModelCode = content.substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup22
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup22.CATEGORY);
                        typedCode = ModelCodeGroup22.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 23:
                {
                    ModelCodeGroup23 typedCode = ModelCodeGroup23.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup23
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup23.CATEGORY);
                        typedCode = ModelCodeGroup23.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 24:
                {
                    ModelCodeGroup24 typedCode = ModelCodeGroup24.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup24
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup24.CATEGORY);
                        typedCode = ModelCodeGroup24.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 25:
                {
                    ModelCodeGroup25 typedCode = ModelCodeGroup25.UNKNOWN;
                    String rawModelCode = content.substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup25
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup25.CATEGORY);
                        typedCode = ModelCodeGroup25.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 26:
                {
                    ModelCodeGroup26 typedCode = ModelCodeGroup26.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup26
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup26.CATEGORY);
                        typedCode = ModelCodeGroup26.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 27:
                {
                    ModelCodeGroup27 typedCode = ModelCodeGroup27.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup27
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup27.CATEGORY);
                        typedCode = ModelCodeGroup27.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            // Ordinals 28 to 31 each have their own Envision table and log under that table's
            // CATEGORY, even though they all read positions 5 and 6.
            case 28:
                {
                    ModelCodeEnvision28 typedCode = ModelCodeEnvision28.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeEnvision28
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCodeEnvision: ", rawModelCode,
                                ModelCodeEnvision28.CATEGORY);
                        typedCode = ModelCodeEnvision28.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 29:
                {
                    ModelCodeEnvision29 typedCode = ModelCodeEnvision29.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeEnvision29
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCodeEnvision: ", rawModelCode,
                                ModelCodeEnvision29.CATEGORY);
                        typedCode = ModelCodeEnvision29.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 30:
                {
                    ModelCodeEnvision30 typedCode = ModelCodeEnvision30.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeEnvision30
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCodeEnvision: ", rawModelCode,
                                ModelCodeEnvision30.CATEGORY);
                        typedCode = ModelCodeEnvision30.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 31:
                {
                    ModelCodeEnvision31 typedCode = ModelCodeEnvision31.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeEnvision31
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCodeEnvision: ", rawModelCode,
                                ModelCodeEnvision31.CATEGORY);
                        typedCode = ModelCodeEnvision31.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            // The branch for ordinal 32 reads a different span from its neighbours.
            case 32:
                {
                    ModelCodeGotion typedCode = ModelCodeGotion.UNKNOWN;
                    // Positions 6 and 7 are read instead of 5 and 6, skipping character 5. Content
                    // therefore needs at least 8 characters, and position 7 again overlaps the lot
                    // and part block.
                    String rawModelCode = content
                            .substring(6, 8);
                    try {
                        typedCode = ModelCodeGotion
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCodeGotion: ", rawModelCode,
                                ModelCodeGotion.CATEGORY);
                        typedCode = ModelCodeGotion.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 33:
                {
                    ModelCodeSvolt33 typedCode = ModelCodeSvolt33.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeSvolt33
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCodeSvolt: ", rawModelCode,
                                ModelCodeSvolt33.CATEGORY);
                        typedCode = ModelCodeSvolt33.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 34:
                {
                    ModelCodeGroup34 typedCode = ModelCodeGroup34.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup34
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup34.CATEGORY);
                        typedCode = ModelCodeGroup34.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 35:
                {
                    ModelCodeGroup35 typedCode = ModelCodeGroup35.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup35
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup35.CATEGORY);
                        typedCode = ModelCodeGroup35.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 36:
                {
                    ModelCodeSvolt36 typedCode = ModelCodeSvolt36.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeSvolt36
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCodeSvolt: ", rawModelCode,
                                ModelCodeSvolt36.CATEGORY);
                        typedCode = ModelCodeSvolt36.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 37:
                {
                    ModelCodeGroup37 typedCode = ModelCodeGroup37.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup37
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup37.CATEGORY);
                        typedCode = ModelCodeGroup37.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 38:
                {
                    ModelCodeGroup38 typedCode = ModelCodeGroup38.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup38
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup38.CATEGORY);
                        typedCode = ModelCodeGroup38.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;
            case 39:
                {
                    ModelCodeGroup39 typedCode = ModelCodeGroup39.UNKNOWN;
                    String rawModelCode = content
                            .substring(5, 7);
                    try {
                        typedCode = ModelCodeGroup39
                                .valueOf("M_" + rawModelCode);
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    } catch (IllegalArgumentException e) {
                        LogHelper.warn("Unknown ModelCode: ", rawModelCode,
                                ModelCodeGroup39.CATEGORY);
                        typedCode = ModelCodeGroup39.UNKNOWN;
                        modelCode = typedCode;
                        typedCode.code = rawModelCode;
                    }
                }
                break;

            // Manufacturers without a dedicated table end here with DefaultModelCode.UNKNOWN and
            // no lookup or warning.
            default:
                {
                    DefaultModelCode defaultCode = DefaultModelCode.UNKNOWN;
                    // The code is overwritten only when content is longer than 8 characters.
                    // Otherwise the field is left as it was, so it may still hold a key from an
                    // earlier decode.
                    if (content.length() > 8) {
                        defaultCode.code = content.substring(5, 7);
                    }
                    modelCode = defaultCode;
                }
                break;
        }

        // Product type uses the bare character at position 3 with no prefix, so the constant must
        // be named exactly that character. Unlike the other lookups, no code field is written
        // here.
        ProductType productType = ProductType.UNKNOWN;
        // This read is outside the try. Content of 3 characters gets this far only for
        // manufacturers in the default branch, whose model step reads nothing from such short
        // content, and it throws here.
        String productTypeStr = content.substring(3, 4);
        try {
            productType = ProductType.valueOf(productTypeStr);
        } catch (IllegalArgumentException e) {
            LogHelper.warn("Unknown ProductType: ", productTypeStr,
                    ProductType.CATEGORY);
            productType = ProductType.UNKNOWN;
        }

        // Falls back to DEFAULT rather than UNKNOWN. Either way the raw character at position 4
        // becomes the constant's code.
        CellType cellType = CellType.DEFAULT;
        String cellTypeStr = content.substring(4, 5);
        try {
            cellType = CellType.valueOf(cellTypeStr);
            cellType.code = cellTypeStr;
        } catch (IllegalArgumentException e) {
            LogHelper.warn("Unknown CellType: ", cellTypeStr,
                    CellType.CATEGORY);
            cellType = CellType.DEFAULT;
            cellType.code = cellTypeStr;
        }

        FactoryAddress factoryAddress = FactoryAddress.UNKNOWN;
        // Position 13 is the factory key, read outside the try. This is the furthest unguarded
        // fixed read, so content shorter than 14 characters ends in an exception from decode at
        // this line or earlier.
        String factoryAddressStr = content.substring(13, 14);
        try {
            // "F_" plus the key is looked up, so key "3" resolves to F_3 when that constant exists
            // and to UNKNOWN otherwise.
            factoryAddress = FactoryAddress.valueOf("F_" + factoryAddressStr);
            factoryAddress.code = factoryAddressStr;
        } catch (IllegalArgumentException e) {
            LogHelper.warn("Unknown FactoryAddress: ", factoryAddressStr,
                    FactoryAddress.CATEGORY);
            factoryAddress = FactoryAddress.UNKNOWN;
            factoryAddress.code = factoryAddressStr;
        }

        int factoryAmount;
        // All seven characters 17 to 23 are needed, so content of 23 characters or fewer gives 0
        // without any parse attempt, and characters past position 23 are ignored.
        if (content.length() < 24) {
            Log.w(TAG, "QR to short for production amount");
            factoryAmount = 0;
        } else {
            try {
                // Parses the seven characters as a decimal int; "0001250" gives 1250. Seven digits
                // reach at most 9999999, well inside int range. parseInt accepts a leading "+" or
                // "-", so "-000012" gives -12, while any other non-digit ends in 0 through the
                // catch.
                factoryAmount = Integer.parseInt(content.substring(17, 24));
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                factoryAmount = 0;
                Log.w(TAG, "Error while trying to parse produced per day " + e.getMessage());
            }
        }
        // The raw content is passed along with the parsed fields, so the result holds the original
        // string beside every value derived from it. The constants passed in are the shared ones
        // whose code fields were just set.
        BatteryInfo batteryInfo = new BatteryInfo(manufacturer, productType,
                cellType, modelCode, partAndLotNumber, factoryAddress, productionDate,
                factoryAmount, content);
        Log.d(TAG, "Decoded battery info: " + batteryInfo);

        return batteryInfo;
    }
}
