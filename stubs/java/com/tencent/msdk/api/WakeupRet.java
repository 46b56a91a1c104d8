// Stand-in for Tencent MSDK's WakeupRet, written from this project's callers (LoginObserver): the
// wake-up notice, which the stand-in never sends.
package com.tencent.msdk.api;

public class WakeupRet {
}
