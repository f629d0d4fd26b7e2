/*
 * Rebuilds objects of thirty types from an Android Parcel, chosen by the integer given when the
 * creator is made. Kinds 0 to 12 and 21 read untagged values in a fixed order, so each read must
 * line up with the order the data was written in. Kind 20 hands the parcel to the result type's
 * own constructor. Every other kind reads a header that gives an end position, then loops over
 * tagged fields until that position, stores each known field id into a local that starts at a
 * default, and passes unknown ids to the skip routine before building the result from the locals.
 * newArray maps the same kinds to arrays of the same types, so the two when blocks must stay in
 * step.
 */
package app.codes.serializers

import safeparcel.ParcelReader
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.internal.location.zzaa
import com.google.android.gms.internal.location.zzba
import com.google.android.gms.internal.location.zzbc
import com.google.android.gms.internal.location.zzbe
import com.google.android.gms.internal.location.zzj
import com.google.android.gms.internal.location.zzl
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.zzbj
import com.google.android.gms.location.zzbo
import com.google.android.gms.location.zzs
import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel
import ru.nordetia.qrscanner.core.model.domain.code.CalendarEventCode
import ru.nordetia.qrscanner.core.model.domain.code.ContactInfoCode
import ru.nordetia.qrscanner.core.model.domain.code.DeepLinkCode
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

