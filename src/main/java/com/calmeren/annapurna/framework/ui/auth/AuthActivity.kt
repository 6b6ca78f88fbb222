/*
 * Hosts the login screen and sets up an edge-to-edge window for it. Content is drawn behind a
 * transparent status bar. On Android R and later, the root view gets the system bar insets as
 * margins. The status and navigation bar appearance are set through Constants helpers, and the
 * action bar is hidden. The AuthViewModel created here is the same instance AuthFragment uses,
 * because the fragment scopes its view model to this activity.
 */
package com.calmeren.annapurna.framework.ui.auth

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.calmeren.annapurna.R
import com.calmeren.annapurna.databinding.ActivityAuthBinding
import com.calmeren.customerhub.framework.utils.Constants
import com.library.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AuthActivity : Hilt_AuthActivity<ActivityAuthBinding, AuthViewModel>(R.layout.activity_auth) {

    override val viewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) // draw behind status bar
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Below API 30 no inset listener is registered, so the root keeps its layout margins as
        // they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Apply the insets as margins to the view.
                val params = view.layoutParams as FrameLayout.LayoutParams
                // Only the left, bottom and right margins are set, so the top of the root still
                // reaches under the transparent status bar. The cast above requires the root's
                // layout params to be FrameLayout.LayoutParams.
                params.leftMargin = insets.left
                params.bottomMargin = insets.bottom
                params.rightMargin = insets.right
                view.layoutParams = params

                // Return CONSUMED if you don't want want the window insets to keep being
                // passed down to descendant views.
                WindowInsetsCompat.CONSUMED
            }
        }
        // Both helpers receive false for this activity.
        Constants.setStatusLightDark(this, false)
        Constants.setNavBarLightDark(this, false)
        supportActionBar?.hide()
        binding.navFragment.setOnClickListener {

        }
    }

    override val bindingVariable: Int = 0


}
