/*
 * Robolectric tests of the calendar detail screen, opened through an ARouter route, and of
 * CalendarDetailFragment hosted in a plain activity. pick() opens the date picker from the date
 * text and can switch it to lunar input. It then sets the year, month and day wheels and confirms.
 * The tests compare the shown solar date, lunar day and almanac texts with fixed strings. They
 * also cover stepping days with the arrows, returning to today, leaving a page opened from a
 * shortcut, and a date beyond the picker's limit.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;
import com.obraren.weather.activity.CalendarDetailActivity;
import com.obraren.weather.fragment.CalendarDetailFragment;
import com.quavafen.template.module.main.MainActivity;
import com.tools.base.function.shortcut.ShortcutParcel;
import com.tools.base.function.shortcut.ShortcutType;
import com.tools.base.utils.ext.RouteExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNumberPicker;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Pair;

import unnamed.RoutePaths;

@RunWith(RobolectricTestRunner.class)
public class CalendarDetailTest {

    private static String text(Activity page, int id) {
        // The cast fails if the id names a view that is not a TextView.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Opens the date picker from the action bar and turns its wheels to the date given. */
    private static void pick(Activity page, boolean lunar, int year, int month, int day) {
        // The lunar switch is clicked after the picker opens and before the wheels are set, so the
        // values that follow are taken as lunar year, month and day.
        page.findViewById(R.id.tv_date).performClick();
        if (lunar) {
            page.findViewById(R.id.tv_lunar).performClick();
        }
        ((WheelView) page.findViewById(R.id.year)).setValue(year);
        ((WheelView) page.findViewById(R.id.month)).setValue(month);
        ((WheelView) page.findViewById(R.id.day)).setValue(day);
        // A valid date closes the picker, which the tests detect by tv_confirm no longer being
        // found.
        page.findViewById(R.id.tv_confirm).performClick();
    }

    private static Activity openActivity() {
        // Navigation only asks the framework to start the activity. The started intent is then
        // read from the shadow application and built by Robolectric, so the route's extras reach
        // the page.
        ARouter.getInstance().build(RoutePaths.CALENDAR_DETAIL_ACTIVITY_PATH).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CalendarDetailActivity.class, intent).setup().get();
    }

    @Test
    public void lunarNewYearPickedInLunarModeShowsItsAlmanacThenDaysStepAndTodayReturns() {
        Activity page = openActivity();
        // The pattern gives a four-digit year and two-digit month and day, as in 2024年02月10日.
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        assertEquals(today, text(page, R.id.tv_date));
        // The return-to-today button stays hidden while today is shown.
        assertEquals(View.GONE, page.findViewById(R.id.iv_action).getVisibility());

        // The lunar month wheel counts from 0, so lunar 2024, month 0, day 1 must land on the
        // solar date 2024-02-10.
        pick(page, true, 2024, 0, 1);
        // A null confirm view shows that the picker closed after accepting the date.
        assertNull(page.findViewById(R.id.tv_confirm));
        assertEquals("2024年02月10日", text(page, R.id.tv_date));
        assertEquals("正月初一", text(page, R.id.tv_lunar_month_day));
        assertEquals("甲辰年 丙寅月 甲辰日 【属龙】", text(page, R.id.tv_lunar_date));
        assertEquals("嫁娶 开光 求嗣 会亲友 安床 牧养 塑绘 针灸", text(page, R.id.tv_day_yi));
        assertTrue(text(page, R.id.tv_day_ji).startsWith("入宅 移徙 出火"));
        assertEquals("冲(戊戌)狗 煞南", text(page, R.id.tv_chongsha));
        assertEquals("覆灯火", text(page, R.id.tv_wuxing));
        assertEquals("甲不开仓财物耗散 辰不哭泣必主重丧", text(page, R.id.tv_baiji));
        RecyclerView hours = page.findViewById(R.id.rv_time_luck);
        // The hour list fills through the main looper, so the looper is idled before the items are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, hours.getAdapter().getItemCount());
        assertEquals("子\n凶", ((TextView) hours.getLayoutManager().findViewByPosition(0)).getText().toString());
        // Showing a day other than today makes the return-to-today button visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_action).getVisibility());

        // Each arrow moves one day. From 02-11, two steps left reach 02-09, which is the last day
        // of the previous lunar year.
        page.findViewById(R.id.iv_arrow_right).performClick();
        assertEquals("2024年02月11日", text(page, R.id.tv_date));
        assertEquals("正月初二", text(page, R.id.tv_lunar_month_day));
        page.findViewById(R.id.iv_arrow_left).performClick();
        page.findViewById(R.id.iv_arrow_left).performClick();
        assertEquals("腊月三十", text(page, R.id.tv_lunar_month_day));

        // The action button brings back today and hides itself again.
        page.findViewById(R.id.iv_action).performClick();
        assertEquals(today, text(page, R.id.tv_date));
        assertEquals(View.GONE, page.findViewById(R.id.iv_action).getVisibility());
    }

    @Test
    public void pageOpenedFromAShortcutGoesOnToTheMainScreenWhenLeft() {
        // The ShortcutParcel under the key shortcut_parcel marks the page as opened from a widget
        // shortcut.
        RouteExt.navigation(RoutePaths.CALENDAR_DETAIL_ACTIVITY_PATH,
                new Pair<>("shortcut_parcel", new ShortcutParcel(ShortcutType.WIDGET_4X1, "大图标")));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(CalendarDetailActivity.class, intent).setup().get();
        // Leaving such a page must finish it and then start MainActivity, which is read as the
        // next started activity.
        page.findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dateTurnedPastTheLimitCanNeitherSwitchNorBeConfirmed() {
        Activity page = openActivity();
        page.findViewById(R.id.tv_date).performClick();
        WheelView year = page.findViewById(R.id.year);
        // setValue does not fire the value-change listener, so the test calls it by hand to make
        // the page see the year 2099.
        year.setValue(2099);
        ((WheelView) page.findViewById(R.id.month)).setValue(6);
        ((ShadowNumberPicker) org.robolectric.shadow.api.Shadow.extract(year)).getOnValueChangeListener().onValueChange(year, 2024, 2099);

        // Switching to lunar with this out-of-range date must not fill the month wheel, so it has
        // no displayed values.
        page.findViewById(R.id.tv_lunar).performClick();
        assertNull(((WheelView) page.findViewById(R.id.month)).getDisplayedValues());
        String shown = text(page, R.id.tv_date);
        // Confirming is refused too: the picker stays open and the shown date does not change.
        page.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(page.findViewById(R.id.tv_confirm));
        assertEquals(shown, text(page, R.id.tv_date));
    }

    @Test
    public void fragmentCopyShowsTheSameDayAndALeapMonth() {
        // The fragment is committed at once into a plain FragmentActivity, so its views exist
        // before pick() runs.
        CalendarDetailFragment fragment = new CalendarDetailFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Solar 2024-02-10 must give the same lunar texts as the lunar pick above, with the lunar
        // date shown in tv_lunar_ymd instead.
        pick(host, false, 2024, 2, 10);
        assertEquals("正月初一", text(host, R.id.tv_lunar_month_day));
        assertEquals("甲辰年 丙寅月 甲辰日 【属龙】", text(host, R.id.tv_lunar_ymd));
        assertEquals("嫁娶 开光 求嗣 会亲友 安床 牧养 塑绘 针灸", text(host, R.id.tv_day_yi));

        // Lunar 2023 has a leap second month, so month index 2 is that leap month, and its first
        // day is the solar date 2023-03-22.
        pick(host, true, 2023, 2, 1);
        assertEquals("2023年03月22日", text(host, R.id.tv_date));
        assertEquals("闰二月初一", text(host, R.id.tv_lunar_month_day));
    }
}
