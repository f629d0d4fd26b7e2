/*
 * Holds a URI for the details screen's open-app action.
 */
package app.scan.result

import ru.nordetia.qrscanner.R

/**
 * The label always comes from the resource, with the title text null.
 */
class OpenUriAction(val uri: String) : CodeAction(R.drawable.ic_open_in_new_w24, R.string.action_open_app, null)
