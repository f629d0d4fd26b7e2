package app.scan.result

import ru.nordetia.qrscanner.R

/**
 * The given resource is passed as the title resource, with no title text.
 */
class CopyValueAction(titleRes: Int, val label: String?, val value: String) : CodeAction(R.drawable.ic_copy_w24, titleRes, null)
