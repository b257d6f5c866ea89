package sticker

import app.editor.text.TextFragmentHolder

/**
 * Bottom panel of the text editor; it looks up the editor's text screen when it starts.
 */
class GalleryFragment : TextFragmentHolder()
