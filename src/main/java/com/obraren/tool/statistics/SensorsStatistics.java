/*
 * Wraps the Sensors Data analytics SDK behind static helpers. initialize builds the SDK config
 * (debug or release server URL from the app config), registers common super properties, installs a
 * callback that refreshes remote config once per calendar day, and turns on auto-tracking and
 * install tracking. startCollection identifies the user, enables collection and fetches remote
 * properties; sanitizeProperties filters those before they become super properties. Rejected keys
 * and values collect in the static invalidProperties list and are reported as events two seconds
 * later. The other public methods build small event payloads and send them through the shared SDK
 * instance.
 */
package com.obraren.tool.statistics;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.quavafen.template.StringCipher;
import com.obraren.tool.network.UserSessionHolder;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ServiceRouter;
import com.obraren.tool.utils.DelayUtils;
import com.obraren.tool.utils.DebugUtils;
import com.obraren.tool.utils.LogUtils2;
import com.obraren.tool.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppVersionHelper;
import unnamed.ChannelUtils2;
import unnamed.ConfigApiClient;
import unnamed.UserIdentity;

public class SensorsStatistics
{
	//是否第一次启动APP
	private static final String firstLaunchKey = StringCipher.decryptText("");

	private static final String sensorsKey = StringCipher.decryptText("");

	private static final String TAG = SensorsStatistics.class.getSimpleName();


	/**
	 * Key and message pair for one rejected property; the reporter in fetchAndReportProperties
	 * sends each one as a separate event.
	 */
	public static class PropertyRecord
	{
		private String key;
		private String value;

		public PropertyRecord(String key, String value)
		{
			this.key = key;
			this.value = value;
		}

		public String getValue()
		{
			return value;
		}

		public String getKey()
		{
			return key;
		}

		public void setValue(String value)
		{
			this.value = value;
		}

		public void setKey(String key)
		{
			this.key = key;
		}
	}

	/**
	 * Shared static list: isValidKey and sanitizeProperties append to it, and the delayed reporter
	 * in fetchAndReportProperties reads it.
	 */
	private static List<PropertyRecord> invalidProperties = new ArrayList<>();


	/**
	 * matches() is used below, so a key is accepted only if the whole key fits this pattern,
	 * ignoring case.
	 */
	private static final Pattern keyPattern =
			Pattern.compile(StringCipher.decryptText(""), Pattern.CASE_INSENSITIVE);

	/**
	 * Returns true only for a non-empty key that fully matches keyPattern. Any rejection also
	 * appends a PropertyRecord to invalidProperties as a side effect, so every call with a bad key
	 * leaves a record.
	 */
	private static boolean isValidKey(String key)
	{
		if (key == null || key.length() < 1)
		{
			invalidProperties.add(new PropertyRecord(StringCipher.decryptText(""), StringCipher.decryptText("")));
			return false;
		} else
		{
			if (!keyPattern.matcher(key).matches())
			{
				invalidProperties.add(new PropertyRecord(key, StringCipher.decryptText("") + key + StringCipher.decryptText("")));
				return false;
			}
			return true;
		}
	}


	/**
	 * 开始收集数据，请在用户授权后调用。
	 *
	 * @param context context
	 */
	public static void startCollection(final Context context)
	{
		//设置用户标识
		SensorsDataAPI.sharedInstance().identify(UserIdentity.getIdentity(context));
		// Runs after identify so events collected from here on carry the user identity set just
		// above.
		SensorsDataAPI.sharedInstance().enableDataCollect();
		fetchAndReportProperties(context);
	}


	/**
	 * 1、过滤属性名为 null、空串或者不合法的属性。
	 * 2、过滤属性值为非数值，非字符串，非数组，非日期，非布尔类型的属性。
	 * 过长的字符串属性值会被截断并记录为无效参数。
	 *
	 * @param properties 待过滤的属性
	 * @return 过滤后的属性
	 */

