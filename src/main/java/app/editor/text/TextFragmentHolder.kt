/*
 * Holds on to the editor activity's current fragment, cast to TextFragment, by looking it up on
 * create and on resume. Subclasses then read it without a lookup.
 */
package app.editor.text

import android.os.Bundle
import androidx.fragment.app.Fragment
import net.ralritia.scanner.rnd.EditorActivity

abstract class TextFragmentHolder : Fragment() {

    private var cachedFragment: TextFragment? = null

    // Looks up the editor's current fragment once and keeps it.
    private fun getTextFragment(): TextFragment? {
        if (cachedFragment == null) {
            cachedFragment = (activity as EditorActivity?)!!.getCurrentFragment() as TextFragment
        }
        return cachedFragment
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        getTextFragment()
    }

    override fun onResume() {
        super.onResume()
        getTextFragment()
    }

    /**
     * Returns null until onCreate has run getTextFragment.
     */
    protected fun peekTextFragment(): TextFragment? = cachedFragment
}
