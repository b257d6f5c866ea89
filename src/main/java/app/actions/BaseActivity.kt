/*
 * Gives data-bound activities a common base: it wraps the base context in a saved or default
 * locale, inflates the layout through data binding, then asks the subclass for its view model and
 * its views. It also keeps one progress dialog at a time, logs analytics events tagged with build
 * info, and gates work behind a runtime permission check whose result arrives later through the
 * permission library's callbacks. Order matters: attachBaseContext runs before onCreate, and
 * onCreate sets analytics before setupView calls getLayoutRes, createViewModel and initViews, in
 * that order.
 */
package app.actions

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import net.ralritia.scanner.R
import app.databinding.AlertProgressDialogBinding
import app.pdf.util.DocUtils
import app.pdf.util.DocumentUtils
import app.pdf.util.LocaleUtil
import app.pdf.util.Preferences
import com.google.firebase.analytics.FirebaseAnalytics
import permission.dialog.PermissionCode
import pub.devrel.easypermissions.EasyPermissions as PermissionHelper
import pub.devrel.easypermissions.AppSettingsDialog
import java.util.Locale

abstract class BaseActivity<T : ViewDataBinding, B : BaseViewModel> : AppCompatActivity(), PermissionHelper.PermissionCallbacks {

    open lateinit var binding: T
    lateinit var viewModel: B
    private var progressDialog: Dialog? = null
    lateinit var attachedContext: Context
    lateinit var analytics: FirebaseAnalytics
    abstract fun getLayoutRes(): Int
    abstract fun initViews()
    /**
     * Must not return null, because setupView asserts on the result and throws otherwise.
     */
    abstract fun createViewModel(): B?

    override fun attachBaseContext(base: Context) {
        // Keeps the context exactly as the system passed it, before any locale wrapping.
        attachedContext = base
        val selectedLanguage = Preferences(
            base
        ).getString("SELECTED_LANGUAGE_KEY", null)

        var wrappedContext = base
        // Only a stored, non-empty language value changes the context handed to the superclass;
        // otherwise the unwrapped base is passed on.
        if (!TextUtils.isEmpty(selectedLanguage)) {
            wrappedContext = LocaleUtil.wrapContext(base, selectedLanguage)
        } else {
            LocaleUtil.wrapContext(
                base,
                Locale.getDefault().language)
        }

        super.attachBaseContext(wrappedContext)
    }

    /**
     * Hook that runWithPermission stores and that is invoked once the required permissions are
     * held.
     */
    interface PermissionCallback {
        fun onPermissionGranted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setupView so that subclasses can already log events from initViews.
        analytics = FirebaseAnalytics.getInstance(this)
        setupView()
    }

    /**
     * Joins three lines with the platform line separator, the last holding the current default
     * language code.
     */
    private fun buildAppInfo(): String {
        return StringBuilder().apply {
            append("APP VERSION: 1.2.9")
            append(System.getProperty("line.separator"))
            append("APP VERSION CODE: 60029")
            append(System.getProperty("line.separator"))
            append("COUNTRY_CODE: ${Locale.getDefault().language}")
        }.toString()
    }

    /**
     * Does nothing until onCreate has set analytics; app_info is put before the caller's block
     * runs, so a block that writes the same key overrides it.
     */
    fun eventLog(
        eventName: String,
        bundle: Bundle = Bundle(),
        function: Bundle .() -> Unit = {}
    ) {
        if (::analytics.isInitialized) {
            bundle.apply {
                putString("app_info", buildAppInfo())
                function()
            }
            analytics.logEvent(eventName, bundle)
        }
    }

    private fun setupView() {
        val contentScreen =
            DataBindingUtil.setContentView<T>(this, getLayoutRes())
        binding = contentScreen
        // Lets LiveData used in the layout's binding expressions update with, and stop with, this
        // activity's lifecycle.
        binding.lifecycleOwner = this
        viewModel = createViewModel()!!
        initViews()
    }

    /**
     * Each call dismisses any dialog still showing, then builds a new dialog and replaces the
     * reference, so dismissProgressDialog closes the one that remains.
     */
    fun showProgressDialog() {
        progressDialog?.dismiss()
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(this),
                R.layout.alert_progress_dialog,
                null,
                false
            ) as AlertProgressDialogBinding
        progressDialog = Dialog(this, R.style.CustomAlertDialog)
            .apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        progressDialog?.apply {
            setCancelable(false)
            setContentView(binding.rootLayout)
        }
        // Integer division truncates first: a 1080-pixel-wide screen gives 1080 / 100 = 10, times
        // 40 = 400, so a 400 by 400 square.
        val width = DocumentUtils.getScreenWidth(this) / 100 * 40
        progressDialog?.window!!.setLayout(width, width)
        progressDialog?.show()
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    private var permissionCallback: PermissionCallback? = null

    /**
     * The callback is stored even when permission is missing, so that onPermissionsGranted can run
     * it after the user grants; if permission is already held it runs at once.
     */
    fun runWithPermission(callback: PermissionCallback?) {
        permissionCallback = callback
        if (checkPermission()) {
            permissionCallback?.onPermissionGranted()
        }
    }

    @PermissionCode(101)
    fun checkPermission(): Boolean {
        // Returning false means the request was sent with code 101 and a rationale, and the
        // outcome comes back through onRequestPermissionsResult.
        val permissions = DocUtils.getRequiredPermissions()
        if (PermissionHelper.hasPermissions(this, *permissions)) {
            return true
        }
        PermissionHelper.requestPermissions(
            this,
            getString(R.string.camera_and_external),
            101,
            *permissions
        )
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the raw result to the library, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        if (permissionCallback != null) {
            // The library may report only part of the set as granted, so the full set is checked
            // again; if any is still missing, a message is shown and the activity closes.
            if (PermissionHelper.hasPermissions(this, *DocUtils.getRequiredPermissions())) {
                permissionCallback!!.onPermissionGranted()
            } else {
                Toast.makeText(this, R.string.camera_and_external, Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    /**
     * A permanent denial sends the user to the system settings dialog; any other denial closes the
     * activity.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        if (PermissionHelper.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Static entry point for Java callers; a null bundle or block is replaced with an empty
         * one before delegating to eventLog.
         */
        @JvmStatic
        fun logEvent(activity: BaseActivity<*, *>, eventName: String, bundle: Bundle?, function: (Bundle.() -> Unit)?, mask: Int, marker: Any?) =
            activity.eventLog(eventName, bundle ?: Bundle(), function ?: {})
    }
}
