// Stand-in for Fotoapparat's io.fotoapparat.result.transformer (io.fotoapparat:fotoapparat, not served).
package io.fotoapparat.result.transformer

import io.fotoapparat.parameter.Resolution

fun scaled(scaleFactor: Float): (Resolution) -> Resolution = {
    Resolution((it.width * scaleFactor).toInt(), (it.height * scaleFactor).toInt())
}
