package moci;

/**
 * One name/value pair of a save's response; both are plain strings, stored as given.
 */
public class WIPOProperties {
    private String propertyName;
    private String propertyValue;

    public WIPOProperties() {
        super();
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public String getPropertyValue() {
        return propertyValue;
    }
}
