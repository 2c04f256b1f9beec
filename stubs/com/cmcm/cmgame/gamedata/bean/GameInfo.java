// Stand-in for the CmGame (Cheetah mini-games) SDK (not served, not rebuilt): one game of its list.
package com.cmcm.cmgame.gamedata.bean;

public class GameInfo {
    private String gameId;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
