/*
 * Decides how to start the payment SDK for a channel and caches the chosen SDK id. initPayment
 * falls back to the channel's initDefault when there is no network or the operator code is "2" or
 * "3". Otherwise it builds a JSON body of game, channel, device and user fields and hands it to
 * PaymentInitTask, which may save an id through saveSdkId and then calls initDefault itself.
 */
package com.billing.sdkplus.payment;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.account.UserManager;
import com.billing.sdkplus.channel.FourNetBase;
import com.billing.sdkplus.cache.CacheStore;
import com.billing.sdkplus.util.DeviceUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentInitializer {
    private static String INIT_URL = "http://billing.example/?ct=pc_index&ac=init";
    private static final String TAG = PaymentInitializer.class.getName();

    public static String getCachedSdkId(Context context) {
        Logger.log(TAG, "获取缓存sdkId信息");
        // Reads the "sdkId" entry of the "active_type" cache, the same slot saveSdkId writes.
        return CacheStore.get(context, "sdkId", "active_type");
    }

    public static void saveSdkId(Context context, String sdkId) {
        Logger.log(TAG, "保存sdkId信息!");
        CacheStore.put(context, "sdkId", sdkId, "active_type");
    }

    public static void initPayment(FourNetBase channel, Activity activity) {
        if (channel == null) return;
        SdkConfig sdkConfig = new SdkConfig(activity);
        String flag = sdkConfig.getInitFlag();
        // 标识为0时保存sdk_id为28
        if ("0".equals(flag)) {
            // Written before any network check, so this id is in place on the offline and operator
            // fallbacks; a later server reply may overwrite it.
            saveSdkId(activity, "28");
        }

        if (!DeviceUtil.isNetworkConnected(activity)) {
            Logger.log(TAG, "网络未连接,直接调用默认默认SDK");
            channel.initDefault(activity);
        } else {
            String operator = DeviceUtil.getOperator(activity);
            if (operator.equals("3") || operator.equals("2")) {
                Logger.log(TAG, "电信或联通直接调用默认SDK");
                channel.initDefault(activity);
            } else {
                JSONObject json = new JSONObject();
                String body = null;
                try {
                    json.put("game_id", sdkConfig.getGameId());
                    json.put("phone", DeviceUtil.getPhoneNumber());
                    json.put("channel_id", sdkConfig.getChannelCode());
                    json.put("operator", operator);
                    json.put("mobile", DeviceUtil.getMobileCode(activity));
                    // Unregistered users are sent with an empty uid instead of omitting the field.
                    String uid = (UserManager.isRegistered(activity)) ? UserManager
                            .loadUser(activity).userId : "";
                    json.put("uid", uid);
                    json.put("flag", "android");
                    body = json.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.log(TAG, "生成参数json格式错误!");
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log(TAG, "获取应用版本错误!");

                }
                Logger.log(TAG, "开始进行初始化支付SDK操作");
                // execute returns at once, and initDefault is called later from the task's
                // onPostExecute.
                new PaymentInitTask(activity, channel, body).execute(new String[0]);
            }
        }
    }
}
