/*
 * Binds the radio_spinner layout: a LinearLayoutCompat root with two radio buttons and an
 * AppCompatSpinner. The inflate overloads create the tree and pass it to bind. bind finds the
 * three children by id in order and either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.fenrerel.app.R;

public final class RadioSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton radioCreateCompany;

  @NonNull
  public final RadioButton radioJoinToCompany;

  /**
   * Found under R.id.type_spinner, the last id checked.
   */
  @NonNull
  public final AppCompatSpinner typeSpinner;

  private RadioSpinnerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull AppCompatSpinner typeSpinner) {
    this.rootView = rootView;
    this.radioCreateCompany = firstRadio;
    this.radioJoinToCompany = secondRadio;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false. When attachToParent is true, the root is
    // added with addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.radio_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioSpinnerBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The field radioCreateCompany comes from R.id.radioButton and radioJoinToCompany from R.id.radioButton2.
      // Only those ids decide which radio is first.
      id = R.id.radioButton;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      // Reached only after both radios were found, so an absent type_spinner is the id reported.
      // If radioButton2 were also missing, the block would already have exited naming
      // radioButton2.
      id = R.id.type_spinner;
      AppCompatSpinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root.
      return new RadioSpinnerBinding((LinearLayoutCompat) rootView, firstRadio, secondRadio,
          typeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
