package app.scan.result

import android.content.Context
import androidx.annotation.StringRes
import app.actions.SessionToken
import app.codeinfo.CodeInfo
import dagger.hilt.android.qualifiers.ApplicationContext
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
class CodeActionFactory @Inject constructor(
    @ApplicationContext val context: Context,
    val sessionToken: SessionToken,
) {
    fun addEventFields(code: CalendarEventCode, fields: MutableList<CodeField>) {
        addField(2131820804, code.summary, fields)
        addField(2131820800, code.description, fields)
        addField(2131820803, code.location, fields)
        // Start and end are epoch milliseconds.
        addField(2131820799, code.dateStart?.let { DateFormat.getInstance().format(Date(it)) }, fields)
        addField(2131820798, code.dateEnd?.let { DateFormat.getInstance().format(Date(it)) }, fields)
        addField(2131820801, code.organizer, fields)
        addField(2131820802, code.status, fields)
    }

    fun addWifiFields(code: WifiCode, fields: MutableList<CodeField>) {
        addField(2131820850, code.ssid, fields)
        val encryptionRes = when (code.encryptionType) {
            WifiCode.Encryption.NONE -> 2131820725
            WifiCode.Encryption.WEP -> 2131820726
            WifiCode.Encryption.WPA -> 2131820727
        }
        addField(2131820848, context.getString(encryptionRes), fields)
        addField(2131820849, code.password, fields)
    }

    fun addDriverLicenseFields(code: DriverLicenseCode, fields: MutableList<CodeField>) {
        addField(2131820824, code.firstName, fields)
        addField(2131820828, code.middleName, fields)
        addField(2131820832, code.lastName, fields)
        addField(2131820829, code.gender, fields)
        addField(2131820825, code.birthDate, fields)
        addField(2131820830, code.licenseNumber, fields)
        addField(2131820826, code.issueDate, fields)
        addField(2131820831, code.issuingCountry, fields)
        addField(2131820827, code.expiryDate, fields)
        addField(2131820823, code.documentType, fields)
        val address = code.address
        addField(2131820820, address?.street, fields)
        addField(2131820819, address?.city, fields)
        addField(2131820822, address?.state, fields)
        addField(2131820821, address?.zip, fields)
    }

    fun addContactFields(code: ContactInfoCode, fields: MutableList<CodeField>) {
        addField(2131820809, code.name, fields)
        addField(2131820810, code.organization, fields)
        addField(2131820816, code.title, fields)
        for (phone in code.phones) {
            val titleRes = when (phone.type) {
                PhoneCode.Type.UNKNOWN -> 2131820811
                PhoneCode.Type.WORK -> 2131820815
                PhoneCode.Type.HOME -> 2131820813
                PhoneCode.Type.FAX -> 2131820812
                PhoneCode.Type.MOBILE -> 2131820814
            }
            addField(titleRes, phone.number, fields)
        }
        // Exactly one entry gets the singular title; zero or several get the plural title.
        val addresses = code.addresses
        if (addresses.size == 1) addField(2131820805, addresses.first(), fields)
        else addField(2131820806, addresses.joinToString(), fields)
        val emails = code.emails
        if (emails.size == 1) addField(2131820807, emails.first().address ?: "", fields)
        else addField(2131820808, emails.joinToString { it.address.orEmpty() }, fields)
        val urls = code.urls
        if (urls.size == 1) addField(2131820817, urls.first(), fields)
        else addField(2131820818, urls.joinToString(), fields)
    }

    companion object {
        /**
         * A null value adds no field.
         */
        fun addField(@StringRes title: Int, value: String?, fields: MutableList<CodeField>) {
            if (value != null) fields.add(CodeField(title, value))
        }

        fun codeInfo(@StringRes title: Int, actions: List<ResultError>, fill: (MutableList<CodeField>) -> Unit): CodeInfo =
            CodeInfo(title, ArrayList<CodeField>().also(fill), actions)
    }
}
