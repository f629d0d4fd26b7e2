/*
 * Rebuilds objects from an Android Parcel, with the integer kind given at construction picking the
 * type: kinds 0 through 28 each name one type, and every other value falls back to a Timestamp.
 * Most kinds are read as a framed record. ParcelReader.validateObjectHeader yields an end
 * position, then a loop reads one header int per field and dispatches on its field id. It hands
 * the whole header to a ParcelReader method that reads the value, skips ids it does not list, and
 * finally calls ensureAtEnd before passing the collected values to the type's constructor. Kinds
 * 13 and 15 give the parcel straight to a constructor. newArray holds no state besides kind and
 * must pick the same type per kind as createFromParcel.
 */
package parcel

import parcelutil.ParcelReader

import android.accounts.Account
import android.app.PendingIntent
import android.database.CursorWindow
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable

import androidx.versionedparcelable.ParcelImpl

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.data.BitmapTeleporter
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.common.internal.BinderWrapper
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.internal.zax
import com.google.android.gms.common.internal.zzak
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.android.gms.common.server.FavaDiagnosticsEntity
import com.google.android.gms.common.server.converter.StringToIntConverter
import com.google.android.gms.common.server.converter.zaa
import com.google.android.gms.common.server.converter.zac
import com.google.android.gms.common.server.response.FastJsonResponse.Field
import com.google.android.gms.common.server.response.SafeParcelResponse
import com.google.android.gms.common.server.response.zal
import com.google.android.gms.common.server.response.zam
import com.google.android.gms.common.server.response.zan
import com.google.android.gms.common.stats.WakeLockEvent
import com.google.android.gms.common.zzo
import com.google.android.gms.common.zzq
import com.google.android.gms.common.zzs
import com.google.firebase.Timestamp

import java.util.ArrayList

/**
 * kind is read on every call and never reassigned, so one instance only ever creates one type.
 * This class reads no type tag of its own from the parcel, so whoever builds the instance must
 * choose the kind that matches how the data was written.
 */
