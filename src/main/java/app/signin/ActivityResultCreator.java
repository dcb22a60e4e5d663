/*
 * Rebuilds ActivityResult from a parcel by reading headers until the data position reaches end,
 * and routing each one by field number: 1 is the version code, 2 the result code, 3 an Intent read
 * through Intent.CREATOR.
 */
package app.signin;

import android.content.Intent;

/** Parcelable creator for ActivityResult payloads. */
public final class ActivityResultCreator implements android.os.Parcelable.Creator {
  @Override
  public Object createFromParcel(android.os.Parcel parcel) {
    int end = x4.b_2.y(parcel);
    Intent intent = null;
    int versionCode = 0;
    int resultCode = 0;
    // Fields can arrive in any order; an absent field keeps its default of 0 or null, and a
    // repeated one keeps its last value.
    while (parcel.dataPosition() < end) {
      int header = x4.b_2.r(parcel);
      int fieldId = x4.b_2.l(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          if (fieldId != 3) {
            x4.b_2.x(parcel, header);
            continue;
          }
          intent = (Intent) x4.b_2.e(parcel, header, Intent.CREATOR);
          continue;
        }
        resultCode = x4.b_2.t(parcel, header);
        continue;
      }
      versionCode = x4.b_2.t(parcel, header);
    }
    x4.b_2.k(parcel, end);
    return new ActivityResult(versionCode, resultCode, intent);
  }

  @Override
  public Object[] newArray(int size) {
    return new ActivityResult[size];
  }
}
