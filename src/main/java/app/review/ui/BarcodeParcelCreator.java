package app.review.ui;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzah;
import com.google.android.gms.internal.mlkit_vision_barcode.zzan;
import com.google.android.gms.internal.mlkit_vision_barcode.zzi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzm;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;
import com.google.android.gms.internal.mlkit_vision_barcode.zzr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzt;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzux;
import com.google.android.gms.internal.mlkit_vision_barcode.zzuy;
import com.google.android.gms.internal.mlkit_vision_barcode.zzuz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzva;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzve;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvf;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvg;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwc;

import parcel.ParcelReader;

/**
 * One creator for all barcode parcelables; {@code kind} selects which type is read and created.
 */
@SuppressWarnings("java:S3776")
public final class BarcodeParcelCreator implements Parcelable.Creator
{
	public final int kind;

	public BarcodeParcelCreator(final int kind)
	{
		this.kind = kind;
	}

	@Override
	public final Object createFromParcel(Parcel in)
	{
		int str;
		switch (this.kind)
		{
			case 0:
				str = ParcelReader.validateObjectHeader(in);
				int email = 0;
				String name = null;
				String first = null;
				String phone = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0002':
							email = ParcelReader.readInt(in, number);
							break;
						case '\u0003':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0004':
							first = ParcelReader.createString(in, number);
							break;
						case '\u0005':
							phone = ParcelReader.createString(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				zzn zznResult = new zzn();
				zznResult.b = email;
				zznResult.c = name;
				zznResult.d = first;
				zznResult.e = phone;
				return zznResult;
			case 1:
				str = ParcelReader.validateObjectHeader(in);
				double longitude = 0;
				double secondCoordinate = 0;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0002':
							longitude = ParcelReader.readDouble(in, number);
							break;
						case '\u0003':
							secondCoordinate = ParcelReader.readDouble(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				zzo zzoResult = new zzo();
				zzoResult.b = longitude;
				zzoResult.c = secondCoordinate;
				return zzoResult;
			case 2:
				str = ParcelReader.validateObjectHeader(in);
				name = null;
				first = null;
				String addressLine = null;
				String city = null;
				String state = null;
				String p = null;
				String zip = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0002':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0003':
							first = ParcelReader.createString(in, number);
							break;
						case '\u0004':
							addressLine = ParcelReader.createString(in, number);
							break;
						case '\u0005':
							city = ParcelReader.createString(in, number);
							break;
						case '\u0006':
							state = ParcelReader.createString(in, number);
							break;
						case '\u0007':
							p = ParcelReader.createString(in, number);
							break;
						case '\u0008':
							zip = ParcelReader.createString(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				zzp zzpResult = new zzp();
				zzpResult.b = name;
				zzpResult.c = first;
				zzpResult.d = addressLine;
				zzpResult.e = city;
				zzpResult.f = state;
				zzpResult.g = p;
				zzpResult.h = zip;
				return zzpResult;
			case 3:
				str = ParcelReader.validateObjectHeader(in);
				email = 0;
				addressLine = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0002':
							email = ParcelReader.readInt(in, number);
							break;
						case '\u0003':
							addressLine = ParcelReader.createString(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				zzq zzqResult = new zzq();
				zzqResult.b = email;
				zzqResult.c = addressLine;
				return zzqResult;
			case 4:
				str = ParcelReader.validateObjectHeader(in);
				name = null;
				first = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0002':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0003':
							first = ParcelReader.createString(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				zzr zzrResult = new zzr();
				zzrResult.b = name;
				zzrResult.c = first;
				return zzrResult;
			case 5:
				str = ParcelReader.validateObjectHeader(in);
				name = null;
				first = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0002':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0003':
							first = ParcelReader.createString(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				zzs zzsResult = new zzs();
				zzsResult.b = name;
				zzsResult.c = first;
				return zzsResult;
			case 6:
				str = ParcelReader.validateObjectHeader(in);
				name = null;
				first = null;
				email = 0;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0002':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0003':
							first = ParcelReader.createString(in, number);
							break;
						case '\u0004':
							email = ParcelReader.readInt(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				zzt zztResult = new zzt();
				zztResult.b = name;
				zztResult.c = first;
				zztResult.d = email;
				return zztResult;
			case 7:
				str = ParcelReader.validateObjectHeader(in);
				email = 0;
				boolean flag = false;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0002':
							email = ParcelReader.readInt(in, number);
							break;
						case '\u0003':
							flag = ParcelReader.readBoolean(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				zzah zzahResult = new zzah();
				zzahResult.b = email;
				zzahResult.c = flag;
				return zzahResult;
			case 8:
				str = ParcelReader.validateObjectHeader(in);
				email = 0;
				int day = 0;
				int month = 0;
				int year = 0;
				long millis = 0;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0002':
							email = ParcelReader.readInt(in, number);
							break;
						case '\u0003':
							day = ParcelReader.readInt(in, number);
							break;
						case '\u0004':
							month = ParcelReader.readInt(in, number);
							break;
						case '\u0005':
							millis = ParcelReader.readLong(in, number);
							break;
						case '\u0006':
							year = ParcelReader.readInt(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzan(millis, email, day, month, year);
			case 9:
				str = ParcelReader.validateObjectHeader(in);
				email = 0;
				String[] base64 = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0002':
							email = ParcelReader.readInt(in, number);
							break;
						case '\u0003':
							base64 = ParcelReader.createStringArray(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				zzi zziResult = new zzi();
				zziResult.b = email;
				zziResult.c = base64;
				return zziResult;
			case 10:
				str = ParcelReader.validateObjectHeader(in);
				base64 = null;
				email = 0;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0001':
							email = ParcelReader.readInt(in, number);
							break;
						case '\u0002':
							base64 = ParcelReader.createStringArray(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzux(email, base64);
			case 11:
				str = ParcelReader.validateObjectHeader(in);
				double doubleValue = 0;
				email = 0;
				flag = false;
				name = null;
				first = null;
				Point[] points = null;
				zzn zznValue = null;
				zzq zzqValue = null;
				zzr zzrValue = null;
				zzt zztValue = null;
				byte[] bytes = null;
				zzo zzoValue = null;
				zzs zzsValue = null;
				zzk zzkValue = null;
				zzl zzlValue = null;
				zzm zzmValue = null;
				day = 0;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0002':
							email = ParcelReader.readInt(in, number);
							break;
						case '\u0003':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0004':
							first = ParcelReader.createString(in, number);
							break;
						case '\u0005':
							day = ParcelReader.readInt(in, number);
							break;
						case '\u0006':
							points = ParcelReader.createTypedArray(in, number, Point.CREATOR);
							break;
						case '\u0007':
							zznValue = ParcelReader.createParcelable(in, number, zzn.CREATOR);
							break;
						case '\u0008':
							zzqValue = ParcelReader.createParcelable(in, number, zzq.CREATOR);
							break;
						case '\t':
							zzrValue = ParcelReader.createParcelable(in, number, zzr.CREATOR);
							break;
						case '\n':
							zztValue = ParcelReader.createParcelable(in, number, zzt.CREATOR);
							break;
						case '\u000b':
							zzsValue = ParcelReader.createParcelable(in, number, zzs.CREATOR);
							break;
						case '\u000c':
							zzoValue = ParcelReader.createParcelable(in, number, zzo.CREATOR);
							break;
						case '\r':
							zzkValue = ParcelReader.createParcelable(in, number, zzk.CREATOR);
							break;
						case '\u000e':
							zzlValue = ParcelReader.createParcelable(in, number, zzl.CREATOR);
							break;
						case '\u000f':
							zzmValue = ParcelReader.createParcelable(in, number, zzm.CREATOR);
							break;
						case '\u0010':
							bytes = ParcelReader.createByteArray(in, number);
							break;
						case '\u0011':
							flag = ParcelReader.readBoolean(in, number);
							break;
						case '\u0012':
							doubleValue = ParcelReader.readDouble(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				zzu zzuResult = new zzu();
				zzuResult.b = email;
				zzuResult.c = name;
				zzuResult.p = bytes;
				zzuResult.d = first;
				zzuResult.e = day;
				zzuResult.f = points;
				zzuResult.q = flag;
				zzuResult.r = doubleValue;
				zzuResult.g = zznValue;
				zzuResult.h = zzqValue;
				zzuResult.i = zzrValue;
				zzuResult.j = zztValue;
				zzuResult.k = zzsValue;
				zzuResult.l = zzoValue;
				zzuResult.m = zzkValue;
				zzuResult.n = zzlValue;
				zzuResult.o = zzmValue;
				return zzuResult;
			case 12:
				str = ParcelReader.validateObjectHeader(in);
				email = 0;
				name = null;
				first = null;
				byte[] rawData = null;
				Point[] cornerPoints = null;
				day = 0;
				zzvc zzvcValue = null;
				zzvf zzvfValue = null;
				zzvg zzvgValue = null;
				zzvi zzviValue = null;
				zzvh zzvhValue = null;
				zzvd zzvdValue = null;
				zzuz zzuzValue = null;
				zzva zzvaValue = null;
				zzvb zzvbValue = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0001':
							email = ParcelReader.readInt(in, number);
							break;
						case '\u0002':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0003':
							first = ParcelReader.createString(in, number);
							break;
						case '\u0004':
							rawData = ParcelReader.createByteArray(in, number);
							break;
						case '\u0005':
							cornerPoints = ParcelReader.createTypedArray(in, number, Point.CREATOR);
							break;
						case '\u0006':
							day = ParcelReader.readInt(in, number);
							break;
						case '\u0007':
							zzvcValue = ParcelReader.createParcelable(in, number, zzvc.CREATOR);
							break;
						case '\u0008':
							zzvfValue = ParcelReader.createParcelable(in, number, zzvf.CREATOR);
							break;
						case '\t':
							zzvgValue = ParcelReader.createParcelable(in, number, zzvg.CREATOR);
							break;
						case '\n':
							zzviValue = ParcelReader.createParcelable(in, number, zzvi.CREATOR);
							break;
						case '\u000b':
							zzvhValue = ParcelReader.createParcelable(in, number, zzvh.CREATOR);
							break;
						case '\u000c':
							zzvdValue = ParcelReader.createParcelable(in, number, zzvd.CREATOR);
							break;
						case '\r':
							zzuzValue = ParcelReader.createParcelable(in, number, zzuz.CREATOR);
							break;
						case '\u000e':
							zzvaValue = ParcelReader.createParcelable(in, number, zzva.CREATOR);
							break;
						case '\u000f':
							zzvbValue = ParcelReader.createParcelable(in, number, zzvb.CREATOR);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzvj(email, name, first, rawData, cornerPoints, day, zzvcValue, zzvfValue, zzvgValue, zzviValue, zzvhValue, zzvdValue, zzuzValue, zzvaValue, zzvbValue);
			case 13:
				str = ParcelReader.validateObjectHeader(in);
				email = 0;
				flag = false;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0001':
							email = ParcelReader.readInt(in, number);
							break;
						case '\u0002':
							flag = ParcelReader.readBoolean(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzvl(email, flag);
			case 14:
				str = ParcelReader.validateObjectHeader(in);
				email = 0;
				day = 0;
				month = 0;
				year = 0;
				int hour = 0;
				int minute = 0;
				flag = false;
				addressLine = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0001':
							email = ParcelReader.readInt(in, number);
							break;
						case '\u0002':
							day = ParcelReader.readInt(in, number);
							break;
						case '\u0003':
							month = ParcelReader.readInt(in, number);
							break;
						case '\u0004':
							year = ParcelReader.readInt(in, number);
							break;
						case '\u0005':
							hour = ParcelReader.readInt(in, number);
							break;
						case '\u0006':
							minute = ParcelReader.readInt(in, number);
							break;
						case '\u0007':
							flag = ParcelReader.readBoolean(in, number);
							break;
						case '\u0008':
							addressLine = ParcelReader.createString(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzuy(email, day, month, year, hour, minute, flag, addressLine);
			case 15:
				str = ParcelReader.validateObjectHeader(in);
				name = null;
				first = null;
				addressLine = null;
				city = null;
				state = null;
				zzuy from = null;
				zzuy to = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0001':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0002':
							first = ParcelReader.createString(in, number);
							break;
						case '\u0003':
							addressLine = ParcelReader.createString(in, number);
							break;
						case '\u0004':
							city = ParcelReader.createString(in, number);
							break;
						case '\u0005':
							state = ParcelReader.createString(in, number);
							break;
						case '\u0006':
							from = ParcelReader.createParcelable(in, number, zzuy.CREATOR);
							break;
						case '\u0007':
							to = ParcelReader.createParcelable(in, number, zzuy.CREATOR);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzuz(name, first, addressLine, city, state, from, to);
			case 16:
				str = ParcelReader.validateObjectHeader(in);
				zzve zzveValue = null;
				String primaryText = null;
				String secondaryText = null;
				zzvf[] zzvfArray = null;
				zzvc[] zzvcArray = null;
				String[] textArray = null;
				zzux[] zzuxArray = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0001':
							zzveValue = ParcelReader.createParcelable(in, number, zzve.CREATOR);
							break;
						case '\u0002':
							primaryText = ParcelReader.createString(in, number);
							break;
						case '\u0003':
							secondaryText = ParcelReader.createString(in, number);
							break;
						case '\u0004':
							zzvfArray = ParcelReader.createTypedArray(in, number, zzvf.CREATOR);
							break;
						case '\u0005':
							zzvcArray = ParcelReader.createTypedArray(in, number, zzvc.CREATOR);
							break;
						case '\u0006':
							textArray = ParcelReader.createStringArray(in, number);
							break;
						case '\u0007':
							zzuxArray = ParcelReader.createTypedArray(in, number, zzux.CREATOR);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzva(zzveValue, primaryText, secondaryText, zzvfArray, zzvcArray, textArray, zzuxArray);
			case 17:
				str = ParcelReader.validateObjectHeader(in);
				name = null;
				first = null;
				addressLine = null;
				city = null;
				state = null;
				p = null;
				zip = null;
				String title = null;
				String summary = null;
				String description = null;
				String url = null;
				String location = null;
				String organizer = null;
				String status = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0001':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0002':
							first = ParcelReader.createString(in, number);
							break;
						case '\u0003':
							addressLine = ParcelReader.createString(in, number);
							break;
						case '\u0004':
							city = ParcelReader.createString(in, number);
							break;
						case '\u0005':
							state = ParcelReader.createString(in, number);
							break;
						case '\u0006':
							p = ParcelReader.createString(in, number);
							break;
						case '\u0007':
							zip = ParcelReader.createString(in, number);
							break;
						case '\u0008':
							title = ParcelReader.createString(in, number);
							break;
						case '\t':
							summary = ParcelReader.createString(in, number);
							break;
						case '\n':
							description = ParcelReader.createString(in, number);
							break;
						case '\u000b':
							url = ParcelReader.createString(in, number);
							break;
						case '\u000c':
							location = ParcelReader.createString(in, number);
							break;
						case '\r':
							organizer = ParcelReader.createString(in, number);
							break;
						case '\u000e':
							status = ParcelReader.createString(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzvb(name, first, addressLine, city, state, p, zip, title, summary, description, url, location, organizer, status);
			case 18:
				str = ParcelReader.validateObjectHeader(in);
				email = 0;
				name = null;
				first = null;
				addressLine = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0001':
							email = ParcelReader.readInt(in, number);
							break;
						case '\u0002':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0003':
							first = ParcelReader.createString(in, number);
							break;
						case '\u0004':
							addressLine = ParcelReader.createString(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzvc(email, name, first, addressLine);
			case 19:
				str = ParcelReader.validateObjectHeader(in);
				double firstCoordinate = 0;
				secondCoordinate = 0;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0001':
							firstCoordinate = ParcelReader.readDouble(in, number);
							break;
						case '\u0002':
							secondCoordinate = ParcelReader.readDouble(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzvd(firstCoordinate, secondCoordinate);
			case 20:
				str = ParcelReader.validateObjectHeader(in);
				name = null;
				first = null;
				addressLine = null;
				city = null;
				state = null;
				p = null;
				zip = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0001':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0002':
							first = ParcelReader.createString(in, number);
							break;
						case '\u0003':
							addressLine = ParcelReader.createString(in, number);
							break;
						case '\u0004':
							city = ParcelReader.createString(in, number);
							break;
						case '\u0005':
							state = ParcelReader.createString(in, number);
							break;
						case '\u0006':
							p = ParcelReader.createString(in, number);
							break;
						case '\u0007':
							zip = ParcelReader.createString(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzve(name, first, addressLine, city, state, p, zip);
			case 21:
				str = ParcelReader.validateObjectHeader(in);
				email = 0;
				name = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0001':
							email = ParcelReader.readInt(in, number);
							break;
						case '\u0002':
							name = ParcelReader.createString(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzvf(email, name);
			case 22:
				str = ParcelReader.validateObjectHeader(in);
				name = null;
				first = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0001':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0002':
							first = ParcelReader.createString(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzvg(name, first);
			case 23:
				str = ParcelReader.validateObjectHeader(in);
				name = null;
				email = 0;
				day = 0;
				month = 0;
				year = 0;
				hour = 0;
				minute = 0;
				flag = false;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0002':
							email = ParcelReader.readInt(in, number);
							break;
						case '\u0003':
							day = ParcelReader.readInt(in, number);
							break;
						case '\u0004':
							month = ParcelReader.readInt(in, number);
							break;
						case '\u0005':
							year = ParcelReader.readInt(in, number);
							break;
						case '\u0006':
							hour = ParcelReader.readInt(in, number);
							break;
						case '\u0007':
							minute = ParcelReader.readInt(in, number);
							break;
						case '\u0008':
							flag = ParcelReader.readBoolean(in, number);
							break;
						case '\t':
							name = ParcelReader.createString(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				zzj zzjResult = new zzj();
				zzjResult.b = email;
				zzjResult.c = day;
				zzjResult.d = month;
				zzjResult.e = year;
				zzjResult.f = hour;
				zzjResult.g = minute;
				zzjResult.h = flag;
				zzjResult.i = name;
				return zzjResult;
			case 24:
				str = ParcelReader.validateObjectHeader(in);
				name = null;
				first = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0001':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0002':
							first = ParcelReader.createString(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzvh(name, first);
			case 25:
				str = ParcelReader.validateObjectHeader(in);
				email = 0;
				name = null;
				first = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0001':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0002':
							first = ParcelReader.createString(in, number);
							break;
						case '\u0003':
							email = ParcelReader.readInt(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzvi(name, first, email);
			case 26:
				str = ParcelReader.validateObjectHeader(in);
				millis = 0;
				email = 0;
				day = 0;
				month = 0;
				year = 0;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0001':
							email = ParcelReader.readInt(in, number);
							break;
						case '\u0002':
							day = ParcelReader.readInt(in, number);
							break;
						case '\u0003':
							month = ParcelReader.readInt(in, number);
							break;
						case '\u0004':
							year = ParcelReader.readInt(in, number);
							break;
						case '\u0005':
							millis = ParcelReader.readLong(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				return new zzwc(millis, email, day, month, year);
			case 27:
				str = ParcelReader.validateObjectHeader(in);
				name = null;
				first = null;
				addressLine = null;
				city = null;
				state = null;
				zzj start = null;
				zzj end = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0002':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0003':
							first = ParcelReader.createString(in, number);
							break;
						case '\u0004':
							addressLine = ParcelReader.createString(in, number);
							break;
						case '\u0005':
							city = ParcelReader.createString(in, number);
							break;
						case '\u0006':
							state = ParcelReader.createString(in, number);
							break;
						case '\u0007':
							start = ParcelReader.createParcelable(in, number, zzj.CREATOR);
							break;
						case '\b':
							end = ParcelReader.createParcelable(in, number, zzj.CREATOR);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				zzk zzkResult = new zzk();
				zzkResult.b = name;
				zzkResult.c = first;
				zzkResult.d = addressLine;
				zzkResult.e = city;
				zzkResult.f = state;
				zzkResult.g = start;
				zzkResult.h = end;
				return zzkResult;
			case 28:
				str = ParcelReader.validateObjectHeader(in);
				zzp zzpValue = null;
				name = null;
				first = null;
				zzq[] zzqArray = null;
				zzn[] zznArray = null;
				textArray = null;
				zzi[] zziArray = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0002':
							zzpValue = ParcelReader.createParcelable(in, number, zzp.CREATOR);
							break;
						case '\u0003':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0004':
							first = ParcelReader.createString(in, number);
							break;
						case '\u0005':
							zzqArray = ParcelReader.createTypedArray(in, number, zzq.CREATOR);
							break;
						case '\u0006':
							zznArray = ParcelReader.createTypedArray(in, number, zzn.CREATOR);
							break;
						case '\u0007':
							textArray = ParcelReader.createStringArray(in, number);
							break;
						case '\b':
							zziArray = ParcelReader.createTypedArray(in, number, zzi.CREATOR);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				zzl zzlResult = new zzl();
				zzlResult.b = zzpValue;
				zzlResult.c = name;
				zzlResult.d = first;
				zzlResult.e = zzqArray;
				zzlResult.f = zznArray;
				zzlResult.g = textArray;
				zzlResult.h = zziArray;
				return zzlResult;
			default:
				str = ParcelReader.validateObjectHeader(in);
				name = null;
				first = null;
				addressLine = null;
				city = null;
				state = null;
				p = null;
				zip = null;
				title = null;
				summary = null;
				description = null;
				url = null;
				location = null;
				organizer = null;
				status = null;
				while (in.dataPosition() < str)
				{
					int number = in.readInt();
					switch ((char)number)
					{
						case '\u0002':
							name = ParcelReader.createString(in, number);
							break;
						case '\u0003':
							first = ParcelReader.createString(in, number);
							break;
						case '\u0004':
							addressLine = ParcelReader.createString(in, number);
							break;
						case '\u0005':
							city = ParcelReader.createString(in, number);
							break;
						case '\u0006':
							state = ParcelReader.createString(in, number);
							break;
						case '\u0007':
							p = ParcelReader.createString(in, number);
							break;
						case '\u0008':
							zip = ParcelReader.createString(in, number);
							break;
						case '\t':
							title = ParcelReader.createString(in, number);
							break;
						case '\n':
							summary = ParcelReader.createString(in, number);
							break;
						case '\u000b':
							description = ParcelReader.createString(in, number);
							break;
						case '\u000c':
							url = ParcelReader.createString(in, number);
							break;
						case '\r':
							location = ParcelReader.createString(in, number);
							break;
						case '\u000e':
							organizer = ParcelReader.createString(in, number);
							break;
						case '\u000f':
							status = ParcelReader.createString(in, number);
							break;
						default:
							ParcelReader.skipUnknownField(in, number);
					}
				}
				ParcelReader.ensureAtEnd(in, str);
				zzm zzmResult = new zzm();
				zzmResult.b = name;
				zzmResult.c = first;
				zzmResult.d = addressLine;
				zzmResult.e = city;
				zzmResult.f = state;
				zzmResult.g = p;
				zzmResult.h = zip;
				zzmResult.i = title;
				zzmResult.j = summary;
				zzmResult.k = description;
				zzmResult.l = url;
				zzmResult.m = location;
				zzmResult.n = organizer;
				zzmResult.o = status;
				return zzmResult;
		}
	}

	@Override
	public final Object[] newArray(int size)
	{
		switch (this.kind)
		{
			case 0:
				return new zzn[size];
			case 1:
				return new zzo[size];
			case 2:
				return new zzp[size];
			case 3:
				return new zzq[size];
			case 4:
				return new zzr[size];
			case 5:
				return new zzs[size];
			case 6:
				return new zzt[size];
			case 7:
				return new zzah[size];
			case 8:
				return new zzan[size];
			case 9:
				return new zzi[size];
			case 10:
				return new zzux[size];
			case 11:
				return new zzu[size];
			case 12:
				return new zzvj[size];
			case 13:
				return new zzvl[size];
			case 14:
				return new zzuy[size];
			case 15:
				return new zzuz[size];
			case 16:
				return new zzva[size];
			case 17:
				return new zzvb[size];
			case 18:
				return new zzvc[size];
			case 19:
				return new zzvd[size];
			case 20:
				return new zzve[size];
			case 21:
				return new zzvf[size];
			case 22:
				return new zzvg[size];
			case 23:
				return new zzj[size];
			case 24:
				return new zzvh[size];
			case 25:
				return new zzvi[size];
			case 26:
				return new zzwc[size];
			case 27:
				return new zzk[size];
			case 28:
				return new zzl[size];
			default:
				return new zzm[size];
		}
	}
}
