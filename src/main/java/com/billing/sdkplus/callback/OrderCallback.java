/*
 * Callback returning an OrderInfo; OrderResponseHandler passes null on failure.
 */
package com.billing.sdkplus.callback;

import com.billing.sdkplus.entity.OrderInfo;

public interface OrderCallback {
    void onOrder(OrderInfo orderInfo);
}
