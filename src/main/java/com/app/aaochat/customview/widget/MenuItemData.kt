package com.app.aaochat.customview.widget

import androidx.annotation.DrawableRes

/**
 * One entry of the attachment menu grid. Its name is also the title shown under the icon.
 */
class MenuItemData(val title: String, @DrawableRes val iconRes: Int) {
    @JvmField
    val name: String = title
}