	private static JSONObject sanitizeProperties(com.alibaba.fastjson.JSONObject properties)
	{
		// A null input gives an empty object, so registering the result adds no properties.
		JSONObject sanitized = new JSONObject();
		if (properties == null)
		{
			return sanitized;
		}
		for (String key : properties.keySet())
		{
			if (!isValidKey(key))
			{
				continue;
			}
			try
			{
				Object rawValue = properties.get(key);
				// Only strings, numbers, fastjson arrays, booleans and dates pass; anything else
				// is recorded and skipped.
				if (!(rawValue instanceof CharSequence || rawValue instanceof Number || rawValue instanceof com.alibaba.fastjson.JSONArray ||
						rawValue instanceof Boolean || rawValue instanceof Date))
				{
					invalidProperties.add(new PropertyRecord(key,
							StringCipher.decryptText("") +
									key
									+ StringCipher.decryptText("") + rawValue.toString() +
									StringCipher.decryptText("")
					));
					continue;
				}
				// One specific key gets the larger 16382-character limit; every other key is held
				// to 8191.
				if (StringCipher.decryptText("").equals(key))
				{
					if (rawValue instanceof String)
					{
						//字符串长度超过16382时截断，并添加一个无效参数记录
						if (((String) rawValue).length() > 16382)
						{
							// The truncated text is written back into the input object, so the
							// read at the end of the loop picks up the shortened value and not the
							// original.
							properties.put(key, ((String) rawValue).substring(0, 16382) + StringCipher.decryptText(""));
							invalidProperties.add(new PropertyRecord(key, StringCipher.decryptText("") + key +
									StringCipher.decryptText("") + rawValue.toString() +
									StringCipher.decryptText("")));
						}
					}
				} else
				{
					//字符串长度不应该超过8191，当字符串的长度大于8191时，添加一个无效参数记录
					if (rawValue instanceof String)
					{
						// Example: a 10000-character string under an ordinary key keeps its first
						// 8191 characters plus a suffix, and one record is added.
						if (((String) rawValue).length() > 8191)
						{
							properties.put(key, ((String) rawValue).substring(0, 8191) + StringCipher.decryptText(""));
							LogUtils2.print(StringCipher.decryptText("") + key +
									StringCipher.decryptText("") + rawValue.toString() +
									StringCipher.decryptText(""));
							invalidProperties.add(new PropertyRecord(key, StringCipher.decryptText("") +
									key + StringCipher.decryptText("") + rawValue.toString() +
									StringCipher.decryptText("")));
						}
					}
				}
				Object value = properties.get(key);
				// fastjson arrays are turned into org.json arrays through their List view, because
				// the SDK takes org.json objects; other values pass through unchanged.
				sanitized.put(key, value instanceof com.alibaba.fastjson.JSONArray ? new JSONArray((java.util.List<?>) value) : value);
			} catch (Exception e)
			{
				// Any exception while handling a key skips that key and records it. This includes
				// a null value, whose toString call in the rejection message throws.
				invalidProperties.add(new PropertyRecord(key, StringCipher.decryptText("") +
						key + StringCipher.decryptText("")));
			}
		}
		return sanitized;
	}


