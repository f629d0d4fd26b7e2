package app.scan.result

import ru.nordetia.qrscanner.R

// The title resource is only used when no title text is given.
class OpenUrlAction(val url: String, title: String? = null, titleRes: Int = R.string.action_open_in_browser, icon: Int = R.drawable.ic_open_in_browser_w24) : CodeAction(icon, if (title == null) titleRes else null, title)
