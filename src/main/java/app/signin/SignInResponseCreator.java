/*
 * Rebuilds SignInResponse by reading parcel fields up to end: 1 is the status code, 2 the G_2
 * payload read through G_2.CREATOR.
 */
package app.signin;

import w4.G_2;

/** Parcelable creator for SignInResponse payloads. */
public final class SignInResponseCreator implements android.os.Parcelable.Creator {
  @Override
  public Object createFromParcel(android.os.Parcel parcel) {
    int end = x4.b_2.y(parcel);
    G_2 payload = null;
    int statusCode = 0;
    while (parcel.dataPosition() < end) {
      int header = x4.b_2.r(parcel);
      int fieldId = x4.b_2.l(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          x4.b_2.x(parcel, header);
          continue;
        }
        payload = (G_2) x4.b_2.e(parcel, header, G_2.CREATOR);
        continue;
      }
      statusCode = x4.b_2.t(parcel, header);
    }
    x4.b_2.k(parcel, end);
    // An absent status code stays 0 and an absent payload stays null; a repeated field keeps its
    // last value.
    return new SignInResponse(statusCode, payload);
  }

  @Override
  public Object[] newArray(int size) {
    return new SignInResponse[size];
  }
}
