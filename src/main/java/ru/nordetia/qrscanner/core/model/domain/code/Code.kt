package ru.nordetia.qrscanner.core.model.domain.code

import android.os.Parcelable

/**
 * Base of every scanned code type. Sealed, so a when over it lists all 14 types.
 */
sealed class Code : Parcelable
