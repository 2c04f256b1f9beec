/*
 * Static helpers that send analytics events through SensorsDataAPI.sharedInstance(). Each method
 * builds a new JSONObject of string properties under fixed keys, then calls track with a fixed
 * event name. No state is shared, so the methods can be called in any order. If building the
 * properties throws JSONException, the stack trace is printed and that event is not sent. Some
 * event names and property keys are used by more than one method, so events are told apart by
 * which keys they carry.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策数据统计
 */
public class SensorsTracker {

    /**
     * 桌面小部件 icon 事件
     */
    public static void trackWidgetIcon(String strIconName, String strIconState) {
        // Sends Widget_icon with the icon name under icon_type and its state under
        // widget_icon_state, both passed through unchanged.
        try {
            JSONObject properties = new JSONObject();
            properties.put("icon_type", strIconName);
            properties.put("widget_icon_state", strIconState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Widget_icon", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 小部件弹窗
     */
    public static void trackWidgetPop(String strPopType, String strPopState) {
        // Widget_pop carries the pop-up type and state. A null argument leaves its property out,
        // because org.json's put removes the key for a null value.
        try {
            JSONObject properties = new JSONObject();
            properties.put("widget_pop_type", strPopType);
            properties.put("widget_pop_state", strPopState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Widget_pop", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出应用
     */
    public static void trackExitApp(String strPageName, String strExitType) {

        // page_name is the same key that trackPageShow and trackSlidingView use, so the page is
        // recorded under one property name across exit, show and sliding events.
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", strPageName);
            properties.put("exit_type", strExitType);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("exit_app", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 搜索页面
     */
    public static void trackSearchPage(String strPageState) {
        // search_page carries a single property, the page state string.
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_state", strPageState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("search_page", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 热点新闻加载
     */
    public static void trackTopNewsLoad(String strLoadState, String strLoadTime) {
        // The load time arrives as a String and is sent as text, not as a number; the caller
        // chooses its unit and format.
        try {
            JSONObject properties = new JSONObject();
            properties.put("load_state", strLoadState);
            properties.put("load_time", strLoadTime);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("top_news_load", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 热搜点击状态
     */
    public static void trackTopSearchState(String strSearchState) {
        // The click state goes under search_ck_state in top_search. Detail clicks are sent
        // separately by trackTopSearchDetails.
        try {
            JSONObject properties = new JSONObject();
            properties.put("search_ck_state", strSearchState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("top_search", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 黄历详情页
     */
    public static void trackAlmanacDetails(String strDetailsState, String strDetailsShow) {
        // Almanac_details carries both the click state and the show value, each sent as given.
        try {
            JSONObject properties = new JSONObject();
            properties.put("details_ck_state", strDetailsState);
            properties.put("details_show", strDetailsShow);

            SensorsDataAPI.sharedInstance().track("Almanac_details", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 黄历入口
     */
    public static void trackAlmanacEntry(String strLocation, String strEntryState) {
        // The entry location and entry state are recorded together under Almanac_entry.
        try {
            JSONObject properties = new JSONObject();
            properties.put("entry_location", strLocation);
            properties.put("entry_state", strEntryState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Almanac_entry", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 浏览器搜索内容
     */
    public static void trackBrowserSearchContent(String strSearchContent) {
        // Shares the event name Browser_search with trackBrowserSearchClick; this variant carries
        // the searched text under search_content.
        try {
            JSONObject properties = new JSONObject();
            properties.put("search_content", strSearchContent);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Browser_search", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 浏览器搜索点击
     */
    public static void trackBrowserSearchClick(String strSearchState) {
        // Same Browser_search event as the content variant, told apart only by carrying search_ck
        // instead of search_content.
        try {
            JSONObject properties = new JSONObject();
            properties.put("search_ck", strSearchState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Browser_search", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 日期弹窗点击
     */
    public static void trackDatePop(String strDateState) {
        // Date_pop records one click state under date_ck_state.
        try {
            JSONObject properties = new JSONObject();
            properties.put("date_ck_state", strDateState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Date_pop", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入首页的入口
     */
    public static void trackEnterHomepage(String strEntryName) {
        // entry_name is also sent by trackQuickEntry, but here it goes under the event
        // Enter_homepage.
        try {
            JSONObject properties = new JSONObject();
            properties.put("entry_name", strEntryName);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Enter_homepage", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 资讯文本
     */
    public static void trackInforText(String strInfor) {
        // Sends Infor_text with New_infor; trackInforDetails sends the same event name with
        // different keys.
        try {
            JSONObject properties = new JSONObject();
            properties.put("New_infor", strInfor);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Infor_text", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 资讯详情
     */
    public static void trackInforDetails(String strInfor, String strUserState) {
        // Reuses the Infor_text event but adds infor_details and the shared user_state key, so the
        // two kinds are separated by the keys present.
        try {
            JSONObject properties = new JSONObject();
            properties.put("infor_details", strInfor);
            //  用户行为埋点
            properties.put("user_state", strUserState);

            SensorsDataAPI.sharedInstance().track("Infor_text", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 资讯详情点击
     */
    public static void trackInforDetailsClick(String strLocation, String strState,
                                              String strStyle, String strTitle) {
        // Click time is bucketed to the hour in the device's default time zone, so a click at
        // 14:37 is sent as "14:00". The event name here is infor_details, distinct from
        // Infor_text.
        try {
            // The formatter uses the default locale, which is what the suppressed SimpleDateFormat
            // lint check warns about.
            @SuppressLint("SimpleDateFormat")
            String date = new SimpleDateFormat("HH").format(new Date()) + ":00";
            JSONObject properties = new JSONObject();
            //点击时间
            properties.put("ck_time", date);
            //点击位置
            properties.put("ck_location", strLocation);
            //点击风格
            properties.put("ck_style", strStyle);
            //点击状态
            properties.put("ck_state", strState);
            //点击标题
            properties.put("ck_title", strTitle);

            SensorsDataAPI.sharedInstance().track("infor_details", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装页面
     */
    public static void trackInstallPage(String strUserState) {
        // Install_page carries one property, Install_user_state, with the given state.
        try {
            JSONObject properties = new JSONObject();
            //   用户行为埋点
            properties.put("Install_user_state", strUserState);

            SensorsDataAPI.sharedInstance().track("Install_page", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 镜头页面
     */
    public static void trackLensPage(String strUserState) {
        // Lens_page uses its own key, lens_user_state, instead of the shared user_state.
        try {
            JSONObject properties = new JSONObject();
            // 用户行为埋点
            properties.put("lens_user_state", strUserState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Lens_page", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 限制弹窗
     */
    public static void trackLimitPop(String strPopState) {
        // pop_state is shared with trackTextPop; the event name, here Limit_pop, tells them apart.
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_state", strPopState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Limit_pop", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 放大镜
     */
    public static void trackMagnifyingLens(String strUserState) {
        // Magnifying_lens records only user_state, a key several other events also use.
        try {
            JSONObject properties = new JSONObject();
            properties.put("user_state", strUserState);

            SensorsDataAPI.sharedInstance().track("Magnifying_lens", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 表情分享
     */
    public static void trackMemeShare(String strUserState) {
        // Meme_share likewise sends user_state as its only property.
        try {
            JSONObject properties = new JSONObject();
            // 用户行为埋点
            properties.put("user_state", strUserState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Meme_share", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知栏
     */
    public static void trackNoticeBar(String strBarState) {
        // Notice_bar carries the notification bar state under bar_state.
        try {
            JSONObject properties = new JSONObject();
            properties.put("bar_state", strBarState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Notice_bar", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面展示
     */
    public static void trackPageShow(String strPageName) {
        // Page_show records only the page name, under the same key as the exit and sliding events.
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", strPageName);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Page_show", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 照片页面
     */
    public static void trackPhotoPage(String strUserState) {
        // Photo_page uses its own key, photo_user_state.
        try {
            JSONObject properties = new JSONObject();
            properties.put("photo_user_state", strUserState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Photo_page", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 快捷入口
     */
    public static void trackQuickEntry(String strEntryName) {
        // Quick_entry reuses entry_name, the key trackEnterHomepage also sends.
        try {
            JSONObject properties = new JSONObject();
            properties.put("entry_name", strEntryName);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Quick_entry", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 挽留弹窗
     */
    public static void trackRetainPop(String strRetainPopState) {
        // retain_pop_satte is sent verbatim as the key; any change to its spelling records the
        // state under a different property.
        try {
            JSONObject properties = new JSONObject();
            properties.put("retain_pop_satte", strRetainPopState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Retain_pop", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 文字大小调整
     */
    public static void trackTextResizing(String strUserState) {
        // Text_resizing records user_state only.
        try {
            JSONObject properties = new JSONObject();
            properties.put("user_state", strUserState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Text_resizing", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 快捷键
     */
    public static void trackShortcutKey(String strButtonName) {
        // Shortcut_key records the pressed button's name under button_name.
        try {
            JSONObject properties = new JSONObject();
            properties.put("button_name", strButtonName);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Shortcut_key", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 滑动浏览
     */
    public static void trackSlidingView(String strPageName) {
        // Sliding_view records page_name, the same key used by the page show and exit events.
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", strPageName);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Sliding_view", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 文字遮盖
     */
    public static void trackTextCover(String strCoverState) {
        // Text_cover records the cover state under cover_state.
        try {
            JSONObject properties = new JSONObject();
            properties.put("cover_state", strCoverState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Text_cover", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 文字弹窗
     */
    public static void trackTextPop(String strPopState) {
        // Text_pop shares pop_state with Limit_pop; only the event name differs.
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_state", strPopState);

            // 采集用户数据
            SensorsDataAPI.sharedInstance().track("Text_pop", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 热搜详情点击
     */
    public static void trackTopSearchDetails(String strLocation, String strTitle) {
        // Uses the same hour bucket as trackInforDetailsClick, so 09:05 becomes "09:00", plus
        // location and title. No click style or state is sent.
        try {
            @SuppressLint("SimpleDateFormat")
            String date = new SimpleDateFormat("HH").format(new Date()) + ":00";
            JSONObject properties = new JSONObject();
            properties.put("ck_time", date);

            properties.put("ck_location", strLocation);

            properties.put("ck_title", strTitle);

            SensorsDataAPI.sharedInstance().track("Top_search_details", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 每日天气
     */
    public static void trackDailyWeather(String strState) {
        // Daily_weather sends ck_state, the same key trackInforDetailsClick uses.
        try {
            JSONObject properties = new JSONObject();

            properties.put("ck_state", strState);

            SensorsDataAPI.sharedInstance().track("Daily_weather", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
