/*
 * Checks a redemption code with the server off the main thread and reports the outcome through
 * BillingPlus.callback.verifyResult. doInBackground posts the payload with the game and channel
 * ids from SdkConfig. onPostExecute maps the server code: "0" gives result "3" with the level read
 * from data, and "6" gives "6". Anything else gives "4", including a null reply and unparsable
 * JSON.
 */
package com.billing.sdkplus.exchange;

import android.app.Activity;
import android.os.AsyncTask;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.HttpClient;
import com.billing.sdkplus.util.JsonUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 兑换码远程验证：返回码0成功(附兑换等级)，6已使用，其它无效
 */
public class VerifyTask extends AsyncTask<Void, Void, String> {
	private static final String TAG = VerifyTask.class.getName();
	private Activity activity;
	/**
	 * Echoed back to the game in every callback; it is not what is sent to the server.
	 */
	private String code;
	private String payload;

	public VerifyTask(Activity activity, String code, String payload) {
		this.activity = activity;
		this.code = code;
		this.payload = payload;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			SdkConfig config = new SdkConfig(activity);
			Map<String, Object> map = new HashMap<String, Object>();
			// The server receives payload under the "code" key.
			map.put("code", payload);
			map.put("game_id", config.getGameId());
			map.put("channel_id", config.getChannelCode());
			return HttpClient.post(ExchangeCodeValidator.VALIDATION_URL, map, null);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		Logger.log(TAG, "兑换码验证返回信息:" + result);
		try {
			if (result != null) {
				String resultCode = HttpClient.getCode(result);
				String data = JsonUtil.getString(result, "data");
				if ("0".equals(resultCode)) {
					BillingPlus.callback.verifyResult("3", code, JsonUtil.getString(data, "level"));
					return;
				} else if ("6".equals(resultCode)) {
					BillingPlus.callback.verifyResult("6", code, null);
					return;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached by every path that did not return above, including a null reply and a JSON
		// error.
		BillingPlus.callback.verifyResult("4", code, null);
	}
}
