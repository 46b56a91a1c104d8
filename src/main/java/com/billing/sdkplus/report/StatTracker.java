/*
 * Reports app and payment events to Tencent MTA through StatService. Each public method builds a
 * Properties map, always adds the network operator through addOperator, and sends one custom
 * key-value event. Payment events also carry the price and a display name looked up in SdkConfig.
 * trackPlayStart and trackPlayEnd open and close one timed event under the same id, and
 * trackCustomEvent prefixes caller names with eventPrefix, so "Level" is reported as
 * "Event_Level".
 */
package com.billing.sdkplus.report;

import android.content.Context;

import com.billing.sdkplus.util.DeviceUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;
import com.tencent.stat.StatService;

import java.util.Properties;

public class StatTracker {
	//事件前缀
	private static String eventPrefix="Event_";
	
	//应用激活事件Id
	private static String activationEvent="Activation";
	//应用打开事件Id
	private static String openEvent="Open";
	//支付请求事件Id
	private static String payRequestEvent="Pay_Request";
	//支付成功事件Id
	private static String paySuccessEvent="Pay_Success";
	//支付失败事件id
	private static String payFailedEvent="Pay_Failed";
	//支付取消事件id
	private static String payCancelEvent="Pay_Cancel";
	//应用生存时间计算事件id
	private static String playTimeEvent="Play_Time";
	
	//自定义参数Key
	private static String paramKey="Param";
	//运营商Key
	private static String operatorKey="Operator";
	//道具名称Key
	private static String propNameKey="PropName";
	//道具价格Key
	private static String propPriceKey="PropPrice";
	//错误状态Key
	private static String errorStateKey="ErrorState";
	
	//当前类名
	private static final String logTag=StatTracker.class.getName();
	
	/**
	 * 从配置中获得道具名称对应的值
	 * @param context 应用上下文
	 * @param propName 道具名称
	 * @return 配置值
	 */
	private static String getPropValue(Context context,String propName){
		// propName is used as a config key, so the event carries the configured value rather than
		// the name passed in.
		return new SdkConfig(context).getValue(propName);
	}
	
	/**
	 * 向腾讯统计发送激活事件
	 * @param context 应用上下文
	 */
	public static void trackActivation(Context context){
		// Activation and open events carry only the operator field.
		Logger.log(logTag, "mta应用激活事件！事件ID="+activationEvent);
		//添加自定义参数
		Properties properties=new Properties();
		//添加运营商参数
		addOperator(context,properties);
		//发送自定义事件
		StatService.trackCustomKVEvent(context, activationEvent, properties);
	}
	
	/**
	 * 向腾讯统计发送支付请求事件
	 * @param context 应用上下文
	 */
	public static void trackPayRequest(Context context,String propName,String propPrice){
		Logger.log(logTag, "mta支付请求事件，事件ID="+payRequestEvent);
		//添加自定义参数
		Properties properties=new Properties();
		properties.setProperty(propPriceKey, propPrice);
		// Properties rejects null values with a NullPointerException, so propPrice and the
		// configured name must both be non-null here and in every pay event below.
		properties.setProperty(propNameKey, getPropValue(context,propName));
		addOperator(context,properties);
		//发送自定义事件
		StatService.trackCustomKVEvent(context,payRequestEvent , properties);
	}
	
	/**
	 * 向腾讯统计发送支付失败事件
	 * @param context 应用上下文
	 */
	public static void trackPayFailedWithError(Context context,String propName,String propPrice,String error){
		Logger.log(logTag, "mta支付失败事件，事件ID="+payFailedEvent);
		//添加自定义参数
		Properties properties=new Properties();
		properties.setProperty(propPriceKey, propPrice);
		properties.setProperty(propNameKey, getPropValue(context,propName));
		// Uses the same event id as trackPayFailed; only the added ErrorState field tells the two
		// apart.
		properties.setProperty(errorStateKey, error);
		addOperator(context, properties);
		//发送自定义事件
		StatService.trackCustomKVEvent(context, payFailedEvent, properties);
	}
	
	
	/**
	 * 向配置对象设置运营商属性
	 * @param context 应用上下文
	 * @param properties 配置对象
	 */
	private static void addOperator(Context context, Properties properties) {
		// Every event method calls this, so Operator is the one key present on all reported
		// events, and a null operator would throw before any event is sent.
		properties.setProperty(operatorKey, DeviceUtil.getOperator(context));
	}

