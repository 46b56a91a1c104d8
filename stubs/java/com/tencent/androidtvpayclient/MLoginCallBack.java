// Stand-in for the Tencent TV pay client's MLoginCallBack, written from this project's callers
// (TencentLoginCallback): ret 0 means signed in (msg holds the user information), any other ret failed.
package com.tencent.androidtvpayclient;

public interface MLoginCallBack {
    void onHandlerLoginCallBack(int ret, String msg);
}
