package com.billing.sdkplus.channel;

/**
 * 百度：计费走四网，生命周期由BaiduHelper处理
 */
public class BaiduSdk extends FourNetBase {
}
