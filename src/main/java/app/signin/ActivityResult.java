/*
 * Parcelable holding a version code, a result code and an optional Intent. writeToParcel stores
 * them as numbered fields 1 to 3, which ActivityResultCreator reads back by number.
 */
package app.signin;

import android.content.Intent;

/** Activity result wrapper carried through sign-in callbacks. */
public final class ActivityResult extends x4.a_2 {
  public static final android.os.Parcelable.Creator<ActivityResult> CREATOR = new ActivityResultCreator();
  final int versionCode;
  private int resultCode;
  private Intent data;

  /**
   * Package-private, so outside app.signin instances come only from CREATOR.
   */
  ActivityResult(int versionCode, int resultCode, Intent data) {
    this.versionCode = versionCode;
    this.resultCode = resultCode;
    this.data = data;
  }

  @Override
  public final void writeToParcel(android.os.Parcel parcel, int flags) {
    int versionCode = this.versionCode;
    int start = x4.c_2.a(parcel);
    x4.c_2.k(parcel, 1, versionCode);
    x4.c_2.k(parcel, 2, resultCode);
    x4.c_2.p(parcel, 3, data, flags, false);
    x4.c_2.b(parcel, start);
  }
}
