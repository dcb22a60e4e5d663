/*
 * Parcelable holding a status code and a G_2 payload as fields 1 and 2; SignInServiceClient sends
 * it as the request of requestSignIn.
 */
package app.signin;

import w4.G_2;

/** Payload sent to the sign-in service. */
public final class SignInResponse extends x4.a_2 {
  public static final android.os.Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
  final int statusCode;
  final G_2 payload;

  /**
   * Package-private, so outside code gets instances through CREATOR.
   */
  SignInResponse(int statusCode, G_2 payload) {
    this.statusCode = statusCode;
    this.payload = payload;
  }

  @Override
  public final void writeToParcel(android.os.Parcel parcel, int flags) {
    int start = x4.c_2.a(parcel);
    x4.c_2.k(parcel, 1, statusCode);
    x4.c_2.p(parcel, 2, payload, flags, false);
    x4.c_2.b(parcel, start);
  }
}
