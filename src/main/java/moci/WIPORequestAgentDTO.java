/*
 * Carries one agent's name, address and two country codes as plain strings, and is attached to a
 * WIPORequestDTO through setAgentDTO. All four fields start null and no setter checks its input,
 * so null or empty strings are stored as given.
 */
package moci;

public class WIPORequestAgentDTO {

    private String agentAddress;
    /**
     * Nationality and residence are separate fields and may differ; neither is checked against any
     * format.
     */
    private String agentNationalityCountryCode;
    private String agentResidenceCountryCode;
    private String agentName;

    public WIPORequestAgentDTO() {
        super();
    }

    public void setAgentAddress(String agentAddress) {
        this.agentAddress = agentAddress;
    }

    public String getAgentAddress() {
        return agentAddress;
    }

    public void setAgentNationalityCountryCode(String agentNationalityCountryCode) {
        this.agentNationalityCountryCode = agentNationalityCountryCode;
    }

    public String getAgentNationalityCountryCode() {
        return agentNationalityCountryCode;
    }

    public void setAgentResidenceCountryCode(String agentResidenceCountryCode) {
        this.agentResidenceCountryCode = agentResidenceCountryCode;
    }

    public String getAgentResidenceCountryCode() {
        return agentResidenceCountryCode;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentName() {
        return agentName;
    }
}
