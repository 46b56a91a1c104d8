/*
 * Sends one JSON log payload to the log server off the main thread. When the server does not
 * answer with code "0", it stores the payload in the local log cache so that
 * LogUploader.uploadCachedLogs can resend it. doInBackground runs sendLog, which encrypts and
 * posts the payload, and onPostExecute then parses the reply and picks the cache path from
 * submitType. Single submissions append one log object and batch submissions merge the whole
 * array, both under the configured game id plus "_cache".
 */
package com.billing.sdkplus.report;

import android.content.Context;
import android.os.AsyncTask;

import com.billing.sdkplus.LogCache;
import com.billing.sdkplus.crypto.AesCipher;
import com.billing.sdkplus.util.HashUtil;
import com.billing.sdkplus.util.HttpClient;
import com.billing.sdkplus.util.JsonUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.RandomUtil;
import com.billing.sdkplus.util.SdkConfig;
import com.billing.sdkplus.util.TextUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class LogSubmitTask extends AsyncTask
{
    // 当前类名
    private static final String logTag = LogSubmitTask.class.getName();

    // 批量提交标记
    private int submitType;

    // 应用上下文
    private Context context;

    // 日志提交参数
    private String logJson;

    /**
     * 日志异步提交构造方法
     * 
     * @param submitType 提交类型(0:单条提交,1:批量提交)
     * @param logJson 日志参数json字符串
     */
    public LogSubmitTask(Context context, int submitType, String logJson)
    {
        this.submitType = submitType;
        this.context = context;
        this.logJson = logJson;
    }

    /**
     * 发送日志核心方法
     * 
     * @return 服务器返回信息，失败时为null
     */
    private String sendLog()
    {
        if (submitType == 0)
        {
            Logger.log(logTag, "进行异步单条日志提交操作!");
        }
        else
        {
            Logger.log(logTag, "进行异步批量日志提交操作!");
        }
        // 发送日志到远程服务器
        // 设置服务通信参数
        Map<String, Object> parMap = null;
        String response = null;
        try
        {

            String rand = RandomUtil.randomKey();
            String hash = HashUtil.hash(rand);
            // The AES key is derived only from rand, by hashing it and keeping the characters at
            // odd indexes; rand itself is sent as the "s" field next to the encrypted "data".
            String signKey = TextUtil.oddIndexChars(hash);

            String encodeStr = AesCipher.encrypt(logJson, signKey);
            parMap = new HashMap<String, Object>();
            parMap.put("data", encodeStr);
            parMap.put("s", rand);

            // 调用服务返回
            response = HttpClient.post("http://pcgamelog.example/?ct=pc_index&ac=insert_log",
                    parMap, null);

            Logger.log(logTag, "日志提交返回信息:" + response);
        }
        catch (Exception e)
        {
            // Any exception, including a failed request, leaves response null, and onPostExecute
            // treats null as a failed send.
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return sendLog();
    }

    @Override
    protected void onPostExecute(Object result)
    {
        String re = (String) result;
        super.onPostExecute(re);
        boolean sendResult = false;
        String postBody = "";
        if (re != null && !"".equals(re))
        {
            try
            {
                String code = HttpClient.getCode(re);
                String data = JsonUtil.getString(re, "data");
                postBody = JsonUtil.getString(data, "message");
                // Success needs both a parseable reply and a top-level code of "0"; an empty
                // reply, a parse error or any other code all fall through to caching, and postBody
                // keeps the server message only for the failure log.
                sendResult = "0".equals(code);

            }
            catch (JSONException e)
            {
                e.printStackTrace();
                Logger.log(logTag, "日志提交返回信息解析错误!");
            }
        }
        String appId = new SdkConfig(context).getGameId();
        // A submitType other than 0 or 1 caches nothing on failure.
        try
        {
            // 单条提交日志
            if (submitType == 0)
            {
                // 日志发送成功
                if (sendResult)
                {
                    Logger.log(logTag, "单条日志提交成功");
                }
                // 缓存到本地
                else
                {
                    Logger.log(logTag, "单条日志提交失败(msg:" + postBody + "),写入缓存中");
                    LogCache logCache = new LogCache(context);
                    JSONArray cachedLogs = logCache.getCachedLogs(appId + "_cache");
                    if (cachedLogs != null)
                    {
                        // Single submissions carry a one-element array built by recordLogFull, so
                        // only its first object is appended; when no cache exists yet, the whole
                        // array becomes the new cache.
                        cachedLogs.put(new JSONArray(logJson).optJSONObject(0));
                    }
                    else
                    {
                        cachedLogs = new JSONArray(logJson);
                    }
                    logCache.saveCachedLogs(appId + "_cache", cachedLogs);
                    Logger.log(logTag, "日志成功记录到缓存中");
                    logCache.flush();
                }
            }
            // 批量提交日志
            else if (1 == submitType)
            {
                // 日志发送成功
                if (sendResult)
                {
                    Logger.log(logTag, "批量日志提交成功");
                }
                // 缓存到本地
                else
                {
                    Logger.log(logTag, "批量日志提交失败(msg:" + postBody + "),重新写入缓存中");
                    LogCache logCache = new LogCache(context);
                    JSONArray cachedLogs = logCache.getCachedLogs(appId + "_cache");
                    if (cachedLogs != null)
                    {
                        // A failed batch is merged onto whatever is cached at this moment, which
                        // may include logs written after uploadCachedLogs cleared the cache.
                        cachedLogs = JsonUtil.mergeArrays(cachedLogs, new JSONArray(logJson));
                    }
                    else
                    {
                        cachedLogs = new JSONArray(logJson);
                    }
                    logCache.saveCachedLogs(appId + "_cache", cachedLogs);
                    Logger.log(logTag, "日志成功记录到缓存中");
                    logCache.flush();
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            Logger.log(logTag, "日志格式错误");
        }
        catch (IOException e)
        {
            e.printStackTrace();
            Logger.log(logTag, "IO操作错误");
        }
    }
}
