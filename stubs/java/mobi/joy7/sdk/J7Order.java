// Stand-in for the Joy7 SDK's J7Order, written from this project's callers (Joy73KActivity). It only
// accepts the order details; the stand-in pay never reads them.
package mobi.joy7.sdk;

public class J7Order {
    public void setSerial(String serial) {
    }

    public void setProductId(int productId) {
    }

    public void setProductPrice(int price) {
    }

    public void setProductName(String name) {
    }

    public void setDescription(String description) {
    }
}
