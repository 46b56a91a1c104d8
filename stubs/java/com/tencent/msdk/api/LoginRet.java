// Stand-in for Tencent MSDK's LoginRet, written from this project's callers (LoginObserver): the sign-in
// result WGPlatform hands the observer. flag 0 means signed in.
package com.tencent.msdk.api;

import java.util.ArrayList;
import java.util.List;

public class LoginRet {
    public int flag;
    public String desc;
    public String open_id;
    public String pf;
    public String pf_key;
    public List<TokenRet> token = new ArrayList<TokenRet>();

    /** The first token is the access token. */
    public String getAccessToken() {
        return token.isEmpty() ? null : token.get(0).value;
    }

    public String getTokenByType(int type) {
        for (TokenRet t : token) {
            if (t.type == type) {
                return t.value;
            }
        }
        return null;
    }
}