	/**
	 * 向腾讯统计发送应用打开事件
	 * @param context 应用上下文
	 */
	public static void trackOpen(Context context){
		Logger.log(logTag, "mta应用打开事件！事件ID="+openEvent);
		Properties properties=new Properties();
		//添加运营商参数
		addOperator(context,properties);
		StatService.trackCustomKVEvent(context, openEvent, properties);
	}
	
	/**
	 * 向腾讯统计发送支付成功事件
	 * @param context 应用上下文
	 */
	public static void trackPaySuccess(Context context,String propName,String propPrice){
		Logger.log(logTag, "mta支付成功事件，事件ID="+paySuccessEvent);	
		//添加自定义参数
		Properties properties=new Properties();
		properties.setProperty(propPriceKey, propPrice);
		properties.setProperty(propNameKey, getPropValue(context,propName));	
		addOperator(context,properties);
		//发送自定义事件
		StatService.trackCustomKVEvent(context, paySuccessEvent, properties);
	}
	
	/**
	 * 向腾讯统计发送应用生命周期统计开始事件
	 * @param context 应用上下文
	 */
	public static void trackPlayStart(Context context){
		Logger.log(logTag, "mta应用初始化，事件ID="+playTimeEvent);
		//添加自定义参数
		Properties properties = new Properties();
		// Begins the Play_Time event that trackPlayEnd ends under the same id; only these two
		// methods use the begin and end calls.
		addOperator(context, properties);
		
		//自定义事件开始
		StatService.trackCustomBeginKVEvent(context, playTimeEvent, properties);
	}
	
	/**
	 * 向腾讯统计发送支付失败事件
	 * @param context 应用上下文
	 */
	public static void trackPayFailed(Context context,String propName,String propPrice){
		Logger.log(logTag, "mta支付失败事件，事件ID="+payFailedEvent);	
		//添加自定义参数
		Properties properties=new Properties();
		properties.setProperty(propPriceKey, propPrice);
		properties.setProperty(propNameKey, getPropValue(context,propName));	
		// Unlike trackPayFailedWithError, no ErrorState field is added.
		addOperator(context,properties);
		//发送自定义事件
		StatService.trackCustomKVEvent(context, payFailedEvent, properties);
	}
	
	/**
	 * 向腾讯统计发送应用生命周期统计结束事件
	 * @param context 应用上下文
	 */
	public static void trackPlayEnd(Context context){
		Logger.log(logTag, "mta应用结束，事件ID="+playTimeEvent);
		//添加自定义参数
		Properties properties = new Properties();
		// Carries the same operator-only properties as the start call.
		addOperator(context, properties);
		
		//自定义事件结束
		StatService.trackCustomEndKVEvent(context, playTimeEvent, properties);
	}
	
	/**
	 * 向腾讯统计发送支付取消事件
	 * @param context 应用上下文
	 */
	public static void trackPayCancel(Context context,String propName,String propPrice){
		Logger.log(logTag, "mta支付取消事件，事件ID="+payCancelEvent);	
		//添加自定义参数
		Properties properties=new Properties();
		properties.setProperty(propPriceKey, propPrice);
		// Cancel uses the same price, name and operator fields as success and failure, and differs
		// only in event id.
		properties.setProperty(propNameKey,  getPropValue(context,propName));
		addOperator(context,properties);
		//发送自定义事件
		StatService.trackCustomKVEvent(context, payCancelEvent, properties);
	}
	
	/**
	 * 向腾讯统计发送自定义事件
	 * @param context 应用上下文
	 * @param eventName 事件id(默认前缀加event name)
	 * @param eventParam 自定义的参数
	 */
	public static void trackCustomEvent(Context context,String eventName,String eventParam) {
		//自定义事件id前面添加前缀
		eventName=eventPrefix+eventName;
		//记录日志
		Logger.log(logTag, "mta事件，事件ID=" + eventName);
		
		//自定义统计事件对象
		Properties properties = new Properties();
		
		//参数赋予自定义事件对象
		properties.setProperty(paramKey, eventParam);
		//运营商属性赋予自定义事件对象
		addOperator(context, properties);
		
		//发送自定义事件
		StatService.trackCustomKVEvent(context, eventName, properties);
	}
}