class MultiParcelCreator(
    val kind: Int,
) : Parcelable.Creator<Any> {
    /**
     * Every framed branch follows the same contract. Locals start at a default (0, 0L, false,
     * null, or -1 for field 9 of kind 8), and a field missing from the parcel leaves that default.
     * A repeated field id keeps the last value read, and an id the branch does not list goes to
     * skipUnknownField, so records carrying extra fields still decode. Locals are named by type
     * and position rather than meaning, so the comments above the returns give which field id
     * fills which constructor argument.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (kind) {
            0 -> {
                // The returned value is used as the absolute end position of this record: the loop
                // below reads headers only while dataPosition is below it, and the same value is
                // handed to ensureAtEnd afterwards.
                val validate = ParcelReader.validateObjectHeader(parcel)
                var text: String? = null
                var firstFlag = false
                var enable = false
                var binder: IBinder? = null
                var buttonVisibleMode = false
                var flagUndone = false
                // Each pass must leave the position on the next header. The header int is consumed
                // here and the ParcelReader call consumes that field's payload; a reader that took
                // too few or too many bytes would make every later header read from the wrong
                // place.
                while (parcel.dataPosition() < validate) {
                    // The full header, not just the id, is passed to each reader below, because
                    // the payload size is also derived from it; kind 27 shows this directly
                    // through readSize.
                    val readInt = parcel.readInt()
                    // The field id is held in the low 16 bits of the header.
                    when (readInt and 0xFFFF) {
                        1 -> text = ParcelReader.createString(parcel, readInt)
                        2 -> firstFlag = ParcelReader.readBoolean(parcel, readInt)
                        3 -> enable = ParcelReader.readBoolean(parcel, readInt)
                        4 -> binder = ParcelReader.readIBinder(parcel, readInt)
                        5 -> buttonVisibleMode = ParcelReader.readBoolean(parcel, readInt)
                        6 -> flagUndone = ParcelReader.readBoolean(parcel, readInt)
                        else -> ParcelReader.skipUnknownField(parcel, readInt)
                    }
                }
                // Called with the same bound after the loop stops, so the check receives both
                // where the record was declared to end and, through parcel, where reading actually
                // stopped.
                ParcelReader.ensureAtEnd(parcel, validate)
                // Arguments follow field ids 1 to 6 in order, so constructor position and field id
                // coincide for this kind.
                return zzo(text, firstFlag, enable, binder, buttonVisibleMode, flagUndone)
            }

            1 -> {
                val validate2 = ParcelReader.validateObjectHeader(parcel)
                var flag = false
                var secondInt = 0
                var text: String? = null
                var firstInt = 0
                while (parcel.dataPosition() < validate2) {
                    val readInt = parcel.readInt()
                    when (readInt and 0xFFFF) {
                        1 -> flag = ParcelReader.readBoolean(parcel, readInt)
                        2 -> text = ParcelReader.createString(parcel, readInt)
                        3 -> firstInt = ParcelReader.readInt(parcel, readInt)
                        4 -> secondInt = ParcelReader.readInt(parcel, readInt)
                        else -> ParcelReader.skipUnknownField(parcel, readInt)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate2)
                // Constructor order is ids 3, 4, 2, 1, not id order. For example, a record holding
                // only field 4 = 7 and field 1 = true yields zzq(0, 7, null, true).
                return zzq(firstInt, secondInt, text, flag)
            }

            2 -> {
                val validate3 = ParcelReader.validateObjectHeader(parcel)
                var text: String? = null
                var binder: IBinder? = null
                var firstFlag = false
                var secondFlag = false
                while (parcel.dataPosition() < validate3) {
                    val readInt = parcel.readInt()
                    when (readInt and 0xFFFF) {
                        1 -> text = ParcelReader.createString(parcel, readInt)
                        2 -> binder = ParcelReader.readIBinder(parcel, readInt)
                        3 -> firstFlag = ParcelReader.readBoolean(parcel, readInt)
                        4 -> secondFlag = ParcelReader.readBoolean(parcel, readInt)
                        else -> ParcelReader.skipUnknownField(parcel, readInt)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate3)
                // Arguments follow ids 1, 2, 3, 4; a missing binder or text stays null.
                return zzs(text, binder, firstFlag, secondFlag)
            }

            3 -> {
                val validate4 = ParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var text: String? = null
                while (parcel.dataPosition() < validate4) {
                    val readInt2 = parcel.readInt()
                    when (readInt2 and 0xFFFF) {
                        1 -> intValue = ParcelReader.readInt(parcel, readInt2)
                        2 -> text = ParcelReader.createString(parcel, readInt2)
                        else -> ParcelReader.skipUnknownField(parcel, readInt2)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate4)
                // Ids 1 and 2 in order; a record without field 1 yields intValue 0.
                return Scope(intValue, text)
            }

            4 -> {
                val validate5 = ParcelReader.validateObjectHeader(parcel)
                var firstInt = 0
                var descriptor: ParcelFileDescriptor? = null
                var secondInt = 0
                while (parcel.dataPosition() < validate5) {
                    val readInt3 = parcel.readInt()
                    when (readInt3 and 0xFFFF) {
                        1 -> firstInt = ParcelReader.readInt(parcel, readInt3)
                        // The nested value is decoded by ParcelFileDescriptor.CREATOR and cast to
                        // the nullable type, so a null result simply leaves descriptor null.
                        2 -> descriptor = ParcelReader.createParcelable(parcel, readInt3, ParcelFileDescriptor.CREATOR) as ParcelFileDescriptor?
                        3 -> secondInt = ParcelReader.readInt(parcel, readInt3)
                        else -> ParcelReader.skipUnknownField(parcel, readInt3)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate5)
                // Arguments are ids 1, 2, 3 in order.
                return BitmapTeleporter(firstInt, descriptor, secondInt)
            }

            // This branch decodes a DataHolder, then fills two derived lookup fields on the built
            // object before returning it.
            5 -> {
                val validate6 = ParcelReader.validateObjectHeader(parcel)
                var columns: Array<String?>? = null
                var windows: Array<CursorWindow?>? = null
                var secondInt = 0
                var bundle: Bundle? = null
                var firstInt = 0
                while (parcel.dataPosition() < validate6) {
                    val readInt4 = parcel.readInt()
                    when (readInt4 and 0xFFFF) {
                        // Field 1 is a string array and field 2 a typed array of CursorWindow,
                        // each decoded in one call from its header.
                        1 -> columns = ParcelReader.createStringArray(parcel, readInt4)
                        2 -> windows = ParcelReader.createTypedArray(parcel, readInt4, CursorWindow.CREATOR) as Array<CursorWindow?>?
                        3 -> secondInt = ParcelReader.readInt(parcel, readInt4)
                        4 -> bundle = ParcelReader.createBundle(parcel, readInt4)
                        // Field 1000 sits outside the 1 to 4 range yet becomes the first
                        // constructor argument, ahead of fields 1, 2, 3 and 4.
                        1000 -> firstInt = ParcelReader.readInt(parcel, readInt4)
                        else -> ParcelReader.skipUnknownField(parcel, readInt4)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate6)
                // The constructor receives the raw arrays. The loops below run only after
                // construction and read c and e back from the object rather than from the locals,
                // so they work on whatever the constructor stored.
                val dataHolder = DataHolder(firstInt, columns, windows, secondInt, bundle)
                // Map each column name to its index.
                dataHolder.d = Bundle()
                // Each entry of c becomes a key in d with its index as the value. With entries "a"
                // and "b", d holds a→0 and b→1. A repeated entry keeps the larger index, because
                // putInt overwrites an existing key.
                var i = 0
                while (true) {
                    val c = dataHolder.c
                    if (i >= c.size) break
                    dataHolder.d.putInt(c[i], i)
                    i++
                }
                // Record the starting row of each cursor window.
                val cursorWindowArr = dataHolder.e
                // h gets exactly one slot per element of e and is filled in order, so slot i3
                // holds the running row total before window i3.
                dataHolder.h = IntArray(cursorWindowArr.size)
                var i2 = 0
                for (i3 in cursorWindowArr.indices) {
                    dataHolder.h[i3] = i2
                    // Adding numRows - (i2 - startPosition) sets i2 to startPosition + numRows of
                    // the current window. With windows (start 0, 10 rows) and (start 10, 5 rows),
                    // h becomes [0, 10] and i2 ends at 15. If the second window started at 8
                    // instead, h is still [0, 10] but i2 ends at 13, so rows shared with the
                    // previous window are not counted twice.
                    i2 += cursorWindowArr[i3].numRows - (i2 - cursorWindowArr[i3].startPosition)
                }
                return dataHolder
            }

            6 -> {
                val validate7 = ParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var text: String? = null
                while (parcel.dataPosition() < validate7) {
                    val readInt5 = parcel.readInt()
                    when (readInt5 and 0xFFFF) {
                        1 -> intValue = ParcelReader.readInt(parcel, readInt5)
                        2 -> text = ParcelReader.createString(parcel, readInt5)
                        else -> ParcelReader.skipUnknownField(parcel, readInt5)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate7)
                // Ids 1 and 2 in order, as in the Scope branch; absent fields give 0 and null.
                return ClientIdentity(intValue, text)
            }

            7 -> {
                val validate8 = ParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var invocations: ArrayList<MethodInvocation?>? = null
                while (parcel.dataPosition() < validate8) {
                    val readInt6 = parcel.readInt()
                    when (readInt6 and 0xFFFF) {
                        1 -> intValue = ParcelReader.readInt(parcel, readInt6)
                        // Elements are decoded one nested record at a time by
                        // MethodInvocation.CREATOR; the list stays null when field 2 is absent.
                        2 -> invocations = ParcelReader.createTypedList(parcel, readInt6, MethodInvocation.CREATOR)
                        else -> ParcelReader.skipUnknownField(parcel, readInt6)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate8)
                return TelemetryData(intValue, invocations)
            }

            8 -> {
                val validate9 = ParcelReader.validateObjectHeader(parcel)
                var firstInt = 0
                var secondInt = 0
                var thirdInt = 0
                var fourthInt = 0
                var firstLong = 0L
                var secondLong = 0L
                var firstText: String? = null
                var secondText: String? = null
                // lastInt starts at -1 rather than 0. A record without field 9 therefore yields -1
                // as the last constructor argument, while every other missing number in this
                // branch yields 0.
                var lastInt = -1
                while (parcel.dataPosition() < validate9) {
                    val readInt7 = parcel.readInt()
                    when (readInt7 and 0xFFFF) {
                        1 -> firstInt = ParcelReader.readInt(parcel, readInt7)
                        2 -> secondInt = ParcelReader.readInt(parcel, readInt7)
                        3 -> thirdInt = ParcelReader.readInt(parcel, readInt7)
                        4 -> firstLong = ParcelReader.readLong(parcel, readInt7)
                        5 -> secondLong = ParcelReader.readLong(parcel, readInt7)
                        6 -> firstText = ParcelReader.createString(parcel, readInt7)
                        7 -> secondText = ParcelReader.createString(parcel, readInt7)
                        8 -> fourthInt = ParcelReader.readInt(parcel, readInt7)
                        9 -> lastInt = ParcelReader.readInt(parcel, readInt7)
                        else -> ParcelReader.skipUnknownField(parcel, readInt7)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate9)
                // Arguments follow ids 1 to 9 in order, so fourthInt is field 8 and sits after
                // both texts, fields 6 and 7.
                return MethodInvocation(firstInt, secondInt, thirdInt, firstLong, secondLong, firstText, secondText, fourthInt, lastInt)
            }

            9 -> {
                val validate10 = ParcelReader.validateObjectHeader(parcel)
                var firstInt = 0
                var account: Account? = null
                var secondInt = 0
                var signInAccount: GoogleSignInAccount? = null
                while (parcel.dataPosition() < validate10) {
                    val readInt8 = parcel.readInt()
                    when (readInt8 and 0xFFFF) {
                        1 -> firstInt = ParcelReader.readInt(parcel, readInt8)
                        // Account and GoogleSignInAccount are nested records, each decoded by its
                        // own CREATOR and cast to the nullable type.
                        2 -> account =
                            ParcelReader.createParcelable(parcel, readInt8, Account.CREATOR) as Account?
                        3 -> secondInt = ParcelReader.readInt(parcel, readInt8)
                        4 -> signInAccount =
                            ParcelReader.createParcelable(parcel, readInt8, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                        else -> ParcelReader.skipUnknownField(parcel, readInt8)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate10)
                // Arguments are ids 1, 2, 3, 4 in order.
                return zat(firstInt, account, secondInt, signInAccount)
            }

            10 -> {
                val validate11 = ParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var binder: IBinder? = null
                var result: ConnectionResult? = null
                var firstFlag = false
                var secondFlag = false
                while (parcel.dataPosition() < validate11) {
                    val readInt9 = parcel.readInt()
                    when (readInt9 and 0xFFFF) {
                        1 -> intValue = ParcelReader.readInt(parcel, readInt9)
                        2 -> binder = ParcelReader.readIBinder(parcel, readInt9)
                        // Field 3 is a nested ConnectionResult; the binder in field 2 is read
                        // directly from the header and parcel.
                        3 -> result =
                            ParcelReader.createParcelable(parcel, readInt9, ConnectionResult.CREATOR) as ConnectionResult?
                        4 -> firstFlag = ParcelReader.readBoolean(parcel, readInt9)
                        5 -> secondFlag = ParcelReader.readBoolean(parcel, readInt9)
                        else -> ParcelReader.skipUnknownField(parcel, readInt9)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate11)
                // Arguments are ids 1 to 5 in order; both flags default to false.
                return zav(intValue, binder, result, firstFlag, secondFlag)
            }

            11 -> {
                val validate12 = ParcelReader.validateObjectHeader(parcel)
                var firstInt = 0
                var secondInt = 0
                var thirdInt = 0
                var scopes: Array<Scope?>? = null
                while (parcel.dataPosition() < validate12) {
                    val readInt10 = parcel.readInt()
                    when (readInt10 and 0xFFFF) {
                        1 -> firstInt = ParcelReader.readInt(parcel, readInt10)
                        2 -> secondInt = ParcelReader.readInt(parcel, readInt10)
                        3 -> thirdInt = ParcelReader.readInt(parcel, readInt10)
                        // Field 4 is an array of nested Scope records, each decoded by
                        // Scope.CREATOR.
                        4 -> scopes = ParcelReader.createTypedArray(parcel, readInt10, Scope.CREATOR) as Array<Scope?>?
                        else -> ParcelReader.skipUnknownField(parcel, readInt10)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate12)
                // Arguments are ids 1, 2, 3, 4 in order.
                return zax(firstInt, secondInt, thirdInt, scopes)
            }

            12 -> {
                val validate13 = ParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                while (parcel.dataPosition() < validate13) {
                    val readInt11 = parcel.readInt()
                    // With only field 1 known, an if replaces the when. Any other id is skipped,
                    // and a repeated field 1 keeps its last value.
                    if ((readInt11 and 0xFFFF) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt11)
                    } else {
                        intValue = ParcelReader.readInt(parcel, readInt11)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate13)
                return zzak(intValue)
            }

            // The whole parcel goes to the BinderWrapper constructor, so this branch calls no
            // ParcelReader method and reads no header or end bound here; the layout is whatever
            // that constructor expects.
            13 -> return BinderWrapper(parcel)
            14 -> {
                val validate14 = ParcelReader.validateObjectHeader(parcel)
                var rootConfiguration: RootTelemetryConfiguration? = null
                var firstIntArray: IntArray? = null
                var secondIntArray: IntArray? = null
                var firstFlag = false
                var secondFlag = false
                var intValue = 0
                while (parcel.dataPosition() < validate14) {
                    val readInt12 = parcel.readInt()
                    // readInt13 is only the field id; readInt12 keeps the full header that the
                    // readers need.
                    val readInt13 = readInt12 and 0xFFFF
                    when (readInt13) {
                        1 -> {
                            rootConfiguration = ParcelReader.createParcelable(parcel, readInt12, RootTelemetryConfiguration.CREATOR) as RootTelemetryConfiguration?
                        }

                        2 -> {
                            firstFlag = ParcelReader.readBoolean(parcel, readInt12)
                        }

                        3 -> {
                            secondFlag = ParcelReader.readBoolean(parcel, readInt12)
                        }

                        4 -> {
                            firstIntArray = ParcelReader.createIntArray(parcel, readInt12)
                        }

                        5 -> {
                            intValue = ParcelReader.readInt(parcel, readInt12)
                        }

                        6 -> {
                            secondIntArray = ParcelReader.createIntArray(parcel, readInt12)
                        }

                        else -> ParcelReader.skipUnknownField(parcel, readInt12)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate14)
                // Arguments follow ids 1 to 6 in order: the nested configuration, the two flags,
                // the first int array, the int, then the second int array.
                return ConnectionTelemetryConfiguration(rootConfiguration, firstFlag, secondFlag, firstIntArray, intValue, secondIntArray)
            }

            // Like kind 13, the parcel is handed to the ParcelImpl constructor as is, with no
            // framing read in this class.
            15 -> return ParcelImpl(parcel)
            16 -> {
                val validate15 = ParcelReader.validateObjectHeader(parcel)
                var flag = false
                var intValue = 0
                while (parcel.dataPosition() < validate15) {
                    val readInt14 = parcel.readInt()
                    when (readInt14 and 0xFFFF) {
                        1 -> flag = ParcelReader.readBoolean(parcel, readInt14)
                        2 -> intValue = ParcelReader.readInt(parcel, readInt14)
                        else -> ParcelReader.skipUnknownField(parcel, readInt14)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate15)
                // Arguments are ids 1 and 2 in order: the flag first, then the int.
                return ModuleAvailabilityResponse(flag, intValue)
            }

            17 -> {
                val validate16 = ParcelReader.validateObjectHeader(parcel)
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < validate16) {
                    val readInt15 = parcel.readInt()
                    // Only field 1 is known, so any other id is skipped; a record without field 1
                    // yields a response holding null.
                    if ((readInt15 and 0xFFFF) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt15)
                    } else {
                        pendingIntent =
                            ParcelReader.createParcelable(parcel, readInt15, PendingIntent.CREATOR) as PendingIntent?
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate16)
                return ModuleInstallIntentResponse(pendingIntent)
            }

            18 -> {
                val validate17 = ParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var flag = false
                while (parcel.dataPosition() < validate17) {
                    val readInt16 = parcel.readInt()
                    when (readInt16 and 0xFFFF) {
                        1 -> intValue = ParcelReader.readInt(parcel, readInt16)
                        2 -> flag = ParcelReader.readBoolean(parcel, readInt16)
                        else -> ParcelReader.skipUnknownField(parcel, readInt16)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate17)
                // Arguments are ids 1 and 2 in order: the int first, then the flag.
                return ModuleInstallResponse(intValue, flag)
            }

            19 -> {
                val validate18 = ParcelReader.validateObjectHeader(parcel)
                var firstInt = 0
                var secondInt = 0
                // Fields 3 and 4 use nullable Long with readLongObject, so a missing field leaves
                // null rather than the 0L that kinds 8 and 28 fall back to.
                var firstLong: Long? = null
                var secondLong: Long? = null
                var thirdInt = 0
                while (parcel.dataPosition() < validate18) {
                    val readInt17 = parcel.readInt()
                    when (readInt17 and 0xFFFF) {
                        1 -> firstInt = ParcelReader.readInt(parcel, readInt17)
                        2 -> secondInt = ParcelReader.readInt(parcel, readInt17)
                        3 -> firstLong = ParcelReader.readLongObject(parcel, readInt17)
                        4 -> secondLong = ParcelReader.readLongObject(parcel, readInt17)
                        5 -> thirdInt = ParcelReader.readInt(parcel, readInt17)
                        else -> ParcelReader.skipUnknownField(parcel, readInt17)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate18)
                // Arguments are ids 1 to 5 in order; thirdInt is field 5 and comes after both Long
                // values.
                return ModuleInstallStatusUpdate(firstInt, secondInt, firstLong, secondLong, thirdInt)
            }

            20 -> {
                val validate19 = ParcelReader.validateObjectHeader(parcel)
                var firstInt = 0
                var text: String? = null
                var secondInt = 0
                while (parcel.dataPosition() < validate19) {
                    val readInt18 = parcel.readInt()
                    when (readInt18 and 0xFFFF) {
                        1 -> firstInt = ParcelReader.readInt(parcel, readInt18)
                        2 -> text = ParcelReader.createString(parcel, readInt18)
                        3 -> secondInt = ParcelReader.readInt(parcel, readInt18)
                        else -> ParcelReader.skipUnknownField(parcel, readInt18)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate19)
                // Arguments are ids 1, 2, 3 in order.
                return FavaDiagnosticsEntity(firstInt, text, secondInt)
            }

            21 -> {
                val validate20 = ParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var converter: StringToIntConverter? = null
                while (parcel.dataPosition() < validate20) {
                    val readInt19 = parcel.readInt()
                    when (readInt19 and 0xFFFF) {
                        1 -> intValue = ParcelReader.readInt(parcel, readInt19)
                        // Field 2 is a nested record decoded by StringToIntConverter.CREATOR; kind
                        // 22 of this class builds the same type from fields 1 and 2.
                        2 -> converter = ParcelReader.createParcelable(parcel, readInt19, StringToIntConverter.CREATOR) as StringToIntConverter?
                        else -> ParcelReader.skipUnknownField(parcel, readInt19)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate20)
                // Arguments are ids 1 and 2 in order.
                return zaa(intValue, converter)
            }

            22 -> {
                val validate21 = ParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var entries: ArrayList<zac?>? = null
                while (parcel.dataPosition() < validate21) {
                    val readInt20 = parcel.readInt()
                    when (readInt20 and 0xFFFF) {
                        1 -> intValue = ParcelReader.readInt(parcel, readInt20)
                        // Field 2 is a list of nested records decoded by zac.CREATOR; kind 23 here
                        // builds zac from three fields.
                        2 -> entries = ParcelReader.createTypedList(parcel, readInt20, zac.CREATOR)
                        else -> ParcelReader.skipUnknownField(parcel, readInt20)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate21)
                // Arguments are ids 1 and 2 in order; the list stays null when field 2 is absent.
                return StringToIntConverter(intValue, entries)
            }

            23 -> {
                val validate22 = ParcelReader.validateObjectHeader(parcel)
                var firstInt = 0
                var text: String? = null
                var secondInt = 0
                while (parcel.dataPosition() < validate22) {
                    val readInt21 = parcel.readInt()
                    when (readInt21 and 0xFFFF) {
                        1 -> firstInt = ParcelReader.readInt(parcel, readInt21)
                        2 -> text = ParcelReader.createString(parcel, readInt21)
                        3 -> secondInt = ParcelReader.readInt(parcel, readInt21)
                        else -> ParcelReader.skipUnknownField(parcel, readInt21)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate22)
                // Arguments are ids 1, 2, 3 in order.
                return zac(firstInt, text, secondInt)
            }

            24 -> {
                val validate23 = ParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var text: String? = null
                var field: Field? = null
                while (parcel.dataPosition() < validate23) {
                    val readInt22 = parcel.readInt()
                    when (readInt22 and 0xFFFF) {
                        1 -> intValue = ParcelReader.readInt(parcel, readInt22)
                        2 -> text = ParcelReader.createString(parcel, readInt22)
                        // Field 3 is a nested Field record decoded by Field.CREATOR.
                        3 -> field = ParcelReader.createParcelable(parcel, readInt22, Field.CREATOR) as Field?
                        else -> ParcelReader.skipUnknownField(parcel, readInt22)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate23)
                // Arguments are ids 1, 2, 3 in order.
                return zam(intValue, text, field)
            }

            25 -> {
                val validate24 = ParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var text: String? = null
                var entries: ArrayList<zal?>? = null
                while (parcel.dataPosition() < validate24) {
                    val readInt23 = parcel.readInt()
                    when (readInt23 and 0xFFFF) {
                        1 -> intValue = ParcelReader.readInt(parcel, readInt23)
                        // In this kind the list is field 2 and the text field 3, the reverse of
                        // kind 26.
                        2 -> entries = ParcelReader.createTypedList(parcel, readInt23, zal.CREATOR)
                        3 -> text = ParcelReader.createString(parcel, readInt23)
                        else -> ParcelReader.skipUnknownField(parcel, readInt23)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate24)
                // Constructor order is ids 1, 3, 2: the text from field 3 comes before the list
                // from field 2.
                return zan(intValue, text, entries)
            }

            26 -> {
                val validate25 = ParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var text: String? = null
                var entries: ArrayList<zam?>? = null
                while (parcel.dataPosition() < validate25) {
                    val readInt24 = parcel.readInt()
                    when (readInt24 and 0xFFFF) {
                        1 -> intValue = ParcelReader.readInt(parcel, readInt24)
                        2 -> text = ParcelReader.createString(parcel, readInt24)
                        // Field 3 is a list of nested records decoded by zam.CREATOR.
                        3 -> entries = ParcelReader.createTypedList(parcel, readInt24, zam.CREATOR)
                        else -> ParcelReader.skipUnknownField(parcel, readInt24)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate25)
                // Arguments are ids 1, 2, 3 in order.
                return zal(intValue, text, entries)
            }

            27 -> {
                val validate26 = ParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var nestedParcel: Parcel? = null
                var fieldMap: zan? = null
                while (parcel.dataPosition() < validate26) {
                    val readInt25 = parcel.readInt()
                    when (readInt25 and 0xFFFF) {
                        1 -> intValue = ParcelReader.readInt(parcel, readInt25)
                        2 -> {
                            // Copy the raw bytes of this field into a parcel of its own.
                            val size = ParcelReader.readSize(parcel, readInt25)
                            // Taken only after readSize, so the copy starts at the payload itself.
                            val dataPosition = parcel.dataPosition()
                            // A zero-length payload yields null and leaves nothing to skip, so the
                            // position is left where it is.
                            if (size == 0) {
                                nestedParcel = null
                            } else {
                                val obtain = Parcel.obtain()
                                // appendFrom copies size bytes starting at dataPosition without
                                // moving parcel's own position, so the next lines must advance it
                                // past the payload. Without that, the loop would read payload
                                // bytes as the next header. For example, a payload at 40 with size
                                // 24 leaves the position at 64.
                                obtain.appendFrom(parcel, dataPosition, size)
                                nestedParcel = obtain
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }

                        // Field 3 is a nested record decoded by zan.CREATOR; kind 25 of this class
                        // builds the same type.
                        3 -> fieldMap = ParcelReader.createParcelable(parcel, readInt25, zan.CREATOR) as zan?
                        else -> ParcelReader.skipUnknownField(parcel, readInt25)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate26)
                // Arguments are ids 1, 2, 3 in order; the nested parcel is passed as built above,
                // or null.
                return SafeParcelResponse(intValue, nestedParcel, fieldMap)
            }

            28 -> {
                val validate27 = ParcelReader.validateObjectHeader(parcel)
                var firstInt = 0
                var firstLong = 0L
                var secondInt = 0
                var firstText: String? = null
                var thirdInt = 0
                var textList: ArrayList<String?>? = null
                var secondText: String? = null
                var secondLong = 0L
                var fourthInt = 0
                var thirdText: String? = null
                var fourthText = null as String?
                var floatValue = 0.0f
                var thirdLong = 0L
                var fifthText: String? = null
                var flag = false
                // Ids 3, 7 and 9 are not listed, so they fall to skipUnknownField like any other
                // unknown id.
                while (parcel.dataPosition() < validate27) {
                    val readInt26 = parcel.readInt()
                    val readInt27 = readInt26 and 0xFFFF
                    when (readInt27) {
                        1 -> {
                            firstInt = ParcelReader.readInt(parcel, readInt26)
                        }

                        2 -> {
                            firstLong = ParcelReader.readLong(parcel, readInt26)
                        }

                        4 -> {
                            firstText = ParcelReader.createString(parcel, readInt26)
                        }

                        5 -> {
                            thirdInt = ParcelReader.readInt(parcel, readInt26)
                        }

                        6 -> {
                            textList = ParcelReader.createStringList(parcel, readInt26)
                        }

                        8 -> {
                            secondLong = ParcelReader.readLong(parcel, readInt26)
                        }

                        10 -> {
                            thirdText = ParcelReader.createString(parcel, readInt26)
                        }

                        11 -> {
                            secondInt = ParcelReader.readInt(parcel, readInt26)
                        }

                        12 -> {
                            secondText = ParcelReader.createString(parcel, readInt26)
                        }

                        13 -> {
                            fourthText = ParcelReader.createString(parcel, readInt26)
                        }

                        14 -> {
                            fourthInt = ParcelReader.readInt(parcel, readInt26)
                        }

                        15 -> {
                            floatValue = ParcelReader.readFloat(parcel, readInt26)
                        }

                        16 -> {
                            thirdLong = ParcelReader.readLong(parcel, readInt26)
                        }

                        17 -> {
                            fifthText = ParcelReader.createString(parcel, readInt26)
                        }

                        18 -> {
                            flag = ParcelReader.readBoolean(parcel, readInt26)
                        }

                        else -> ParcelReader.skipUnknownField(parcel, readInt26)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validate27)
                // Constructor order by field id is 1, 2, 11, 4, 5, 6, 12, 8, 14, 10, 13, 15, 16,
                // 17, 18. So secondInt is field 11 and secondText is field 12, not fields 3 and 7.
                return WakeLockEvent(firstInt, firstLong, secondInt, firstText, thirdInt, textList, secondText, secondLong, fourthInt, thirdText, fourthText, floatValue, thirdLong, fifthText, flag)
            }

            else -> {
                // This branch is reached by every kind outside 0 to 28, negatives included. No
                // header, end bound or field id is read here: just a raw long and then a raw int,
                // in that order, which must match how they were written. For example, long 5
                // followed by int 7 gives Timestamp(5, 7), the arguments being seconds and
                // nanoseconds.
                val readLong = parcel.readLong()
                val readInt28 = parcel.readInt()
                return Timestamp(readLong, readInt28)
            }
        }
    }

    /**
     * Uses the same kind-to-type table as createFromParcel, entry for entry, so the element class
     * always matches the objects this instance creates. arrayOfNulls builds an array whose runtime
     * element type is the concrete class. The cast to Array<Any?> is unchecked and does not change
     * that, so storing an object of another type into the result throws ArrayStoreException. A
     * negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<Any?> {
        when (kind) {
            // Every slot starts as null; the caller fills them.
            0 -> return arrayOfNulls<zzo>(size) as Array<Any?>
            1 -> return arrayOfNulls<zzq>(size) as Array<Any?>
            2 -> return arrayOfNulls<zzs>(size) as Array<Any?>
            3 -> return arrayOfNulls<Scope>(size) as Array<Any?>
            4 -> return arrayOfNulls<BitmapTeleporter>(size) as Array<Any?>
            5 -> return arrayOfNulls<DataHolder>(size) as Array<Any?>
            6 -> return arrayOfNulls<ClientIdentity>(size) as Array<Any?>
            7 -> return arrayOfNulls<TelemetryData>(size) as Array<Any?>
            8 -> return arrayOfNulls<MethodInvocation>(size) as Array<Any?>
            9 -> return arrayOfNulls<zat>(size) as Array<Any?>
            10 -> return arrayOfNulls<zav>(size) as Array<Any?>
            11 -> return arrayOfNulls<zax>(size) as Array<Any?>
            12 -> return arrayOfNulls<zzak>(size) as Array<Any?>
            13 -> return arrayOfNulls<BinderWrapper>(size) as Array<Any?>
            14 -> return arrayOfNulls<ConnectionTelemetryConfiguration>(
                size
            ) as Array<Any?>

            15 -> return arrayOfNulls<ParcelImpl>(size) as Array<Any?>
            16 -> return arrayOfNulls<ModuleAvailabilityResponse>(
                size
            ) as Array<Any?>

            17 -> return arrayOfNulls<ModuleInstallIntentResponse>(
                size
            ) as Array<Any?>

            18 -> return arrayOfNulls<ModuleInstallResponse>(size) as Array<Any?>
            19 -> return arrayOfNulls<ModuleInstallStatusUpdate>(
                size
            ) as Array<Any?>

            20 -> return arrayOfNulls<FavaDiagnosticsEntity>(size) as Array<Any?>
            21 -> return arrayOfNulls<zaa>(size) as Array<Any?>
            22 -> return arrayOfNulls<StringToIntConverter>(size) as Array<Any?>
            23 -> return arrayOfNulls<zac>(size) as Array<Any?>
            24 -> return arrayOfNulls<zam>(size) as Array<Any?>
            25 -> return arrayOfNulls<zan>(size) as Array<Any?>
            26 -> return arrayOfNulls<zal>(size) as Array<Any?>
            27 -> return arrayOfNulls<SafeParcelResponse>(size) as Array<Any?>
            // As in createFromParcel, any kind past 28 or below 0 falls through to a Timestamp
            // array on the next line.
            28 -> return arrayOfNulls<WakeLockEvent>(size) as Array<Any?>
            else -> return arrayOfNulls<Timestamp>(size) as Array<Any?>
        }
    }
}
