// Stand-in for the CmGame (Cheetah mini-games) SDK (not served, not rebuilt): its game list; no game is loaded here, so the list is empty until one is set.
package com.cmcm.cmgame;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

public final class CmGameSdk {
    private static List<GameInfo> games = new ArrayList<>();

    private CmGameSdk() {
    }

    public static List<GameInfo> getGameInfoList() {
        return games;
    }

    public static void setGameInfoList(List<GameInfo> list) {
        games = list;
    }
}
