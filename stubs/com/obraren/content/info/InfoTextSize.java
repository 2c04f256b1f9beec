// Stand-in for the maker's content SDK (not rebuilt): the text size asked of the item pages.
package com.obraren.content.info;

public enum InfoTextSize {
    NORMAL
}
