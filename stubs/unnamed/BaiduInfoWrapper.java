// Stand-in for a piece of the maker's content SDK (not rebuilt): a Baidu content item as a feed item; a click
// opens it through Baidu.
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.obraren.content.info.InfoData;
import com.obraren.content.info.InfoType;

import java.util.ArrayList;

/**
 * Copies a Baidu item's fields once at construction, with null text and image lists becoming
 * empty; clicks go to its handleClick.
 */
public class BaiduInfoWrapper extends InfoData {
    private final IBasicCPUData data;
    private JSONObject config;

    public BaiduInfoWrapper(IBasicCPUData data) {
        this.data = data;
        String type = data.getType();
        infoType = "video".equals(type) ? InfoType.VIDEO : "ad".equals(type) ? InfoType.AD : InfoType.INFO;
        title = data.getTitle() == null ? "" : data.getTitle();
        hotTitle = title;
        author = data.getAuthor() == null ? "" : data.getAuthor();
        updateTime = data.getUpdateTime() == null ? "" : data.getUpdateTime();
        images = data.getImageUrls() == null ? new ArrayList<>() : data.getImageUrls();
        smallImages = data.getSmallImageUrls() == null ? new ArrayList<>() : data.getSmallImageUrls();
        videoThumbImage = infoType == InfoType.VIDEO && data.getThumbUrl() != null ? data.getThumbUrl() : "";
    }

    public void setConfig(JSONObject config) {
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        data.handleClick(view);
    }
}
