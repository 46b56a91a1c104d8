/*
 * Single entry point through which a game's Application and Activity pick one payment channel from
 * a configured id, start statistics, run purchases, and forward lifecycle events to the platform
 * library named by a configured platform id. onLoad runs first from the Application: it reads the
 * platform id and runs application-level setup once. onCreate then stores the shared static
 * callback and runs initSdk, either directly or by handing a ReinitCallback to a network thread.
 * The PayChannel created by the first successful selectSdk call is cached in sdk and reused by
 * every later pay, exit and check call. Results reach the game only through the static
 * PlusCallback. Launch, pay, event and session logs go to LogUploader, using ids cached in
 * CacheStore under "active_type".
 */
package com.billing.sdkplus.plus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.kuwo.login.KuwoLoginSdk;
import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.paysdk.SDKCore;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.baidu.location.LocationClient;
import com.billing.sdkplus.account.UserManager;
import com.billing.sdkplus.cache.CacheStore;
import com.billing.sdkplus.callback.PlusCallback;
import com.billing.sdkplus.channel.EgamePayChannel;
import com.billing.sdkplus.channel.AnzhiSdk;
import com.billing.sdkplus.channel.AstepChannel;
import com.billing.sdkplus.channel.BaiduDuoSdk;
import com.billing.sdkplus.channel.BaiduSdk;
import com.billing.sdkplus.channel.BillingSdkChannel;
import com.billing.sdkplus.channel.CarrierPayChannel;
import com.billing.sdkplus.channel.CmgamePayChannel;
import com.billing.sdkplus.channel.DefaultPayChannel;
import com.billing.sdkplus.channel.DianwoSdk;
import com.billing.sdkplus.channel.FourNetBase;
import com.billing.sdkplus.channel.FourNetChannel;
import com.billing.sdkplus.channel.GoogleSdk;
import com.billing.sdkplus.channel.GuchuanSdk;
import com.billing.sdkplus.channel.HuaweiSdk;
import com.billing.sdkplus.channel.JinliSdk;
import com.billing.sdkplus.channel.JoyChannel;
import com.billing.sdkplus.channel.KkkPayChannel;
import com.billing.sdkplus.channel.LenovoChannel;
import com.billing.sdkplus.channel.MeizuPayChannel;
import com.billing.sdkplus.channel.MmPayChannel;
import com.billing.sdkplus.channel.MmPayChannelProxy;
import com.billing.sdkplus.channel.MmThreeNetSdk;
import com.billing.sdkplus.channel.PayChannel;
import com.billing.sdkplus.channel.Sdk4399;
import com.billing.sdkplus.channel.SysPayChannel;
import com.billing.sdkplus.channel.Sms3KPayChannel;
import com.billing.sdkplus.channel.TelecomAiyouSdk;
import com.billing.sdkplus.channel.TencentAgSdk;
import com.billing.sdkplus.channel.TencentTvPayChannel;
import com.billing.sdkplus.channel.ThirdPartyPayChannel;
import com.billing.sdkplus.channel.UcSdk;
import com.billing.sdkplus.channel.UnicomChannel;
import com.billing.sdkplus.channel.UnicomShopSdk;
import com.billing.sdkplus.channel.WeGameSdk;
import com.billing.sdkplus.channel.XiaomiSdk;
import com.billing.sdkplus.channel.YoyoSdk;
import com.billing.sdkplus.channel.ZhangyuSdk;
import com.billing.sdkplus.report.LogUploader;
import com.billing.sdkplus.report.StatTracker;
import com.billing.sdkplus.util.DeviceUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;
import com.chinaMobile.MobileAgent;
import com.duoku.platform.single.DKPlatform;
import com.gionee.game.offlinesdk.AppInfo;
import com.gionee.game.offlinesdk.GamePlatform;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.kugou.game.sdk.api.single.KGPlatform;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.tencent.androidtvpayclient.PayUtils;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.unicom.dcLoader.Utils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import mobi.shoumeng.sdk.billing.BillingSDK;

/**
 * Held as a process-wide singleton through getInstance, so the cached channel, platform id, timing
 * and initialized fields persist across every activity that calls in.
 */
public class BillingPlus {
	/**
	 * Static and set only by onCreate when a non-null callback is passed; pay, exit, check, widget
	 * and other-pay results all go through it, so onCreate must run before any method that reports
	 * a result.
	 */
	public static PlusCallback callback;
	private static BillingPlus instance;
	static final String tag = BillingPlus.class.getName();
	/**
	 * Created lazily by startNetworkThread on the first activity's main looper and kept for later
	 * calls.
	 */
	Handler mainHandler;
	/**
	 * Holds the selected payment channel; once non-null, selectSdk returns true for any id, so the
	 * first id that matches decides the channel for the life of the process.
	 */
	PayChannel sdk;
	/**
	 * startTime is set just before sdk.init; onDestroy subtracts it from endTime to get the
	 * session length in minutes.
	 */
	private long endTime;
	private LocationCallback locationListener;
	/**
	 * Read from SdkConfig in onLoad only while it is null or empty; every lifecycle switch tests
	 * this value, which is separate from the sdk id that selectSdk uses.
	 */
	private String platformId;
	private long startTime;
	/** 渠道码 **/
	String channelCode;
	String extraInfo;
	/**
	 * Set after loadSdk returns, so repeated onLoad calls with a connected network run the
	 * application-level setup only once.
	 */
	private boolean initialized;
	/**
	 * Created only in loadSdk for platform ids "44" and "46", with a LocationCallback registered
	 * on it, and stopped by onStop for the same ids; it stays null on every other platform.
	 */
	LocationClient locationClient;

