// Stand-in for the maker's ad SDK (not rebuilt): the kind of ad a loader shows.
package com.obraren.sceneadsdk.adcore.global;

public enum AdSourceType {
    OTHER, SPLASH, FEED, FULL_VIDEO, REWARD_VIDEO
}
