package com.billing.sdkplus.callback;

import com.billing.sdkplus.account.User;

public interface ChannelCallback {
    void onChannel(String channelId, User user, String data);
}
