/*
 * Route path constants for screens, dialogs and fragments, grouped by module in the comments. Each
 * value is a slash-led group segment, such as main, tab, weather or calendar, then the page name;
 * one constant is an app scheme URI instead.
 */
package unnamed;

/**
 * 页面路由路径
 */
public interface RoutePaths {

    // 主壳

    String MAIN_ACTIVITY_PATH = "/main/ActivityMain";
    /** 主页Fragment */
    String MAIN_PAGE_PATH = "/main/MainPage";
    // 广告弹框
    String VIDEO_DIALOG_PAGE_PATH = "/main/Dialog/VideoDialogPage";
    String GUIDE_SHOW_REWARD_DIALOG_PATH = "/main/Dialog/GuideShowRewardDialog";
    String NEW_USER_VIDEO_REWARD_DIALOG_PATH = "/main/Dialog/NewUserVideoRewardDialog";

    String SEE_WORLD_FRAGMENT_PATH = "/tab/SeeWorldFragment";

    // 放大镜

    String MAGNIFY_FAKE_FRAGMENT_PATH = "/tab/MagnifyFakeFragment";
    String MAGNIFY_GLASS_FRAGMENT_PATH = "/tab/MagnifyGlassFragment";
    String CAMERA_PATH = "/tool/CameraActivity";

    // 工具箱
    String TOOL_BOX_FRAGMENT_PATH = "/tab/ToolBoxFragment";

    // 碎片备忘
    String MEMO_FRAGMENT_PATH = "/tab/MemoFragment";
    /**
     * Calendar detail has both a fragment and an activity route, told apart by their last segment.
     */
    String CALENDAR_DETAIL_FRAGMENT_PATH = "/calendar/CalendarDetailFragment";

    // 开屏
    String LAUNCH_AD_ACTIVITY_PATH = "/launch/LaunchAdActivity";

    // 我的
    String MINE_FRAGMENT_PATH = "/tab/MineFragment";

    /**
     * Unlike the others, this is a URI with a scheme and a host, not a slash-led route.
     */
    String APP_SCHEME = "demoapp://app.example";

    // 其它
    String BROWSER_ACTIVITY_PATH = "/browser/ActivityBrowser";
    String COMMON_WEB_VIEW_PAGE_PATH = "/web/CommonWebViewPage";

    String WALLPAPER_GUIDE_PATH = "/wallpaper/guide";
    String FLOAT_WINDOW_GUIDE_PATH = "/permission/floatWindowGuide";

    String MINE_ACTIVITY_PATH = "/mine/MineActivity";

    String CALENDAR_DETAIL_ACTIVITY_PATH = "/calendar/CalendarDetailActivity";

    String LIVE_CALENDAR_PATH = "/calendar/LiveCalendarActivity";

    // 快讯模块
    String MIME_FRAGMENT_PATH = "/daily/MimeFragment";

    String HOT_WORD_DETAIL_ACTIVITY_PATH = "/news/HotWordDetailActivity";

    String DAY_WEATHER_FRAGMENT_PATH = "/weather/DayWeatherFragment";

    String WEATHER_15_DAY_ACTIVITY_PATH = "/weather/Weather15DayActivity";

    String AIR_QUALITY_ACTIVITY_PATH = "/weather/AirQualityActivity";

    String CITY_SEARCH_ACTIVITY_PATH = "/weather/CitySearchActivity";

    /**
     * Shares its page name with the 15-day weather activity, but an extra fragment segment keeps
     * the two routes distinct.
     */
    String WEATHER_15_DAY_FRAGMENT_PATH = "/weather/fragment/Weather15DayFragment";
}
