/*
 * Wraps a nullable list of BulkLead entries under the bulk_leads key.
 */
package com.calmeren.annapurna.business.domain.post.bulk

import com.google.gson.annotations.SerializedName

data class BulkUploadModel(
    @SerializedName("bulk_leads")
    val bulkLeads: List<BulkLead>?
)
