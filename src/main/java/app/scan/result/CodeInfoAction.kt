/*
 * Implements a one-argument function whose behaviour is picked by the integer kind, so one class
 * serves several callback roles. Kinds 0 to 3 cast the receiver to a mutable CodeField list and
 * cast code to a calendar event, Wi-Fi, driver licence or contact code. Each of those kinds then
 * appends entries through CodeInfoFactory.addField in a fixed order. Any other kind reads the
 * receiver as a scope, owner as paged history items and code as a click callback, then makes three
 * calls. The caller must pair kind, owner and code consistently, or a cast throws
 * ClassCastException.
 */
package app.scan.result

import app.history.HistoryItemsLambda
import app.history.HistoryScaffoldLambda
import app.util.StringResolver
import m2.z_2
import ru.nordetia.qrscanner.core.model.domain.code.CalendarEventCode
import ru.nordetia.qrscanner.core.model.domain.code.ContactInfoCode
import ru.nordetia.qrscanner.core.model.domain.code.DriverLicenseCode
import ru.nordetia.qrscanner.core.model.domain.code.WifiCode
import java.text.DateFormat
import java.util.Date

/**
 * Fills the info field list of a scanned code, or the history list content, depending on [kind].
 */
class CodeInfoAction(
    val owner: Any?,
    val kind: Int,
    val code: Any?,
) : Function1<Any?, Unit> {

    /**
     * The list is changed in place, so the order of its entries follows the order of the addField
     * calls below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Unit {
        when (kind) {
            // Calendar event: start and end are formatted only when present, so a missing time
            // reaches addField as null.
            0 -> {
                val list = receiver as MutableList<CodeField>
                val code = code as CalendarEventCode
                CodeInfoFactory.addField(2131820804, code.summary, list)
                CodeInfoFactory.addField(2131820800, code.description, list)
                CodeInfoFactory.addField(2131820803, code.location, list)
                // Date treats the Long as epoch milliseconds, and DateFormat.getInstance() formats
                // it in the default locale and time zone.
                val start = code.start?.let { DateFormat.getInstance().format(Date(it)) }
                CodeInfoFactory.addField(2131820799, start, list)
                val end = code.end?.let { DateFormat.getInstance().format(Date(it)) }
                CodeInfoFactory.addField(2131820798, end, list)
                CodeInfoFactory.addField(2131820801, code.organizer, list)
                CodeInfoFactory.addField(2131820802, code.attendees, list)
            }

            1 -> {
                val list = receiver as MutableList<CodeField>
                // Only this branch reads owner, which it needs for the context used to resolve the
                // encryption label.
                val factory = owner as CodeInfoFactory
                val code = code as WifiCode
                CodeInfoFactory.addField(2131820850, code.ssid, list)
                val encryption = code.encryption
                // Chosen by enum ordinal, so reordering the enum changes the labels; an ordinal
                // above 2 throws IllegalStateException naming the value.
                val encryptionRes = when (encryption.ordinal) {
                    0 -> 2131820725
                    1 -> 2131820726
                    2 -> 2131820727
                    else -> throw IllegalStateException("Unknown wi-fi encryption type = $encryption")
                }
                // This is the only calendar, Wi-Fi or licence field whose value is resolved text
                // rather than a raw property.
                CodeInfoFactory.addField(2131820848, StringResolver.getString(factory.context, encryptionRes), list)
                CodeInfoFactory.addField(2131820849, code.password, list)
            }

            2 -> {
                val list = receiver as MutableList<CodeField>
                val code = code as DriverLicenseCode
                CodeInfoFactory.addField(2131820824, code.firstName, list)
                CodeInfoFactory.addField(2131820828, code.middleName, list)
                CodeInfoFactory.addField(2131820832, code.lastName, list)
                CodeInfoFactory.addField(2131820829, code.gender, list)
                CodeInfoFactory.addField(2131820825, code.birthDate, list)
                CodeInfoFactory.addField(2131820830, code.licenseNumber, list)
                CodeInfoFactory.addField(2131820826, code.issueDate, list)
                CodeInfoFactory.addField(2131820831, code.issuingCountry, list)
                CodeInfoFactory.addField(2131820827, code.expiryDate, list)
                CodeInfoFactory.addField(2131820823, code.documentType, list)
                // A null address still makes four addField calls, each with a null value through
                // the safe calls.
                val address = code.address
                CodeInfoFactory.addField(2131820820, address?.street, list)
                CodeInfoFactory.addField(2131820819, address?.city, list)
                CodeInfoFactory.addField(2131820822, address?.state, list)
                CodeInfoFactory.addField(2131820821, address?.postalCode, list)
            }

            3 -> {
                val list = receiver as MutableList<CodeField>
                val code = code as ContactInfoCode
                CodeInfoFactory.addField(2131820809, code.name, list)
                CodeInfoFactory.addField(2131820810, code.organization, list)
                CodeInfoFactory.addField(2131820816, code.title, list)
                // Adds one entry per phone in list order, titled by the phone type's ordinal; an
                // ordinal above 4 ends in a throw.
                for (phone in code.phones) {
                    // Title resource per phone type
                    val titleRes = when (phone.type.ordinal) {
                        0 -> 2131820811
                        1 -> 2131820815
                        2 -> 2131820813
                        3 -> 2131820812
                        4 -> 2131820814
                        else -> throw C2.c_2()
                    }
                    CodeInfoFactory.addField(titleRes, phone.number, list)
                }
                val addresses = code.addresses
                // Exactly one address uses the single-item title; zero or several use the other
                // title with a joined string, so an empty list gives "".
                if (addresses.size == 1) {
                    CodeInfoFactory.addField(2131820805, addresses.first(), list)
                } else {
                    // Each element goes through ListItemFormatter(0) before joining with the
                    // default ", " separator.
                    CodeInfoFactory.addField(2131820806, addresses.joinToString(transform = ListItemFormatter(0)), list)
                }
                val emails = code.emails
                if (emails.size == 1) {
                    val address = emails.first().address
                    // A lone email with a null address is shown as an empty string, not null.
                    CodeInfoFactory.addField(2131820807, address ?: "", list)
                } else {
                    // Joined with ListItemFormatter(1), which receives the email objects
                    // themselves rather than their addresses.
                    CodeInfoFactory.addField(2131820808, emails.joinToString(transform = ListItemFormatter(1)), list)
                }
                val urls = code.urls
                if (urls.size == 1) {
                    CodeInfoFactory.addField(2131820817, urls.first(), list)
                } else {
                    CodeInfoFactory.addField(2131820818, urls.joinToString(transform = ListItemFormatter(2)), list)
                }
            }

            else -> {
                // History branch: receiver, owner and code mean different things here than in
                // kinds 0 to 3.
                val scope = receiver as Y.g_2
                val historyItems = owner as androidx.paging.compose.d_2
                val onDetailsClick = code as (Any?) -> Any?
                val count = (historyItems.c.value as z_2).b()
                // The count comes from the paging items' current state and is passed with a
                // wrapped HistoryItemsLambda before the two following calls.
                Q3.d_2.j(scope, count, null, s0.a_2(-741784577, HistoryItemsLambda(historyItems, onDetailsClick), true), 6)
                // Both later calls wrap HistoryScaffoldLambda over the same items and differ only
                // in its first argument, 0 then 1.
                Q3.d_2.i(scope, s0.a_2(450329334, HistoryScaffoldLambda(0, historyItems), true))
                Q3.d_2.i(scope, s0.a_2(1274458477, HistoryScaffoldLambda(1, historyItems), true))
            }
        }
    }
}