	/**
	 * Game initialization and user registration, activation operation
	 * 
	 * @param context
	 */
	void initSdk(Activity context) {
		try {
			CacheStore store = new CacheStore();
			SdkConfig config = new SdkConfig(context);
			String gameId = config.getGameId();
			channelCode = config.getChannelCode();
			String sdkId = config.getSdkId();
			Logger.debug(tag, "sdk_id=" + sdkId);
			// gameId, channelCode and sdkId are cached under "active_type" so that doPay,
			// onDestroy and staticsExtrasEvents can read them back later without loading SdkConfig
			// again.
			store.put(context, "gameId", gameId, "active_type");
			store.put(context, "channelCode", channelCode, "active_type");
			store.put(context, "sdkId", sdkId, "active_type");
			Logger.debug(tag, "进行SDK选择和初始化，sdkID=" + sdkId);
			// Selection and channel init failures are caught here, so the launch logging below
			// still runs when no channel matches or its init throws.
			try {
				if (selectSdk(sdkId)) {
					initStat(context);
					StatTracker.trackPlayStart(context);
					// startTime is taken only when a channel was selected; onDestroy uses it for
					// the session length.
					startTime = System.currentTimeMillis();
					sdk.init(context);
					Logger.debug(tag, "初始化成功！");
				} else {
					Logger.debug(tag, "未匹配到SDK，初始化失败！");
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug(tag, "SDK选择失败！");
			}
			// A stored type of "1" marks a launch after the first one; any other value, including
			// nothing stored, takes the first-launch branch, which writes "1" so the next launch
			// takes the other branch.
			String type = store.get(context, "type", "active_type");
			if ("1".equals(type)) {
				Logger.debug(tag, "type=" + 2);
				LogUploader.recordLogBasic("2", gameId, channelCode, context);
				StatTracker.trackOpen(context);
				// Upgrade check: the stored version code is parsed as an int, so a missing or
				// non-numeric value throws and the outer catch ends initialization there, skipping
				// the cached log upload and the later app id call. Example: a stored 3 with an
				// installed 4 logs type "9" and stores 4.
				if (UserManager.isRegistered(context)) {
					int vc = DeviceUtil.getVersionCode(context);
					int oldVc = Integer.parseInt(
							store.get(context, "version", "active_type"));
					if (vc > oldVc) {
						Logger.debug(tag, "用户版本已升级,发送升级日志");
						LogUploader.recordLogBasic("9", gameId, channelCode, context);
						store.put(context, "version", vc + "", "active_type");
					} else {
						Logger.debug(tag, "用户未升级");
					}
				}
				// Logs cached on earlier runs are sent on every returning launch, after the open
				// and upgrade records are made.
				LogUploader.uploadCachedLogs(context);
			} else {
				// Because type and version are written before registration, a failing register
				// call still sends the next launch down the returning branch, and this version
				// code becomes the baseline for later upgrade checks.
				store.put(context, "type", "1", "active_type");
				store.put(context, "version",
						DeviceUtil.getVersionCode(context) + "", "active_type");
				Logger.debug(tag, "type=" + 1);
				// Registration runs when the user is not registered, and also when the user is
				// registered but not logged in; ActivationCallback receives this instance, the
				// game id and the activity.
				if (!UserManager.isRegistered(context)) {
					UserManager.register(context, new ActivationCallback(this,
							gameId, context));
				} else {
					if (!UserManager.isLoggedIn(context)) {
						UserManager.register(context, new ActivationCallback(
								this, gameId, context));
					}
				}
				String conversionId = config.getConversionId();
				String conversionLabel = config.getConversionLabel();
				// The conversion report is sent only when both the id and the label are non-empty.
				if ("".equals(conversionId) || "".equals(conversionLabel)) {
				} else {
					Logger.debug(tag, "谷歌转换跟踪激活统计");
					AdWordsConversionReporter.reportWithConversionId(context,
							conversionId, conversionLabel, "0", true);
				}
				StatTracker.trackActivation(context);
			}
			// Runs on both branches; an empty app id from getKuwoAppId skips the call.
			String appId = config.getKuwoAppId();
			if (!"".equals(appId)) {
				Logger.debug(tag, "酷我统计");
				KuwoLoginSdk.enterGame(context, appId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug(tag, "初始化失败！");
		}
	}

	/**
	 * Selects and initializes a channel for an explicit sdk id. It uses the same statistics setup
	 * as initStat, written inline, and the same play-start tracking and start time as initSdk, but
	 * it caches no config values and sends no launch logs. Because selectSdk returns any channel
	 * already cached, the id only matters when no channel has been chosen yet.
	 */
	private void initSdkById(Activity context, String sdkId) {
		Logger.debug(tag, "进行SDK选择和初始化，sdkID=" + sdkId);
		try {
			if (selectSdk(sdkId)) {
				try {
					SdkConfig sdkConfig = new SdkConfig(context);
					String appKey = sdkConfig.getMtaAppKey();
					StatConfig.setAppKey(appKey);
					StatConfig.setInstallChannel(channelCode);
					StatConfig.setDebugEnable(false);
					StatConfig.setAutoExceptionCaught(true);
					StatService.startStatService(context, appKey, "2.0.0");
				} catch (MtaSDkException e) {
					e.printStackTrace();
					Logger.debug(tag, "MTA初始化失败！");
				}
				StatTracker.trackPlayStart(context);
				startTime = System.currentTimeMillis();
				sdk.init(context);
				Logger.debug(tag, "初始化成功！");
			} else {
				Logger.debug(tag, "未匹配到SDK，初始化失败！");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug(tag, "SDK选择失败！");
		}
	}

	/**
	 * Runs one purchase on the selected channel. The callback gets "1" when the price is null or
	 * empty, and "2" when the activity is null or finishing or no channel matches. After a
	 * successful pay call no result is sent from here, and any exception is logged without
	 * reporting a result.
	 */
	final void startPay(Activity context, String paycode, String price,
			String sdkId) {
		try {
			// A finishing activity is treated like a missing one, so pay is never invoked on it.
			if ((context == null) || (context.isFinishing())) {
				Logger.debug(tag, "activity 上下文不存在，支付取消！");
			} else {
				if (selectSdk(sdkId)) {
					if ((price != null) && (!price.equals(""))) {
						StatTracker.trackPayRequest(context, paycode, price);
						sdk.pay(context, paycode, price);
						Logger.debug(tag, "开始支付！");
						return;
					}
					Logger.debug(tag, "道具价格为空，支付失败！");
					callback.doPayResult("1", price, paycode);
					return;
				}
				Logger.debug(tag, "未匹配到SDK，支付取消！");
			}
			callback.doPayResult("2", price, paycode);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug(tag, "SDK支付失败！");
		}
	}

	/**
	 * Application-level setup, run from onLoad. The sdk id decides which channel class gets its
	 * application hook, then the platform id decides which platform library is initialized. The
	 * two switches run independently, so each id gets its own setup.
	 */
	private void loadSdk(Application application) {
		SdkConfig config = new SdkConfig(application);
		String sdkId = config.getSdkId();
		// Loaded ahead of selectSdk, so the library is in place before any channel object is
		// constructed.
		if ("28".equals(sdkId)) {
			Logger.debug(tag, "和游戏本平台load");
			System.loadLibrary("megjb");
		}
		if (selectSdk(sdkId)) {
			// The cast below relies on selectSdk mapping "24" to UnicomShopSdk; it holds only if
			// no other id chose the channel first.
			if ("24".equals(sdkId)) {
				Logger.debug(tag, "联通本平台load");
				((UnicomShopSdk) sdk).initUnicom(application);
			} else if ("30".equals(sdkId)) {
				Logger.debug(tag, "MM三网load");
				sdk.attachApplication(application);
			} else if (("43".equals(sdkId)) || ("18".equals(sdkId))
					|| ("33".equals(sdkId)) || ("35".equals(sdkId))
					|| ("37".equals(sdkId))) {
				// Both id groups call the same initApplication hook; they differ only in their log
				// text.
				Logger.debug(tag, "四网load");
				sdk.initApplication(application);
			} else if (("51".equals(sdkId)) || ("49".equals(sdkId))
					|| ("47".equals(sdkId)) || ("45".equals(sdkId))
					|| ("6".equals(sdkId)) || ("44".equals(sdkId))
					|| ("36".equals(sdkId))) {
				Logger.debug(tag, "和游戏三网load");
				sdk.initApplication(application);
			} else if ("41".equals(sdkId)) {
				Logger.debug(tag, "UC四网load");
				SDKCore.registerEnvironment(application);
			}
			// From here the switch uses platformId, which onLoad sets before it calls this method.
			if ("43".equals(platformId)) {
				Logger.debug(tag, "酷狗load");
				KugouHelper.getInstance().onApplicationCreate(application);
			} else if ("44".equals(platformId)) {
				Logger.debug(tag, "4399百度定位获取位置");
				// LocationCallback receives the updates; onStop later stops this client for the
				// same platform ids.
				this.locationClient = new LocationClient(
						application.getApplicationContext());
				this.locationListener = new LocationCallback(this);
				this.locationClient
						.registerLocationListener(this.locationListener);
			} else if ("6".equals(platformId)) {
				Logger.debug(tag, "小米load");
				MiAppInfo info = new MiAppInfo();
				String appId = config.getMiAppId();
				String appKey = config.getMiAppKey();
				info.setAppId(appId);
				info.setAppKey(appKey);
				MiCommplatform.Init(application, info);
			} else if ("45".equals(platformId)) {
				Logger.debug(tag, "Oppo load");
				boolean singleton = true;
				// Only the exact value "0" turns the singleton flag off; any other value,
				// including empty, keeps it true.
				if ("0".equals(config.getSingletonFlag())) {
					singleton = false;
				}
				String appId = config.getOppoAppId();
				String appKey = config.getOppoAppKey();
				GameCenterSDK.init(
						new GameCenterSettings(true, appId, appKey, false,
								singleton), application);
			} else if ("46".equals(platformId)) {
				Logger.debug(tag, "金立百度定位获取位置");
				this.locationClient = new LocationClient(
						application.getApplicationContext());
				this.locationListener = new LocationCallback(this);
				this.locationClient
						.registerLocationListener(this.locationListener);
				Logger.debug(tag, "金立初始化");
				AppInfo info = new AppInfo();
				String apiKey = config.getJinliApiKey();
				String privateKey = config.getJinliPrivateKey();
				info.setApiKey(apiKey);
				info.setPrivateKey(privateKey);
				info.setSpecificPayMode();
				GamePlatform.init(application, info);
			} else if ("48".equals(platformId)) {
				Logger.debug(tag, "腾讯TV初始化");
				// The app id is the channel code and the game id joined as text and then parsed.
				// For example, channel "12" and game "345" give 12345. A non-numeric or too-long
				// result throws NumberFormatException out of onLoad before initialized is set.
				String appId = config.getChannelCode() + config.getGameId();
				PayUtils.getInstance().Init(application, "examplegames",
						Integer.parseInt(appId));
			} else if ("51".equals(platformId)) {
				Logger.debug(tag, "魅族初始化");
				MzGameCenterPlatform.init(application, config.getMeizuAppId(),
						config.getMeizuAppKey());
			}
		}
	}

	/**
	 * Creates the main-thread handler on first use, bound to the given activity's main looper,
	 * then starts a NetworkThread that holds this instance and the runnable; the caller does not
	 * wait for the thread.
	 */
	private void startNetworkThread(Runnable runnable, Activity context) {
		Logger.debug(tag, "火车网渠道支付前请求公网网络放行");
		if (mainHandler == null) {
			mainHandler = new Handler(context.getMainLooper());
		}
		Thread thread = new NetworkThread(this, runnable);
		thread.start();
	}

	/**
	 * Maps a configured sdk id string to a new PayChannel, stores it in sdk and returns true; an
	 * unknown or null id returns false and leaves sdk null. Some ids create a class with a
	 * different name from their label, for example "43" creates FourNetChannel and "18" creates
	 * DefaultPayChannel.
	 */
	private boolean selectSdk(String sdkId) {
		String sdkName;

		// This early return makes the channel choice permanent for the singleton.
		if (sdk != null) {
			return true;
		}

		if ("25".equals(sdkId)) {
			sdkName = "爱游戏";
			sdk = new EgamePayChannel();
		} else if ("21".equals(sdkId)) {
			sdkName = "点我";
			sdk = new DianwoSdk();
		} else if ("23".equals(sdkId)) {
			sdkName = "Joy7";
			sdk = new JoyChannel();
		} else if ("13".equals(sdkId)) {
			sdkName = "乐易付";
			sdk = new AstepChannel();
		} else if ("22".equals(sdkId)) {
			sdkName = "联通手机游戏";
			sdk = new UnicomChannel();
		} else if ("2".equals(sdkId)) {
			sdkName = "MM弱";
			sdk = new MmPayChannelProxy();
		} else if ("17".equals(sdkId)) {
			sdkName = "新银河";
			sdk = new SysPayChannel();
		} else if ("27".equals(sdkId)) {
			sdkName = "手盟";
			sdk = new BillingSdkChannel();
		} else if ("26".equals(sdkId)) {
			sdkName = "电信天翼空间";
			sdk = new Sms3KPayChannel();
		} else if ("24".equals(sdkId)) {
			sdkName = "联通沃商店";
			sdk = new UnicomShopSdk();
		} else if ("9".equals(sdkId)) {
			sdkName = "悠悠村";
			sdk = new YoyoSdk();
		} else if ("6".equals(sdkId)) {
			sdkName = "小米";
			sdk = new XiaomiSdk();
		} else if ("12".equals(sdkId)) {
			sdkName = "掌娱";
			sdk = new ZhangyuSdk();
		} else if ("28".equals(sdkId)) {
			sdkName = "和游戏";
			sdk = new CmgamePayChannel();
		} else if ("16".equals(sdkId)) {
			sdkName = "古川";
			sdk = new GuchuanSdk();
		} else if ("30".equals(sdkId)) {
			sdkName = "MM三网";
			sdk = new MmThreeNetSdk();
		} else if ("31".equals(sdkId)) {
			sdkName = "百度多酷";
			sdk = new BaiduDuoSdk();
		} else if ("32".equals(sdkId)) {
			sdkName = "电信爱游戏三网";
			sdk = new TelecomAiyouSdk();
		} else if ("18".equals(sdkId)) {
			sdkName = "奇虎";
			sdk = new DefaultPayChannel();
		} else if ("1".equals(sdkId)) {
			sdkName = "MM强";
			sdk = new MmPayChannel();
		} else if ("33".equals(sdkId)) {
			sdkName = "腾讯AG";
			sdk = new TencentAgSdk();
		} else if ("34".equals(sdkId)) {
			sdkName = "谷歌";
			sdk = new GoogleSdk();
		} else if ("35".equals(sdkId)) {
			sdkName = "百度";
			sdk = new BaiduSdk();
		} else if ("36".equals(sdkId)) {
			sdkName = "和游戏三网";
			sdk = new CarrierPayChannel();
		} else if ("37".equals(sdkId)) {
			sdkName = "四网";
			sdk = new FourNetBase();
		} else if ("38".equals(sdkId)) {
			sdkName = "联想";
			sdk = new LenovoChannel();
		} else if ("39".equals(sdkId)) {
			sdkName = "华为";
			sdk = new HuaweiSdk();
		} else if ("41".equals(sdkId)) {
			sdkName = "UC";
			sdk = new UcSdk();
		} else if ("43".equals(sdkId)) {
			sdkName = "酷狗";
			sdk = new FourNetChannel();
		} else if ("44".equals(sdkId)) {
			sdkName = "4399";
			sdk = new Sdk4399();
		} else if ("45".equals(sdkId)) {
			sdkName = "Oppo";
			sdk = new ThirdPartyPayChannel();
		} else if ("46".equals(sdkId)) {
			sdkName = "金立";
			sdk = new JinliSdk();
		} else if ("47".equals(sdkId)) {
			sdkName = "安智";
			sdk = new AnzhiSdk();
		} else if ("48".equals(sdkId)) {
			sdkName = "腾讯TV";
			sdk = new TencentTvPayChannel();
		} else if ("49".equals(sdkId)) {
			sdkName = "3K";
			sdk = new KkkPayChannel();
		} else if ("50".equals(sdkId)) {
			sdkName = "MSDK";
			sdk = new WeGameSdk();
		} else if ("51".equals(sdkId)) {
			sdkName = "魅族";
			sdk = new MeizuPayChannel();
		} else {
			return false;
		}
		// Only reached when a branch matched, so sdkName is always assigned here.
		Logger.debug(tag, sdkName + "SDK实例化");
		return true;
	}

	/**
	 * Configures the statistics service with the app key from SdkConfig and the channelCode field,
	 * which initSdk sets before calling this. MtaSDkException is logged and not rethrown, so
	 * channel init continues.
	 */
	private void initStat(Activity context) {
		try {
			SdkConfig sdkConfig = new SdkConfig(context);
			String appKey = sdkConfig.getMtaAppKey();
			StatConfig.setAppKey(appKey);
			StatConfig.setInstallChannel(channelCode);
			StatConfig.setDebugEnable(false);
			StatConfig.setAutoExceptionCaught(true);
			StatService.startStatService(context, appKey, "2.0.0");
		} catch (MtaSDkException e) {
			e.printStackTrace();
			Logger.debug(tag, "MTA初始化失败！");
		}
	}

	/**
	 * Calls the channel's exit hook and then reports a successful exit; sdk must already be
	 * selected because it is used directly.
	 */
	void exitSdk(Activity activity) {
		sdk.onExit(activity);
		callback.exitResult(true);
	}

	/**
	 * Lazily creates the singleton, checking for it again inside a lock on the class, so
	 * concurrent first calls create at most one instance; a creation failure is logged and null is
	 * returned.
	 */
	public static BillingPlus getInstance() {
		try {
			if (instance == null) {
				synchronized (BillingPlus.class) {
					if (instance == null) {
						instance = new BillingPlus();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug(tag, "实例化失败！");
		}
		return instance;
	}

	public final String getExtraInfo() {
		return this.extraInfo;
	}

	public final LocationClient getLocationClient() {
		return this.locationClient;
	}

	/**
	 * Re-checks unfinished payments. Only platform "39" delegates to the channel; every other
	 * platform reports code "22" with an empty second argument. Nothing is reported when no
	 * channel can be selected.
	 */
	public void checkPay(Activity context) {
		String sdkId = new SdkConfig(context).getSdkId();
		if (selectSdk(sdkId)) {
			try {
				// The cast relies on sdk id "39" having selected HuaweiSdk; with any other
				// channel, the ClassCastException is caught and logged below.
				if ("39".equals(this.platformId)) {
					Logger.debug(tag, "Huawei Check Pay");
					((HuaweiSdk) sdk).checkPay(context);
				} else {
					Logger.debug(tag, "Other Check Pay");
					callback.checkPayResult("22", "");
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug(tag, "补单失败！");
			}
		}
	}

	/**
	 * Builds five visibility flags for the game's common widgets and returns them in one callback.
	 * Music follows CmgamePayChannel only on platform "28" and is on everywhere else. The other
	 * four flags come from SdkConfig switches, where exactly "0" hides and any other value shows.
	 */
	public void commonWidgetLoad(Activity context) {
		boolean musicHot;
		if ("28".equals(this.platformId)) {
			Logger.debug(tag, "And Music Set");
			musicHot = CmgamePayChannel.isMusicEnabled();
			if (musicHot)
				Logger.debug(tag, "And Music Open");
			else
				Logger.debug(tag, "And Music Close");
		} else {
			musicHot = true;
			Logger.debug(tag, "Other Platform Music Open");
		}
		SdkConfig sdkConfig = new SdkConfig(context);
		boolean aboutHot;
		if (sdkConfig.getAboutSwitch().equals("0")) {
			aboutHot = false;
			Logger.debug(tag, "About Btn Hide");
		} else {
			aboutHot = true;
			Logger.debug(tag, "About Btn Show");
		}
		boolean moreHot;
		if (sdkConfig.getMoreSwitch().equals("0")) {
			moreHot = false;
			Logger.debug(tag, "More Btn Hide");
		} else {
			moreHot = true;
			Logger.debug(tag, "More Btn Show");
		}
		boolean giftHot;
		if (sdkConfig.getGiftSwitch().equals("0")) {
			giftHot = false;
			Logger.debug(tag, "Gift Pkg Hide");
		} else {
			giftHot = true;
			Logger.debug(tag, "Gift Pkg Show");
		}
		boolean mallHot;
		if (sdkConfig.getMallSwitch().equals("0")) {
			mallHot = false;
			Logger.debug(tag, "Sell Mall Hide");
		} else {
			mallHot = true;
			Logger.debug(tag, "Sell Mall Show");
		}
		callback.commonWidgetLoadResult(musicHot, aboutHot, moreHot, giftHot,
				mallHot);
	}

	/**
	 * Alternate purchase path. The price comes from SdkConfig for the paycode, and an empty price
	 * reports "1". Only platform "18" forwards to QihooHelper with an OtherPayCallback holding the
	 * price and paycode; every other platform also reports "1".
	 */
	public void doOtherPay(Activity context, String paycode) {
		Logger.debug(tag, "Do Other Pay");
		SdkConfig sdkConfig = new SdkConfig(context);
		String price = sdkConfig.getPrice(paycode);
		if ("".equals(price)) {
			Logger.debug(tag, "Price is null");
			callback.doOtherPayResult("1", price, paycode);
		} else {
			if ("18".equals(this.platformId))
				QihooHelper.getInstance().pay(context, paycode, new OtherPayCallback(this, price, paycode));
			else {
				Logger.debug(tag, "Other Platform Pay Other Failed");
				callback.doOtherPayResult("1", price, paycode);
			}
		}
	}

	/**
	 * Main purchase entry. It looks up the price, caches the paycode and price, and records a type
	 * "3" event with ids read back from the cache. It then pays directly or through a network
	 * thread.
	 */
	public void doPay(Activity context, String paycode) {
		try {
			CacheStore store = new CacheStore();
			SdkConfig sdkConfig = new SdkConfig(context);
			String price = sdkConfig.getPrice(paycode);
			store.put(context, "mPaycode", paycode, "active_type");
			store.put(context, "payPrice", price, "active_type");
			// These reads return what initSdk cached; the local channelCode shadows the field.
			String gameId = store.get(context, "gameId", "active_type");
			String channelCode = store.get(context, "channelCode", "active_type");
			String sdkId = store.get(context, "sdkId", "active_type");
			LogUploader.recordEventLog("3", gameId, channelCode, paycode, price, sdkId,
					context);
			// some channels need the network released before paying
			boolean problemSdk = sdkConfig.needsNetworkRelease();
			// With the release flag set, startPay is not called from here; a PayRunnable holding
			// the same arguments is handed to startNetworkThread instead.
			if (problemSdk) {
				startNetworkThread(new PayRunnable(this, context, paycode, price, sdkId), context);
			}else {
				startPay(context, paycode, price, sdkId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug(tag, "支付失败！");
		}
	}

	/**
	 * Exit flow per platform. Several platforms go through their own exit call with a callback
	 * class holding this instance and the activity. Platform "47" calls its user-center exit
	 * without a callback, and all others show a confirm dialog. The cast for platform "28" relies
	 * on sdk id "28" having selected CmgamePayChannel.
	 */
	public void exit(Activity context) {
		String sdkId = new SdkConfig(context).getSdkId();
		if (selectSdk(sdkId)) {
			try {
				if ("28".equals(this.platformId)) {
					Logger.debug(tag, "AND Exit");
					((CmgamePayChannel) sdk).exit(context);
				} else if (("35".equals(this.platformId))
						|| ("31".equals(this.platformId))) {
					DKPlatform.getInstance().bdgameExit(context,
							new DkExitCallback(this, context));
				} else if ("32".equals(this.platformId)) {
					EgamePay.exit(context, new EgameExitCallback(this, context));
				} else if ("18".equals(this.platformId)) {
					QihooHelper.getInstance().exit(context, new QihooExitCallback(this, context));
				} else if ("43".equals(this.platformId)) {
					KGPlatform.exitGame(context, new KugouExitCallback(this,
							context));
				} else if ("27".equals(this.platformId)) {
					BillingSDK.getInstance().onExit(context,
							new BaiduSdkExitCallback(this, context));
				} else if ("47".equals(this.platformId)) {
					AnzhiUserCenter.getInstance().azoutGame();
				} else {
					// The dialog cannot be dismissed with back, so one of the two buttons must be
					// chosen; the negative button carries the confirm action, and the positive one
					// returns to the game.
					new AlertDialog.Builder(context)
							.setTitle("确认退出游戏？")
							.setPositiveButton("返回",
									new ExitBackListener(this))
							.setNegativeButton("确认",
									new ExitConfirmListener(this, context))
							.setCancelable(false).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.error(tag, "退出失败！");
			}
		}
	}

	/**
	 * Reads the channel code from SdkConfig rather than the field, so the result does not depend
	 * on initSdk having run.
	 */
	public String getChannelId(Activity context){
		SdkConfig sdkConfig = new SdkConfig(context);
		return sdkConfig.getChannelCode();
	}
	/**
	 * Returns 1 only for platform "9" and 0 otherwise; platformId must already have been set by
	 * onLoad, since equals is called on it.
	 */
	public int getPriceType(){
		if(platformId.equals("9")){
			return 1;
		}
		return 0;
	}
	/**
	 * Opens a more-games page on platforms "33", "28" and "32"; on any other platform a long toast
	 * says there are none.
	 */
	public void moreGame(Activity activity) {
		if ("33".equals(this.platformId)) {
			TencentAgHelper.getInstance().moreGame();
		} else if ("28".equals(this.platformId)) {
			Logger.debug(tag, "And MoreGame");
			CmgamePayChannel.viewMoreGames(activity);
		} else if ("32".equals(this.platformId)) {
			Logger.debug(tag, "Egame MoreGame");
			EgamePay.moreGame(activity);
		} else {
			Toast.makeText(activity, "无更多游戏", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Activity entry point. With a null callback nothing is initialized. Otherwise the callback is
	 * stored, and initSdk runs directly, or a ReinitCallback is handed to startNetworkThread when
	 * SdkConfig asks for network release. The platform's own onCreate hook then runs.
	 */
	public void onCreate(Activity context, PlusCallback globalCallback) {
		if (globalCallback == null) {
			Logger.debug(tag, "全局回调为空");
		} else {
			callback = globalCallback;
			if (new SdkConfig(context).needsNetworkRelease()) {
				startNetworkThread(new ReinitCallback(this, context), context);
			} else {
				initSdk(context);
			}
			if ("33".equals(this.platformId)) {
				TencentAgHelper.getInstance().onCreate(context);
			} else if (("35".equals(this.platformId))) {
				BaiduHelper.getInstance().onCreate(context);
			} else if ("18".equals(this.platformId)) {
				QihooHelper.getInstance().onCreate(context);
			} else if ("41".equals(this.platformId)) {
				Logger.debug(tag, "UC onCreate");
				UCGameSdk.defaultSdk().lifeCycle(context,
						ActivityLifeCycle.LIFE_ON_CREATE);
			} else if ("43".equals(this.platformId)) {
				KugouHelper.getInstance().onCreate(context);
			}
		}
	}

	/**
	 * Ends the session: it tracks play end, records a type "7" log with the session length, and
	 * then runs the platform teardown.
	 */
	public void onDestroy(Activity context) {
		Logger.debug(tag, "MTA onDestroy");
		StatTracker.trackPlayEnd(context);
		endTime = System.currentTimeMillis();
		CacheStore store = new CacheStore();
		String gameId = store.get(context, "gameId", "active_type");
		String channelCode = store.get(context, "channelCode", "active_type");
		// Counts whole minutes since startTime; values above 1 get one added, and 0 or 1 become 1.
		// Example: 150000 ms gives 2, logged as 3; 90000 ms gives 1, logged as 1. If no channel
		// was selected, startTime is still 0, so the difference is the full clock time.
		long duration = (endTime - startTime) / 60000;
		if (duration > 1) {
			duration++;
		} else {
			duration = 1;
		}
		LogUploader.recordLogFull("7", gameId, channelCode, "", "", "0", "",
				"0", duration, context);
		if ("41".equals(this.platformId)) {
			Logger.debug(tag, "UC onDestroy");
			UCGameSdk.defaultSdk().lifeCycle(context,
					ActivityLifeCycle.LIFE_ON_DESTROY);
		} else if ("33".equals(this.platformId)) {
			TencentAgHelper.getInstance().onDestroy(context);
		} else if ((("35".equals(this.platformId)))
				|| ("31".equals(this.platformId))) {
			Logger.debug(tag, "百度停止悬浮窗");
			DKPlatform.getInstance().stopSuspenstionService(context);
		} else if ("18".equals(this.platformId)) {
			QihooHelper.getInstance().onDestroy(context);
		} else if ("43".equals(this.platformId)) {
			KugouHelper.getInstance().onDestroy();
		} else if ("50".equals(this.platformId)) {
			WGPlatform.onDestory(context);
		}
	}

	/**
	 * Application entry point, which does nothing without a network connection. Because
	 * initialized is set only after loadSdk returns, an exception in loadSdk leaves it false, and
	 * a later onLoad tries again.
	 */
	public void onLoad(Application application, boolean isDebugMode) {
		boolean isNetworkOk = DeviceUtil.isNetworkConnected(application);
		if (isNetworkOk) {
			Logger.setDebugMode(isDebugMode);
			if (application == null) {
				Logger.debug(tag, "Application实例为空");
			} else {
				// Reread only while null or empty, so a value found once is kept even if
				// initialized is still false.
				if (this.platformId == null || "".equals(this.platformId)) {
					this.platformId = new SdkConfig(application).getPlatformId();
					Logger.debug(tag, "获取平台ID为" + this.platformId);
				}
				if (this.initialized)
					return;
				loadSdk(application);
				this.initialized = true;
			}
		}
	}

	/**
	 * Forwards new intents only for platforms "41", "33" and "50".
	 */
	public void onNewIntent(Activity context, Intent intent) {
		if ("41".equals(this.platformId)) {
			Logger.debug(tag, "UC onNewIntent");
			UCGameSdk.defaultSdk().lifeCycle(context,
					ActivityLifeCycle.LIFE_ON_NEW_INTENT);
		} else if ("33".equals(this.platformId)) {
			TencentAgHelper.getInstance().onNewIntent(intent);
		} else if ("50".equals(this.platformId)) {
			Logger.debug(tag, "MSDK onNewIntent");
			WGPlatform.handleCallback(intent);
		}
	}

	/**
	 * Pause is recorded with the statistics service on every platform before the platform hook
	 * runs; MobileAgent errors for platforms "1", "2" and "30" are caught so they do not reach the
	 * caller.
	 */
	public void onPause(Activity context) {
		Logger.debug(tag, "MTA onPause");
		StatService.onPause(context);
		if (("1".equals(this.platformId)) || ("2".equals(this.platformId))
				|| ("30".equals(this.platformId))) {
			Logger.debug(tag, "MM onPause");
			try {
				MobileAgent.onPause(context);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug(tag, "MM onPause Error");
			}
		} else if (("31".equals(this.platformId))
				|| ("35".equals(this.platformId))) {
			BaiduHelper.getInstance().onPause(context);
		} else if ("24".equals(this.platformId)) {
			Logger.debug(tag, "联通onPause");
			Utils.getInstances().onPause(context);
		} else if ("41".equals(this.platformId)) {
			Logger.debug(tag, "UC onPause");
			UCGameSdk.defaultSdk().lifeCycle(context,
					ActivityLifeCycle.LIFE_ON_PAUSE);
		} else if ("33".equals(this.platformId)) {
			TencentAgHelper.getInstance().onPause(context);
		} else if ("45".equals(this.platformId)) {
			Logger.debug(tag, "Oppo onPause");
			GameCenterSDK.getInstance().onPause();
		} else if ("50".equals(this.platformId)) {
			Logger.debug(tag, "MSDK onPause");
			WGPlatform.onPause();
		}
	}

	/**
	 * Forwarded only for platform "41".
	 */
	public void onRestart(Activity activity) {
		if ("41".equals(this.platformId)) {
			Logger.debug(tag, "UC onRestart");
			UCGameSdk.defaultSdk().lifeCycle(activity,
					ActivityLifeCycle.LIFE_ON_RESTART);
		}
	}

	/**
	 * Mirrors onPause: the statistics service gets a resume on every platform, then at most one
	 * platform hook runs. Platform "27" resumes through BillingSDK.getInstance with the activity.
	 */
	public void onResume(Activity context) {
		Logger.debug(tag, "MTA onResume");
		StatService.onResume(context);
		if ("33".equals(this.platformId)) {
			TencentAgHelper.getInstance().onResume(context);
		} else if ((("31".equals(this.platformId)))
				|| ("35".equals(this.platformId))) {
			BaiduHelper.getInstance().onResume(context);
		} else if (("1".equals(this.platformId)) || ("2".equals(this.platformId))
				|| ("30".equals(this.platformId))) {
			Logger.debug(tag, "MM onResume");
			try {
				MobileAgent.onResume(context);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug(tag, "MM onResume Error");
			}
		} else if ("27".equals(this.platformId)) {
			Logger.debug(tag, "手盟onResume");
			BillingSDK.getInstance(context).onResume(context);
		} else if ("24".equals(this.platformId)) {
			Logger.debug(tag, "联通onResume");
			Utils.getInstances().onResume(context);
		} else if ("41".equals(this.platformId)) {
			Logger.debug(tag, "UC onResume");
			UCGameSdk.defaultSdk().lifeCycle(context,
					ActivityLifeCycle.LIFE_ON_RESUME);
		} else if ("45".equals(this.platformId)) {
			Logger.debug(tag, "Oppo onResume");
			GameCenterSDK.getInstance().onResume(context);
		} else if ("50".equals(this.platformId)) {
			Logger.debug(tag, "MSDK onResume");
			WGPlatform.onResume();
		}
	}

	/**
	 * Forwarded only for platform "41".
	 */
	public void onStart(Activity activity) {
		if ("41".equals(this.platformId)) {
			Logger.debug(tag, "UC onStart");
			UCGameSdk.defaultSdk().lifeCycle(activity,
					ActivityLifeCycle.LIFE_ON_START);
		}
	}

	/**
	 * Platforms "44" and "46" stop the location client that loadSdk creates; the null check covers
	 * a client that was never created.
	 */
	public void onStop(Activity activity) {
		if ("41".equals(this.platformId)) {
			Logger.debug(tag, "UC onStop");
			UCGameSdk.defaultSdk().lifeCycle(activity,
					ActivityLifeCycle.LIFE_ON_STOP);
		} else if ("33".equals(this.platformId)) {
			TencentAgHelper.getInstance().onStop(activity);
		} else if (("44".equals(this.platformId))
				|| ("46".equals(this.platformId))) {
			if (this.locationClient != null)
				this.locationClient.stop();
		}
	}

	/**
	 * Sends one custom event to StatTracker and as a type "6" log that carries the event id and
	 * parameter, using the ids cached by initSdk; failures are logged and not rethrown.
	 */
	public void staticsExtrasEvents(Activity context, String eventId, String eventParam) {
		try {
			CacheStore store = new CacheStore();
			String gameId = store.get(context, "gameId", "active_type");
			String channelCode = store.get(context, "channelCode", "active_type");
			Logger.debug(tag, "eventId=" + eventId + ";eventParam=" + eventParam);
			StatTracker.trackCustomEvent(context, eventId, eventParam);
			LogUploader.recordLogWithProp("6", gameId, channelCode, eventId,
					eventParam, context);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug(tag, "特殊事件统计失败！");
		}
	}

	/**
	 * Shows a redemption-code dialog whose EditText is passed to VerifyConfirmListener; the cancel
	 * button and cancelling the dialog go to separate listeners.
	 */
	public void verify(Activity context) {
		EditText input = new EditText(context);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("请输入兑换码").setView(input)
				.setPositiveButton("兑换", new VerifyConfirmListener(this, input, context))
				.setNegativeButton("取消", new VerifyCancelListener(this))
				.setOnCancelListener(new VerifyDismissListener(this)).show();
	}
}
