package com.tools.base.function.shortcut

/** The home-screen entries that can open a page of the app. */
enum class ShortcutType {
    WIDGET_1X1,
    WIDGET_4X1
}
