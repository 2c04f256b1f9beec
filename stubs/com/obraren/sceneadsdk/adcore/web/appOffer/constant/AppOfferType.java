// Stand-in for the maker's ad SDK (not rebuilt): marks a string as an offer-wall type.
package com.obraren.sceneadsdk.adcore.web.appOffer.constant;

public @interface AppOfferType {
}
