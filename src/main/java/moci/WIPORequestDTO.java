/*
 * Gathers everything the trademark save request needs in one mutable bean: document and receipt
 * details, application type codes, a law code, owners, an agent that may be null, products, and
 * the mark's names, logo and description. wipoTest fills it through the setters and passes it to
 * the WIPOWebServiceClient constructor before calling saveWIPOTradeMark. The setters keep
 * references rather than copies, so a list, the logo array or the receipt Date changed after being
 * set is changed inside the request too. No setter validates, and any field never set stays null,
 * or 0 for timeZone.
 */
package moci;

import java.util.Date;
import java.util.List;

public class WIPORequestDTO {

    private String docLog;
    private String docOrigin;
    /**
     * A primitive int, so unlike the Double fields it cannot be null and defaults to 0; wipoTest
     * sets 180, and nothing here fixes its unit.
     */
    private int timeZone;
    private String receiptCurrencyType;
    /**
     * Receipt amount and number use boxed Double, so either stays null if unset; wipoTest's 45 and
     * 51370 are held exactly.
     */
    private Double receiptAmount;
    private Double receiptNumber;
    private String receiptType;
    private Date receiptDate;
    private String applicationType;
    private String applicationSubType;
    private String fileReceiveArg0;
    /**
     * A code held as Double rather than an integer, so callers pass values such as 2d.
     */
    private Double lawCode;
    /**
     * A null or empty owners list is stored unchanged; wipoTest sends a one-element list.
     */
    private List<WIPORequestOwnerDTO> ownersList;
    /**
     * May be null, as wipoTest sets it; representativeType is a separate field and is not derived
     * from whether an agent is present.
     */
    private WIPORequestAgentDTO agentDTO;
    private String representativeType;
    /**
     * Each entry pairs one product text with a class edition and class number.
     */
    private List<WIPORequestProductDTO> productsList;
    private String markName;
    private String markNameEN;
    private String markSignType;
    /**
     * Raw image bytes whose encoding is named separately by markLogoType, and nothing checks that
     * the two agree; wipoTest fills this with BMP bytes re-encoded through ImageIO and sets the
     * type to BMP.
     */
    private byte[] markLogo;
    private String markLogoType;
    private String markDescription;

    public WIPORequestDTO() {
        super();
    }

    public void setDocLog(String docLog) {
        this.docLog = docLog;
    }

    public String getDocLog() {
        return docLog;
    }

    public void setDocOrigin(String docOrigin) {
        this.docOrigin = docOrigin;
    }

    public String getDocOrigin() {
        return docOrigin;
    }

    public void setReceiptCurrencyType(String receiptCurrencyType) {
        this.receiptCurrencyType = receiptCurrencyType;
    }

    public String getReceiptCurrencyType() {
        return receiptCurrencyType;
    }

    public void setReceiptAmount(Double receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public Double getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptNumber(Double receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public Double getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptDate(Date receiptDate) {
        this.receiptDate = receiptDate;
    }

    public Date getReceiptDate() {
        return receiptDate;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationSubType(String applicationSubType) {
        this.applicationSubType = applicationSubType;
    }

    public String getApplicationSubType() {
        return applicationSubType;
    }

    public void setFileReceiveArg0(String fileReceiveArg0) {
        this.fileReceiveArg0 = fileReceiveArg0;
    }

    public String getFileReceiveArg0() {
        return fileReceiveArg0;
    }

    public void setLawCode(Double lawCode) {
        this.lawCode = lawCode;
    }

    public Double getLawCode() {
        return lawCode;
    }

    public void setOwnersList(List<WIPORequestOwnerDTO> ownersList) {
        this.ownersList = ownersList;
    }

    public List<WIPORequestOwnerDTO> getOwnersList() {
        return ownersList;
    }

    public void setAgentDTO(WIPORequestAgentDTO agentDTO) {
        this.agentDTO = agentDTO;
    }

    public WIPORequestAgentDTO getAgentDTO() {
        return agentDTO;
    }

    public void setRepresentativeType(String representativeType) {
        this.representativeType = representativeType;
    }

    public String getRepresentativeType() {
        return representativeType;
    }

    public void setProductsList(List<WIPORequestProductDTO> productsList) {
        this.productsList = productsList;
    }

    public List<WIPORequestProductDTO> getProductsList() {
        return productsList;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkNameEN(String markNameEN) {
        this.markNameEN = markNameEN;
    }

    public String getMarkNameEN() {
        return markNameEN;
    }

    public void setMarkSignType(String markSignType) {
        this.markSignType = markSignType;
    }

    public String getMarkSignType() {
        return markSignType;
    }

    public void setMarkLogo(byte[] markLogo) {
        this.markLogo = markLogo;
    }

    public byte[] getMarkLogo() {
        return markLogo;
    }

    public void setMarkLogoType(String markLogoType) {
        this.markLogoType = markLogoType;
    }

    public String getMarkLogoType() {
        return markLogoType;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setMarkDescription(String markDescription) {
        this.markDescription = markDescription;
    }

    public String getMarkDescription() {
        return markDescription;
    }
}
