// Stand-in for Tencent Unipay's UnipayResponse, written from this project's callers (UnipayCallback):
// a pay result. resultCode 0 means paid.
package com.tencent.unipay.plugsdk;

public class UnipayResponse {
    public int resultCode;
    public int payChannel;
    public int payState;
    public int provideState;
    public String extendInfo;
}
