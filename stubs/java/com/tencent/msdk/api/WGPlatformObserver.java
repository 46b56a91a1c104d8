// Stand-in for Tencent MSDK's WGPlatformObserver, written from this project's callers (LoginObserver):
// the observer set with WGPlatform.WGSetObserver.
package com.tencent.msdk.api;

import com.tencent.msdk.remote.api.RelationRet;

public interface WGPlatformObserver {
    void OnLoginNotify(LoginRet loginRet);

    void OnWakeupNotify(WakeupRet wakeupRet);

    void OnRelationNotify(RelationRet relationRet);
}
