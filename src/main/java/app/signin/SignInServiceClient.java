/*
 * Client side of the sign-in service: requestSignIn writes the request and then the callbacks into
 * the parcel from e(), and passes it to f with transaction code 12.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Client binder for the sign-in service. */
public final class SignInServiceClient extends G4.a_2 implements IInterface {
  SignInServiceClient(IBinder binder) {
    super(binder, "com.google.android.gms.signin.internal.ISignInService");
  }

  public final void requestSignIn(SignInResponse request, SignInCallbacks callbacks) throws RemoteException {
    android.os.Parcel parcel = e();
    G4.c_2.c(parcel, request);
    G4.c_2.d(parcel, callbacks);
    f(12, parcel);
  }
}
