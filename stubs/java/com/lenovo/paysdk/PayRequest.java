// Stand-in for the Lenovo pay SDK's PayRequest, written from this project's callers (LenovoChannel).
// It only accepts the settings; the stand-in pay screen shows nothing.
package com.lenovo.paysdk;

public class PayRequest {
    public void addParam(String key, Object value) {
    }

    public void setVipBgImageUI(String image) {
    }

    public void setOKButtonUI(String image, int width, int height) {
    }

    public void setCancelButtonUI(String image, int width, int height) {
    }
}
