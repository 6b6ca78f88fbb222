package com.calmeren.annapurna.framework.firebase.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads the release note of the latest version from Firebase Remote Config (its active values).
 * FirebaseApp must be initialised before the first call.
 */
@Singleton
class FBRemoteConfig @Inject constructor() {

    private val gson = Gson()

    /**
     * The note under [KEY_LATEST_RELEASE_NOTE], or null when the value is blank, is not valid JSON
     * of that shape, or lacks a field.
     */
    fun getLatestReleaseNote(): ReleaseNote? {
        val json = FirebaseRemoteConfig.getInstance().getString(KEY_LATEST_RELEASE_NOTE)
        if (json.isBlank()) return null
        val note = try {
            gson.fromJson(json, ReleaseNote::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: return null
        // Gson leaves missing keys null whatever the declared type, so check before handing out.
        @Suppress("SENSELESS_COMPARISON")
        return if (note.versionName == null || note.changes == null) null else note
    }

    companion object {
        const val KEY_LATEST_RELEASE_NOTE = "latest_release_note"
    }
}

data class ReleaseNote(
    @SerializedName("version_name") val versionName: String,
    @SerializedName("is_force_update") val isForceUpdate: Boolean,
    @SerializedName("changes") val changes: List<String>
)
