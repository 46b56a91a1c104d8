/*
 * Mutable holder for one order. Before the order request the caller fills in the user ids, product
 * id, amount and app key. The instance the request returns also carries the order id and notify
 * URL that the payment step reads.
 */
package com.billing.sdkplus.entity;

/**
 * 360支付订单
 */
public class OrderInfo {
	private String uid360;
	private String uid;
	private String productId;
	/**
	 * Kept as text; when the order is built it is the configured price string, which is empty if
	 * the item is not configured.
	 */
	private String amount;
	private String appKey;
	private String orderId;
	private String notifyUrl;

	public String getUid360() { return uid360; }
	public void setUid360(String uid360) { this.uid360 = uid360; }
	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public String getProductId() { return productId; }
	public void setProductId(String productId) { this.productId = productId; }
	public String getAmount() { return amount; }
	public void setAmount(String amount) { this.amount = amount; }
	public String getAppKey() { return appKey; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public String getOrderId() { return orderId; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public String getNotifyUrl() { return notifyUrl; }
	public void setNotifyUrl(String notifyUrl) { this.notifyUrl = notifyUrl; }
}