// One creator shared by many parcelable types; [kind] selects which type is read and which array is made.
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
  /**
   * Returns the built object typed as Any, so callers must cast it. Each branch advances the
   * parcel's read position past what it consumed, which matters when several values are read in a
   * row from the same parcel.
   */
  override fun createFromParcel(parcel: Parcel): Any = when (kind) {
    0 -> run {
      // A leading int marks presence: 0 means null and no long follows, and any other value means
      // a long follows. For example, an int of 1 followed by the long 42 gives 42, while a lone 0
      // gives null and leaves the next int to be read for dateEnd.
      val dateStart = if (parcel.readInt() == 0) null else parcel.readLong()
      val dateEnd = if (parcel.readInt() == 0) null else parcel.readLong()
      // The five strings come after both dates in this order, so reordering these reads would give
      // each value to the wrong field.
      val summary: String? = parcel.readString()
      val description: String? = parcel.readString()
      val location: String? = parcel.readString()
      val organizer: String? = parcel.readString()
      val status: String? = parcel.readString()

      CalendarEventCode(dateStart, dateEnd, summary, description, location, organizer, status)
    }
    1 -> run {
      val name: String? = parcel.readString()
      val title: String? = parcel.readString()
      val organization: String? = parcel.readString()

      // A count comes before the items, and each item is read by PhoneCode's own creator from the
      // same parcel. A count of 0 gives an empty list, and a negative count makes the ArrayList
      // constructor throw IllegalArgumentException.
      val phonesSize: Int = parcel.readInt()
      val phones = ArrayList<PhoneCode>(phonesSize).apply {
        repeat(phonesSize) {
          add(PhoneCode.CREATOR.createFromParcel(parcel))
        }
      }

      // Emails follow the phones and use the same count-then-items layout, so they must be read
      // after the phones.
      val emailsSize: Int = parcel.readInt()
      val emails = ArrayList<EmailCode>(emailsSize).apply {
        repeat(emailsSize) {
          add(EmailCode.CREATOR.createFromParcel(parcel))
        }
      }

      // createStringArrayList returns null when the stored length is negative, which is why these
      // two lists are nullable while phones and emails are always built.
      val addresses: List<String?>? = parcel.createStringArrayList()
      val urls: List<String?>? = parcel.createStringArrayList()

      ContactInfoCode(name, title, organization, phones, emails, addresses, urls)
    }
    2 -> run {
      val uri: String? = parcel.readString()

      DeepLinkCode(uri)
    }
    3 -> run {
      val address: String? = parcel.readString()
      val subject: String? = parcel.readString()
      val body: String? = parcel.readString()

      EmailCode(address, subject, body)
    }
    4 -> run {
      // Two doubles are read in order, latitude then longitude, with no null marker, so both are
      // always present.
      val latitude = parcel.readDouble()
      val longitude = parcel.readDouble()

      GeoCode(latitude, longitude)
    }
    5 -> run {
      val isbn: String? = parcel.readString()

      IsbnCode(isbn)
    }
    // The number string is read before the type name, because Kotlin evaluates arguments left to
    // right. A null type name throws NullPointerException at !!, and a name that matches no
    // PhoneType constant makes valueOf throw IllegalArgumentException.
    6 -> PhoneCode(parcel.readString(), PhoneType.valueOf(parcel.readString()!!))
    7 -> run {
      val code: String? = parcel.readString()

      ProductCode(code)
    }
    8 -> run {
      val phoneNumber: String? = parcel.readString()
      val message: String? = parcel.readString()

      SmsCode(phoneNumber, message)
    }
    9 -> run {
      val text: String? = parcel.readString()

      TextCode(text)
    }
    10 -> run {
      val rawData = parcel.readString()

      UnknownCode(rawData)
    }
    11 -> run {
      val title: String? = parcel.readString()
      val url: String? = parcel.readString()

      UrlCode(title, url)
    }
    // Arguments are read left to right: the encryption name first, then the two strings. The null
    // and unknown-name failures described for kind 6 apply to the first read.
    12 -> WifiCode(WifiEncryption.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString())
    13 -> run {
      // The header read gives the position where this object's data ends. The loop below consumes
      // tagged fields until the read position reaches it.
      val end = ParcelReader.readHeader(parcel)
      var width = 0
      var height = 0
      var rotation = 0
      var colorFormat = 0
      // A field missing from the parcel keeps its zero default here.
      var timestampMillis: Long = 0
      while (parcel.dataPosition() < end) {
        val key = parcel.readInt()
        // Int.toChar keeps only the low 16 bits, so the field id comes from the key's lower half
        // while the whole key is passed to the reader. Fields may arrive in any order, and an id
        // that appears twice leaves the later value.
        when (key.toChar()) {
          1.toChar() -> width = ParcelReader.readInt(parcel, key)
          2.toChar() -> height = ParcelReader.readInt(parcel, key)
          3.toChar() -> rotation = ParcelReader.readInt(parcel, key)
          4.toChar() -> timestampMillis = ParcelReader.readLong(parcel, key)
          5.toChar() -> colorFormat = ParcelReader.readInt(parcel, key)
          else -> ParcelReader.skipUnknownField(parcel, key)
        }
      }
      // Called once the loop has reached end, with the same end position returned by the header
      // read.
      ParcelReader.assertEnd(parcel, end)
      // The constructor takes the timestamp first even though its field id is 4, so argument order
      // does not follow id order.
      VisionImageMetadataParcel(timestampMillis, width, height, rotation, colorFormat)
    }
    14 -> run {
      val end = ParcelReader.readHeader(parcel)
      var status: Status? = null
      while (parcel.dataPosition() < end) {
        val key = parcel.readInt()
        when (key.toChar()) {
          1.toChar() -> status = ParcelReader.readParcelable(parcel, key, Status.CREATOR)
          else -> ParcelReader.skipUnknownField(parcel, key)
        }
      }
      ParcelReader.assertEnd(parcel, end)
      // If field 1 is absent, status stays null and is passed on as null.
      zzaa(status)
    }
    15 -> run {
      val end = ParcelReader.readHeader(parcel)
      var locationRequest: LocationRequest? = null
      // Defaults for absent fields come from values held by the result type. Ids 2 to 4 have no
      // branch here, so they go to the skip routine.
      var trustedApps = zzba.m
      var packageName: String? = null
      var locationProviderTag: String? = null
      var useFusedLocationProvider = false
      var savesWidget = false
      var disabledDueToThrottling = false
      var forcesAndroidGpsMeasurementProvider = false
      var isObfuscationNeeded = false
      var packageNameForObfuscation: String? = null
      // With no field 14 in the parcel, the batch limit stays at Long.MAX_VALUE.
      var maxLocationsPerBatch: Long = Long.Companion.MAX_VALUE
      while (parcel.dataPosition() < end) {
        val key = parcel.readInt()
        when (key.toChar()) {
          1.toChar() -> locationRequest = ParcelReader.readParcelable(parcel, key, LocationRequest.CREATOR)
          5.toChar() -> trustedApps = ParcelReader.readTypedList(parcel, key, ClientIdentity.CREATOR)
          6.toChar() -> packageName = ParcelReader.readString(parcel, key)
          7.toChar() -> useFusedLocationProvider = ParcelReader.readBoolean(parcel, key)
          8.toChar() -> savesWidget = ParcelReader.readBoolean(parcel, key)
          9.toChar() -> disabledDueToThrottling = ParcelReader.readBoolean(parcel, key)
          10.toChar() -> locationProviderTag = ParcelReader.readString(parcel, key)
          11.toChar() -> forcesAndroidGpsMeasurementProvider = ParcelReader.readBoolean(parcel, key)
          12.toChar() -> isObfuscationNeeded = ParcelReader.readBoolean(parcel, key)
          13.toChar() -> packageNameForObfuscation = ParcelReader.readString(parcel, key)
          14.toChar() -> maxLocationsPerBatch = ParcelReader.readLong(parcel, key)
          else -> ParcelReader.skipUnknownField(parcel, key)
        }
      }
      ParcelReader.assertEnd(parcel, end)
      zzba(
        locationRequest,
        trustedApps,
        packageName,
        useFusedLocationProvider,
        savesWidget,
        disabledDueToThrottling,
        locationProviderTag,
        forcesAndroidGpsMeasurementProvider,
        isObfuscationNeeded,
        packageNameForObfuscation,
        maxLocationsPerBatch
      )
    }
    16 -> run {
      val end = ParcelReader.readHeader(parcel)
      // version defaults to 1 when field 1 is absent. The same default is used in kinds 19 and 23.
      var version = 1
      var locationSettingsRequest: zzba? = null
      var requestLocationSettingsUpdatesCallback: IBinder? = null
      var pendingIntent: PendingIntent? = null
      var getCurrentLocationCallback: IBinder? = null
      var lastLocationCallback: IBinder? = null
      while (parcel.dataPosition() < end) {
        val key = parcel.readInt()
        when (key.toChar()) {
          1.toChar() -> version = ParcelReader.readInt(parcel, key)
          // Field 2 is parsed with zzba.CREATOR, which reads the same type that kind 15 builds.
          2.toChar() -> locationSettingsRequest = ParcelReader.readParcelable(parcel, key, zzba.CREATOR)
          3.toChar() -> requestLocationSettingsUpdatesCallback = ParcelReader.readIBinder(parcel, key)
          4.toChar() -> pendingIntent = ParcelReader.readParcelable(parcel, key, PendingIntent.CREATOR)
          5.toChar() -> getCurrentLocationCallback = ParcelReader.readIBinder(parcel, key)
          6.toChar() -> lastLocationCallback = ParcelReader.readIBinder(parcel, key)
          else -> ParcelReader.skipUnknownField(parcel, key)
        }
      }
      ParcelReader.assertEnd(parcel, end)
      zzbc(
        version,
        locationSettingsRequest,
        requestLocationSettingsUpdatesCallback,
        pendingIntent,
        getCurrentLocationCallback,
        lastLocationCallback
      )
    }
    17 -> run {
      val end = ParcelReader.readHeader(parcel)
      var deviceId: String? = null
      var expirationTime: Long = 0
      var geofenceType: Short = 0
      var latitude = 0.0
      var longitude = 0.0
      var radius = 0.0f
      var transitionTypes = 0
      var loiteringDelay = 0
      // Unlike the other ints in this branch, notificationResponsiveness defaults to -1 rather
      // than 0 when absent.
      var notificationResponsiveness = -1
      while (parcel.dataPosition() < end) {
        val key = parcel.readInt()
        when (key.toChar()) {
          1.toChar() -> deviceId = ParcelReader.readString(parcel, key)
          2.toChar() -> expirationTime = ParcelReader.readLong(parcel, key)
          3.toChar() -> {
            // Field 3 is read as a raw int after checkSize with 4, then narrowed. toShort keeps
            // the low 16 bits, so 65537 becomes 1 and 65535 becomes -1.
            ParcelReader.checkSize(parcel, key, 4)
            geofenceType = parcel.readInt().toShort()
          }
          4.toChar() -> latitude = ParcelReader.readDouble(parcel, key)
          5.toChar() -> longitude = ParcelReader.readDouble(parcel, key)
          6.toChar() -> radius = ParcelReader.readFloat(parcel, key)
          7.toChar() -> transitionTypes = ParcelReader.readInt(parcel, key)
          8.toChar() -> loiteringDelay = ParcelReader.readInt(parcel, key)
          9.toChar() -> notificationResponsiveness = ParcelReader.readInt(parcel, key)
          else -> ParcelReader.skipUnknownField(parcel, key)
        }
      }
      ParcelReader.assertEnd(parcel, end)
      // Argument order differs from id order: transitionTypes (id 7) is passed second, and
      // expirationTime (id 2) is passed seventh.
      zzbe(
        deviceId,
        transitionTypes,
        geofenceType,
        latitude,
        longitude,
        radius,
        expirationTime,
        loiteringDelay,
        notificationResponsiveness
      )
    }
    18 -> run {
      val end = ParcelReader.readHeader(parcel)
      var locationRequestUnbundled = zzj.f
      var trustedApps = zzj.e
      var packageName: String? = null
      while (parcel.dataPosition() < end) {
        val key = parcel.readInt()
        when (key.toChar()) {
          // Field 1 is parsed with zzs.CREATOR and field 2 as a list of ClientIdentity. Both keep
          // the zzj defaults when absent.
          1.toChar() -> locationRequestUnbundled = ParcelReader.readParcelable(parcel, key, zzs.CREATOR)
          2.toChar() -> trustedApps = ParcelReader.readTypedList(parcel, key, ClientIdentity.CREATOR)
          3.toChar() -> packageName = ParcelReader.readString(parcel, key)
          else -> ParcelReader.skipUnknownField(parcel, key)
        }
      }
      ParcelReader.assertEnd(parcel, end)
      zzj(locationRequestUnbundled, trustedApps, packageName)
    }
    19 -> run {
      val end = ParcelReader.readHeader(parcel)
      var version = 1
      var locationSettingsStatesRequest: zzj? = null
      var stopLocationSettingsUpdatesCallback: IBinder? = null
      var pendingIntent: IBinder? = null
      while (parcel.dataPosition() < end) {
        val key = parcel.readInt()
        when (key.toChar()) {
          1.toChar() -> version = ParcelReader.readInt(parcel, key)
          // Field 2 uses zzj.CREATOR, which reads the same type that kind 18 builds.
          2.toChar() -> locationSettingsStatesRequest = ParcelReader.readParcelable(parcel, key, zzj.CREATOR)
          3.toChar() -> stopLocationSettingsUpdatesCallback = ParcelReader.readIBinder(parcel, key)
          4.toChar() -> pendingIntent = ParcelReader.readIBinder(parcel, key)
          else -> ParcelReader.skipUnknownField(parcel, key)
        }
      }
      ParcelReader.assertEnd(parcel, end)
      zzl(version, locationSettingsStatesRequest, stopLocationSettingsUpdatesCallback, pendingIntent)
    }
    // The parcel goes straight to ActivityResult's own Parcel constructor, which does all the
    // reading for this kind.
    20 -> ActivityResult(parcel)
    21 -> run {
      // The class loaders passed are those of IntentSender and Intent. A null intentSender throws
      // NullPointerException at !!, while fillInIntent may be null.
      val intentSender: IntentSender =
        parcel.readParcelable<IntentSender>(
          IntentSender::class.java.classLoader
        )!!
      val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
      // Two ints follow the two parcelables, flag values before the mask.
      val flagsValues = parcel.readInt()
      val flagsMask = parcel.readInt()

      IntentSenderRequest(intentSender, fillInIntent, flagsValues, flagsMask)
    }
    22 -> run {
      val end = ParcelReader.readHeader(parcel)
      var geofenceList: ArrayList<zzbe?>? = null
      var initialTrigger = 0
      // clientSupplied starts as an empty string but tag starts as null, so an absent field 3 and
      // an absent field 4 reach the constructor as different values.
      var clientSupplied: String? = ""
      var tag: String? = null
      while (parcel.dataPosition() < end) {
        val key = parcel.readInt()
        when (key.toChar()) {
          // List elements are read with zzbe.CREATOR, which reads the same type that kind 17
          // builds.
          1.toChar() -> geofenceList = ParcelReader.readTypedList(parcel, key, zzbe.CREATOR)
          2.toChar() -> initialTrigger = ParcelReader.readInt(parcel, key)
          3.toChar() -> clientSupplied = ParcelReader.readString(parcel, key)
          4.toChar() -> tag = ParcelReader.readString(parcel, key)
          else -> ParcelReader.skipUnknownField(parcel, key)
        }
      }
      ParcelReader.assertEnd(parcel, end)
      GeofencingRequest(geofenceList, initialTrigger, clientSupplied, tag)
    }
    23 -> run {
      val end = ParcelReader.readHeader(parcel)
      var version = 1
      var revision = 1
      var maxAgeNs: Long = 0
      var errorCode = 1000
      var locationFixStats: Array<zzbo>? = null
      while (parcel.dataPosition() < end) {
        val key = parcel.readInt()
        when (key.toChar()) {
          // Ids are crossed against the names: id 1 fills revision and id 2 fills version. Further
          // down, revision is stored into b and version into c.
          1.toChar() -> revision = ParcelReader.readInt(parcel, key)
          2.toChar() -> version = ParcelReader.readInt(parcel, key)
          3.toChar() -> maxAgeNs = ParcelReader.readLong(parcel, key)
          4.toChar() -> errorCode = ParcelReader.readInt(parcel, key)
          5.toChar() -> locationFixStats = ParcelReader.readTypedArray(parcel, key, zzbo.CREATOR)
          else -> ParcelReader.skipUnknownField(parcel, key)
        }
      }
      ParcelReader.assertEnd(parcel, end)
      // The object is made with its no-argument constructor, and then all five values are written
      // into it, so anything that constructor set for those five is replaced.
      LocationAvailability().apply {
        b = revision
        c = version
        d = maxAgeNs
        e = errorCode
        f = locationFixStats
      }
    }
    24 -> run {
      val end = ParcelReader.readHeader(parcel)
      // Defaults apply field by field. For example, a parcel holding only id 2 gives the written
      // interval, with every other value left at the default shown here.
      var quality = 102
      var interval: Long = 3600000
      var minUpdateInterval: Long = 600000
      var isIntervalExplicit = false
      var maxUpdateInterval = Long.Companion.MAX_VALUE
      var maxUpdates = Int.Companion.MAX_VALUE
      var minUpdateDistanceMeters = 0.0f
      var maxUpdateDelay: Long = 0
      var isFromHiddenApi = false
      while (parcel.dataPosition() < end) {
        val key = parcel.readInt()
        when (key.toChar()) {
          1.toChar() -> quality = ParcelReader.readInt(parcel, key)
          2.toChar() -> interval = ParcelReader.readLong(parcel, key)
          3.toChar() -> minUpdateInterval = ParcelReader.readLong(parcel, key)
          4.toChar() -> isIntervalExplicit = ParcelReader.readBoolean(parcel, key)
          5.toChar() -> maxUpdateInterval = ParcelReader.readLong(parcel, key)
          6.toChar() -> maxUpdates = ParcelReader.readInt(parcel, key)
          7.toChar() -> minUpdateDistanceMeters = ParcelReader.readFloat(parcel, key)
          8.toChar() -> maxUpdateDelay = ParcelReader.readLong(parcel, key)
          9.toChar() -> isFromHiddenApi = ParcelReader.readBoolean(parcel, key)
          else -> ParcelReader.skipUnknownField(parcel, key)
        }
      }
      ParcelReader.assertEnd(parcel, end)
      // LocationRequest(0) is built first, and then its nine assigned fields are overwritten, so
      // the constructor argument has no effect on those nine.
      LocationRequest(0).apply {
        b = quality
        c = interval
        d = minUpdateInterval
        e = isIntervalExplicit
        f = maxUpdateInterval
        g = maxUpdates
        h = minUpdateDistanceMeters
        i = maxUpdateDelay
        j = isFromHiddenApi
      }
    }
    25 -> run {
      val end = ParcelReader.readHeader(parcel)
      // With no field 1, the list stays at LocationResult.c.
      var locations: List<Location?> = LocationResult.c
      while (parcel.dataPosition() < end) {
        val key = parcel.readInt()
        when (key.toChar()) {
          1.toChar() -> locations = ParcelReader.readTypedList(parcel, key, Location.CREATOR)
          else -> ParcelReader.skipUnknownField(parcel, key)
        }
      }
      ParcelReader.assertEnd(parcel, end)
      LocationResult(locations)
    }
    26 -> run {
      val end = ParcelReader.readHeader(parcel)
      // All three strings default to an empty string. Id 5 fills statusCodes, which the
      // constructor takes first, ahead of the values from ids 1 and 2.
      var statusCodes: String? = ""
      var resolution: String? = ""
      var resolutionDeepLink: String? = ""
      while (parcel.dataPosition() < end) {
        val key = parcel.readInt()
        when (key.toChar()) {
          1.toChar() -> resolution = ParcelReader.readString(parcel, key)
          2.toChar() -> resolutionDeepLink = ParcelReader.readString(parcel, key)
          5.toChar() -> statusCodes = ParcelReader.readString(parcel, key)
          else -> ParcelReader.skipUnknownField(parcel, key)
        }
      }
      ParcelReader.assertEnd(parcel, end)
      zzbj(statusCodes, resolution, resolutionDeepLink)
    }
    27 -> run {
      val end = ParcelReader.readHeader(parcel)
      // Id 4 has no branch and is skipped. requests stays null when id 1 is absent.
      var requests: List<LocationRequest>? = null
      var alwaysShow = false
      var needBle = false
      var requestParams: zzbj? = null
      while (parcel.dataPosition() < end) {
        val key = parcel.readInt()
        when (key.toChar()) {
          1.toChar() -> requests = ParcelReader.readTypedList(parcel, key, LocationRequest.CREATOR)
          2.toChar() -> alwaysShow = ParcelReader.readBoolean(parcel, key)
          3.toChar() -> needBle = ParcelReader.readBoolean(parcel, key)
          5.toChar() -> requestParams = ParcelReader.readParcelable(parcel, key, zzbj.CREATOR)
          else -> ParcelReader.skipUnknownField(parcel, key)
        }
      }
      ParcelReader.assertEnd(parcel, end)
      LocationSettingsRequest(requests, alwaysShow, needBle, requestParams)
    }
    28 -> run {
      val end = ParcelReader.readHeader(parcel)
      var status: Status? = null
      var locationSettingsStates: LocationSettingsStates? = null
      while (parcel.dataPosition() < end) {
        val key = parcel.readInt()
        when (key.toChar()) {
          // Both nested objects are read through their types' CREATOR fields, and each stays null
          // when its field is absent.
          1.toChar() -> status = ParcelReader.readParcelable(parcel, key, Status.CREATOR)
          2.toChar() -> locationSettingsStates =
            ParcelReader.readParcelable(parcel, key, LocationSettingsStates.CREATOR)
          else -> ParcelReader.skipUnknownField(parcel, key)
        }
      }
      ParcelReader.assertEnd(parcel, end)
      LocationSettingsResult(status, locationSettingsStates)
    }
    else -> run {
      // Any kind not matched above, such as 29 or -1, is read as LocationSettingsStates, and all
      // six flags default to false.
      val end = ParcelReader.readHeader(parcel)
      var globalUseLocationSensorsInGps = false
      var globalUseLocationSensorsInNetworkProvider = false
      var globalLocationPresenceInGps = false
      var globalLocationPresenceInNetworkProvider = false
      var globalUseBinderInGps = false
      var globalUseBinderInNetworkProvider = false
      while (parcel.dataPosition() < end) {
        val key = parcel.readInt()
        when (key.toChar()) {
          1.toChar() -> globalUseLocationSensorsInGps = ParcelReader.readBoolean(parcel, key)
          2.toChar() -> globalUseLocationSensorsInNetworkProvider = ParcelReader.readBoolean(parcel, key)
          3.toChar() -> globalLocationPresenceInGps = ParcelReader.readBoolean(parcel, key)
          4.toChar() -> globalLocationPresenceInNetworkProvider = ParcelReader.readBoolean(parcel, key)
          5.toChar() -> globalUseBinderInGps = ParcelReader.readBoolean(parcel, key)
          6.toChar() -> globalUseBinderInNetworkProvider = ParcelReader.readBoolean(parcel, key)
          else -> ParcelReader.skipUnknownField(parcel, key)
        }
      }
      ParcelReader.assertEnd(parcel, end)
      LocationSettingsStates(
        globalUseLocationSensorsInGps,
        globalUseLocationSensorsInNetworkProvider,
        globalLocationPresenceInGps,
        globalLocationPresenceInNetworkProvider,
        globalUseBinderInGps,
        globalUseBinderInNetworkProvider
      )
    }
  }

  /**
   * Each kind must map to the same type that createFromParcel builds for it. arrayOfNulls makes an
   * array whose runtime element type is that class, so storing a different type in it throws
   * ArrayStoreException. A negative size makes arrayOfNulls throw NegativeArraySizeException.
   */
  override fun newArray(size: Int): Array<out Any?> = when (kind) {
    0 -> arrayOfNulls<CalendarEventCode>(size)
    1 -> arrayOfNulls<ContactInfoCode>(size)
    2 -> arrayOfNulls<DeepLinkCode>(size)
    3 -> arrayOfNulls<EmailCode>(size)
    4 -> arrayOfNulls<GeoCode>(size)
    5 -> arrayOfNulls<IsbnCode>(size)
    6 -> arrayOfNulls<PhoneCode>(size)
    7 -> arrayOfNulls<ProductCode>(size)
    8 -> arrayOfNulls<SmsCode>(size)
    9 -> arrayOfNulls<TextCode>(size)
    10 -> arrayOfNulls<UnknownCode>(size)
    11 -> arrayOfNulls<UrlCode>(size)
    12 -> arrayOfNulls<WifiCode>(size)
    13 -> arrayOfNulls<VisionImageMetadataParcel>(size)
    14 -> arrayOfNulls<zzaa>(size)
    15 -> arrayOfNulls<zzba>(size)
    16 -> arrayOfNulls<zzbc>(size)
    17 -> arrayOfNulls<zzbe>(size)
    18 -> arrayOfNulls<zzj>(size)
    19 -> arrayOfNulls<zzl>(size)
    20 -> arrayOfNulls<ActivityResult>(size)
    21 -> arrayOfNulls<IntentSenderRequest>(size)
    22 -> arrayOfNulls<GeofencingRequest>(size)
    23 -> arrayOfNulls<LocationAvailability>(size)
    24 -> arrayOfNulls<LocationRequest>(size)
    25 -> arrayOfNulls<LocationResult>(size)
    26 -> arrayOfNulls<zzbj>(size)
    27 -> arrayOfNulls<LocationSettingsRequest>(size)
    28 -> arrayOfNulls<LocationSettingsResult>(size)
    else -> arrayOfNulls<LocationSettingsStates>(size)
  }
}
