/*
 * Drives the 4x1 widget: current temperature, sky text and icon, city name, AQI label, forecast
 * tip and render time. Both paths fetch through requestWeatherData. The system onUpdate renders
 * into the given widget ids. A tap on the update-time text broadcasts ACTION_REFRESH back to this
 * provider, and onReceive then refreshes every instance through its ComponentName. RefreshResponse
 * passes only non-null results to the supplied lambda and logs failures. Both paths build their
 * views with createRemoteViews.
 */
package com.obraren.weather.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tools.base.function.shortcut.ShortcutHelper
import com.tools.base.function.shortcut.ShortcutParcel
import com.tools.base.function.shortcut.ShortcutType
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.LogUtils2
import com.obraren.weather.R
import com.obraren.weather.model.bean.GeneralWeatherBean
import com.obraren.weather.util.AirQualityUtils
import com.obraren.weather.util.LocationUtils
import com.obraren.weather.util.WeatherIconLoader

import java.text.SimpleDateFormat
import java.util.Date

import unnamed.SensorsTracker
import unnamed.WeatherRepository

/**
 * 4X1 AppWidgetProvider
 *
 */
class Widget4X1Provider : AppWidgetProvider() {

    /**
     * This is an instance property rather than a companion one, so RefreshResponse reads it
     * through its provider reference.
     */
    private val TAG = "dev-${Widget4X1Provider::class.java.simpleName}"

    /**
     * Holds the provider only to reach TAG for logging; callback is what actually renders.
     */
    class RefreshResponse(private val callback: (bean: GeneralWeatherBean) -> Unit, private val provider: Widget4X1Provider) : IResponse<GeneralWeatherBean> {

        /**
         * A null bean counts as success but is dropped silently, so the widgets keep their old
         * content.
         */
        override fun onSuccess(bean: GeneralWeatherBean?) {
            if (bean != null) {
                callback(bean)
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            LogUtils2.debug(provider.TAG, "$code - $msg")
        }
    }

    private fun createRemoteViews(context: Context, bean: GeneralWeatherBean): RemoteViews {
        // Formats with the default locale; the time shown is when the views were built, not when
        // the data was produced.
        val sdf = SimpleDateFormat("HH:mm")
        val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_4x1)
        remoteViews.setTextViewText(R.id.tv_temperature, "${bean.realTimeWeather.temperature}°")
        remoteViews.setTextViewText(R.id.tv_weather, bean.realTimeWeather.skycon)
        remoteViews.setImageViewResource(R.id.iv_weather_icon, WeatherIconLoader.getWeatherIcon(bean.realTimeWeather.skyconType))
        remoteViews.setTextViewText(R.id.tv_city, LocationUtils.getCityName(context))
        remoteViews.setTextViewText(R.id.tv_aqi, AirQualityUtils.getAqiDesc(bean.realTimeWeather.aqi))
        // If the AQI background lookup or setInt throws, the AQI text stays set, the layout's
        // default background remains, and the error is only printed.
        try {
            remoteViews.setInt(R.id.tv_aqi, "setBackgroundResource", AirQualityUtils.getAqiBackground(bean.realTimeWeather.aqi))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        remoteViews.setTextViewText(R.id.tv_tips, bean.forecastKeypoint)
        // For example, views built at 14:05 show "14:05发布".
        remoteViews.setTextViewText(R.id.tv_update_time, "${sdf.format(Date(System.currentTimeMillis()))}发布")
        // An explicit component intent, so the refresh broadcast comes back to this provider's
        // onReceive.
        val refreshIntent = Intent(context, Widget4X1Provider::class.java)
        refreshIntent.action = ACTION_REFRESH
        // Sensors Analytics tracking hooks are passed the same request code, intent and flags as
        // the real getBroadcast call.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, REFRESH_REQUEST_CODE, refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // FLAG_UPDATE_CURRENT reuses any matching PendingIntent with this request code and
        // replaces its extras instead of creating another; FLAG_IMMUTABLE is required from target SDK 31.
        val pendingIntent = PendingIntent.getBroadcast(context, REFRESH_REQUEST_CODE, refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, REFRESH_REQUEST_CODE, refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Only the update-time text triggers a refresh; taps anywhere else in rl_root open the
        // WIDGET_4X1 shortcut.
        remoteViews.setOnClickPendingIntent(R.id.tv_update_time, pendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.rl_root, ShortcutHelper.getPendingIntent(context, ShortcutParcel(ShortcutType.WIDGET_4X1, "大图标")))
        return remoteViews
    }

    override fun onDisabled(context: Context) {
        SensorsTracker.trackWidgetIcon("大图标", "移除")
    }

    override fun onEnabled(context: Context) {
        SensorsTracker.trackWidgetPop("大图标", "添加成功")
    }

    override fun onReceive(context: Context, intent: Intent) {
        LogUtils2.debug(TAG, "onReceive")
        super.onReceive(context, intent)
        val action = intent.action
        // Any other action is handled only by super, which routes the standard widget broadcasts
        // to onUpdate and the other callbacks.
        if (ACTION_REFRESH == action) {
            refreshWeatherData(context)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        updateWidgets(context, appWidgetManager, appWidgetIds)
    }

    private fun refreshWeatherData(context: Context) {
        // Updates through the ComponentName, so every 4x1 instance gets the same views without
        // needing widget ids.
        requestWeatherData(context, {
            bean ->
            val remoteViews = createRemoteViews(context, bean)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, Widget4X1Provider::class.java)
            appWidgetManager.updateAppWidget(componentName, remoteViews)
        })
    }

    private fun updateWidgets(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        requestWeatherData(context, {
            bean ->
            appWidgetIds.forEach { appWidgetId -> appWidgetManager.updateAppWidget(appWidgetId, createRemoteViews(context, bean)) }
        })
    }

    private fun requestWeatherData(context: Context, callback: (bean: GeneralWeatherBean) -> Unit) {
        // The city code is read when the request is made, so a location change shows up on the
        // next update or refresh.
        WeatherRepository.getInstance().fetchGeneralWeather(LocationUtils.getCityCode(context), RefreshResponse(callback, this))
    }

    companion object {

        private const val ACTION_REFRESH = "com.obraren.widget.refresh"

        /**
         * A fixed request code, so each render reuses and updates the same refresh PendingIntent
         * instead of creating new ones.
         */
        private const val REFRESH_REQUEST_CODE = 3027
    }
}
