package app.history.data

/**
 * The alias is the type stored in each history row. Declared in the order of the history icons.
 */
enum class HistoryType(val alias: String) {
    CALENDAR_EVENT("calendar_event"),
    CONTACT("contact"),
    DEEP_LINK("deep_link"),
    DRIVER_LICENSE("driver_license"),
    EMAIL("email"),
    GEO("geo_location"),
    ISBN("isbn"),
    PHONE("phone_number"),
    PRODUCT("product"),
    SMS("sms"),
    TEXT("text"),
    UNKNOWN("unknown"),
    URL("url"),
    WIFI("wifi"),
}
