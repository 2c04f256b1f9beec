package com.tools.base.function.shortcut

/** Where the app was entered from outside it. */
enum class ShortcutType {
    WIDGET_1X1,
    WIDGET_4X1
}
