/*
 * Drives the 1x1 home-screen widget. On each update it asks WeatherRepository for status-bar
 * weather for the city code from LocationUtils. WeatherUpdateCallback then renders the reply
 * asynchronously. A successful reply goes through DelayUtils.post, and then every listed widget id
 * gets fresh RemoteViews showing the min/max temperature and a weather icon, where a tap opens the
 * WIDGET_1X1 shortcut. Failures are only logged, which leaves the widgets showing their previous
 * content. Enable and disable events are reported to SensorsTracker.
 */
package com.obraren.weather.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.tools.base.function.shortcut.ShortcutHelper
import com.tools.base.function.shortcut.ShortcutParcel
import com.tools.base.function.shortcut.ShortcutType
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.DelayUtils
import com.obraren.tool.utils.LogUtils2
import com.obraren.weather.R
import com.obraren.weather.model.bean.NotificationWeatherBean
import com.obraren.weather.util.LocationUtils
import com.obraren.weather.util.WeatherIconLoader

import unnamed.SensorsTracker
import unnamed.WeatherRepository

/**
 * 1X1 AppWidgetProvider
 *
 */
class Widget1X1Provider : AppWidgetProvider() {

    companion object {
        private val TAG = "dev-${Widget1X1Provider::class.java.simpleName}"
    }

    /**
     * Captures the ids, context and manager from onUpdate so that the later asynchronous reply can
     * update exactly those widget instances.
     */
    class WeatherUpdateCallback(private val appWidgetIds: IntArray, private val context: Context, private val appWidgetManager: AppWidgetManager) : IResponse<NotificationWeatherBean> {
        override fun onSuccess(bean: NotificationWeatherBean?) {
            // Rendering is not done inside the callback itself but is handed to DelayUtils.post.
            DelayUtils.post {
                updateWidgets(bean, appWidgetIds, context, appWidgetManager)
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            LogUtils2.debug(TAG, "$code - $msg")
        }

        companion object {
            private fun updateWidgets(bean: NotificationWeatherBean?, appWidgetIds: IntArray, context: Context, appWidgetManager: AppWidgetManager) {
                // A null bean counts as success but updates nothing and logs nothing.
                if (bean != null) {
                    LogUtils2.debug(TAG, bean.toString())
                    appWidgetIds.forEach { appWidgetId ->
                        LogUtils2.debug(TAG, "onUpdate success $appWidgetId")
                        // A new RemoteViews is built for each id, and updateAppWidget replaces
                        // that widget's whole view with it.
                        val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_1x1)
                        // Shows the day's range, for example min 12 and max 20 renders as
                        // "12°/20°".
                        remoteViews.setTextViewText(R.id.tv_temperature, "${bean.currentWeather.min}°/${bean.currentWeather.max}°")
                        remoteViews.setImageViewResource(R.id.iv_weather_icon, WeatherIconLoader.getWeatherIcon(bean.currentWeather.skyconType))

                        remoteViews.setOnClickPendingIntent(R.id.ll_root, ShortcutHelper.getPendingIntent(context, ShortcutParcel(ShortcutType.WIDGET_1X1, "小图标")))
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    }
                }
            }
        }
    }

    override fun onDisabled(context: Context) {
        SensorsTracker.trackWidgetIcon("小图标", "移除")
    }

    override fun onEnabled(context: Context) {
        SensorsTracker.trackWidgetPop("小图标", "添加成功")
    }

    /**
     * Only delegates; the base class dispatches to onUpdate, onEnabled and onDisabled.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        LogUtils2.debug(TAG, "onUpdate")
        // Returns before any data arrives, so the widgets change only when WeatherUpdateCallback
        // runs.
        WeatherRepository.getInstance().fetchStatusBarWeather(LocationUtils.getCityCode(context), WeatherUpdateCallback(appWidgetIds, context, appWidgetManager))
    }
}
