/*
 * Process-wide static cache for game SDK data: game list info, classify tabs, ad config and quit
 * recommendations. Setters are synchronized and drop null or empty input. They keep the first
 * value seen and let a later value replace it only when that value comes from remote, so local
 * data fills gaps but never overrides a remote copy. Getters read the fields without locking, and
 * getQuitGameList also seeds defaults into the cache when nothing usable is stored.
 */
package unnamed;

import android.text.TextUtils;

import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

public class GameDataCache {

    private static CmGameSdkInfo gameSdkInfo;
    private static CmGameClassifyTabsInfo classifyTabsInfo;
    private static CmGameAdConfig adConfig;
    private static CmQuitRecommendInfo quitRecommendInfo;

    public static CmGameSdkInfo getGameSdkInfo() {
        return gameSdkInfo;
    }

    /**
     * Searches the SDK's live game list rather than cached data; returns null when the list is
     * null or no id matches, and TextUtils.equals lets a null gameId match a null id.
     */
    public static GameInfo findGameInfo(String gameId) {
        if (com.cmcm.cmgame.CmGameSdk.getGameInfoList() != null) {
            for (GameInfo gameInfo : com.cmcm.cmgame.CmGameSdk.getGameInfoList()) {
                if (TextUtils.equals(gameId, gameInfo.getGameId())) {
                    return gameInfo;
                }
            }
        }
        return null;
    }

    public static synchronized void setAdConfig(CmGameAdConfig adConfig) {
        if (adConfig == null || adConfig.getAdConfig() == null
                || adConfig.getAdConfig().size() == 0) {
            return;
        }
        if (GameDataCache.adConfig == null || adConfig.isFromRemote()) {
            GameDataCache.adConfig = adConfig;
        }
    }

    public static synchronized void setClassifyTabsInfo(CmGameClassifyTabsInfo classifyTabsInfo) {
        if (classifyTabsInfo == null || classifyTabsInfo.getTabs() == null
                || classifyTabsInfo.getTabs().size() == 0) {
            return;
        }
        if (GameDataCache.classifyTabsInfo == null || classifyTabsInfo.isFromRemote()) {
            GameDataCache.classifyTabsInfo = classifyTabsInfo;
        }
    }

    public static synchronized void setGameSdkInfo(CmGameSdkInfo gameSdkInfo) {
        if (gameSdkInfo == null || gameSdkInfo.getGameList() == null
                || gameSdkInfo.getGameList().size() == 0) {
            return;
        }
        if (GameDataCache.gameSdkInfo == null || gameSdkInfo.isFromRemote()) {
            GameDataCache.gameSdkInfo = gameSdkInfo;
        }
    }

    /**
     * Unlike the other setters, this one does not reject an empty quit list.
     */
    public static synchronized void setQuitRecommendInfo(CmQuitRecommendInfo quitRecommendInfo) {
        if (quitRecommendInfo == null) {
            return;
        }
        if (GameDataCache.quitRecommendInfo == null || quitRecommendInfo.isFromRemote()) {
            GameDataCache.quitRecommendInfo = quitRecommendInfo;
        }
    }

    /**
     * With no stored list, the defaults are wrapped in a new info object and offered to
     * setQuitRecommendInfo, which keeps it only if nothing is cached or it reports being from
     * remote; the defaults are returned either way.
     */
    public static List<CmQuitRecommendInfo.QuitRecommendItemBean> getQuitGameList() {
        if (quitRecommendInfo == null || quitRecommendInfo.getQuitGameList() == null ||
                quitRecommendInfo.getQuitGameList().size() <= 0) {
            List<CmQuitRecommendInfo.QuitRecommendItemBean> games = com.cmcm.cmgame.gamedata.GameDataPool.getDefaultQuitGames();
            CmQuitRecommendInfo quitRecommendInfo = new CmQuitRecommendInfo();
            quitRecommendInfo.setQuitGameList(games);
            setQuitRecommendInfo(quitRecommendInfo);
            return games;
        }
        return quitRecommendInfo.getQuitGameList();
    }

    public static CmGameClassifyTabsInfo getClassifyTabsInfo() {
        return classifyTabsInfo;
    }

    public static CmGameAdConfig getAdConfig() {
        return adConfig;
    }
}
