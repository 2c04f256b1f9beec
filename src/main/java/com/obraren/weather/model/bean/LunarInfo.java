/*
 * Turns one lunar day from the lunar library into display strings. Every string is computed once
 * in the constructor and kept in a final field behind a plain getter. List values from the library
 * are joined with single spaces; the other fields combine several library values with fixed
 * Chinese markers.
 */
package com.obraren.weather.model.bean;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;

import java.util.List;

/**
 * One day of the almanac, as the almanac page and the weather page's lunar card show it. Computed by
 * cn.6tail:lunar from the day's lunar date.
 */
public class LunarInfo {
    private final String lunarYmdStr;
    private final String dayyi;
    private final String dayji;
    private final String wuxing;
    private final String chongsha;
    private final String tianShen;
    private final String zhishen;
    private final String jishen;
    private final String xiongshen;
    private final String taishen;
    private final String xingxiu;
    private final String baiji;
    /** The luck of the day's twelve double hours, from 子 to 亥. */
    private final List<LunarTime> timeLuck;

    public LunarInfo(Lunar lunar) {
        // Builds text shaped like "X年 Y月 Z日 【属A】" from the gan-zhi year, month and day and the
        // year's animal.
        lunarYmdStr = lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日 【属"
                + lunar.getYearShengXiao() + "】";
        // An empty list from the library gives empty text rather than an error.
        dayyi = String.join(" ", lunar.getDayYi());
        dayji = String.join(" ", lunar.getDayJi());
        wuxing = lunar.getDayNaYin();
        // Shape is "冲<desc> 煞<sha>", with a single space before 煞.
        chongsha = "冲" + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha();
        tianShen = lunar.getDayTianShen() + " " + lunar.getDayTianShenType() + lunar.getDayTianShenLuck();
        zhishen = lunar.getZhiXing();
        jishen = String.join(" ", lunar.getDayJiShen());
        xiongshen = String.join(" ", lunar.getDayXiongSha());
        taishen = lunar.getDayPositionTai();
        xingxiu = lunar.getXiu() + lunar.getZheng() + lunar.getAnimal() + " " + lunar.getXiuLuck();
        baiji = lunar.getPengZuGan() + " " + lunar.getPengZuZhi();
        // Keeps only the first twelve entries of getTimes. subList returns a view backed by that
        // list, and throws IndexOutOfBoundsException if fewer than twelve exist.
        timeLuck = lunar.getTimes().subList(0, 12);
    }

    public String getLunarYmdStr() { return lunarYmdStr; }
    public String getDayyi() { return dayyi; }
    public String getDayji() { return dayji; }
    public String getWuxing() { return wuxing; }
    public String getChongsha() { return chongsha; }
    public String getTianShen() { return tianShen; }
    public String getZhishen() { return zhishen; }
    public String getJishen() { return jishen; }
    public String getXiongshen() { return xiongshen; }
    public String getTaishen() { return taishen; }
    public String getXingxiu() { return xingxiu; }
    public String getBaiji() { return baiji; }
    public List<LunarTime> getTimeLuck() { return timeLuck; }
}