	/**
	 * 开启自动收集启动、退出、浏览页面事件
	 */
	private static void enableAutoTrackEvents()
	{

		try
		{
			List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
			//用于收集App启动（或激活）事件
			eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
			//用于收集App退出（或关闭）事件
			eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
			//用于收集浏览页面事件（包括Activity和Fragment的浏览页面事件的收集）
			eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
			SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
			//开启 Fragment 浏览页面事件的自动收集
			SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * 初始化神策数据服务
	 *
	 * @param application      Android 应用程序进程中的全局信息.
	 * @param collect          true 初始化后，开始收集数据 ，请在用户授权后启动,false 不收集
	 * @param debugSensorsData 是否打开log
	 */
	public static void initialize(Application application, boolean collect, boolean debugSensorsData)
	{
		//配置神策数据 SDK 基本信息,你在初始化的时候需要配置初始化参数
		final SAConfigOptions configOptions =
				new SAConfigOptions(DebugUtils.isDebug() ?
						ServiceRouter.getInstance().getAppConfig().getDebugUrl() :   //测试
						ServiceRouter.getInstance().getAppConfig().getReleaseUrl())   //正式
						//启用点击图功能
						.enableHeatMap(true);

		// Log output follows the debugSensorsData flag passed by the caller.
		configOptions.enableLog(debugSensorsData);

		//判断用户是否授权
		if (!collect)
		{
			// Collection must be switched off in the options before the SDK instance is created;
			// startCollection switches it back on.
			configOptions.disableDataCollect();
		}

		//在应用程序启动时初始化 SDK
		SensorsDataAPI.sharedInstance(application, configOptions);
		// Runs only after the SDK instance exists, since startCollection works through
		// sharedInstance.
		if (collect)
		{
			startCollection(application);
		}


		//渠道号
		String channel = ChannelUtils2.getChannel(application);
		try
		{
			JSONObject propertyJson = new JSONObject();
			propertyJson.put(StringCipher.decryptText(""), ServiceRouter.getInstance().getAppConfig().getAppId());
			propertyJson.put(StringCipher.decryptText(""), channel);
			propertyJson.put(StringCipher.decryptText(""), AppUtils.getAppName());

			//激活首次启动
			boolean isFirstLaunchEver = PrefsUtils.getBoolean(firstLaunchKey, true);
			// The preference defaults to true, so a missing entry counts as the first launch. The
			// flag is then cleared, and the profile properties are set only once per install.
			if (isFirstLaunchEver)
			{
				// 用户属性
				SensorsDataAPI.sharedInstance().profileSetOnce(propertyJson);
				PrefsUtils.putBoolean(firstLaunchKey, false);
			}
			// 事件属性

			//初始化常用属性
			JSONObject properties = new JSONObject();
			properties.put(StringCipher.decryptText(""),
					ServiceRouter.getInstance().getAppConfig().getAppId());
			properties.put(StringCipher.decryptText(""), channel);
			// Login state is taken from the session token at init time only.
			boolean login = !TextUtils.isEmpty(UserSessionHolder.getToken());
			properties.put(StringCipher.decryptText(""), login);
			properties.put(StringCipher.decryptText(""),
					ServiceRouter.getInstance().getAppConfig().getPrdId());                          //产品唯一标识
			properties.put(StringCipher.decryptText(""), AppVersionHelper.getVersion());        //应用版本名称
			properties.put(StringCipher.decryptText(""), String.valueOf(AppUtils.getAppVersionCode()));         //应用版本号
			properties.put(StringCipher.decryptText(""), channel);               //渠道号
			properties.put(StringCipher.decryptText(""), AppUtils.getAppVersionCode());
			properties.put(StringCipher.decryptText(""), 306);
			// 设置公共属性，该属性的值以后所有事件都会自动填充上面这些信息
			SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
		} catch (Exception e)
		{
		}

		//设置事件回调，每天首次触发指定事件时重新拉取参数
		SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack()
		{
			// Reacts to either of two event names. The stored day of year starts at 0 and
			// DAY_OF_YEAR is never 0, so the first matching event ever always refreshes. Example:
			// saved 45, today 46 gives a config refresh, a flush 300 ms later and a saved value of
			// 46; a second event that day sees 46 == 46 and does nothing.
			@Override
			public boolean onTrackEvent(String eventName, JSONObject eventProperties)
			{
				if ((eventName.equals(StringCipher.decryptText("")) || eventName.equals(StringCipher.decryptText(""))))
				{
					int days = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
					int savedDays = PrefsUtils.getInt(StringCipher.decryptText(""), 0);
					if (days != savedDays)
					{  //拉取
						ConfigApiClient.getInstance(application).refresh();  //拉取参数
						// 启动/激活，重新配置一些参数以及立刻上传参数
						DelayUtils.postDelayed(() -> {
							SensorsDataAPI.sharedInstance().flush();
						}, 300); //300毫秒后上传
						PrefsUtils.putInt(StringCipher.decryptText(""), Calendar.getInstance().get
								(Calendar.DAY_OF_YEAR));
					}
				}
				// Every event gets true, so this callback never drops events; it only uses them as
				// a trigger.
				return true;
			}
		});

		//监听事件，触发指定事件后延迟上传
		SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener()
		{
			@Override
			public void trackEvent(JSONObject eventJson)
			{
				try
				{
					// getString throws if the name field is absent; that lands in the catch below.
					String eventName = eventJson.getString(StringCipher.decryptText(""));
					if (eventName.equals(StringCipher.decryptText("")))
					{
						DelayUtils.postDelayed(() -> {
							SensorsDataAPI.sharedInstance().flush();
						}, 1000); //1秒后上传
					}
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void identify()
			{
			}

			@Override
			public void login()
			{
			}

			@Override
			public void logout()
			{
			}

			@Override
			public void resetAnonymousId()
			{
			}
		});

		//开启神策SDK日志输出
		SensorsDataAPI.sharedInstance().enableLog(debugSensorsData);

		//自动收集启动、退出、浏览页面事件
		enableAutoTrackEvents();

		//首次安装 trackInstallation
		trackInstallEvent();

		// The heat-map option is also enabled in the config above; this call repeats it on the
		// live instance.
		SensorsDataAPI.sharedInstance().enableReactNativeAutoTrack();


		SensorsDataAPI.sharedInstance().enableHeatMap();
	}

	private static void fetchAndReportProperties(Context context)
	{
		// A null context makes this a no-op, so no remote properties are fetched.
		if (context == null)
		{
			return;
		}
		ConfigApiClient.getInstance(context.getApplicationContext()).fetchConfig(new IResponse<com.alibaba.fastjson.JSONObject>()
		{
			@Override
			public void onSuccess(com.alibaba.fastjson.JSONObject jsonObject)
			{
				// 过滤后注册为公共属性
				SensorsDataAPI.sharedInstance().registerSuperProperties(sanitizeProperties(jsonObject));
				// The 2000 ms delay runs after sanitizeProperties has already filled
				// invalidProperties for this response.
				DelayUtils.postDelayed(() -> {
					//返回无效参数
					try
					{
						JSONObject invalidJsonProperty = new JSONObject();
						for (PropertyRecord record : invalidProperties)
						{
							// The same object is refilled for each record, and each record is
							// tracked as its own event.
							invalidJsonProperty.put(StringCipher.decryptText(""), record.getKey());
							invalidJsonProperty.put(StringCipher.decryptText(""), record.getValue());
							//返回无效参数
							track(StringCipher.decryptText(""), invalidJsonProperty);
						}
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
				}, 2000);
			}

			@Override
			public void onFailure(String code, String msg)
			{
				// On failure nothing is registered and invalidProperties is left untouched.
				LogUtils2.print(StringCipher.decryptText("") + code + StringCipher.decryptText("") + msg);
			}
		});
	}

	//统一注册字符串型公共属性
	public static void registerStringSuperProperty(String value)
	{
		try
		{
			JSONObject jsonObject = new JSONObject();
			// The property is registered for all later events under a fixed key; a later call
			// replaces the previous value.
			jsonObject.put(StringCipher.decryptText(""), value);
			// /设置公共属性
			SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	//统一注册布尔型公共属性
	public static void registerBooleanSuperProperty(boolean value)
	{
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(StringCipher.decryptText(""), value);
			// /设置公共属性
			SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	//开启x5webview
	public static void enableX5WebView(WebView webView)
	{
		// A null WebView is ignored.
		if (webView != null)
			SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
	}


	//上报简单事件
	public static void trackSimpleEvent(String element_type, String element_content)
	{
		// If a put throws, the event is still tracked with whatever fields were added before the
		// exception.
		JSONObject event = new JSONObject();
		try
		{
			event.put(StringCipher.decryptText(""), element_type);
			event.put(StringCipher.decryptText(""), element_content);
			event.put(StringCipher.decryptText(""), "");
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		track(StringCipher.decryptText(""), event);
	}

	/*
	 * 跟踪一个事件，事件名称为空时忽略，事件属性为 null 时使用空的 JSONObject
	 * @param event_name 事件名称
	 * @param event_properties 事件属性
	 */

	public static void track(String event_name, JSONObject event_properties)
	{
		// An empty or null event name drops the event silently; null properties become an empty
		// object.
		if (TextUtils.isEmpty(event_name))
		{
			return;
		}
		if (null == event_properties)
		{
			event_properties = new JSONObject();
		}
		SensorsDataAPI.sharedInstance().track(event_name, event_properties);
	}


	public static void trackAppEvent(String element_type, String element_content)
	{
		// Content is left out when it is empty. The platform SDK level is sent as a string, and
		// the payload goes straight to the SDK without the checks in track.
		JSONObject event = new JSONObject();
		try
		{
			event.put(StringCipher.decryptText(""), element_type);
			if (!StringUtils.isEmpty(element_content))
			{
				event.put(StringCipher.decryptText(""), element_content);
			}
			event.put(StringCipher.decryptText(""), String.valueOf(Build.VERSION.SDK_INT));
			SensorsDataAPI.sharedInstance().track(StringCipher.decryptText(""), event);
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}



	/**
	 * 首次安装事件。
	 */
	private static void trackInstallEvent()
	{
		// The SDK's install tracking, called on every initialize.
		SensorsDataAPI.sharedInstance().trackInstallation(StringCipher.decryptText(""));
	}


	/**
	 * Builds and sends its event with the same calls as trackAppEvent.
	 */
	public static void trackAppEventDuplicate(String element_type, String element_content)
	{
		JSONObject event = new JSONObject();
		try
		{
			event.put(StringCipher.decryptText(""), element_type);
			if (!StringUtils.isEmpty(element_content))
			{
				event.put(StringCipher.decryptText(""), element_content);
			}
			event.put(StringCipher.decryptText(""), String.valueOf(Build.VERSION.SDK_INT));
			SensorsDataAPI.sharedInstance().track(StringCipher.decryptText(""), event);
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
