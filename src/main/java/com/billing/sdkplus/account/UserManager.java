/*
 * Static entry points for the device's single stored account. They build a JSON request from SDK
 * config and device data, fill a matching User, and start an AsyncTask that sends the request and
 * reports to a callback. The account lives in LogCache under one key, so saveUser overwrites it,
 * and loadUser and isRegistered read it back. A login flag is stored separately under the game id.
 * register reuses the cached name and password when a user is already stored.
 */
package com.billing.sdkplus.account;

import android.content.Context;

import com.billing.sdkplus.LogCache;
import com.billing.sdkplus.callback.ChannelCallback;
import com.billing.sdkplus.callback.UserCallback;
import com.billing.sdkplus.util.DeviceUtil;
import com.billing.sdkplus.util.HashUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.RandomUtil;
import com.billing.sdkplus.util.SdkConfig;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户管理者,本机管理者,负责用户的注册,登录,修改,登记以及相关数据的读取和存储
 */
public class UserManager {

	private static String UPDATE_URL = "http://sdk.example/?ct=pc_charts&ac=update_user";
	
	private static String INDEX_URL = "http://sdk.example/?ct=pc_charts&ac=index";
	
	private static String REGISTER_URL = "http://sdk.example/?ct=pc_index&ac=register";
	
	/**
	 * Cache key for the serialized User. Every save replaces the previous account.
	 */
	private static final String KEY_USER = "KWUser";
	
	/**
	 * This value is written under the game id key to mark a login, and isLoggedIn compares against
	 * it.
	 */
	private static final String KEY_LOGGED = "logged";
	
	private static final String TAG = UserManager.class.getName();
	
	/**
	 * 保存用户信息到本地
	 */
	public static void saveUser(Context context, User user){
		try {
			Logger.log(TAG, "保存用户信息!");
			// The cache is opened and closed on each call. An IOException is only printed, so the
			// caller is not told the save failed.
			LogCache cache = new LogCache(context);
			cache.putObject(KEY_USER, user);	//将用户数据保存到缓存中
			cache.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 修改用户信息
	 */
	private static void updateUser(Context context,User user,String phone,UserCallback callback) {
		String jsonString = null;
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_id", user.getUserId());
			jsonObject.put("phone", phone);
			jsonString = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.log(TAG, "生成参数json格式错误!");
		}
		//从服务器更新用户信息,通过任务异步执行
		Logger.log(TAG, "开始进行登录操作!");
		UpdateUserTask task = new UpdateUserTask(context,jsonString,user,phone, callback);
		task.execute();
	}
	
	/**
	 * 注册用户，可异步
	 */
	public static void register(Context context,ChannelCallback callback) {
		String jsonString = null;
		User user = new User();	//初始化用户信息类
		SdkConfig config = new SdkConfig(context);	//配置类对象
		JSONObject jsonObject = new JSONObject();
		try {
			String uname;
			// isRegistered and loadUser each read the cache again. A stored user keeps the name
			// and password it already has.
			if (UserManager.isRegistered(context)) {	//用户是否已经注册,直接获取
				Logger.log(TAG, "用户已注册,获取缓存用户名");
				uname = UserManager.loadUser(context).getUserName();
			} else {		//未注册,获取不同值
				Logger.log(TAG, "用户未注册,随机生成用户名");
				// A random key with the current millisecond count appended, which makes two
				// generated names less likely to clash.
				uname = RandomUtil.randomKey() + System.currentTimeMillis();
			}
			jsonObject.put("uname", uname);
			user.setUserName(uname);
			
			String password;
			if (UserManager.isRegistered(context)) {
				Logger.log(TAG, "用户已注册,获取缓存密码");
				password = UserManager.loadUser(context).getPassword();
			} else {
				Logger.log(TAG, "用户未注册,随机生成密码");
				password = RandomUtil.randomKey();
			}
			jsonObject.put("password", password);
			user.setPassword(password);
			
			String phone = DeviceUtil.getPhoneNumber();
			jsonObject.put("phone", phone);
			user.setPhone(phone);
			
			String channel_id = config.getChannelCode();
			jsonObject.put("channel_id", channel_id);
			user.setChannelId(channel_id);
			
			String gameId=config.getGameId();
			jsonObject.put("game_id", gameId);
			user.setGameId(gameId);
			// Only the request carries the version name, because User has no field for it.
			jsonObject.put("version", DeviceUtil.getVersionName(context));
			
			String operator = DeviceUtil.getOperator(context);
			jsonObject.put("operator", operator);
			user.setOperate(operator);
			
			String mobile=DeviceUtil.getMobileCode(context);
			jsonObject.put("mobile",mobile);
			user.setMobileCode(mobile);
			jsonObject.put("flag", "android");
			jsonString = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.log(TAG, "生成参数json格式错误!");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "获取应用版本错误!");
		}
		
		//注册到服务器,通过任务异步执行
		Logger.log(TAG, "开始进行注册操作!");
		RegisterTask task = new RegisterTask(context,jsonString,user, callback);
		task.execute();
	}
	
