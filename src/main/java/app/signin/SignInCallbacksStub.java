/*
 * Handles incoming sign-in callback transactions under the descriptor passed to the superclass.
 * For each known code, t0 reads that code's parcelables with their CREATORs, calls G4.c_2.b on the
 * parcel, and writes a no-exception reply; code 8 also hands its AuthResponse to onAuthResponse.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/** Stub callback implementation for sign-in requests. */
public abstract class SignInCallbacksStub extends G4.b_2 implements SignInCallbacks {
  public SignInCallbacksStub() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  @Override
  protected final boolean t0(int code, android.os.Parcel in, android.os.Parcel reply, int flags) {
    // Arguments are read in a fixed order per code: code 3 takes a t4.b_2 then an ActivityResult,
    // and code 7 a Status then a GoogleSignInAccount.
    switch (code) {
      case 3:
        t4.b_2 connectionResult = (t4.b_2) G4.c_2.a(in, t4.b_2.CREATOR);
        ActivityResult activityResult = (ActivityResult) G4.c_2.a(in, ActivityResult.CREATOR);
        G4.c_2.b(in);
        break;
      case 4:
      case 6:
        Status status = (Status) G4.c_2.a(in, Status.CREATOR);
        G4.c_2.b(in);
        break;
      case 7:
        Status accountStatus = (Status) G4.c_2.a(in, Status.CREATOR);
        GoogleSignInAccount account = (GoogleSignInAccount) G4.c_2.a(in, GoogleSignInAccount.CREATOR);
        G4.c_2.b(in);
        break;
      case 8:
        AuthResponse authResponse = (AuthResponse) G4.c_2.a(in, AuthResponse.CREATOR);
        G4.c_2.b(in);
        onAuthResponse(authResponse);
        break;
      case 9:
        ScopeRequest scopeRequest = (ScopeRequest) G4.c_2.a(in, ScopeRequest.CREATOR);
        G4.c_2.b(in);
        break;
      // Unknown codes return false and write nothing to the reply.
      default:
        return false;
    }
    reply.writeNoException();
    return true;
  }
}
