/*
 * Empty until loaded; isDeleted becomes true once the code is removed.
 */
package app.codedetails

import app.codeinfo.CodeInfo

data class UiState(
    val codeId: Long? = null,
    val codeInfo: CodeInfo? = null,
    val textToCopy: String? = null,
    val isDeleted: Boolean = false
)
