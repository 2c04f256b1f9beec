// Stand-in for the maker's ad SDK (not rebuilt): the report of a stored configuration that could not be read.
package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

public class ErrorReportBean extends StatisticsBean {
    public String adPositionId;
    public String content;
    public String message;
}
