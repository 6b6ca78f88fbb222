package com.calmeren.annapurna.framework.utils.multi_selection_drop_down

/**
 * Told when an entry of the selector dialog is checked or unchecked.
 */
interface SelectionHandler {
    fun action(checked: Boolean, current: SelectionModel)
}
