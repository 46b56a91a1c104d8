// Stand-in for Tencent Unipay's UnipayGameRequest, written from this project's callers (WeGameSdk):
// the game currency pay request the project fills in.
package com.tencent.unipay.request;

public class UnipayGameRequest {
    public String offerId;
    public String openId;
    public String openKey;
    public String sessionId;
    public String sessionType;
    public String zoneId;
    public String pf;
    public String pfKey;
    public String acctType;
    public String saveValue;
    public boolean isCanChange;
    public byte[] resData;
    public int resId;
}
