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
    }

    @Override
    public String toString() {
        return "BatteryInfo{manufacturer=" + manufacturer + " (" + manufacturer.code + ")"
                + ", productType=" + productType
                + ", cellType=" + cellType + " (" + cellType.code + ")"
                + ", modelCode=" + modelCode.getClass().getSimpleName() + "." + modelCode
                + ", partAndLotNumber=lot " + partAndLotNumber.lot
                + ", part " + partAndLotNumber.part
                + ", factoryAddress=" + factoryAddress + " (" + factoryAddress.code + ")"
                + ", productionDate=" + productionDate
                + ", factoryAmount=" + factoryAmount
                + ", content=" + content + "}";
    }
}
