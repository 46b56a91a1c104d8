/*
 * Callback receiving a result code, a User and a data string.
 */
package com.billing.sdkplus.callback;

import com.billing.sdkplus.account.User;

public interface ChannelCallback {
    void onChannel(String code, User user, String data);
}
