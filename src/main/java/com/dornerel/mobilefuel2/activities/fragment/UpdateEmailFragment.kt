/*
 * Shows an email-change form as a dialog and binds its layout to both the fragment and an
 * UpdateEmailViewModel, so the layout can call the fragment's handlers and read the view model's
 * state. Field handlers check a field when the user leaves it or presses its keyboard action, and
 * move focus to the error text when the check fails. submit runs both checks before asking the
 * view model to update. The view model answers through callbackLiveData, which either shows an
 * alert or dismisses the dialog, and the dismissal is passed on to a host activity that listens
 * for it.
 */
package com.dornerel.mobilefuel2.activities.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mobilefuel2.activities.util.GlobalSettings
import com.dornerel.mobilefuel2.activities.util.Utils
import com.dornerel.mobilefuel2.activities.viewmodel.UpdateEmailViewModel
import com.dornerel.mobilefuel2.activities.viewmodel.UpdateEmailViewModel.CALLBACK
import com.dornerel.mobilefuel2.databinding.DialogFragmentEmailUpdateBinding
import com.vons.mobilefuel2.R

class UpdateEmailFragment : DialogFragment() {
    private lateinit var viewModel: UpdateEmailViewModel
    private lateinit var binding: DialogFragmentEmailUpdateBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_email_update, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so its field values
        // and errors persist while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(UpdateEmailViewModel::class.java)
        binding.fragment = this
        binding.viewModel = viewModel
        activity?.also {
            Utils.setHideKeyboardOnTouch(it.application, binding.scrollContainer)
        }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // handleCallback does not run against a torn-down view.
        viewModel.callbackLiveData.observe(viewLifecycleOwner, Observer { handleCallback(it) })
        return binding.root
    }

    private fun handleCallback(callback: CALLBACK?) {
        when (callback) {
            // A blank errorMessage falls back to the generic update_email_error text.
            CALLBACK.ERROR -> if (viewModel.errorMessage.isNullOrBlank()) {
                Utils.showAlertDialog("", getString(R.string.update_email_error), getString(R.string.str_ok))
            } else {
                Utils.showAlertDialog("", viewModel.errorMessage, getString(R.string.str_ok))
                // Clearing the message after showing it keeps a later error without its own
                // message from repeating the old one.
                viewModel.errorMessage = ""
            }
            CALLBACK.SUCCESS -> {
                dismiss()
            }
            else -> {}
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        // Only a host activity that implements OnDismissListener is told, so it can react after
        // the dialog closes.
        if (activity is DialogInterface.OnDismissListener) {
            (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog spans the full width while its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun submit() {
        // The progress indicator is hidden again only when validation fails; on the other path it
        // is still showing when updateEmail is called.
        Utils.showProgress(GlobalSettings.getInstance()?.appContext, true)
        // Both checks run before the test so each field's error state is refreshed, not only the
        // first failing one.
        viewModel.validateEmail()
        viewModel.validateConfirmEmail()
        if (viewModel.isEmailError || viewModel.isConfirmEmailError) {
            Utils.hideProgress()
            return
        }
        viewModel.updateEmail()
    }

    private fun focusEmailError(dialog: UpdateEmailFragment) {
        binding.emailInput.errorMessageView.apply {
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    fun onEmailEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            viewModel.validateEmail()
            if (viewModel.isEmailError) {
                // Posting defers the focus change until the editor action finishes, and returning
                // true stops the keyboard from moving on to the next field.
                binding.emailInput.errorMessageView.handler.post { this.focusEmailError(this@UpdateEmailFragment) }
                return true
            }

        }
        return false
    }

    /**
     * Despite its name, this validates the confirmation field when focus leaves the view.
     */
    fun onEmailViewFocusChange(view: View?, hasFocus: Boolean) {

        if (!hasFocus) {
            viewModel.validateConfirmEmail()


        }
    }

    fun onEmailFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            viewModel.validateEmail()
        }
    }

    private fun focusConfirmEmailError(dialog: UpdateEmailFragment) {
        binding.confirmEmailInput.errorMessageView.apply {
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    fun onConfirmEmailEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            viewModel.validateConfirmEmail()
            if (viewModel.isConfirmEmailError) {
                // Same deferral as the email field, and returning true keeps the keyboard from
                // closing on Done.
                binding.confirmEmailInput.errorMessageView.handler.post { this.focusConfirmEmailError(this@UpdateEmailFragment) }
                return true
            }
        }
        return false
    }
}
