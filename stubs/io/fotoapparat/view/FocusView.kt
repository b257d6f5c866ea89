// Stand-in for Fotoapparat's io.fotoapparat.view.FocusView (io.fotoapparat:fotoapparat, not served):
// the tap-to-focus overlay over the preview.
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Handles no taps and draws no marker, unlike the library's focus overlay.
 */
class FocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
