// Stand-in for Tencent MSDK's TokenRet, written from this project's callers (LoginObserver): one token
// of a sign-in. Type 2 is the QQ pay token and type 3 the WeChat access token, as LoginObserver reads them.
package com.tencent.msdk.api;

public class TokenRet {
    public int type;
    public String value;

    TokenRet(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
