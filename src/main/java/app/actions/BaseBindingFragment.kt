/*
 * Gives fragments a shared base that inflates a data-binding layout, creates a view model and
 * forwards its events to subclasses. Lifecycle sets things up in order: onCreate builds the view
 * model, onCreateView inflates the layout, starts analytics and routes the back button to
 * navigateUp, and onViewCreated builds views, prepares a progress dialog and begins observing
 * events. The dialog is built once and kept in a field; showDialog and dismissProgressDialog only
 * act once it exists. Analytics events get an app-info string attached before logging.
 */
package app.actions

import android.content.DialogInterface
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.livedata.NamedEvent
import app.pdf.util.DocumentUtils
import com.google.firebase.analytics.FirebaseAnalytics
import net.ralritia.scanner.R
import app.databinding.AlertProgressDialogBinding
import java.util.Locale

abstract class BaseBindingFragment<T : ViewDataBinding, B : BaseViewModel> : Fragment() {
    open lateinit var binding: T
    lateinit var viewModel: B
    /**
     * Stays null until showProgressDialog runs, so showDialog and dismissProgressDialog do nothing
     * before onViewCreated.
     */
    private var progressDialog: Dialog? = null
    /**
     * Set in onCreateView, so logEvent calls made earlier are silently dropped.
     */
    private var analytics: FirebaseAnalytics? = null

    // Consumes every key press; the back key also dismisses the dialog.
    private fun dismissOnBackKey(
        dialogInterface: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            progressDialog?.dismiss()
        }
        return true
    }

    private fun buildAppInfo(): String {
        // Joins fixed labels and the default locale's language code, using the system line
        // separator between entries.
        return "APP VERSION: 1.2.9" +
                System.getProperty("line.separator") + "APP VERSION CODE: 60029" +
                System.getProperty("line.separator") + "COUNTRY_CODE" +
                Locale.getDefault().language
    }

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun createViewModel(): B?

    open fun onEvent(namedEvent: NamedEvent) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses must return a non-null model here, or the non-null assertion throws.
        viewModel = createViewModel()!!

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        analytics =  FirebaseAnalytics.getInstance(requireContext())
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // stale view never handles back presses.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
               navigateUp()
            }
        })

        return binding.root
    }


    open fun navigateUp() {
        findNavController().navigateUp()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up and the dialog built before events are observed, so onEvent handlers
        // can already show or dismiss it.
        initViews()
        showProgressDialog()
        observeEvents()
    }

    open fun observeEvents() {
        viewModel.disposables.observe(viewLifecycleOwner) {namedEvent->

            onEvent(namedEvent)
        }
    }

    abstract fun initViews()

    fun showProgressDialog() {

        val layoutInflater = LayoutInflater.from(requireActivity())
        val progressBinding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.alert_progress_dialog,
            null, false
        ) as AlertProgressDialogBinding

        // The binding is inflated on every call, but an existing dialog is kept and the new
        // binding is discarded.
        progressDialog?.also {
            return
        }

        progressDialog = Dialog(requireActivity(), R.style.CustomAlertDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(progressBinding.rootLayout)
            // Integer division truncates first: a 1080-pixel-wide screen gives 1080 / 100 = 10,
            // then 10 * 40 = 400 pixels square.
            val size = (DocumentUtils.getScreenWidth(requireActivity()) / 100) * 40
            window!!.setLayout(size, size)
            setOnKeyListener { dialogInterface, keyCode, event ->
                return@setOnKeyListener dismissOnBackKey(dialogInterface, keyCode, event)
            }
        }

    }

    fun showDialog() {
        // Only shows a dialog already built by showProgressDialog, and skips it if it is already
        // visible.
        progressDialog?.also {
            if(!it.isShowing) {
                it.show()
            }
        }
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    fun dpToPx(dp: Int): Int {
        val r: Resources = resources
        // Scales by the display density and rounds, for example 16 dp at density 2.0 gives 32
        // pixels.
        val px = Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                r.getDisplayMetrics()
            )
        )
        return px
    }

    fun logEvent(
        eventName: String, bundle: Bundle = Bundle(),
        function: Bundle.() -> Unit = {}
    ) {
        analytics?.also {
            // The caller's block runs first, so an app_info key it sets is then overwritten.
            bundle.function()
            bundle.putString("app_info", buildAppInfo())
            it.logEvent(eventName, bundle)
        }
    }
}
