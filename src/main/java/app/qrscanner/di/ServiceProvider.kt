/*
 * A provider whose providerId selects what get() builds from the AppComponent. Id 0 builds
 * Analytics, and 1 builds a CodeParser from the context and the analytics and crashlytics
 * providers. Id 2 returns the CrashlyticsDefaults reporter, and 3 builds a HistoryRepository over
 * the DAO provider. Id 4 returns the history DAO from a database named history. Any other id
 * throws AssertionError.
 */
package app.qrscanner.di

import app.qrscanner.analytics.Analytics
import app.qrscanner.crashlytics.Crashlytics
import app.qrscanner.crashlytics.CrashlyticsDefaults
import app.qrscanner.parser.CodeParser
import app.qrscanner.storage.dao.HistoryDao
import app.qrscanner.storage.mapper.HistoryCodeMapper
import app.qrscanner.storage.repository.HistoryRepository
import ru.nordetia.qrscanner.storage.database.HistoryDatabase

class ServiceProvider(val module: AppComponent, val providerId: Int) : o9.c_2 {
    override fun get(): Any = when (providerId) {
        0 -> {
            val context = module.contextModule.context
            R4.h.k(context)
            Analytics(context)
        }
        1 -> {
            val context = module.contextModule.context
            R4.h.k(context)
            // CodeParser gets Analytics and Crashlytics from the module's providers rather than
            // constructing them, so it receives whatever those providers return.
            val analytics = module.analyticsProvider.get() as Analytics
            val crashlytics = module.crashlyticsProvider.get() as Crashlytics
            val config = o6.d_2(5)
            CodeParser(context, analytics, crashlytics, config)
        }
        2 -> {
            val reporter = CrashlyticsDefaults.reporter
            R4.h.k(reporter)
            reporter
        }
        3 -> {
            val dao = module.historyDaoProvider.get() as HistoryDao
            // Each get() with id 3 creates a fresh HistoryCodeMapper for the repository.
            HistoryRepository(dao, HistoryCodeMapper())
        }
        4 -> {
            val context = module.contextModule.context
            R4.h.k(context)
            val dao = M5.b_2.k(context, "history", HistoryDatabase::class.java).b().historyDao()
            R4.h.k(dao)
            dao
        }
        else -> throw AssertionError(providerId)
    }
}
