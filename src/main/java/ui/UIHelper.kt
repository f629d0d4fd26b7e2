/*
 * Hilt can construct this class through its empty injected constructor; it holds no members.
 */
package ui

import javax.inject.Inject

class UIHelper @Inject constructor()
