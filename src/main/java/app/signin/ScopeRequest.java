/*
 * Parcelable pair of a string list and an account name, written as fields 1 and 2 with no version
 * field.
 */
package app.signin;

import java.util.List;

/** Parcelable payload of a string list and a name. */
public final class ScopeRequest extends x4.a_2 {
  public static final android.os.Parcelable.Creator<ScopeRequest> CREATOR = new ScopeRequestCreator();
  private final List<String> scopes;
  private final String accountName;

  /**
   * Unlike the other payloads here, the constructor is public, and it keeps the given list
   * reference as is.
   */
  public ScopeRequest(List<String> scopes, String accountName) {
    this.scopes = scopes;
    this.accountName = accountName;
  }

  @Override
  public final void writeToParcel(android.os.Parcel parcel, int flags) {
    List scopes = this.scopes;
    int start = x4.c_2.a(parcel);
    x4.c_2.s(parcel, 1, scopes, false);
    x4.c_2.q(parcel, 2, accountName, false);
    x4.c_2.b(parcel, start);
  }
}
