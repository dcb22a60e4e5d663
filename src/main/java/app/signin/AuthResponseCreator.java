/*
 * Rebuilds AuthResponse by walking parcel headers up to end and matching field numbers: 1 is the
 * version code, 2 the t4.b_2 result, 3 the I_2 account, each object read with its own CREATOR.
 */
package app.signin;

import w4.I_2;

/** Parcelable creator for AuthResponse payloads. */
public final class AuthResponseCreator implements android.os.Parcelable.Creator {
  @Override
  public Object createFromParcel(android.os.Parcel parcel) {
    int end = x4.b_2.y(parcel);
    t4.b_2 result = null;
    int versionCode = 0;
    I_2 account = null;
    while (parcel.dataPosition() < end) {
      int header = x4.b_2.r(parcel);
      int fieldId = x4.b_2.l(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          if (fieldId != 3) {
            x4.b_2.x(parcel, header);
            continue;
          }
          account = (I_2) x4.b_2.e(parcel, header, I_2.CREATOR);
          continue;
        }
        result = (t4.b_2) x4.b_2.e(parcel, header, t4.b_2.CREATOR);
        continue;
      }
      versionCode = x4.b_2.t(parcel, header);
    }
    // Missing fields leave version code 0 and null objects, which the constructor stores as they
    // are.
    x4.b_2.k(parcel, end);
    return new AuthResponse(versionCode, result, account);
  }

  @Override
  public Object[] newArray(int size) {
    return new AuthResponse[size];
  }
}
