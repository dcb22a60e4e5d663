/*
 * Parcelable response carrying a version code, a t4.b_2 result and an I_2 account, written as
 * fields 1, 2 and 3 for AuthResponseCreator. SignInCallbacksStub passes it to onAuthResponse,
 * where the getters expose result and account.
 */
package app.signin;

import w4.I_2;

/** Payload delivered to SignInCallbacks. */
public final class AuthResponse extends x4.a_2 {
  public static final android.os.Parcelable.Creator<AuthResponse> CREATOR = new AuthResponseCreator();
  final int versionCode;
  private final t4.b_2 result;
  private final I_2 account;

  AuthResponse(int versionCode, t4.b_2 result, I_2 account) {
    this.versionCode = versionCode;
    this.result = result;
    this.account = account;
  }

  public final t4.b_2 getResult() {
    return result;
  }

  public final I_2 getAccount() {
    return account;
  }

  @Override
  public final void writeToParcel(android.os.Parcel parcel, int flags) {
    int start = x4.c_2.a(parcel);
    x4.c_2.k(parcel, 1, versionCode);
    x4.c_2.p(parcel, 2, result, flags, false);
    x4.c_2.p(parcel, 3, account, flags, false);
    x4.c_2.b(parcel, start);
  }
}
