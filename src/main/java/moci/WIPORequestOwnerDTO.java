/*
 * Carries one owner's name, address, legal nature and residence and nationality country codes as
 * plain strings, and WIPORequestDTO holds a list of these. All five fields start null and are
 * stored as given, with no checks.
 */
package moci;

public class WIPORequestOwnerDTO {
    
    private String ownerAddress;
    /**
     * Free text with no set of allowed values here; wipoTest passes the literal word legalNature.
     */
    private String legalNature;
    private String  residenceCountryCode;
    private String nationalityCountryCode;
    private String ownerName;

    public WIPORequestOwnerDTO() {
        super();
    }

    public void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }

    public String getOwnerAddress() {
        return ownerAddress;
    }

    public void setLegalNature(String legalNature) {
        this.legalNature = legalNature;
    }

    public String getLegalNature() {
        return legalNature;
    }

    public void setResidenceCountryCode(String residenceCountryCode) {
        this.residenceCountryCode = residenceCountryCode;
    }

    public String getResidenceCountryCode() {
        return residenceCountryCode;
    }

    public void setNationalityCountryCode(String nationalityCountryCode) {
        this.nationalityCountryCode = nationalityCountryCode;
    }

    public String getNationalityCountryCode() {
        return nationalityCountryCode;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

}
