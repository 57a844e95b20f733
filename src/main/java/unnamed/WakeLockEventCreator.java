/*
 * Rebuilds a WakeLockEvent from a Parcel written as tagged fields. It reads one header per field
 * and routes it by field id to a SafeParcelReader call whose result fills a local of matching
 * type. It then passes all fifteen values to the WakeLockEvent constructor, and fields never seen
 * keep their zero, false or null defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

/**
 * Creates WakeLockEvents.
 */

public final class WakeLockEventCreator implements Parcelable.Creator {
   public WakeLockEventCreator() {}

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // This value bounds the loop: fields are read while dataPosition is less than it, and it is
      // passed to N after the loop.
      int end = SafeParcelReader.i0(parcel);
      int versionCode = 0;
      int eventType = 0;
      int lockType = 0;
      int deviceState = 0;
      boolean flag = false;
      String name = null;
      ArrayList<String> packages = null;
      String secondaryName = null;
      String host = null;
      String code = null;
      String extra = null;
      long timeMillis = 0L;
      long elapsedTime = 0L;
      long timeout = 0L;
      float level = 0.0F;

      // Each pass tests the id rather than counting fields, so fields are handled in whatever
      // order they appear, and a repeated id overwrites the earlier value.
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The cast keeps only the low 16 bits of the header as the field id, so a header of
         // 0x00100004 selects id 4 and is read into name.
         char fieldId = (char)header;
         // Field ids map to locals as follows: 1 is versionCode, 2 timeMillis, 4 name, 5 lockType,
         // 6 packages, 8 elapsedTime, 10 host, 11 eventType, 12 secondaryName, 13 code, 14
         // deviceState, 15 level, 16 timeout, 17 extra and 18 flag.
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 4) {
                  if (fieldId != 5) {
                     if (fieldId != 6) {
                        if (fieldId != 8) {
                           if (fieldId != 10) {
                              if (fieldId != 11) {
                                 if (fieldId != 12) {
                                    if (fieldId != 13) {
                                       if (fieldId != 14) {
                                          if (fieldId != 15) {
                                             if (fieldId != 16) {
                                                if (fieldId != 17) {
                                                   if (fieldId != 18) {
                                                      // Ids 0, 3, 7, 9 and any above 18 fail every test
                                                      // and reach h0 with the header.
                                                      SafeParcelReader.h0(parcel, header);
                                                   } else {
                                                      flag = SafeParcelReader.P(parcel, header);
                                                   }
                                                } else {
                                                   extra = SafeParcelReader.G(parcel, header);
                                                }
                                             } else {
                                                timeout = SafeParcelReader.c0(parcel, header);
                                             }
                                          } else {
                                             level = SafeParcelReader.V(parcel, header);
                                          }
                                       } else {
                                          deviceState = SafeParcelReader.Z(parcel, header);
                                       }
                                    } else {
                                       code = SafeParcelReader.G(parcel, header);
                                    }
                                 } else {
                                    secondaryName = SafeParcelReader.G(parcel, header);
                                 }
                              } else {
                                 eventType = SafeParcelReader.Z(parcel, header);
                              }
                           } else {
                              host = SafeParcelReader.G(parcel, header);
                           }
                        } else {
                           elapsedTime = SafeParcelReader.c0(parcel, header);
                        }
                     } else {
                        packages = SafeParcelReader.I(parcel, header);
                     }
                  } else {
                     lockType = SafeParcelReader.Z(parcel, header);
                  }
               } else {
                  name = SafeParcelReader.G(parcel, header);
               }
            } else {
               timeMillis = SafeParcelReader.c0(parcel, header);
            }
         } else {
            versionCode = SafeParcelReader.Z(parcel, header);
         }
      }

      SafeParcelReader.N(parcel, end);
      // Constructor order differs from id order: timeMillis (id 2) comes second and eventType (id
      // 11) third, so adding a field means updating both the branch and this argument list.
      return new WakeLockEvent(versionCode, timeMillis, eventType, name, lockType, packages, secondaryName, elapsedTime, deviceState, host, code, level, timeout, extra, flag);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns a WakeLockEvent array of the requested length with every slot null.
      return new WakeLockEvent[size];
   }
}
