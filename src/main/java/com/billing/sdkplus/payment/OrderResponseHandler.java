/*
 * Turns the order server's reply into an OrderCallback result. On code "0" it copies order_id and
 * notify_url from the nested data object into the caller's OrderInfo and returns that object; on
 * an error, another code or malformed JSON it returns null. Each path then clears the owning
 * OrderRequest's task.
 */
package com.billing.sdkplus.payment;

import com.billing.sdkplus.callback.OrderCallback;
import com.billing.sdkplus.callback.ResponseCallback;
import com.billing.sdkplus.entity.OrderInfo;
import com.billing.sdkplus.util.HttpClient;
import com.billing.sdkplus.util.JsonUtil;
import com.billing.sdkplus.util.Logger;

import org.json.JSONException;

final class OrderResponseHandler implements ResponseCallback {
    private OrderRequest request;
    private OrderInfo order;
    private OrderCallback callback;

    OrderResponseHandler(OrderRequest request, OrderInfo order,
                         OrderCallback callback) {
        this.request = request;
        this.order = order;
        this.callback = callback;
    }

    @Override
    public final void onError() {
        this.callback.onOrder(null);
        // Clearing the task lets the next requestOrder skip cancelling a finished request.
        this.request.task = null;
    }

    @Override
    public final void onResponse(String response) {
        Logger.log(OrderRequest.TAG, "onResponse=" + response);
        try {
            if ("0".equals(HttpClient.getCode(response))) {
                Logger.log(OrderRequest.TAG, "获取信息成功,返回码为0,获取订单ID成功!");
                // data is read as a JSON string, then parsed again for the two order fields.
                String data = JsonUtil.getString(response, "data");
                String orderId = JsonUtil.getString(data, "order_id");
                String notifyUrl = JsonUtil.getString(data, "notify_url");
                // The caller's OrderInfo is changed in place and handed back, not copied.
                this.order.setOrderId(orderId);
                this.order.setNotifyUrl(notifyUrl);
                this.callback.onOrder(this.order);
            } else {
                Logger.log(OrderRequest.TAG, "获取订单失败!");
                this.callback.onOrder(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.log(OrderRequest.TAG, "数据格式错误!");
            this.callback.onOrder(null);
        }
        this.request.task = null;
    }
}
