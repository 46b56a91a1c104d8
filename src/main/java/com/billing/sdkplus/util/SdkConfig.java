/*
 * Reads billing_config.json from assets into a static JSONObject shared by every instance; the
 * first constructor call loads it and it is kept for the life of the process. Getters use opt
 * methods, so a missing key yields an empty string or 0 rather than an exception. Per-item getters
 * go through item, which returns the entry under items for a paycode, or an empty object. A file
 * that cannot be read or parsed is logged and replaced by an empty object, so every getter then
 * returns its default.
 */
package com.billing.sdkplus.util;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK配置，读取assets中的billing_config.json(进程内只读取一次)。
 * 道具按计费点(paycode)配置在items中：价格、名称、描述及各渠道的计费代码。
 */
public class SdkConfig {
	private static final String TAG = SdkConfig.class.getName();
	static final String CONFIG_FILE = "billing_config.json";
	/**
	 * Static and shared: once set it is never reloaded, so changing the file needs a new process.
	 */
	static JSONObject json;

	public SdkConfig(Context context) {
		// Locks on the class, so that concurrent first constructions load the file only once.
		synchronized (SdkConfig.class) {
			if (json == null) {
				json = load(context);
			}
		}
	}

	private static JSONObject load(Context context) {
		try {
			return new JSONObject(TextUtil.read(context.getAssets().open(CONFIG_FILE)));
		} catch (IOException e) {
			Logger.error(TAG, "配置文件读取失败:" + CONFIG_FILE);
		} catch (JSONException e) {
			Logger.error(TAG, "配置文件格式错误:" + CONFIG_FILE);
		}
		// Reached only after a logged failure; returning an empty object keeps json non-null, so
		// later getters return defaults instead of failing.
		return new JSONObject();
	}

	/**
	 * 配置值，key为计费点时取道具名称，未配置时为空字符串
	 */
	public String getValue(String key) {
		JSONObject item = item(key);
		// A non-empty item wins. With items {"p1":{"name":"Gem"}}, getValue("p1") gives "Gem", and
		// getValue("game_id") reads the top-level key. An item with no keys counts as absent.
		return item.length() > 0 ? item.optString("name") : json.optString(key);
	}

	private JSONObject item(String paycode) {
		JSONObject items = json.optJSONObject("items");
		// A missing items section and a null paycode both end in an empty object.
		JSONObject item = items == null || paycode == null ? null : items.optJSONObject(paycode);
		return item == null ? new JSONObject() : item;
	}

	/**
	 * Top-level string getters; each returns "" when its key is absent.
	 */
	public String getGameId() { return json.optString("game_id"); }
	public String getChannelCode() { return json.optString("channel_code"); }
	public String getSdkId() { return json.optString("sdk_id"); }
	public String getPlatformId() { return json.optString("platform_id"); }
	public String getGameName() { return json.optString("game_name"); }
	public String getMtaAppKey() { return json.optString("mta_app_key"); }
	public String getConversionId() { return json.optString("conversion_id"); }
	public String getConversionLabel() { return json.optString("conversion_label"); }
	public String getKuwoAppId() { return json.optString("kuwo_app_id"); }
	public String getMiAppId() { return json.optString("mi_app_id"); }
	public String getMiAppKey() { return json.optString("mi_app_key"); }
	public String getOppoAppId() { return json.optString("oppo_app_id"); }
	public String getOppoAppKey() { return json.optString("oppo_app_key"); }
	public String getSingletonFlag() { return json.optString("singleton_flag"); }
	public String getJinliApiKey() { return json.optString("jinli_api_key"); }
	public String getJinliPrivateKey() { return json.optString("jinli_private_key"); }
	public String getMeizuAppId() { return json.optString("meizu_app_id"); }
	public String getMeizuAppKey() { return json.optString("meizu_app_key"); }
	public String getMmAppId() { return json.optString("mm_app_id"); }
	public String getMmAppKey() { return json.optString("mm_app_key"); }
	/**
	 * optInt gives 0 when the key is missing or not numeric; the same holds for the other int
	 * getters.
	 */
	public int getMmAppType() { return json.optInt("mm_app_type"); }
	public String getQqAppId() { return json.optString("qq_app_id"); }
	public String getQqAppKey() { return json.optString("qq_app_key"); }
	public String getWxAppId() { return json.optString("wx_app_id"); }
	public String getWxAppKey() { return json.optString("wx_app_key"); }
	public String getQihooAppKey() { return json.optString("qihoo_app_key"); }
	public String getJoyProductId() { return json.optString("joy_product_id"); }
	public String getJoyProductName() { return json.optString("joy_product_name"); }
	public String getSoftCode() { return json.optString("soft_code"); }
	public String getSoftKey() { return json.optString("soft_key"); }
	public int getSysAppId() { return json.optInt("sys_app_id"); }
	public String getSysMerchantId() { return json.optString("sys_merchant_id"); }
	public String getPayType() { return json.optString("pay_type"); }
	public String getInitFlag() { return json.optString("init_flag"); }
	public String getScreenOrientation() { return json.optString("screen_orientation"); }
	public String getSuccessTipSwitch() { return json.optString("success_tip_switch"); }
	public String getSuccessTip() { return json.optString("success_tip"); }
	public String getAboutSwitch() { return json.optString("about_switch"); }
	public String getMoreSwitch() { return json.optString("more_switch"); }
	public String getGiftSwitch() { return json.optString("gift_switch"); }
	public String getMallSwitch() { return json.optString("mall_switch"); }
	public int getOkButtonWidth() { return json.optInt("ok_button_width"); }
	public int getOkButtonHeight() { return json.optInt("ok_button_height"); }
	public int getCloseButtonWidth() { return json.optInt("close_button_width"); }
	public int getCloseButtonHeight() { return json.optInt("close_button_height"); }

	/**
	 * 支付前是否需要请求公网网络放行
	 */
	public boolean needsNetworkRelease() { return "1".equals(json.optString("network_release")); }

	/**
	 * 特殊兑换码前缀
	 */
	public List<String> getSpecialCodes() throws JSONException {
		// Unlike the other getters this uses getJSONArray, so a missing or non-array special_codes
		// throws JSONException to the caller.
		JSONArray codes = json.getJSONArray("special_codes");
		List<String> result = new ArrayList<String>();
		for (int i = 0; i < codes.length(); i++) {
			// Elements keep their file order; an element that cannot be read as a string throws.
			result.add(codes.getString(i));
		}
		return result;
	}

	/**
	 * Each per-item getter returns "" when the paycode or its key is missing: getPrice("unknown")
	 * gives "".
	 */
	public String getPrice(String paycode) { return item(paycode).optString("price"); }
	public String getProductName(String paycode) { return item(paycode).optString("name"); }
	public String getProductDesc(String paycode) { return item(paycode).optString("desc"); }
	public String getProductCode(String paycode) { return item(paycode).optString("product_code"); }
	public String getPayCode(String paycode) { return item(paycode).optString("pay_code"); }
	public String getCmgamePayCode(String paycode) { return item(paycode).optString("cmgame_pay_code"); }
	public String getMmPaycode(String paycode) { return item(paycode).optString("mm_pay_code"); }
	public String getOrderCount(String paycode) { return item(paycode).optString("order_count"); }
	public String getEgameProductId(String paycode) { return item(paycode).optString("egame_product_id"); }
	public String getUnicomProductId(String paycode) { return item(paycode).optString("unicom_product_id"); }
	public String getChargePoint(String paycode) { return item(paycode).optString("charge_point"); }
}
