/*
 * Marks whether a Resource is still loading, succeeded or failed.
 */
package com.calmeren.annapurna.business.data.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
