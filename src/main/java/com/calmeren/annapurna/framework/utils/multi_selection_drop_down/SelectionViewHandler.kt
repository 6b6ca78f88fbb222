package com.calmeren.annapurna.framework.utils.multi_selection_drop_down

/**
 * Told when the clear icon of a chosen entry is tapped; position is the entry's index in the list
 * last given to SelectionViewAdapter.updateData.
 */
interface SelectionViewHandler {
    fun action(item: SelectionModel, position: Int)
}
