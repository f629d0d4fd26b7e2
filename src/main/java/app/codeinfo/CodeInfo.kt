package app.codeinfo

import androidx.annotation.StringRes
import app.scan.result.CodeField
import app.scan.result.CodeAction

/**
 * What the details screen shows of a code: its type title, its fields and its actions.
 */
data class CodeInfo(@StringRes val title: Int, val fields: List<CodeField>, val actions: List<CodeAction>)
