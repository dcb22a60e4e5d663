/*
 * Rebuilds ScopeRequest by reading field 1 as the string list and field 2 as the account name
 * until the parcel reaches end; a field left absent stays null.
 */
package app.signin;

/** Parcelable creator for ScopeRequest payloads. */
public final class ScopeRequestCreator implements android.os.Parcelable.Creator {
  @Override
  public Object createFromParcel(android.os.Parcel parcel) {
    int end = x4.b_2.y(parcel);
    java.util.ArrayList scopes = null;
    String accountName = null;
    while (parcel.dataPosition() < end) {
      int header = x4.b_2.r(parcel);
      int fieldId = x4.b_2.l(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          // Numbers other than 1 and 2 are handed with their header to x4.b_2.x, and the loop
          // continues.
          x4.b_2.x(parcel, header);
          continue;
        }
        accountName = x4.b_2.f(parcel, header);
        continue;
      }
      scopes = x4.b_2.h(parcel, header);
    }
    x4.b_2.k(parcel, end);
    return new ScopeRequest(scopes, accountName);
  }

  @Override
  public Object[] newArray(int size) {
    return new ScopeRequest[size];
  }
}
