package about

import android.content.Context
import app.scanner.ToastOrOpenLinkAction

/**
 * Opens the about page in the browser.
 */
fun openAbout(context: Context) = ToastOrOpenLinkAction(context, 1)()
