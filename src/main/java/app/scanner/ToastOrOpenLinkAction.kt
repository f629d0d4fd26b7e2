/*
 * Acts as a no-argument action whose effect depends on mode. Mode 0 shows the
 * camera-permission-denied toast. Any other value opens the about URL from resources with an
 * ACTION_VIEW intent.
 */
package app.scanner

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import ru.nordetia.qrscanner.R

internal class ToastOrOpenLinkAction(
    private val context: Context,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> Toast.makeText(context, R.string.scanner_camera_permission_denied, Toast.LENGTH_SHORT).show()
            else -> {
                val url = context.getString(R.string.about_url)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // If no activity can handle the view intent, the exception is caught and a
                // no-browser toast is shown instead.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, R.string.error_no_browser_installed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
