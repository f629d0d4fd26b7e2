/*
 * Rebuilds parcelled objects from an Android Parcel, and each creator instance serves one target
 * type, picked by the int passed to its constructor. createFromParcel switches on that value. Most
 * branches first read a header that gives the end of the object's payload. They then loop over
 * tagged fields, dispatching on the low 16 bits of each field header, keep recognised values in
 * locals that start at defaults, skip the rest, and build the target from those locals. Branches
 * 13, 16 and 17 read a fixed layout with no header or tags, and newArray switches on the same
 * value to return arrays of the matching type.
 */
package parcel.creators;

import validation.Checks;

import safeparcel.ParcelReader;

import callback.RemoteCallback;
import callback.RemoteCallbackProxy;
import callback.RemoteCallbackStub;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.offline.buffering.zza;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.location.zzbo;
import com.google.android.gms.location.zzbq;
import com.google.android.gms.location.zzbx;
import com.google.android.gms.location.zzs;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;

import java.util.ArrayList;

/** Parcelable creator that builds one of several types, chosen by {@code kind}. */
public final class MultiParcelCreator implements Parcelable.Creator {
  /**
   * Selects the branch in both createFromParcel and newArray, and because it is final it fixes the
   * produced type for the life of the instance. Values 0 to 28 have their own branches, and any
   * other value, negative ones included, takes the default branch.
   */
  public final int kind;

  /**
   * Accepts any int without checking it, so an out-of-range kind is not an error here; it simply
   * yields the default type.
   */
  public MultiParcelCreator(int kind) {
    this.kind = kind;
  }

