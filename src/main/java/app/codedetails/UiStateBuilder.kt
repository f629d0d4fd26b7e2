/*
 * Turns the stored code into what the details screen shows. The code is loaded by id, and a when
 * over its concrete type builds a CodeInfo holding a title resource, labelled fields and actions.
 * Most actions wrap platform intents for the calendar, dialer, maps, email, SMS and Wi-Fi
 * settings, and others come from the action helper or the copy and open-URL types. Fields are
 * filled either through the CodeInfoFactory.codeInfo lambda or by adding to an ArrayList passed to
 * CodeInfo. Last, the fields are flattened into text for copying, and the result is written into
 * the view model's stateFlow.
 */
package app.codedetails

import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.provider.Settings
import app.actions.CodeActionHelper
import app.codeinfo.CodeInfo
import app.intents.IntentFactory
import app.review.ui.ContactIntents
import app.scan.result.CodeAction
import app.scan.result.CodeActionItem
import app.scan.result.CodeField
import app.scan.result.CodeInfoFactory
import app.scan.result.CopyValueAction
import app.scan.result.OpenUriAction
import app.scan.result.OpenUrlAction
import ru.nordetia.qrscanner.R
import ru.nordetia.qrscanner.core.model.domain.code.CalendarEventCode
import ru.nordetia.qrscanner.core.model.domain.code.ContactInfoCode
import ru.nordetia.qrscanner.core.model.domain.code.DeepLinkCode
import ru.nordetia.qrscanner.core.model.domain.code.DriverLicenseCode
import ru.nordetia.qrscanner.core.model.domain.code.EmailCode
import ru.nordetia.qrscanner.core.model.domain.code.GeoCode
import ru.nordetia.qrscanner.core.model.domain.code.IsbnCode
import ru.nordetia.qrscanner.core.model.domain.code.PhoneCode
import ru.nordetia.qrscanner.core.model.domain.code.ProductCode
import ru.nordetia.qrscanner.core.model.domain.code.SmsCode
import ru.nordetia.qrscanner.core.model.domain.code.TextCode
import ru.nordetia.qrscanner.core.model.domain.code.UnknownCode
import ru.nordetia.qrscanner.core.model.domain.code.UrlCode
import ru.nordetia.qrscanner.core.model.domain.code.WifiCode

/**
 * Called once from the view model's init; actionHelper supplies the string resolver for titled
 * actions and the searchAction builder.
 */
