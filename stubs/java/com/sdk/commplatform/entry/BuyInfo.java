// Stand-in for the commplatform SDK's BuyInfo, written from this project's callers (HuaweiSdk,
// PayCheckCallback): an order with its serial, product and price.
package com.sdk.commplatform.entry;

public class BuyInfo {
    private String serial;
    private String productId;
    private String productName;
    private String price;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return serial + "," + productId + "," + productName + "," + price;
    }
}
