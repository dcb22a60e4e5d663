package app.signin;

import android.os.IInterface;

/** Callback surface for sign-in flow completion. */
public interface SignInCallbacks extends IInterface {
  /**
   * Invoked by SignInCallbacksStub for transaction code 8, after the response is read.
   */
  void onAuthResponse(AuthResponse response);
}
