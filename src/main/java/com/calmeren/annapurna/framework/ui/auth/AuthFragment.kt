/*
 * Checks the mobile number and password the user enters and starts a login when they pass. The
 * fragment then reacts to the login's LiveData states. Loading starts the submit button animation,
 * an error shows a toast and restores the button, and success stores the session and moves to
 * MainActivity. The view model is taken from the host activity, so the fragment and AuthActivity
 * share one AuthViewModel.
 */
package com.calmeren.annapurna.framework.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.calmeren.annapurna.R
import com.calmeren.annapurna.business.data.utils.Status
import com.calmeren.annapurna.databinding.FragmentAuthBinding
import com.calmeren.annapurna.framework.ui.main.MainActivity
import com.library.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class AuthFragment : Hilt_AuthFragment<FragmentAuthBinding>(R.layout.fragment_auth) {
    companion object {
        @JvmStatic
        fun newInstance() = AuthFragment()
    }

    /**
     * Passing requireActivity() as the owner makes this the activity-scoped instance rather than a
     * fragment-scoped one.
     */
    val viewModel: AuthViewModel by viewModels({ requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submit.setOnClickListener {
            // The checks run in order and only the first failure is reported. For example, "98765"
            // is not empty but has length 5, so the second toast is shown and no login starts.
            // Eleven digits pass this check.
            if (binding.mobileNo.text.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "Please enter 10 digit no.", Toast.LENGTH_SHORT).show()
            } else if (binding.mobileNo.text.toString().length < 10) {
                Toast.makeText(requireContext(), "Mobile no must be of 10 digit in length", Toast.LENGTH_SHORT).show()
            } else if (binding.password.text.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "Please enter your password", Toast.LENGTH_SHORT).show()
            } else {
                // Each tap that passes validation calls login and gets a new LiveData. Its
                // observer is tied to viewLifecycleOwner, so it stops when the fragment's view is
                // destroyed.
                viewModel.login(
                    binding.mobileNo.text.toString(),
                    binding.password.text.toString()
                ).observe(viewLifecycleOwner) { res ->
                    when (res.status) {
                        Status.SUCCESS -> {
                            binding.submit.revertAnimation()
                            binding.submit.background = resources.getDrawable(R.drawable.circular_progress_btn_backg)
                            // The logged-in flag and the response's inner data are saved before
                            // navigating, so MainActivity can read them.
                            viewModel.preferencesUtils.setLoggedin()
                            viewModel.preferencesUtils.saveLoggedInData(res.data?.data)
                            startActivity(Intent(requireActivity(), MainActivity::class.java))
                            // Finishing the host activity removes the login screen from the back
                            // stack.
                            activity?.finish()
                        }
                        Status.LOADING -> {
                            binding.submit.startAnimation()
                        }
                        // The button is restored here too, so the user can submit again after a
                        // failure.
                        Status.ERROR -> {
                            Toast.makeText(requireContext(), res.error?.message.toString(), Toast.LENGTH_SHORT).show()
                            binding.submit.revertAnimation()
                            binding.submit.background = resources.getDrawable(R.drawable.circular_progress_btn_backg)
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }
}
