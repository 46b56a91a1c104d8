/*
 * Replays a deferred recordLogFull call with all of its original arguments once registration or
 * login finishes. The status code only changes what is logged: "23" and "11" are logged as
 * register and login success, and any other code still triggers the replay.
 */
package com.billing.sdkplus.report;

import android.content.Context;

import com.billing.sdkplus.account.User;
import com.billing.sdkplus.callback.ChannelCallback;
import com.billing.sdkplus.util.Logger;

final class LoginRetryCallback implements ChannelCallback
{
    private String logType;
    private String gameId;
    private String channelId;
    private String propId;
    private String price;
    private String eventId;
    private String sdkId;
    private String eventParam;
    private long duration;
    private Context context;

    LoginRetryCallback(String logType, String gameId, String channelId, String propId, String price,
            String eventId, String sdkId, String eventParam, long duration, Context context)
    {
        this.logType = logType;
        this.gameId = gameId;
        this.channelId = channelId;
        this.propId = propId;
        this.price = price;
        this.eventId = eventId;
        this.sdkId = sdkId;
        this.eventParam = eventParam;
        this.duration = duration;
        this.context = context;
    }

    @Override
    public final void onChannel(String code, User user, String msg)
    {
        if ("23".equals(code))
        {
            Logger.log(LogUploader.logTag, "注册成功");
        }
        else if ("11".equals(code))
        {
            Logger.log(LogUploader.logTag, "登录成功");
        }
        else
        {
            Logger.log(LogUploader.logTag, "注册或登录失败");
        }
        Logger.log(LogUploader.logTag, "重新发送日志");
        // Setting retrying around the replay makes recordLogFull skip registration, so a failed
        // login cannot loop back into register; the flag is reset afterwards for later calls.
        LogUploader.retrying = true;
        LogUploader.recordLogFull(logType, gameId, channelId, propId, price, eventId, sdkId,
                eventParam, duration, context);
        LogUploader.retrying = false;
    }
}
