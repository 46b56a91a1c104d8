/*
 * Sends a phone-number change to the server on a background thread and reports the result to a
 * UserCallback. requestUpdate encrypts the JSON params under a key built from a random value s and
 * posts both values. handleResult then runs on the main thread. Only when the response code is "0"
 * does it copy the new phone onto the given User and save it locally. A rejected or failed update
 * therefore leaves the stored user as it was.
 */
package com.billing.sdkplus.account;

import android.content.Context;
import android.os.AsyncTask;

import com.billing.sdkplus.callback.UserCallback;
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

/**
 * 更新用户信息任务，可异步调用
 */
public class UpdateUserTask extends AsyncTask<Void, Void, String> {
	
	private static final String TAG =UpdateUserTask.class.getName();
	
	private Context context;
	
	private String params;
	
	private User user;
	
	/**
	 * The new phone number is applied to user only after the server accepts it. The same value
	 * also travels, encrypted, inside params.
	 */
	private String phone;
	
	private UserCallback callback;

	public UpdateUserTask(Context context,String params,User user,String phone,UserCallback callback) {
		this.context = context;
		this.params = params;
		this.user = user;
		this.callback = callback;
		this.phone = phone;
	}
	
	/**
	 * 执行异步修改信息操作，返回结果
	 */
	private String requestUpdate(){
		Logger.log(TAG, "进行异步修改信息操作!");
		String result = null;
		try {
			// Uses the same scheme as the login request: the key is the odd-index characters of
			// the hash of s, and s is posted next to the ciphertext.
			String s = RandomUtil.randomKey();
			String hash = TextUtil.oddIndexChars(HashUtil.hash(s));
			String u= AesCipher.encrypt(params, hash);
			Map<String,Object> map=new HashMap<String,Object>();
			map.put("u",u);
			map.put("s", s);
			
			Logger.log(TAG, "服务器修改信息请求!");
			result = HttpClient.post("http://sdk.example/?ct=pc_charts&ac=update_user",map,null);
			Logger.log(TAG, "修改信息返回信息:"+result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	private void handleResult(String result){
		try {
			super.onPostExecute(result);
			if (result == null) {
				Logger.log(TAG, "返回信息为空,修改信息失败!");
				callback.onResult(false, null, "返回信息为空,修改信息失败!");
				return;
			}
			String code = HttpClient.getCode(result);
			String data = JsonUtil.getString(result, "data");
			// data is reused to hold just the message text, since code has already been read from
			// the full response.
			data = JsonUtil.getString(data, "message");
			if ("0".equals(code)) {
				Logger.log(TAG, "获取信息成功,返回码为0,修改信息成功!");
				user.setPhone(phone);
				UserManager.saveUser(context, user);
				callback.onResult(true, user, data);
			} else {
				Logger.log(TAG, "获取信息成功,修改信息失败!");
				callback.onResult(false, null, data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.log(TAG, "返回信息解析错误!");
			// A parse error gives failure with a null message.
			callback.onResult(false, null, null);
		}
	}
	
	@Override
	protected String doInBackground(Void... params) {
		return requestUpdate();
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
}