internal suspend fun CodeDetailsViewModel.buildUiState() {
    val code = repository.getCode(codeId)
    val actionHelper = codeInfoFactory.actionHelper

    // Any code type without a branch throws IllegalArgumentException before stateFlow is written.
    val codeInfo = when (code) {
        is CalendarEventCode -> {
            val actions = buildList {
                // ACTION_INSERT on the Events content URI opens a new-event editor prefilled from
                // the extras below.
                val calendarIntent = Intent(Intent.ACTION_INSERT).apply {
                    setData(CalendarContract.Events.CONTENT_URI)
                }
                calendarIntent.putExtra(CalendarContract.Events.TITLE, code.summary)
                calendarIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, code.location)
                calendarIntent.putExtra(CalendarContract.Events.DESCRIPTION, code.description)
                calendarIntent.putExtra(CalendarContract.Events.STATUS, code.status)
                calendarIntent.putExtra(CalendarContract.Events.ORGANIZER, code.organizer)
                // Times are given both as the EXTRA_EVENT_BEGIN_TIME/EXTRA_EVENT_END_TIME extras,
                // which the platform reads as epoch milliseconds, and as the DTSTART/DTEND column
                // keys.
                calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, code.dateStart)
                calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, code.dateEnd)
                calendarIntent.putExtra(CalendarContract.Events.DTEND, code.dateEnd)
                calendarIntent.putExtra(CalendarContract.Events.DTSTART, code.dateStart)

                add(CodeActionItem(R.drawable.ic_event_w24, R.string.action_add_event, intent = calendarIntent))

                // The location text doubles as the map query; an event without a location gets
                // only the add-event action.
                val geoUri = code.location
                if (geoUri != null) {
                    val intent = IntentFactory.mapIntent(geoUri)
                    add(CodeActionItem(R.drawable.ic_place_w24, R.string.action_show_map, intent = intent))
                }
            }
            // The builder takes the title and actions and passes the lambda the list to fill with
            // fields.
            CodeInfoFactory.codeInfo(R.string.screen_details_type_event, actions) { fields ->
                codeInfoFactory.addEventFields(code, fields)
            }
        }

        is ContactInfoCode -> {
            // The explicit CodeAction type lets the list mix CodeActionItem and OpenUrlAction; the
            // order is add contact, calls, map places, links, then emails.
            val actions = buildList<CodeAction> {
                val intent = ContactIntents.contactIntent(code)
                add(CodeActionItem(R.drawable.ic_person_add_w24, R.string.action_add_contact, intent = intent))

                // One dial action per phone, skipping phones whose number is null.
                code.phones.forEach { phone ->
                    val number = phone.number
                    if (number != null) {
                        val title = actionHelper.stringResolver.resolve(R.string.action_call_with_title, number)
                        // fromParts encodes the number, so characters such as '#' survive in the
                        // URI; ACTION_DIAL only prefills the dialer and places no call.
                        val dial = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
                        add(CodeActionItem(R.drawable.ic_call_w24, title = title, intent = dial))
                    }
                }

                code.addresses.forEach { address ->
                    val intent = IntentFactory.mapIntent(address)
                    add(
                        CodeActionItem(
                            R.drawable.ic_place_w24,
                            R.string.action_show_map,
                            intent = intent
                        )
                    )
                }

                code.urls.forEach { url ->
                    val link = CodeActionHelper.withScheme(url)
                    val title = actionHelper.stringResolver.resolve(R.string.action_url_with_title, url.removePrefix("https://"))
                    add(OpenUrlAction(link, title))
                }

                code.emails.forEach { email ->
                    val address = email.address
                    if (address != null) {
                        val title = actionHelper.stringResolver.resolve(R.string.action_write_email_with_title, address)
                        // A contact email has no subject or body, so both are passed as null.
                        val emailIntent = IntentFactory.emailIntent(address, null, null)
                        add(
                            CodeActionItem(
                                R.drawable.ic_email_w24,
                                title = title,
                                intent = emailIntent
                            )
                        )
                    }
                }
            }
            CodeInfoFactory.codeInfo(R.string.screen_details_type_contact, actions) { fields ->
                codeInfoFactory.addContactFields(code, fields)
            }
        }

        is DeepLinkCode -> {
            val uri = code.uri
            // Offers both opening the URI and searching for it; the URI is also the single field.
            val actions = listOf(
                OpenUriAction(uri),
                actionHelper.searchAction(R.string.action_search, uri)
            )
            val fields = ArrayList<CodeField>()
            CodeInfoFactory.addField(R.string.field_url, uri, fields)
            CodeInfo(R.string.screen_details_type_deep_link, fields, actions)
        }

        is DriverLicenseCode -> {
            // Fields only; this type offers no actions.
            CodeInfoFactory.codeInfo(R.string.screen_details_type_driver_license, emptyList()) { fields ->
                codeInfoFactory.addDriverLicenseFields(code, fields)
            }
        }

        is EmailCode -> {
            val body = code.body
            val subject = code.subject
            val address = code.address
            // With no address there is no action, but the address, subject and body are still
            // passed to addField.
            val actions = if (address != null) {
                val intent = IntentFactory.emailIntent(address, subject, body)
                val title = actionHelper.stringResolver.resolve(R.string.action_write_email_with_title, address)
                listOf(CodeActionItem(R.drawable.ic_email_w24, title = title, intent = intent))
            } else {
                emptyList()
            }
            val fields = ArrayList<CodeField>()
            CodeInfoFactory.addField(R.string.field_email_address, address, fields)
            CodeInfoFactory.addField(R.string.field_email_subject, subject, fields)
            CodeInfoFactory.addField(R.string.field_email_body, body, fields)
            CodeInfo(R.string.screen_details_type_email, fields, actions)
        }

        is GeoCode -> {
            val latitude = code.latitude
            val longitude = code.longitude
            val actions = listOf(
                CodeActionItem(
                    R.drawable.ic_place_w24,
                    R.string.action_show_map,
                    intent = IntentFactory.mapIntent("$latitude,$longitude")
                )
            )
            val fields = ArrayList<CodeField>()
            CodeInfoFactory.addField(R.string.field_geo_latitude, latitude.toString(), fields)
            CodeInfoFactory.addField(R.string.field_geo_longitude, longitude.toString(), fields)
            CodeInfo(R.string.screen_details_type_geo, fields, actions)
        }

        is IsbnCode -> {
            val isbn = code.isbn
            val actions = listOf(
                actionHelper.searchAction(R.string.action_search_isbn, isbn)
            )
            val fields = ArrayList<CodeField>()
            CodeInfoFactory.addField(R.string.field_isbn, isbn, fields)
            CodeInfo(R.string.screen_details_type_isbn, fields, actions)
        }

        is PhoneCode -> {
            val number = code.number
            // A null or empty number gives no actions; otherwise add-contact comes first, built
            // from a ContactInfoCode wrapping this PhoneCode, then dial.
            val actions = if (!number.isNullOrEmpty()) {
                val title = actionHelper.stringResolver.resolve(R.string.action_call_with_title, number)
                val dial = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
                val call = CodeActionItem(R.drawable.ic_call_w24, title = title, intent = dial)
                listOf(
                    CodeActionItem(
                        R.drawable.ic_person_add_w24, R.string.action_add_contact,
                        intent = ContactIntents.contactIntent(ContactInfoCode(phones = listOf(code)))
                    ),
                    call
                )
            } else {
                emptyList()
            }
            val fields = ArrayList<CodeField>()
            val type = code.type
            // The UNKNOWN type is left out; any other type shows its enum name as is.
            if (type != PhoneCode.Type.UNKNOWN) {
                CodeInfoFactory.addField(R.string.field_phone_type, type.name, fields)
            }

            // The check here is null only, so an empty number still gets a field though it gets no
            // actions.
            if (number != null) {
                CodeInfoFactory.addField(R.string.field_phone_number, number, fields)
            }
            CodeInfo(R.string.screen_details_type_phone, fields, actions)
        }

        is ProductCode -> {
            val productCode = code.code
            val actions = listOf(
                actionHelper.searchAction(R.string.action_search_product, productCode)
            )
            val fields = ArrayList<CodeField>()
            CodeInfoFactory.addField(R.string.field_product_code, productCode, fields)
            CodeInfo(R.string.screen_details_type_product, fields, actions)
        }

        is SmsCode -> {
            val phoneNumber = code.phoneNumber
            val message = code.message
            val actions = buildList {
                val smsIntent = Intent(Intent.ACTION_SENDTO)
                // The SMS action is always added; a null number gives "smsto:", which opens the
                // composer with no recipient, and the message goes in the "sms_body" extra.
                smsIntent.setData(Uri.parse("smsto:${phoneNumber ?: ""}"))
                smsIntent.putExtra("sms_body", message)
                add(CodeActionItem(R.drawable.ic_message_w24, R.string.action_write_sms, intent = smsIntent))

                // Call and add-contact need a non-blank number; the contact gets a PhoneCode of
                // type UNKNOWN.
                if (!phoneNumber.isNullOrBlank()) {
                    val title = actionHelper.stringResolver.resolve(R.string.action_call_with_title, phoneNumber)
                    val dial = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
                    add(CodeActionItem(R.drawable.ic_call_w24, title = title, intent = dial))
                    add(
                        CodeActionItem(
                            R.drawable.ic_person_add_w24,
                            R.string.action_add_contact,
                            intent = ContactIntents.contactIntent(
                                ContactInfoCode(phones = listOf(PhoneCode(phoneNumber, PhoneCode.Type.UNKNOWN)))
                            )
                        )
                    )
                }
            }
            val fields = ArrayList<CodeField>()
            CodeInfoFactory.addField(R.string.field_sms_number, phoneNumber, fields)
            CodeInfoFactory.addField(R.string.field_sms_message, message, fields)
            CodeInfo(R.string.screen_details_type_sms, fields, actions)
        }

        is TextCode -> {
            val text = code.text
            // Without text there is nothing to search, so the list is empty.
            val actions = if (text != null) {
                listOf(actionHelper.searchAction(R.string.action_search, text))
            } else {
                emptyList()
            }
            val fields = ArrayList<CodeField>()
            CodeInfoFactory.addField(R.string.field_text, text, fields)
            CodeInfo(R.string.screen_details_type_text, fields, actions)
        }

        is UnknownCode -> {
            // Shows only the raw data and offers no actions.
            val fields = ArrayList<CodeField>()
            CodeInfoFactory.addField(R.string.field_raw_data, code.rawData, fields)
            CodeInfo(R.string.screen_details_type_unknown, fields, emptyList<CodeAction>())
        }

        is UrlCode -> {
            // An empty URL counts as absent for the action, while the URL field below still gets
            // code.url unchanged.
            val url = code.url?.takeIf { it.isNotEmpty() }
            val actions = if (url != null) {
                val link = CodeActionHelper.withScheme(url)
                listOf(OpenUrlAction(link))
            } else {
                emptyList()
            }
            val fields = ArrayList<CodeField>()
            CodeInfoFactory.addField(R.string.field_url_title, code.title, fields)
            CodeInfoFactory.addField(R.string.field_url, code.url, fields)
            CodeInfo(R.string.screen_details_type_url, fields, actions)
        }

        is WifiCode -> {
            // The Wi-Fi settings action is always first; a copy action is added for the SSID and
            // for the password only when each is present.
            val actions = buildList<CodeAction> {
                add(
                    CodeActionItem(
                        R.drawable.ic_wifi_w24,
                        R.string.action_connect_wifi,
                        intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    )
                )

                val ssid = code.ssid
                if (ssid != null) {
                    // The resolved field name goes with the value into CopyValueAction.
                    val label = actionHelper.stringResolver.resolve(R.string.field_wifi_ssid)
                    add(CopyValueAction(R.string.action_copy_wifi_ssid, label, ssid))
                }

                val password = code.password
                if (password != null) {
                    val label = actionHelper.stringResolver.resolve(R.string.field_wifi_password)
                    add(CopyValueAction(R.string.action_copy_wifi_password, label, password))
                }
            }
            CodeInfoFactory.codeInfo(R.string.screen_details_type_wifi, actions) { fields ->
                codeInfoFactory.addWifiFields(code, fields)
            }
        }

        else -> throw IllegalArgumentException("Unknown code ${code}")
    }

    val fields = codeInfo.fields
    // Each field becomes "title: value" plus a newline, the last one included; with no fields the
    // copy text is null. E.g. titles resolving to "Latitude" and "Longitude" with values "55.75"
    // and "37.62" give "Latitude: 55.75\nLongitude: 37.62\n".
    val text = if (fields.isNotEmpty()) {
        buildString {
            fields.forEach {
                append(stringResolver.resolve(it.title)).append(": ").append(it.value).append('\n')
            }
        }
    } else {
        null
    }
    // copy keeps the other fields of the current state, such as isDeleted, and sets only codeId,
    // codeInfo and textToCopy.
    stateFlow.value = stateFlow.value.copy(codeId = codeId, codeInfo = codeInfo, textToCopy = text)
}
