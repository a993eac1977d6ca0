/*
 * Describes one product entry of the request: a product text plus a class edition and class
 * number, both boxed Double so either may be null.
 */
package moci;

public class WIPORequestProductDTO {
    
    private String productName;
    /**
     * Whole-number codes held as Double, so wipoTest passes 11d and 4d.
     */
    private Double classEdition;
    private Double classNumber;

    public WIPORequestProductDTO() {
        super();
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setClassEdition(Double classEdition) {
        this.classEdition = classEdition;
    }

    public Double getClassEdition() {
        return classEdition;
    }

    public void setClassNumber(Double classNumber) {
        this.classNumber = classNumber;
    }

    public Double getClassNumber() {
        return classNumber;
    }
}
