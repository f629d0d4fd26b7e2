/*
 * Builds an Intent that opens the contacts app's insert screen, prefilled from a scanned contact
 * code. Name, company, job title and the first postal address go in as plain extras. Every phone,
 * email and website becomes one ContentValues row in the DATA extra, tagged with its MIME type so
 * the contacts app knows which kind of data it holds.
 */
package app.review.ui

import android.content.ContentValues
import android.content.Intent
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Website
import ru.nordetia.qrscanner.core.model.domain.code.ContactInfoCode
import ru.nordetia.qrscanner.core.model.domain.code.PhoneCode

object ContactIntents {
    /**
     * Opens the contacts app's new-contact screen, filled from the code.
     */
    fun contactIntent(code: ContactInfoCode): Intent {
        val data = ArrayList<ContentValues>()
        code.phones.forEach { phone ->
            data += ContentValues().apply {
                put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                put(Phone.NUMBER, phone.number)
                // Phone types map onto ContactsContract types one-to-one, except that FAX becomes
                // TYPE_FAX_WORK and UNKNOWN becomes TYPE_OTHER.
                put(
                    Phone.TYPE, when (phone.type) {
                        PhoneCode.Type.WORK -> Phone.TYPE_WORK
                        PhoneCode.Type.HOME -> Phone.TYPE_HOME
                        PhoneCode.Type.FAX -> Phone.TYPE_FAX_WORK
                        PhoneCode.Type.MOBILE -> Phone.TYPE_MOBILE
                        PhoneCode.Type.UNKNOWN -> Phone.TYPE_OTHER
                    }
                )
            }
        }
        code.emails.forEach { email ->
            data += ContentValues().apply {
                put(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
                put(Email.ADDRESS, email.address)
            }
        }
        code.urls.forEach { url ->
            data += ContentValues().apply {
                put(ContactsContract.Data.MIMETYPE, Website.CONTENT_ITEM_TYPE)
                put(Website.URL, url)
            }
        }
        return Intent(ContactsContract.Intents.Insert.ACTION).apply {
            type = ContactsContract.RawContacts.CONTENT_TYPE
            putExtra(ContactsContract.Intents.Insert.NAME, code.name)
            putExtra(ContactsContract.Intents.Insert.COMPANY, code.organization)
            putExtra(ContactsContract.Intents.Insert.JOB_TITLE, code.title)
            // Only the first address is passed and the rest are dropped; an empty list passes
            // null.
            putExtra(ContactsContract.Intents.Insert.POSTAL, code.addresses.firstOrNull())
            // The DATA extra takes an ArrayList of ContentValues, which is why data is built as an
            // ArrayList rather than a List.
            putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data)
        }
    }
}
