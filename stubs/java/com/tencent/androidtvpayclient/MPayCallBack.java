// Stand-in for the callback type that TencentTvPayChannel hands to PayUtils.SendPayRequestNoUserInfo
// (its TencentPayCallback), shaped like MLoginCallBack: ret 0 means paid, any other ret not paid.
package com.tencent.androidtvpayclient;

public interface MPayCallBack {
    void onHandlerPayCallBack(int ret, String msg);
}
