package com.billing.sdkplus.callback;

/**
 * 用户登录、修改信息的回调，调用方暂未回调任何结果
 */
public interface UserCallback {
}
