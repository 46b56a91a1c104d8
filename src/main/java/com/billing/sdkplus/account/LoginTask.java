/*
 * Sends a login request off the UI thread and reports the outcome to a UserCallback.
 * doInBackground runs requestLogin, which encrypts the JSON params under a key derived from a
 * fresh random value s and posts the ciphertext u with s. onPostExecute then passes the response
 * to handleResult on the main thread. The response is null if any step threw. On code "0" the
 * server's uid is written onto the given User, which is saved through UserManager.saveUser before
 * the callback runs.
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
 * 登录注册任务，可异步调用
 */
public class LoginTask extends AsyncTask<Void, Void, String> {
	
	private static final String TAG = LoginTask.class.getName();
	
	private Context context;
	
	private String params;
	
	private User user;
	
	private UserCallback callback;

	public LoginTask(Context context,String params,User user,UserCallback callback) {
		this.context = context;
		this.params = params;
		this.user = user;
		this.callback = callback;
	}
	
	/**
	 * 执行异步登录注册操作，返回结果
	 */
	private String requestLogin(){
		Logger.log(TAG, "进行异步登录注册操作!");
		String result = null;
		try {
			// A new s is drawn for each request, and the AES key is the odd-index characters of
			// its hash, so every call encrypts under a different key. Only s travels unencrypted.
			String s = RandomUtil.randomKey();
			String hash = TextUtil.oddIndexChars(HashUtil.hash(s));
			String u= AesCipher.encrypt(params, hash);
			Map<String,Object> map=new HashMap<String,Object>();
			map.put("u",u);
			map.put("s", s);
			
			Logger.log(TAG, "服务器登录注册请求!");
			result = HttpClient.post("http://sdk.example/?ct=pc_charts&ac=index",map,null);
			Logger.log(TAG, "登录注册返回信息:"+result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	private void handleResult(String result){
		try {
			super.onPostExecute(result);
			if (result == null) {
				Logger.log(TAG, "返回信息为空,登录注册失败!");
				callback.onResult(false, null, "返回信息为空,登录注册失败!");
				return;
			}
			String code = HttpClient.getCode(result);
			// The message is read from inside the data object, not the top level, and both the
			// success and the failure callbacks pass it on.
			String data = JsonUtil.getString(result, "data");
			String msg = JsonUtil.getString(data, "message");
			if ("0".equals(code)) {
				Logger.log(TAG, "获取信息成功,返回码为0,登录注册成功!");
				String uid=JsonUtil.getString(data, "uid");
				// The caller's User is changed in place, so it gains the uid and is the same
				// instance handed to the callback.
				user.setUserId(uid);
				//保存新用户信息
				UserManager.saveUser(context, user);
				callback.onResult(true, user, msg);
			} else {
				Logger.log(TAG, "获取信息成功,登录注册失败!");
				callback.onResult(false, null, msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.log(TAG, "返回信息解析错误!");
			// A response that cannot be parsed is reported as failure with no message.
			callback.onResult(false, null, null);
		}
	}
	
	@Override
	protected String doInBackground(Void... params) {
		return requestLogin();
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
}
