/*
 * Callback that hands a ProductInfo object to its implementer.
 */
package com.billing.sdkplus.callback;

import com.billing.sdkplus.entity.ProductInfo;

public interface DataCallback {
    void onData(ProductInfo info);
}
