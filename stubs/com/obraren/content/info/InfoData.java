// Stand-in for the maker's content SDK (not rebuilt): one feed item; a source's wrapper fills the fields and
// opens the item on a click.
package com.obraren.content.info;

import android.view.View;

import java.util.List;

public class InfoData {
    protected InfoType infoType;
    protected String hotTitle;
    protected String title;
    protected String author;
    protected String updateTime;
    protected List<String> images;
    protected List<String> smallImages;
    protected String videoThumbImage;

    public InfoType getInfoType() {
        return infoType;
    }

    public String getHotTitle() {
        return hotTitle;
    }

    public void setHotTitle(String hotTitle) {
        this.hotTitle = hotTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getSmallImages() {
        return smallImages;
    }

    public String getVideoThumbImage() {
        return videoThumbImage;
    }

    /** Opens the item's page; an item without one does nothing. */
    public void onClick(View view) {
    }
}
