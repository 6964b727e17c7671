/*
 * Bundles one decoded battery QR: each coded field is an enum constant, set beside the lot and
 * part segment, the production date, the factory amount and the full QR text. The enum constants
 * carry a mutable code field that every decode overwrites. The constructor therefore copies four
 * of those codes into final strings, so each instance keeps the values present when it was built.
 */
package app.battery.codes;

/**
 * The fields decoded from a battery QR, with the QR itself.
 */
public class BatteryInfo {

    public final Manufacturer manufacturer;
    public final ProductType productType;
    public final CellType cellType;
    public final ModelCode modelCode;
    public final QrSegment partAndLotNumber;
    public final FactoryAddress factoryAddress;
    public final ProductionDate productionDate;
    public final int factoryAmount;
    public final String content;
    // The raw codes as this decode read them: the enum constants are shared and keep only the
    // latest decode's code.
    public final String manufacturerCode;
    public final String cellTypeCode;
    public final String rawModelCode;
    public final String factoryAddressCode;

    /**
     * The caller must store each constant's code before construction, because it is read here only
     * once; a null manufacturer, cellType, modelCode or factoryAddress throws
     * NullPointerException.
     */
    public BatteryInfo(Manufacturer manufacturer, ProductType productType, CellType cellType,
            ModelCode modelCode, QrSegment partAndLotNumber, FactoryAddress factoryAddress,
            ProductionDate productionDate, int factoryAmount, String content) {
        this.manufacturer = manufacturer;
        this.productType = productType;
        this.cellType = cellType;
        this.modelCode = modelCode;
        this.partAndLotNumber = partAndLotNumber;
        this.factoryAddress = factoryAddress;
        this.productionDate = productionDate;
        this.factoryAmount = factoryAmount;
        this.content = content;
        this.manufacturerCode = manufacturer.code;
        this.cellTypeCode = cellType.code;
        this.rawModelCode = modelCode.getCode();
        this.factoryAddressCode = factoryAddress.code;
    }

    @Override
    public String toString() {
        // For the QR 006CB01A1B2C31DC50001250 this begins manufacturer=V_006 (006), productType=C,
        // cellType=B (B); the model code is prefixed with its table's simple class name, and the
        // lot prints before the part.
        return "BatteryInfo{manufacturer=" + manufacturer + " (" + manufacturerCode + ")"
                + ", productType=" + productType
                + ", cellType=" + cellType + " (" + cellTypeCode + ")"
                + ", modelCode=" + modelCode.getClass().getSimpleName() + "." + modelCode
                + ", partAndLotNumber=lot " + partAndLotNumber.lot
                + ", part " + partAndLotNumber.part
                + ", factoryAddress=" + factoryAddress + " (" + factoryAddressCode + ")"
                + ", productionDate=" + productionDate
                + ", factoryAmount=" + factoryAmount
                + ", content=" + content + "}";
    }
}
