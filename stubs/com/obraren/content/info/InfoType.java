// Stand-in for the maker's content SDK (not rebuilt): the kind of a feed item.
package com.obraren.content.info;

public enum InfoType {
    INFO, VIDEO, AD
}
