package com.app.aaochat.customview.widget

/**
 * Owner of the menu grid (the popup): a tapped entry closes it and is handed on.
 */
interface MenuItemHolder {
    fun dismissPopup(menu: MenuItemData)
}
