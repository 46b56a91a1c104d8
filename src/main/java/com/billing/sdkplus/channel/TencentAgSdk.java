package com.billing.sdkplus.channel;

/**
 * 腾讯AG：计费走四网，生命周期由TencentAgHelper处理
 */
public class TencentAgSdk extends FourNetBase {
}
