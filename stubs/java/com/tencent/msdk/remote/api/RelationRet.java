// Stand-in for Tencent MSDK's RelationRet, written from this project's callers (LoginObserver): the
// relation notice, which the stand-in never sends.
package com.tencent.msdk.remote.api;

public class RelationRet {
    public String desc;
}
