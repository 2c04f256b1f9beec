// Stand-in for the maker's ad SDK (not rebuilt): a statistics event that is reported as the JSON of its fields.
package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

public class StatisticsBean {
}
