/*
 * Builds analytics log records, sends them through LogSubmitTask and drains the local log cache in
 * batches. recordLogFull is the path the three shorter record methods take. It first makes sure a
 * user is registered and logged in, deferring itself through LoginRetryCallback when not, then
 * fills a fixed set of fields. Play-time logs (type "7") are only cached, and every other type is
 * sent at once as a one-element array. uploadCachedLogs later reads the cache, clears it and
 * resubmits it in batches of batchSize, and LogSubmitTask re-caches any batch that fails.
 */
package com.billing.sdkplus.report;

import android.content.Context;

import com.billing.sdkplus.LogCache;
import com.billing.sdkplus.account.UserManager;
import com.billing.sdkplus.callback.ChannelCallback;
import com.billing.sdkplus.util.DeviceUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUploader
{
    // 日志服务器接收地址
    private static String reportUrl = "http://pcgamelog.example/?ct=pc_index&"
            + "ac=insert_log";

    // 未使用
    private static int pendingCount = 0;

    // 未使用
    private static int batchFlag = 1;

    // 缓存日志后缀
    private static String cacheSuffix = "_cache";

    // 每批提交的日志条数
    private static int batchSize = 30;

    // 最大缓存日志条数
    private static int maxCachedLogs = 300;

    // 当前类名
    final static String logTag = LogUploader.class.getName();

    // 注册登录后重新发送日志标记
    static boolean retrying = false;

    /**
     * 提交本地存储的缓存日志
     * 
     * @param context 上下文
     */
    public static void uploadCachedLogs(Context context)
    {
        try
        {
            // 缓存对象初始化，获取本地所有缓存日志
            LogCache logCache = new LogCache(context);
            String appId = new SdkConfig(context).getGameId();
            JSONArray cachedLogs = logCache.getCachedLogs(appId + cacheSuffix);
            // 清空本地缓存日志
            logCache.clearCachedLogs(appId + cacheSuffix);
            // The cache is cleared and flushed before anything is sent, so entries being submitted
            // exist only in memory until a failed batch is written back by LogSubmitTask.
            logCache.flush();
            // 无缓存日志直接返回
            if (cachedLogs == null || cachedLogs.length() == 0)
            {
                Logger.log(logTag, "无缓存日志需提交");
                return;
            }
            // 若缓存日志大于每次最大批量提交大小
            if (cachedLogs.length() > batchSize)
            {
                JSONArray newCachedLogs = null;
                // 大于规定条数
                if (cachedLogs.length() > maxCachedLogs)
                {
                    Logger.log(logTag, "日志大于" + maxCachedLogs + "的" + "重新写入缓存待下次发送");
                    newCachedLogs = new JSONArray();
                    // Entries from index maxCachedLogs onward are written back for a later call;
                    // with 350 cached logs, indexes 300 to 349 (50 logs) stay cached and only the
                    // first 300 are sent now.
                    for (int j = maxCachedLogs; j < cachedLogs.length(); j++)
                    {
                        newCachedLogs.put(cachedLogs.optJSONObject(j));
                    }
                    logCache = new LogCache(context);
                    logCache.saveCachedLogs(appId + cacheSuffix, newCachedLogs);
                    logCache.flush();
                }
                Logger.log(logTag, "日志大于" + batchSize + "条小于等于" + maxCachedLogs + "条的"
                        + "分批发送");
                newCachedLogs = new JSONArray();
                for (int i = 0; i < cachedLogs.length(); i++)
                {
                    // A batch is sent whenever i reaches a multiple of batchSize, before index i
                    // is added; with 75 logs, i=30 sends 0 to 29, i=60 sends 30 to 59, and the
                    // last index 74 sends 60 to 74.
                    if (i > 0 && i % batchSize == 0)
                    {
                        submitLogBatch(context, newCachedLogs);
                        newCachedLogs = new JSONArray();
                    }
                    if (i >= maxCachedLogs)
                    {
                        // Because maxCachedLogs (300) is a multiple of batchSize (30), the check
                        // above has already sent indexes 270 to 299 when i reaches 300, so ten
                        // full batches go out before returning; with values that do not divide
                        // evenly, a partly filled batch would be neither sent nor written back.
                        return;
                    }
                    else
                    {
                        newCachedLogs.put(cachedLogs.optJSONObject(i));
                    }
                    // The final index sends whatever is left, even a short batch; with exactly 31
                    // logs it sends a one-element batch holding index 30.
                    if (i == cachedLogs.length() - 1)
                    {
                        submitLogBatch(context, newCachedLogs);
                    }
                }
            }
            // 小于每次批量上传大小的直接发送
            else
            {
                Logger.log(logTag, "日志小于或等于" + batchSize + "条直接发送");
                // Between 1 and batchSize logs go out as a single batch.
                submitLogBatch(context, cachedLogs);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            Logger.log(logTag, "缓存对象创建失败");
        }
    }

    /**
     * 发送缓存日志信息到远程服务器
     * 
     * @param context 上下文
     * @param cacheLogs 缓存日志
     */
    private static void submitLogBatch(Context context, JSONArray cacheLogs)
    {
        String logParam = cacheLogs.toString();
        Logger.log(logTag, "开始进行批量日志提交操作");
        if (logParam == null || "".equals(logParam))
        {
            Logger.log(logTag, "日志参数为空");
        }
        else
        {
            LogSubmitTask submitTask = new LogSubmitTask(context, 1, logParam);
            // Mode 1 makes a failed send merge this whole array back into the cache.
            submitTask.execute(new String[] {});
        }
    }

    /**
     * 记录日志基本方法
     * 
     * @param logType 日志类型(7:时长)
     * @param gameId 游戏id
     * @param channelId 渠道id
     * @param context 应用上下文
     */
    public static void recordLogBasic(String logType, String gameId, String channelId,
            Context context)
    {
        // Fills every optional text field with "" and sets duration to 0.
        recordLogFull(logType, gameId, channelId, "", "", "", "", "", 0, context);
    }

    /**
     * 记录带事件id及事件参数的日志
     * 
     * @param logType 日志类型(7:时长)
     * @param gameId 游戏id
     * @param channelId 渠道id
     * @param propId 作为事件id(event_id)提交
     * @param price 作为事件参数(event_param)提交
     * @param context 应用上下文
     */
    public static void recordLogWithProp(String logType, String gameId, String channelId,
            String propId, String price, Context context)
    {
        // propId and price go into the event id and event parameter slots, so the record's prop_id
        // and price fields stay empty.
        recordLogFull(logType, gameId, channelId, "", "", propId, "", price, 0, context);
    }

    /**
     * 记录带道具及sdk用户id的日志
     * 
     * @param logType 日志类型(7:时长)
     * @param gameId 游戏id
     * @param channelId 渠道id
     * @param propId 道具id
     * @param price 充值金额
     * @param sdkUserId 计费平台生成的用户id
     * @param context 应用上下文
     */
    public static void recordEventLog(String logType, String gameId, String channelId,
            String propId, String price, String sdkUserId, Context context)
    {
        // Unlike recordLogWithProp, propId and price land in prop_id and price, and sdkUserId goes
        // into sdk_id.
        recordLogFull(logType, gameId, channelId, propId, price, "", sdkUserId, "", 0, context);
    }

    /**
     * 记录日志详细方法
     * 
     * @param logType 日志类型(7:时长)
     * @param gameId 游戏id
     * @param channelId 渠道id
     * @param propId 道具id：不使用该字段时设为空字符串""
     * @param price 充值金额：不使用该字段时设为空字符串""
     * @param eventId 事件id：不使用该字段时设为空字符串""
     * @param sdkUserId 计费平台生成的用户id：不使用该字段时设为空字符串""
     * @param eventLabel 事件参数：不使用该字段时设为空字符串""
     * @param duration 游戏过程时长：不使用该字段时设为0
     * @param context 应用上下文
     */
    public static void recordLogFull(String logType, String gameId, String channelId, String propId,
            String price, String eventId, String sdkUserId, String eventLabel, long duration,
            Context context)
    {
        JSONArray req = new JSONArray();
        JSONObject par = new JSONObject();
        String reqJsonStr;
        try
        {
            // 日志类型
            par.put("type", logType);
            // 游戏渠道统一用户id
            String uid = "";
            // 当前应用未注册或未登录时先进行注册登录操作
            if (!(UserManager.isRegistered(context) && UserManager.isLoggedIn(context)))
            {
                // 注册登录未进行过时
                if (!retrying)
                {
                    // 包装当前的参数完成注册登录操作后调用日志方法
                    ChannelCallback callback = new LoginRetryCallback(logType, gameId, channelId,
                            propId, price, eventId, sdkUserId, eventLabel, duration, context);
                    // When the user is not both registered and logged in, the whole call is handed
                    // to register with a callback that replays it. retrying, set by that callback,
                    // lets the replay continue without a second registration attempt, even if
                    // registration failed.
                    UserManager.register(context, callback);
                    return;
                }
                // 若注册登录做过则需将注册登录标记恢复原样
                else
                {
                    // Clearing the flag here keeps one replay from suppressing registration for
                    // later calls.
                    retrying = false;
                }
            }
            // 设置uid
            if (UserManager.isRegistered(context))
            {
                uid = UserManager.loadUser(context).userId;
            }
            // uid stays "" when no user is registered, for example when a replay follows a failed
            // registration.
            par.put("uid", uid);
            // 游戏ID唯一标识
            par.put("game_id", gameId);
            // 渠道ID
            par.put("channel_id", channelId);
            // 设备信息
            par.put("mobile", DeviceUtil.getMobileCode(context));
            // 手机信息
            par.put("phone", DeviceUtil.getPhoneNumber());
            // 运营商标志
            par.put("operator", DeviceUtil.getOperator(context));
            // 应用版本
            par.put("version", DeviceUtil.getVersionName(context));
            // 平台标识
            par.put("flag", "android");
            // 道具id
            par.put("prop_id", propId);
            // 充值金额
            par.put("price", price);
            // sdk用户id
            par.put("sdk_id", sdkUserId);
            // 事件id
            par.put("event_id", eventId);
            // 事件参数
            par.put("event_param", eventLabel);
            // 若为时长
            if ("7".equals(logType))
            {
                // 游戏时长
                par.put("duration", "" + duration);
                Logger.log(logTag, "时长日志记录到缓存中");
                LogCache logCache = new LogCache(context);
                JSONArray cachedLogs = logCache.getCachedLogs(gameId + cacheSuffix);
                if (cachedLogs == null)
                {
                    cachedLogs = new JSONArray();
                }
                // Play-time records are appended under gameId plus cacheSuffix and are not sent
                // here. They leave the device only through uploadCachedLogs, which reads the key
                // built from the configured game id.
                cachedLogs.put(par);
                logCache.saveCachedLogs(gameId + cacheSuffix, cachedLogs);
                Logger.log(logTag, "日志成功记录到缓存中");
                logCache.flush();
                return;
            }
            else
            {
                // 当前游戏时长为空
                par.put("duration", "");
            }
            req.put(par);
            reqJsonStr = req.toString();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            Logger.log(logTag, "生成参数json格式错误!");
            return;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            Logger.log(logTag, "IO操作错误!");
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Logger.log(logTag, "获取应用版本错误!");
            // Any other exception ends the call and is logged as a version lookup error, whatever
            // its source.
            return;
        }
        Logger.log(logTag, "开始进行单条日志提交操作");
        if (reqJsonStr == null || "".equals(reqJsonStr))
        {
            Logger.log(logTag, "日志参数为空");
            return;
        }
        // Mode 0 sends the one-element array, which LogSubmitTask relies on when it caches a
        // failed single record.
        LogSubmitTask reqLogTask = new LogSubmitTask(context, 0, reqJsonStr);
        reqLogTask.execute(new String[] {});
    }
}
