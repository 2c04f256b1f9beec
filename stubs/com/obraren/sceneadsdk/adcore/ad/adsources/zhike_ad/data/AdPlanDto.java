// Stand-in for the maker's ad SDK (not rebuilt): the plan of a "zhike" (own) ad whose app is downloaded.
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

public class AdPlanDto {
}
