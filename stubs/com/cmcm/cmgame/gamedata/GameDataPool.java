// Stand-in for the CmGame (Cheetah mini-games) SDK (not served, not rebuilt): its built-in quit recommendations, which are not here (an empty list).
package com.cmcm.cmgame.gamedata;

import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;

import java.util.ArrayList;
import java.util.List;

public final class GameDataPool {
    private GameDataPool() {
    }

    public static List<CmQuitRecommendInfo.QuitRecommendItemBean> getDefaultQuitGames() {
        return new ArrayList<>();
    }
}
