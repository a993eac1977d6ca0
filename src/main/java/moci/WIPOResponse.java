/*
 * Holds what the save call returns in wipoTest: a deposit number as a String, a deposit date as a
 * Date and a list of WIPOProperties. wipoTest reads only the number and the date.
 */
package moci;

import java.util.Date;
import java.util.List;

public class WIPOResponse {
    private String wipoDepositNumber;
    private Date wipoDepositDate;
    /**
     * Stored and returned by reference, and null if never set.
     */
    private List<WIPOProperties> wipoProperties;

    public WIPOResponse() {
        super();
    }

    public void setWipoDepositNumber(String wipoDepositNumber) {
        this.wipoDepositNumber = wipoDepositNumber;
    }

    public String getWipoDepositNumber() {
        return wipoDepositNumber;
    }

    public void setWipoDepositDate(Date wipoDepositDate) {
        this.wipoDepositDate = wipoDepositDate;
    }

    public Date getWipoDepositDate() {
        return wipoDepositDate;
    }

    public void setWipoProperties(List<WIPOProperties> wipoProperties) {
        this.wipoProperties = wipoProperties;
    }

    public List<WIPOProperties> getWipoProperties() {
        return wipoProperties;
    }
}
