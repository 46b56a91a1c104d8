/*
 * Sends an encrypted account name to the register endpoint on a background thread, then turns the
 * JSON reply into a ChannelCallback result on the main thread. register builds the request from a
 * random key s and a cipher key taken from TextUtil.oddIndexChars of its hash; it sends s and the
 * encrypted account u. handleResponse asks UserManager whether a user is already saved on this
 * device. That decides whether code "0" is a login ("11") or a new registration that saves the
 * user ("23"). Every failure path reports "14".
 */
package com.billing.sdkplus.account;

import android.content.Context;
import android.os.AsyncTask;

import com.billing.sdkplus.callback.ChannelCallback;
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

public class RegisterTask extends AsyncTask {
  private static final String TAG = RegisterTask.class.getName();
  private Context context;
  private String account;
  private User user;
  private ChannelCallback callback;
  public RegisterTask(Context context, String account, User user,
      ChannelCallback callback) {
    this.context = context;
    this.account = account;
    this.user = user;
    this.callback = callback;
  }

  @Override
  protected Object doInBackground(Object ...p) {
    // Runs off the main thread; the returned String, or null, goes to onPostExecute.
    return register();
  }

  @Override
  protected void onPostExecute(Object response) {
    // onPostExecute runs on the main thread, so the callback is called there.
    handleResponse((String) response);
  }

  /**
   * 向服务器发送注册或登录请求，返回服务器响应内容
   */
  private String register() {
      Logger.debug(TAG, "进行异步注册或登录操作!");
      // Stays null if any step throws, and handleResponse then reports "14".
      String registerLoginResult = null;
      try {
        String s = RandomUtil.randomKey();
        String en = TextUtil.oddIndexChars(HashUtil.hash(s));
       // The derived key is not sent; only s and the ciphertext u are put into the request.
       String u = AesCipher.encrypt(account, en);
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("u", u);
        p.put("s", s);
       Logger.debug(TAG, "服务器注册或登录请求!");              
        registerLoginResult = HttpClient.post(
            "http://pcgamesdk.example/?ct=pc_index&ac=register", p, null);
      } catch (Exception e) {
        e.printStackTrace();
      }
    return registerLoginResult;
  }

  private void handleResponse(String response) {
    try {
      super.onPostExecute(response);
      // A null response covers both a failed post and an exception in register.
      if(response==null){
                  Logger.debug(TAG, "返回信息为空,注册或登录失败!");
                  callback.onChannel("14", null,"返回信息为空,注册或登录失败!");
                  return;
            }
		String code=HttpClient.getCode(response);
		String data=JsonUtil.getString(response, "data");
		// message is read from inside the data object, not from the top level of the response.
		String msg=JsonUtil.getString(data, "message");
		if ("0".equals(code)) {
			// The check uses local state, so the same server reply counts as a login on a device
			// with a saved user and as a registration otherwise.
			if (UserManager.isRegistered(context)) {
				Logger.debug(TAG, "获取信息成功,返回码为0,登录成功!");
				UserManager.markLoggedIn(context);
				// On login the user id comes from the stored record, not from the response.
				user.setUserId(UserManager.loadUser(context).getUserId());
				callback.onChannel("11", user,msg);
			} else {
				Logger.debug(TAG, "获取信息成功,返回码为0,注册成功!");
				// The response's uid is used only when registering.
				String uid=JsonUtil.getString(data, "uid");
				user.setUserId(uid);
              UserManager.saveUser(context, user); // 持久化用户信息
              UserManager.markLoggedIn(context);
              callback.onChannel("23", user,msg);
            }
        } else {
              Logger.debug(TAG, "获取信息成功,注册或登录失败!");
              callback.onChannel("14", null,msg);
            }
      } catch (JSONException e) {
        e.printStackTrace();
        Logger.debug(TAG, "返回信息解析错误!");
        // A parse failure reports "14" with a null message, while a server failure passes msg.
        callback.onChannel("14", null,null);
      }
  }
}