	/**
	 * 登录用户，可异步
	 */
	private static void login(Context context,String userName,String phone,UserCallback callback) {
		String jsonString = null;
		User user = new User();	//初始化用户信息类
		SdkConfig config = new SdkConfig(context);	//配置类对象
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("uname", userName);
			user.setUserName(userName);
			// The login password is the hash of the device code plus a fresh random key. It
			// therefore differs on every call and is kept on the User sent with the request.
			String v= DeviceUtil.getMobileCode(context)+RandomUtil.randomKey();
			v=HashUtil.hash(v);
			jsonObject.put("password", v);
			user.setPassword(v);
			jsonObject.put("phone", phone);
			user.setPhone(phone);
			String channel_id = config.getChannelCode();
			jsonObject.put("channel_id", channel_id);
			user.setChannelId(channel_id);
			String gameId=config.getGameId();
			jsonObject.put("game_id", gameId);
			user.setGameId(gameId);
			// Login sends the version code, while register sends the version name.
			jsonObject.put("version", DeviceUtil.getVersionCode(context));
			String operator = DeviceUtil.getOperator(context);
			jsonObject.put("operator", operator);
			user.setOperate(operator);
			String mobile=DeviceUtil.getMobileCode(context);
			jsonObject.put("mobile",mobile);
			user.setMobileCode(mobile);
			jsonString = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.log(TAG, "生成参数json格式错误!");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(TAG, "获取应用版本错误!");
		}
		
		//登录到服务器,通过任务异步执行
		Logger.log(TAG, "开始进行登录操作!");
		LoginTask task = new LoginTask(context,jsonString,user, callback);
		task.execute();
	}
	
	/**
	 * 判断用户是否注册,从缓存中读取用户信息
	 */
	public static boolean isRegistered(Context context) {
		// A read error counts as not registered, because loadUser then returns null.
		User userInfo = UserManager.loadUser(context);
		return userInfo != null;
	}
	
	/**
	 * 加载用户信息,从本地缓存中
	 */
	public static User loadUser(Context context) {
		User user = null;
		try {
			LogCache cache = new LogCache(context);
			// The cast relies on saveUser having stored a User under this key.
			user = (User) cache.getObject(KEY_USER);	//从缓存中读取用户数据
			cache.close();
		} catch (IOException e) {
			e.printStackTrace();
			user = null;
		}
		return user;
	}
	
	/**
	 * 用户是否已登陆,判断在本地存储中记录
	 */
	public static boolean isLoggedIn(Context context) {
		try {
			SdkConfig config= new SdkConfig(context);
			// The flag is keyed by game id, so each configured game has its own login state while
			// the User object is shared.
			String key = config.getGameId();
			LogCache cache = new LogCache(context);
			String value = cache.getString(key);
			if(value != null && KEY_LOGGED.equals(value)) {
				return true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 标记用户已登陆,记录在本地存储中
	 */
	public static void markLoggedIn(Context context) {
		try {
			Logger.log( TAG, "保存用户已登录状态");
			SdkConfig sdk= new SdkConfig(context);
			String key=sdk.getGameId();
			LogCache cache = new LogCache(context);
			cache.putString(key, KEY_LOGGED);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
