package com.billing.sdkplus.callback;

import com.billing.sdkplus.account.User;

/**
 * 用户登录、修改信息的回调
 */
public interface UserCallback {
    /**
     * @param success 服务器返回码为0时为true
     * @param user 成功时的用户信息，失败时为null
     * @param msg 服务器返回信息
     */
    void onResult(boolean success, User user, String msg);
}
