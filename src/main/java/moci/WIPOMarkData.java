/*
 * Holds the two strings that getMarkStatus returns in wipoTest, markEximnationStatus and
 * markEximnationDate, each null until its setter runs.
 */
package moci;

public class WIPOMarkData {
    private String markEximnationStatus;
    /**
     * The date is kept as a String, not a Date, so its format is whatever the setter was given.
     */
    private String markEximnationDate;

    public WIPOMarkData() {
        super();
    }

    public void setMarkEximnationStatus(String markEximnationStatus) {
        this.markEximnationStatus = markEximnationStatus;
    }

    public String getMarkEximnationStatus() {
        return markEximnationStatus;
    }

    public void setMarkEximnationDate(String markEximnationDate) {
        this.markEximnationDate = markEximnationDate;
    }

    public String getMarkEximnationDate() {
        return markEximnationDate;
    }
}
