// Stand-in for Fotoapparat's io.fotoapparat.view.CameraView (io.fotoapparat:fotoapparat, not served):
// the preview surface. There is no camera device here, so it shows nothing.
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
