/*
 * Id and display name of one choosable entry; both may be null.
 */
package com.calmeren.annapurna.framework.utils.multi_selection_drop_down

data class SearchModel(val id: String?, val name: String?)
