// Stand-in for the maker's ad SDK (not rebuilt): the signed-in WeChat user.
package com.obraren.sceneadsdk.base.services;

import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;

public interface IUserService {
    WxUserLoginResult getWxUserInfo();

    // The first-coin reward of the SDK's coin pages; those pages are not here.
    default void addJddFirstCoin(com.obraren.sceneadsdk.base.common.ad.SceneAdPath path) {
    }
}
