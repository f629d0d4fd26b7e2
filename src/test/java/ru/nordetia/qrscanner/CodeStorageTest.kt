/*
 * Checks the history storage round trip. Every code type is saved through the scan path by
 * storeCodes, read back through CodeRepository and compared by equality. One row is then deleted
 * to show that the others survive. A second test follows a single Wi-Fi row from the database to
 * its history list item, checking the stored type string, title, icon and id.
 */
package ru.nordetia.qrscanner

import app.data.CodeRepository
import app.history.data.HistoryRepository
import app.history.mapper.CodeInfoMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
import ru.nordetia.qrscanner.storage.database.DatabaseModule

@RunWith(RobolectricTestRunner::class)
class CodeStorageTest {
    /**
     * One value of each code type, with its fields filled in, so that equality after the round
     * trip catches any field the storage drops or swaps.
     */
    private val codes = listOf(
        CalendarEventCode(2_000L, 1_000L, "Yearly", "Hall", "Ann", "CONFIRMED", "Meeting"),
        ContactInfoCode(
            "Ann Lee", "Engineer", "Org", listOf(PhoneCode("+100", PhoneCode.Type.WORK)),
            listOf(EmailCode("ann@example.com")), listOf("Main St 1"), listOf("https://example.com"),
        ),
        DeepLinkCode("app://open/1"),
        DriverLicenseCode(
            DriverLicenseCode.Address("City", "ST", "Main St 1", "12345"),
            "19900101", "DL", "20300101", "Ann", "F", "20200101", "USA", "Lee", "D123", "M",
        ),
        EmailCode("ann@example.com", "Hi", "Body"),
        GeoCode(55.75, 37.62),
        IsbnCode("9780306406157"),
        PhoneCode("+100", PhoneCode.Type.MOBILE),
        ProductCode("4006381333931"),
        SmsCode("+100", "Hello"),
        TextCode("Plain text"),
        UnknownCode("raw"),
        UrlCode("Example", "https://example.com"),
        WifiCode(WifiCode.Encryption.WPA, "secret", "Home"),
    )

    @Test
    fun everyCodeTypeIsReadBackAsStoredAndDeleted() = runBlocking {
        // storeCodes returns ids in the order the codes were given, and the zip below relies on
        // that to pair each id with its code.
        val ids = storeCodes(*codes.toTypedArray())
        // Built over the same history database that storeCodes wrote to.
        val repository = CodeRepository(
            HistoryRepository(DatabaseModule.historyDao(DatabaseModule.historyDatabase(appContext)), CodeInfoMapper())
        )
        ids.zip(codes).forEach { (id, code) -> assertEquals(code, repository.getCode(id)) }

        // Deleting the first id must leave the second row readable, so deletion works by id and
        // does not empty the table.
        repository.localDataSource.deleteById(ids.first())
        assertNull(repository.localDataSource.dao.getById(ids.first()))
        assertEquals(codes[1], repository.getCode(ids[1]))
    }

    @Test
    fun historyRowsMapToTheirTypeTitleAndIcon() = runBlocking {
        val (id) = storeCodes(WifiCode(WifiCode.Encryption.NONE, null, "Cafe"))
        // Reads the raw row to check the stored type string before any mapping.
        val row = DatabaseModule.historyDao(DatabaseModule.historyDatabase(appContext)).getById(id)!!
        assertEquals("wifi", row.type)
        // Maps in two steps, database row to code info and code info to list item; the title comes
        // from the network name Cafe.
        val item = app.history.HistoryItemUiMapper().toHistoryItemUi(CodeInfoMapper().toCodeInfo(row))
        assertEquals("Cafe", item.title)
        assertEquals(R.drawable.ic_history_wifi, item.icon)
        assertEquals(id, item.id)
    }
}
