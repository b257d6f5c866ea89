/*
 * Gives full-screen, data-bound dialog fragments a common base that inflates the subclass layout,
 * sends system back presses to an overridable onBackPressed, and owns a reusable progress dialog.
 * onCreate sets the full-screen style and onCreateView inflates the binding. onViewCreated
 * registers the back callback, fetches the view model, calls setupView and then builds the
 * progress dialog, and onStart sizes the window. The progress dialog is built once per view and
 * then only shown or dismissed.
 */
package app.actions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import net.ralritia.scanner.R
import app.databinding.AlertProgressDialogBinding
import app.pdf.util.DocumentUtils

abstract class BaseBindingDialogFragment<T : ViewDataBinding, B : BaseViewModel> : DialogFragment() {

    open lateinit var binding: T
    lateinit var viewModel: B
    private var progressDialog: Dialog? = null

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun createViewModel(): B?
    abstract fun setupView()

    /**
     * By default a back press closes this fragment; subclasses override this to intercept it.
     */
    open fun onBackPressed() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Done in onStart because the dialog and its window exist by then; the window fills
            // the screen in both directions.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why it is set here and not
        // later.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback's lifecycle owner is this fragment's view, not the activity.
        activity?.apply {
            onBackPressedDispatcher
                ?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackPressed()
                    }
                })
        }
        // Must not return null, because the assertion throws otherwise.
        viewModel = createViewModel()!!
        setupView()
        // Built after setupView, so a showProgressDialog call made from setupView finds no dialog
        // yet and does nothing.
        createProgressDialog()
    }

    private fun createProgressDialog() {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(requireActivity()),
                R.layout.alert_progress_dialog,
                null,
                false
            ) as AlertProgressDialogBinding
        progressDialog = Dialog(requireActivity(), R.style.CustomAlertDialog)
            .apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        progressDialog?.apply {
            setCancelable(false)
            setContentView(binding.rootLayout)
        }
        // Same sizing as the activity base: 1080 / 100 * 40 gives a 400-pixel square.
        val width = DocumentUtils.getScreenWidth(requireActivity()) / 100 * 40
        progressDialog?.window!!.setLayout(width, width)
    }

    fun showProgressDialog() {
        progressDialog?.show()
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }
}
