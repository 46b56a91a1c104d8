// Stand-in for Tencent Unipay's IUnipayServiceCallBackPro, written from this project's callers
// (UnipayCallback, which extends Stub): the pay result callback.
package com.tencent.unipay.plugsdk;

public interface IUnipayServiceCallBackPro {
    void UnipayCallBack(UnipayResponse resp);

    void UnipayNeedLogin();

    abstract class Stub implements IUnipayServiceCallBackPro {
    }
}