  /**
   * Reads one object from the parcel's current position. Within each tagged branch, a field id
   * that appears twice is read twice and the later value wins. A field that never appears leaves
   * its local at the default set before the loop.
   */
  @Override
  public final Object createFromParcel(Parcel source) {
    // Each case keeps its locals inside its own block, so names such as end and header can be
    // reused from case to case without clashing.
    switch (kind) {
      case 0:
        {
          // The returned value is used as the parcel position where this object's payload ends,
          // and the loop compares dataPosition against it, so only fields inside this object are
          // read.
          int end = ParcelReader.readHeader(source);
          // Defaults of -1 for the longs and 1 for the ints apply when the parcel omits ids 3/4 or
          // 1/2, unlike most other cases, which start from zero.
          long firstLong = -1;
          long secondLong = -1;
          int firstInt = 1;
          int secondInt = 1;
          // Each pass consumes one field header with readInt, and then the chosen branch consumes
          // that field's body, so the next pass begins at the following header.
          while (source.dataPosition() < end) {
            int header = source.readInt();
            // Casting to char keeps only the low 16 bits, which the branches treat as the field
            // id; a header of 0x00080003 gives id 3.
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                if (id != 3) {
                  if (id != 4) {
                    // Ids outside 1 to 4 are passed over rather than rejected, so a parcel
                    // carrying extra fields still parses.
                    ParcelReader.skipUnknownField(source, header);
                  } else {
                    secondLong = ParcelReader.readLong(source, header);
                  }
                } else {
                  firstLong = ParcelReader.readLong(source, header);
                }
              } else {
                secondInt = ParcelReader.readInt(source, header);
              }
            } else {
              firstInt = ParcelReader.readInt(source, header);
            }
          }
          // Runs once the loop has reached end, and pairs with the readHeader call at the top of
          // the branch.
          ParcelReader.finishHeader(source, end);
          // Argument order differs from id order: the long from id 3 goes first, then the ints
          // from ids 1 and 2, and the long from id 4 goes last.
          return new zzbo(firstLong, firstInt, secondInt, secondLong);
        }
      case 1:
        {
          int end = ParcelReader.readHeader(source);
          // Unlike the other string locals in this creator, this one starts as an empty string
          // rather than null, so a parcel without id 3 never passes null for it.
          String text = "";
          PendingIntent pendingIntent = null;
          ArrayList strings = null;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                if (id != 3) {
                  ParcelReader.skipUnknownField(source, header);
                } else {
                  text = ParcelReader.readString(source, header);
                }
              } else {
                pendingIntent =
                    (PendingIntent)
                        ParcelReader.readParcelable(source, header, PendingIntent.CREATOR);
              }
            } else {
              // createStringList builds the list from id 1; without that id the list passed to the
              // constructor stays null.
              strings = ParcelReader.createStringList(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          return new zzbq(strings, pendingIntent, text);
        }
      case 2:
        {
          int end = ParcelReader.readHeader(source);
          int firstInt = 0;
          int secondInt = 0;
          int thirdInt = 0;
          int fourthInt = 0;
          int fifthInt = 0;
          int sixthInt = 0;
          int seventhInt = 0;
          boolean flag = false;
          int eighthInt = 0;
          // Ids 1 to 7 fill the seven ints in order, id 8 fills the flag and id 9 the last int;
          // any other id falls through to the skip.
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id == 1) {
              firstInt = ParcelReader.readInt(source, header);
            } else if (id == 2) {
              secondInt = ParcelReader.readInt(source, header);
            } else if (id == 3) {
              thirdInt = ParcelReader.readInt(source, header);
            } else if (id == 4) {
              fourthInt = ParcelReader.readInt(source, header);
            } else if (id == 5) {
              fifthInt = ParcelReader.readInt(source, header);
            } else if (id == 6) {
              sixthInt = ParcelReader.readInt(source, header);
            } else if (id == 7) {
              seventhInt = ParcelReader.readInt(source, header);
            } else if (id == 8) {
              flag = ParcelReader.readBoolean(source, header);
            } else if (id != 9) {
              ParcelReader.skipUnknownField(source, header);
            } else {
              eighthInt = ParcelReader.readInt(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          // Nine arguments in id order, with the boolean from id 8 placed between the seventh int
          // and the int from id 9.
          return new SleepClassifyEvent(
              firstInt, secondInt, thirdInt, fourthInt, fifthInt, sixthInt, seventhInt, flag,
              eighthInt);
        }
      case 3:
        {
          int end = ParcelReader.readHeader(source);
          long firstLong = 0;
          long secondLong = 0;
          int firstInt = 0;
          int secondInt = 0;
          int thirdInt = 0;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                if (id != 3) {
                  if (id != 4) {
                    if (id != 5) {
                      ParcelReader.skipUnknownField(source, header);
                    } else {
                      thirdInt = ParcelReader.readInt(source, header);
                    }
                  } else {
                    secondInt = ParcelReader.readInt(source, header);
                  }
                } else {
                  firstInt = ParcelReader.readInt(source, header);
                }
              } else {
                secondLong = ParcelReader.readLong(source, header);
              }
            } else {
              firstLong = ParcelReader.readLong(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          // The two longs come from ids 1 and 2 but are passed last, after the three ints from ids
          // 3 to 5.
          return new SleepSegmentEvent(firstInt, secondInt, thirdInt, firstLong, secondLong);
        }
      case 4:
        {
          int end = ParcelReader.readHeader(source);
          int firstInt = 0;
          ArrayList items = null;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                ParcelReader.skipUnknownField(source, header);
              } else {
                firstInt = ParcelReader.readInt(source, header);
              }
            } else {
              // The list comes from id 1 and the int from id 2; a parcel with no id 1 hands the
              // constructor a null list.
              items =
                  ParcelReader.readTypedList(source, header, zzbx.CREATOR);
            }
          }
          ParcelReader.finishHeader(source, end);
          return new SleepSegmentRequest(items, firstInt);
        }
      case 5:
        {
          int end = ParcelReader.readHeader(source);
          int firstInt = 0;
          int secondInt = 0;
          int thirdInt = 0;
          int fourthInt = 0;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id == 1) {
              firstInt = ParcelReader.readInt(source, header);
            } else if (id == 2) {
              secondInt = ParcelReader.readInt(source, header);
            } else if (id == 3) {
              thirdInt = ParcelReader.readInt(source, header);
            } else if (id != 4) {
              ParcelReader.skipUnknownField(source, header);
            } else {
              fourthInt = ParcelReader.readInt(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          // Four ints in id order, 1 through 4, each defaulting to zero when absent.
          return new zzbx(firstInt, secondInt, thirdInt, fourthInt);
        }
      case 6:
        {
          int end = ParcelReader.readHeader(source);
          ArrayList activities = null;
          Bundle extras = null;
          long firstLong = 0;
          long secondLong = 0;
          int firstInt = 0;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                if (id != 3) {
                  if (id != 4) {
                    if (id != 5) {
                      ParcelReader.skipUnknownField(source, header);
                    } else {
                      extras = ParcelReader.readBundle(source, header);
                    }
                  } else {
                    firstInt = ParcelReader.readInt(source, header);
                  }
                } else {
                  secondLong = ParcelReader.readLong(source, header);
                }
              } else {
                firstLong = ParcelReader.readLong(source, header);
              }
            } else {
              // Id 1 holds the detected activities, each element decoded by
              // DetectedActivity.CREATOR.
              activities =
                  ParcelReader.readTypedList(source, header, DetectedActivity.CREATOR);
            }
          }
          ParcelReader.finishHeader(source, end);
          // The object is created empty and filled field by field after the checks below, instead
          // of through a constructor.
          ActivityRecognitionResult activityRecognitionResult = new ActivityRecognitionResult();
          // The condition is true only for a non-null list with at least one element, so a parcel
          // lacking id 1 or holding an empty list fails it.
          Checks.check("Must have at least 1 detected activity", (activities != null && activities.size() > 0));
          boolean timesSet = false;
          // Both times must be strictly positive, and their zero defaults mean that omitting id 2
          // or id 3 leaves timesSet false; for example, firstLong 1000 with secondLong 0 gives
          // false.
          if (firstLong > 0 && secondLong > 0) {
            timesSet = true;
          }
          Checks.check("Must set times", timesSet);
          // These assignments follow both checks, so they run only if Checks.check returns
          // normally; the extras from id 5 may still be null.
          activityRecognitionResult.b = activities;
          activityRecognitionResult.c = firstLong;
          activityRecognitionResult.d = secondLong;
          activityRecognitionResult.e = firstInt;
          activityRecognitionResult.f = extras;
          return activityRecognitionResult;
        }
      case 7:
        {
          int end = ParcelReader.readHeader(source);
          int secondInt = 0;
          int firstInt = 0;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            // The local declared first receives id 2, while the constructor takes id 1's value as
            // its first argument.
            if (id != 1) {
              if (id != 2) {
                ParcelReader.skipUnknownField(source, header);
              } else {
                secondInt = ParcelReader.readInt(source, header);
              }
            } else {
              firstInt = ParcelReader.readInt(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          return new ActivityTransition(firstInt, secondInt);
        }
      case 8:
        {
          int end = ParcelReader.readHeader(source);
          int secondInt = 0;
          int firstInt = 0;
          long firstLong = 0;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                if (id != 3) {
                  ParcelReader.skipUnknownField(source, header);
                } else {
                  firstLong = ParcelReader.readLong(source, header);
                }
              } else {
                secondInt = ParcelReader.readInt(source, header);
              }
            } else {
              firstInt = ParcelReader.readInt(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          // The ints from ids 1 and 2 are passed first, then the long from id 3.
          return new ActivityTransitionEvent(firstInt, secondInt, firstLong);
        }
      case 9:
        {
          int end = ParcelReader.readHeader(source);
          ArrayList transitions = null;
          ArrayList identities = null;
          String firstString = null;
          String secondString = null;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            // Ids 1 and 3 are typed lists built with ActivityTransition.CREATOR and
            // ClientIdentity.CREATOR; ids 2 and 4 are strings.
            if (id != 1) {
              if (id != 2) {
                if (id != 3) {
                  if (id != 4) {
                    ParcelReader.skipUnknownField(source, header);
                  } else {
                    secondString = ParcelReader.readString(source, header);
                  }
                } else {
                  identities = ParcelReader.readTypedList(source, header, ClientIdentity.CREATOR);
                }
              } else {
                firstString = ParcelReader.readString(source, header);
              }
            } else {
              transitions =
                  ParcelReader.readTypedList(source, header, ActivityTransition.CREATOR);
            }
          }
          ParcelReader.finishHeader(source, end);
          // The four values are passed in id order, 1 to 4, and any that are absent are null.
          return new ActivityTransitionRequest(transitions, firstString, identities, secondString);
        }
      case 10:
        {
          int end = ParcelReader.readHeader(source);
          ArrayList events = null;
          Bundle extras = null;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                ParcelReader.skipUnknownField(source, header);
              } else {
                extras = ParcelReader.readBundle(source, header);
              }
            } else {
              events =
                  ParcelReader.readTypedList(source, header, ActivityTransitionEvent.CREATOR);
            }
          }
          ParcelReader.finishHeader(source, end);
          // A missing id 1 passes a null event list, and a missing id 2 passes a null bundle.
          return new ActivityTransitionResult(events, extras);
        }
      case 11:
        {
          int end = ParcelReader.readHeader(source);
          int secondInt = 0;
          int firstInt = 0;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                ParcelReader.skipUnknownField(source, header);
              } else {
                secondInt = ParcelReader.readInt(source, header);
              }
            } else {
              firstInt = ParcelReader.readInt(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          // Built with the no-argument constructor and then filled, with id 1's value assigned to
          // b and id 2's to c.
          DetectedActivity detectedActivity = new DetectedActivity();
          detectedActivity.b = firstInt;
          detectedActivity.c = secondInt;
          return detectedActivity;
        }
      case 12:
        {
          int end = ParcelReader.readHeader(source);
          // These non-zero starting values are what zzs receives for any of ids 1 to 5 that the
          // parcel leaves out: true, 50, 0, Long.MAX_VALUE and Integer.MAX_VALUE.
          boolean flag = true;
          long firstLong = 50;
          float floatValue = 0;
          long secondLong = Long.MAX_VALUE;
          int firstInt = Integer.MAX_VALUE;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                if (id != 3) {
                  if (id != 4) {
                    if (id != 5) {
                      ParcelReader.skipUnknownField(source, header);
                    } else {
                      firstInt = ParcelReader.readInt(source, header);
                    }
                  } else {
                    secondLong = ParcelReader.readLong(source, header);
                  }
                } else {
                  floatValue = ParcelReader.readFloat(source, header);
                }
              } else {
                firstLong = ParcelReader.readLong(source, header);
              }
            } else {
              flag = ParcelReader.readBoolean(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          // Arguments follow id order: the boolean from 1, the long from 2, the float from 3, the
          // long from 4 and the int from 5.
          return new zzs(flag, firstLong, floatValue, secondLong, firstInt);
        }
      case 13:
        {
          // This branch has no header or tags; the payload is a single strong binder, which may be
          // null.
          ResultReceiver resultReceiver = new ResultReceiver();
          IBinder inner = source.readStrongBinder();
          int code = RemoteCallbackStub.code;
          RemoteCallback callback = null;
          // A null binder leaves callback null, so the receiver is returned with no callback
          // attached.
          if (inner != null) {
            // Use the local implementation if the binder lives in this process, else wrap it.
            IInterface local = inner.queryLocalInterface(RemoteCallback.DESCRIPTOR);
            if (local != null && local instanceof RemoteCallback) {
              callback = (RemoteCallback) local;
            } else {
              // For a binder with no matching local interface, a new proxy is made and given the
              // raw binder through its remote field.
              RemoteCallbackProxy proxy = new RemoteCallbackProxy();
              callback = proxy;
              proxy.remote = inner;
            }
          }
          // Whichever interface was chosen above, whether local, proxy or null, is stored on the
          // receiver.
          resultReceiver.b = callback;
          return resultReceiver;
        }
      case 14:
        {
          int end = ParcelReader.readHeader(source);
          int firstInt = 0;
          String firstString = null;
          String secondString = null;
          String thirdString = null;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                if (id != 3) {
                  if (id != 4) {
                    ParcelReader.skipUnknownField(source, header);
                  } else {
                    thirdString = ParcelReader.readString(source, header);
                  }
                } else {
                  secondString = ParcelReader.readString(source, header);
                }
              } else {
                firstString = ParcelReader.readString(source, header);
              }
            } else {
              firstInt = ParcelReader.readInt(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          // The int from id 1 is passed first, followed by the strings from ids 2, 3 and 4 in that
          // order.
          return new PlaceReport(firstInt, firstString, secondString, thirdString);
        }
      case 15:
        {
          int end = ParcelReader.readHeader(source);
          int secondInt = 0;
          int thirdInt = 0;
          Uri uri = null;
          int firstInt = 0;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                if (id != 3) {
                  if (id != 4) {
                    ParcelReader.skipUnknownField(source, header);
                  } else {
                    thirdInt = ParcelReader.readInt(source, header);
                  }
                } else {
                  secondInt = ParcelReader.readInt(source, header);
                }
              } else {
                uri = (Uri) ParcelReader.readParcelable(source, header, Uri.CREATOR);
              }
            } else {
              firstInt = ParcelReader.readInt(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          // The locals are declared out of order, but the arguments follow ids 1 to 4, with the
          // Uri from id 2 in second place.
          return new WebImage(firstInt, uri, secondInt, thirdInt);
        }
      case 16:
        {
          // Layout with no header: a count, then an int array of keys, then a boolean array of
          // values, each expected to hold count entries.
          int count = source.readInt();
          SparseBooleanArray sparseBooleanArray =
              new ParcelableSparseBooleanArray(count);
          // Both arrays are sized from count before reading, so a negative count makes new
          // int[count] throw NegativeArraySizeException unless the constructor above has already
          // failed.
          int[] keys = new int[count];
          boolean[] values = new boolean[count];
          // readIntArray and readBooleanArray fill the given arrays, and Android's Parcel throws
          // when the stored length differs from the array length, so a count that disagrees with
          // the written arrays stops the read.
          source.readIntArray(keys);
          source.readBooleanArray(values);
          // Pairs keys[i] with values[i]. A repeated key keeps its last value because put replaces
          // an existing mapping, and a count of zero yields an empty array.
          for (int i = 0; i < count; i++) {
            sparseBooleanArray.put(keys[i], values[i]);
          }
          return sparseBooleanArray;
        }
      case 17:
        {
          // Same layout as case 16, with an int array of values in place of booleans.
          int count = source.readInt();
          SparseIntArray sparseIntArray = new ParcelableSparseIntArray(count);
          int[] keys = new int[count];
          int[] values = new int[count];
          source.readIntArray(keys);
          source.readIntArray(values);
          // Same pairing as case 16; a repeated key keeps the value that comes later in the
          // arrays.
          for (int i = 0; i < count; i++) {
            sparseIntArray.put(keys[i], values[i]);
          }
          return sparseIntArray;
        }
      case 18:
        {
          int end = ParcelReader.readHeader(source);
          IBinder binder = null;
          boolean flag = false;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                ParcelReader.skipUnknownField(source, header);
              } else {
                // The binder is kept raw; unlike case 13, no interface lookup or proxy is made
                // here.
                binder = ParcelReader.readStrongBinder(source, header);
              }
            } else {
              flag = ParcelReader.readBoolean(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          // The flag from id 1 is passed before the binder from id 2, and either may keep its
          // default of false or null.
          return new AdManagerAdViewOptions(flag, binder);
        }
      case 19:
        {
          int end = ParcelReader.readHeader(source);
          boolean flag = false;
          IBinder secondBinder = null;
          IBinder firstBinder = null;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                if (id != 3) {
                  ParcelReader.skipUnknownField(source, header);
                } else {
                  secondBinder = ParcelReader.readStrongBinder(source, header);
                }
              } else {
                firstBinder = ParcelReader.readStrongBinder(source, header);
              }
            } else {
              flag = ParcelReader.readBoolean(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          // After the flag, the binder from id 2 is passed before the one from id 3, even though
          // the locals are declared the other way round.
          return new PublisherAdViewOptions(flag, firstBinder, secondBinder);
        }
      case 20:
        {
          int end = ParcelReader.readHeader(source);
          String firstString = null;
          String secondString = null;
          zzno parcelValue = null;
          String thirdString = null;
          zzbd firstParcel = null;
          zzbd secondParcel = null;
          zzbd thirdParcel = null;
          long thirdLong = 0;
          long firstLong = 0;
          long secondLong = 0;
          boolean flag = false;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            // Labels 2 to 12 are handled; id 1, like any other unlisted id, reaches default and is
            // skipped.
            switch ((char) header) {
              case 2:
                firstString = ParcelReader.readString(source, header);
                break;
              case 3:
                secondString = ParcelReader.readString(source, header);
                break;
              case 4:
                // Id 4 holds a nested zzno decoded by zzno.CREATOR, the same type that case 23 of
                // this creator builds.
                parcelValue = (zzno) ParcelReader.readParcelable(source, header, zzno.CREATOR);
                break;
              case 5:
                firstLong = ParcelReader.readLong(source, header);
                break;
              case 6:
                flag = ParcelReader.readBoolean(source, header);
                break;
              case 7:
                thirdString = ParcelReader.readString(source, header);
                break;
              case 8:
                firstParcel =
                    (zzbd) ParcelReader.readParcelable(source, header, zzbd.CREATOR);
                break;
              case 9:
                secondLong = ParcelReader.readLong(source, header);
                break;
              case 10:
                secondParcel =
                    (zzbd) ParcelReader.readParcelable(source, header, zzbd.CREATOR);
                break;
              case 11:
                thirdLong = ParcelReader.readLong(source, header);
                break;
              case 12:
                thirdParcel =
                    (zzbd) ParcelReader.readParcelable(source, header, zzbd.CREATOR);
                break;
              default:
                ParcelReader.skipUnknownField(source, header);
                break;
            }
          }
          ParcelReader.finishHeader(source, end);
          // Arguments follow id order exactly, 2 through 12; each absent value stays null, zero or
          // false.
          return new zzae(firstString, secondString, parcelValue, firstLong, flag, thirdString, firstParcel, secondLong, secondParcel, thirdLong, thirdParcel);
        }
      case 21:
        {
          int end = ParcelReader.readHeader(source);
          Bundle extras = null;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            // Only id 1 is kept and every other id is skipped; without id 1 the bundle passed on
            // is null.
            if ((char) header != 1) {
              ParcelReader.skipUnknownField(source, header);
            } else {
              extras = ParcelReader.readBundle(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          return new zzaj(extras);
        }
      case 22:
        {
          int end = ParcelReader.readHeader(source);
          long firstLong = 0;
          int firstInt = 0;
          String text = null;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                if (id != 3) {
                  ParcelReader.skipUnknownField(source, header);
                } else {
                  firstInt = ParcelReader.readInt(source, header);
                }
              } else {
                firstLong = ParcelReader.readLong(source, header);
              }
            } else {
              text = ParcelReader.readString(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          // The constructor takes its values in reverse id order: the int from id 3, the long from
          // id 2, then the string from id 1.
          return new zzmu(firstInt, firstLong, text);
        }
      case 23:
        {
          int end = ParcelReader.readHeader(source);
          // Boxed types let ids 4, 5 and 8 stay null when absent, while the primitive int and long
          // default to zero.
          Double doubleValue = null;
          String firstString = null;
          String secondString = null;
          Float floatValue = null;
          String thirdString = null;
          Long longValue = null;
          int firstInt = 0;
          long firstLong = 0;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            switch ((char) header) {
              case 1:
                firstInt = ParcelReader.readInt(source, header);
                break;
              case 2:
                firstString = ParcelReader.readString(source, header);
                break;
              case 3:
                firstLong = ParcelReader.readLong(source, header);
                break;
              case 4:
                longValue = ParcelReader.readLongObject(source, header);
                break;
              case 5:
                // Reads the field's size instead of the value, so that an explicit zero size can
                // stand for null. A size of 0 stores null, and any other size goes to assertSize
                // with the expected width 4 before a float is read.
                int floatSize = ParcelReader.readSizeHeader(source, header);
                if (floatSize == 0) {
                  floatValue = null;
                  break;
                } else {
                  ParcelReader.assertSize(source, floatSize, 4);
                  floatValue = Float.valueOf(source.readFloat());
                  break;
                }
              case 6:
                secondString = ParcelReader.readString(source, header);
                break;
              case 7:
                thirdString = ParcelReader.readString(source, header);
                break;
              case 8:
                // Same pattern for the double, with an expected width of 8 passed to assertSize.
                int doubleSize = ParcelReader.readSizeHeader(source, header);
                if (doubleSize == 0) {
                  doubleValue = null;
                  break;
                } else {
                  ParcelReader.assertSize(source, doubleSize, 8);
                  doubleValue = Double.valueOf(source.readDouble());
                  break;
                }
              default:
                ParcelReader.skipUnknownField(source, header);
                break;
            }
          }
          ParcelReader.finishHeader(source, end);
          // Arguments follow id order 1 through 8, and the boxed ones stay null when their field
          // was absent or sized zero.
          return new zzno(firstInt, firstString, firstLong, longValue, floatValue, secondString, thirdString, doubleValue);
        }
      case 24:
        {
          int end = ParcelReader.readHeader(source);
          float floatValue = 0;
          boolean firstFlag = false;
          String text = null;
          boolean secondFlag = false;
          boolean thirdFlag = false;
          int firstInt = 0;
          boolean fourthFlag = false;
          boolean fifthFlag = false;
          boolean sixthFlag = false;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            // Id 1 is not listed, so it is skipped along with any other unknown id.
            switch ((char) header) {
              case 2:
                firstFlag = ParcelReader.readBoolean(source, header);
                break;
              case 3:
                secondFlag = ParcelReader.readBoolean(source, header);
                break;
              case 4:
                text = ParcelReader.readString(source, header);
                break;
              case 5:
                thirdFlag = ParcelReader.readBoolean(source, header);
                break;
              case 6:
                floatValue = ParcelReader.readFloat(source, header);
                break;
              case 7:
                firstInt = ParcelReader.readInt(source, header);
                break;
              case 8:
                fourthFlag = ParcelReader.readBoolean(source, header);
                break;
              case 9:
                fifthFlag = ParcelReader.readBoolean(source, header);
                break;
              case 10:
                sixthFlag = ParcelReader.readBoolean(source, header);
                break;
              default:
                ParcelReader.skipUnknownField(source, header);
                break;
            }
          }
          ParcelReader.finishHeader(source, end);
          // Arguments follow id order 2 through 10, and every flag missing from the parcel is
          // passed as false.
          return new zzk(firstFlag, secondFlag, text, thirdFlag, floatValue, firstInt, fourthFlag, fifthFlag, sixthFlag);
        }
      case 25:
        {
          int end = ParcelReader.readHeader(source);
          int secondInt = 0;
          int firstInt = 0;
          Intent intent = null;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                if (id != 3) {
                  ParcelReader.skipUnknownField(source, header);
                } else {
                  intent = (Intent) ParcelReader.readParcelable(source, header, Intent.CREATOR);
                }
              } else {
                secondInt = ParcelReader.readInt(source, header);
              }
            } else {
              firstInt = ParcelReader.readInt(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          // Although secondInt is declared first, the arguments run in id order: the int from id
          // 1, the int from id 2, then the Intent from id 3.
          return new zaa(firstInt, secondInt, intent);
        }
      case 26:
        {
          int end = ParcelReader.readHeader(source);
          String text = null;
          ArrayList strings = null;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                ParcelReader.skipUnknownField(source, header);
              } else {
                text = ParcelReader.readString(source, header);
              }
            } else {
              // The string from id 2 is passed to the constructor before the list from id 1.
              strings = ParcelReader.createStringList(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          return new zag(text, strings);
        }
      case 27:
        {
          int end = ParcelReader.readHeader(source);
          int firstInt = 0;
          zat nested = null;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                ParcelReader.skipUnknownField(source, header);
              } else {
                // Decoded by zat.CREATOR; an absent id 2 leaves the nested value null.
                nested =
                    (zat)
                        ParcelReader.readParcelable(source, header, zat.CREATOR);
              }
            } else {
              firstInt = ParcelReader.readInt(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          return new zai(firstInt, nested);
        }
      case 28:
        {
          int end = ParcelReader.readHeader(source);
          int firstInt = 0;
          ConnectionResult connectionResult = null;
          zav nested = null;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                if (id != 3) {
                  ParcelReader.skipUnknownField(source, header);
                } else {
                  nested =
                      (zav)
                          ParcelReader.readParcelable(source, header, zav.CREATOR);
                }
              } else {
                // Id 2 is a ConnectionResult and id 3 a nested zav, each decoded through its
                // type's CREATOR; the constructor takes ids 1, 2, 3 in order.
                connectionResult =
                    (ConnectionResult)
                        ParcelReader.readParcelable(source, header, ConnectionResult.CREATOR);
              }
            } else {
              firstInt = ParcelReader.readInt(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          return new zak(firstInt, connectionResult, nested);
        }
      // Reached by any kind outside 0 to 28, not by one reserved value alone.
      default:
        {
          int end = ParcelReader.readHeader(source);
          String firstString = null;
          String thirdString = null;
          String secondString = null;
          while (source.dataPosition() < end) {
            int header = source.readInt();
            char id = (char) header;
            if (id != 1) {
              if (id != 2) {
                if (id != 3) {
                  ParcelReader.skipUnknownField(source, header);
                } else {
                  thirdString = ParcelReader.readString(source, header);
                }
              } else {
                secondString = ParcelReader.readString(source, header);
              }
            } else {
              firstString = ParcelReader.readString(source, header);
            }
          }
          ParcelReader.finishHeader(source, end);
          // Despite the declaration order of the locals, the arguments follow ids 1, 2 and 3.
          return new zza(firstString, secondString, thirdString);
        }
    }
  }

  /**
   * Returns an array of the requested length whose element type matches what createFromParcel
   * builds for the same kind.
   */
  @Override
  public final Object[] newArray(int i) {
    switch (kind) {
      case 0:
        return new zzbo[i];
      case 1:
        return new zzbq[i];
      case 2:
        return new SleepClassifyEvent[i];
      case 3:
        return new SleepSegmentEvent[i];
      case 4:
        return new SleepSegmentRequest[i];
      case 5:
        return new zzbx[i];
      case 6:
        return new ActivityRecognitionResult[i];
      case 7:
        return new ActivityTransition[i];
      case 8:
        return new ActivityTransitionEvent[i];
      case 9:
        return new ActivityTransitionRequest[i];
      case 10:
        return new ActivityTransitionResult[i];
      case 11:
        return new DetectedActivity[i];
      case 12:
        return new zzs[i];
      case 13:
        return new ResultReceiver[i];
      case 14:
        return new PlaceReport[i];
      case 15:
        return new WebImage[i];
      case 16:
        // Case 16 builds a ParcelableSparseBooleanArray, so the array uses that subtype rather
        // than SparseBooleanArray; case 17 does the same with ParcelableSparseIntArray.
        return new ParcelableSparseBooleanArray[i];
      case 17:
        return new ParcelableSparseIntArray[i];
      case 18:
        return new AdManagerAdViewOptions[i];
      case 19:
        return new PublisherAdViewOptions[i];
      case 20:
        return new zzae[i];
      case 21:
        return new zzaj[i];
      case 22:
        return new zzmu[i];
      case 23:
        return new zzno[i];
      case 24:
        return new zzk[i];
      case 25:
        return new zaa[i];
      case 26:
        return new zag[i];
      case 27:
        return new zai[i];
      case 28:
        return new zak[i];
      // Matches the default branch of createFromParcel, so both switches need a new case together
      // whenever a kind is added, or the new kind will build one type and report arrays of
      // another.
      default:
        return new zza[i];
    }
  }
}
