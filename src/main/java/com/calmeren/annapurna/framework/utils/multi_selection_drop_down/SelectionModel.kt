/*
 * Pairs an entry with its mutable checked state in the selector.
 */
package com.calmeren.annapurna.framework.utils.multi_selection_drop_down

data class SelectionModel(val data: SearchModel?, var isSelected: Boolean)
