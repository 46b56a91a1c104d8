/*
 * Runs the payment SDK initialisation request off the main thread and ends each handled path in
 * the channel's initDefault. In the background it encrypts the prepared parameter string with a
 * key derived from a fresh random string and posts the ciphertext with that string. On the main
 * thread a "0" reply stores an SDK id chosen from sdk_id before initDefault, while a null reply,
 * another code or a parse error calls initDefault without saving.
 */
package com.billing.sdkplus.payment;

import android.app.Activity;
import android.os.AsyncTask;

import com.billing.sdkplus.channel.FourNetBase;
import com.billing.sdkplus.crypto.AesCipher;
import com.billing.sdkplus.util.HashUtil;
import com.billing.sdkplus.util.HttpClient;
import com.billing.sdkplus.util.JsonUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.RandomUtil;
import com.billing.sdkplus.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class PaymentInitTask extends AsyncTask {
    private static final String TAG = PaymentInitTask.class.getName();
    private Activity activity;
    private String params;
    private FourNetBase callback;

    public PaymentInitTask(Activity activity, FourNetBase callback, String params) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchInitInfo();
    }

    private String fetchInitInfo() {
        Logger.log(TAG, "进行异步初始化支付SDK操作!");
        try {
            // The key is the odd-index characters of the hash of a random string; the random
            // string goes in "s" beside the ciphertext in "u".
            String randomStr = RandomUtil.randomKey();
            String key = HashUtil.hash(randomStr);
            key = TextUtil.oddIndexChars(key);
            String jsonString = AesCipher.encrypt(this.params, key);
            Map<String, Object> requestParams = new HashMap<String, Object>();
            requestParams.put("u", jsonString);
            requestParams.put("s", randomStr);
            Logger.log(TAG, "服务器初始支付SDK请求!");
            String response = HttpClient.post("http://billing.example/?ct=pc_index&ac=init", requestParams, null);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    @Override
    protected void onPostExecute(Object result) {
        String resultStr = (String) result;
        try {
            super.onPostExecute(resultStr);
            if (resultStr == null) {
                Logger.log(TAG, "服务器返回结果为空或请求异常,直接调用默认初始化!");
                callback.initDefault(activity);
                return;
            }
            String code = HttpClient.getCode(resultStr);
            String data = JsonUtil.getString(resultStr, "data");
            if ("0".equals(code)) {
                Logger.log(TAG, "获取信息成功,初始化支付SDK成功!");
                String sdkId = JsonUtil.getString(data, "sdk_id");
                // sdk_id "2" stores "37"; any other value stores "28".
                if ("2".equals(sdkId)) {
                    Logger.log(TAG, "初始化支付SDK为MM SDK,调用MM初始化!");
                    PaymentInitializer.saveSdkId(activity, "37");
                } else {
                    Logger.log(TAG, "初始化支付SDK为And SDK,调用和游戏初始化!");
                    PaymentInitializer.saveSdkId(activity, "28");
                }
                callback.initDefault(activity);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.log(TAG, "返回信息解析错误!");
        }
        // Reached for a non-zero code or a JSONException, so initialisation still proceeds without
        // server data.
        Logger.log(TAG, "请求异常,初始化支付SDK失败,直接调用默认初始化");
        callback.initDefault(activity);
    }

}
