/*
 * Turns decoded codes of the richer types into ordered lists of titled text fields for the details
 * screen. Each add method appends to a list its caller owns, in a fixed order, and routes every
 * value through addField. Because addField drops nulls, absent data leaves no row rather than an
 * empty one. codeInfo creates that list, lets a fill function such as one of these methods
 * populate it, and wraps it with a title and actions in a CodeInfo. Only the Wi-Fi method uses the
 * injected context, to turn the encryption kind into text.
 */
package app.scan.result

import android.content.Context
import androidx.annotation.StringRes
import app.actions.CodeActionHelper
import app.codeinfo.CodeInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import ru.nordetia.qrscanner.R
import ru.nordetia.qrscanner.core.model.domain.code.CalendarEventCode
import ru.nordetia.qrscanner.core.model.domain.code.ContactInfoCode
import ru.nordetia.qrscanner.core.model.domain.code.DriverLicenseCode
import ru.nordetia.qrscanner.core.model.domain.code.PhoneCode
import ru.nordetia.qrscanner.core.model.domain.code.WifiCode
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

/**
 * Fills the field lists of the code types with many fields.
 */
class CodeInfoFactory @Inject constructor(
    @ApplicationContext val context: Context,
    val actionHelper: CodeActionHelper,
) {
    fun addEventFields(code: CalendarEventCode, fields: MutableList<CodeField>) {
        addField(R.string.field_event_summary, code.summary, fields)
        addField(R.string.field_event_description, code.description, fields)
        addField(R.string.field_event_location, code.location, fields)
        // Start and end are epoch milliseconds.
        addField(R.string.field_event_date_start, code.dateStart?.let { DateFormat.getInstance().format(Date(it)) }, fields)
        // Both dates are formatted in the default locale's date and time style, and a null end is
        // skipped, so an event with no end shows only its start.
        addField(R.string.field_event_date_end, code.dateEnd?.let { DateFormat.getInstance().format(Date(it)) }, fields)
        addField(R.string.field_event_organizer, code.organizer, fields)
        addField(R.string.field_event_status, code.status, fields)
    }

    fun addWifiFields(code: WifiCode, fields: MutableList<CodeField>) {
        addField(R.string.field_wifi_ssid, code.ssid, fields)
        // The when covers every Encryption value, so a new value won't compile until it gets a
        // label here. The label is resolved to text now because a field holds a string, not a
        // resource.
        val encryptionRes = when (code.encryptionType) {
            WifiCode.Encryption.NONE -> R.string.wifi_encryption_none
            WifiCode.Encryption.WEP -> R.string.wifi_encryption_wep
            WifiCode.Encryption.WPA -> R.string.wifi_encryption_wpa
        }
        addField(R.string.field_wifi_encryption, context.getString(encryptionRes), fields)
        addField(R.string.field_wifi_password, code.password, fields)
    }

    fun addDriverLicenseFields(code: DriverLicenseCode, fields: MutableList<CodeField>) {
        addField(R.string.field_license_first_name, code.firstName, fields)
        addField(R.string.field_license_middle_name, code.middleName, fields)
        addField(R.string.field_license_last_name, code.lastName, fields)
        addField(R.string.field_license_gender, code.gender, fields)
        addField(R.string.field_license_birth_date, code.birthDate, fields)
        addField(R.string.field_license_number, code.licenseNumber, fields)
        addField(R.string.field_license_issue_date, code.issueDate, fields)
        addField(R.string.field_license_issuing_country, code.issuingCountry, fields)
        addField(R.string.field_license_expiry_date, code.expiryDate, fields)
        addField(R.string.field_license_document_type, code.documentType, fields)
        // With no address at all the four safe calls give null, so no street, city, state or zip
        // rows appear. With an address, each missing part is skipped on its own.
        val address = code.address
        addField(R.string.field_license_street, address?.street, fields)
        addField(R.string.field_license_city, address?.city, fields)
        addField(R.string.field_license_state, address?.state, fields)
        addField(R.string.field_license_zip, address?.zip, fields)
    }

    fun addContactFields(code: ContactInfoCode, fields: MutableList<CodeField>) {
        addField(R.string.field_contact_name, code.name, fields)
        addField(R.string.field_contact_organization, code.organization, fields)
        addField(R.string.field_contact_title, code.title, fields)
        // Each phone gets its own row in list order, titled by its type, so two work numbers give
        // two rows with the same title.
        for (phone in code.phones) {
            val titleRes = when (phone.type) {
                PhoneCode.Type.UNKNOWN -> R.string.field_contact_phone
                PhoneCode.Type.WORK -> R.string.field_contact_phone_work
                PhoneCode.Type.HOME -> R.string.field_contact_phone_home
                PhoneCode.Type.FAX -> R.string.field_contact_phone_fax
                PhoneCode.Type.MOBILE -> R.string.field_contact_phone_mobile
            }
            addField(titleRes, phone.number, fields)
        }
        // Exactly one entry gets the singular title; zero or several get the plural title.
        val addresses = code.addresses
        // Several entries are joined with a comma and a space, e.g. addresses A and B give one row
        // reading "A, B".
        if (addresses.size == 1) addField(R.string.field_contact_address, addresses.first(), fields)
        else addField(R.string.field_contact_addresses, addresses.joinToString(), fields)
        val emails = code.emails
        // A lone email whose address is null still adds a row with an empty value, since only null
        // values are skipped. In the joined form a null address becomes an empty piece between
        // commas.
        if (emails.size == 1) addField(R.string.field_contact_email, emails.first().address ?: "", fields)
        else addField(R.string.field_contact_emails, emails.joinToString { it.address.orEmpty() }, fields)
        val urls = code.urls
        if (urls.size == 1) addField(R.string.field_contact_url, urls.first(), fields)
        else addField(R.string.field_contact_urls, urls.joinToString(), fields)
    }

    companion object {
        /**
         * A null value adds no field.
         */
        fun addField(@StringRes title: Int, value: String?, fields: MutableList<CodeField>) {
            // Empty strings pass this check and make a row, and the order of calls is the order of
            // rows.
            if (value != null) fields.add(CodeField(title, value))
        }

        /**
         * The list is new on each call and is filled before CodeInfo is built, so fill has to add
         * its fields synchronously.
         */
        fun codeInfo(@StringRes title: Int, actions: List<CodeAction>, fill: (MutableList<CodeField>) -> Unit): CodeInfo =
            CodeInfo(title, ArrayList<CodeField>().also(fill), actions)
    }
}
