// Stand-in for the Sys (银河) pay platform's SysInfo, written from this project's callers:
// the order that SysPlatform.sysUniPay is given.
package com.android.sys.item;

public final class SysInfo {
    private String name;
    private String orderno;
    private String smid;
    private String price;
    private String extraInfo;

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setSmid(String smid) {
        this.smid = smid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        return "SysInfo[" + name + ", " + orderno + ", " + smid + ", " + price + ", " + extraInfo + "]";
    }
}
