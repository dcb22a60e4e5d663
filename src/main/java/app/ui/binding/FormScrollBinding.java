/*
 * Binds the form_scroll layout, a ScrollView root carrying ten child views: two buttons, a
 * checkbox, two edit texts, an image, a spinner and three text views. inflate builds the tree and
 * hands it to bind, which resolves each child by id in a fixed order. bind constructs the binding
 * only after all ten are found. The first absent id ends the search and is reported by name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.fenrerel.app.R;

public final class FormScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from R.id.add_button; secondButton is filled from R.id.cancel_button.
   */
  @NonNull
  public final AppCompatButton butAuthLogin;

  @NonNull
  public final AppCompatButton secondButton;

  /**
   * Filled from R.id.check.
   */
  @NonNull
  public final CheckBox chkIsEurope;

  /**
   * editAuthLogin comes from R.id.edit_text and editAuthPass from R.id.email_edit, so the field
   * names do not match their layout ids.
   */
  @NonNull
  public final EditText editAuthLogin;

  @NonNull
  public final EditText editAuthPass;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Filled from R.id.spinner.
   */
  @NonNull
  public final Spinner spinHostServers;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from R.id.text, the last id bind checks.
   */
  @NonNull
  public final TextView footerText;

  /**
   * Parameter names follow the lookup variables in bind, not the public field names. The
   * constructor assigns them by position, so swapping two arguments of the same type, such as the
   * two EditTexts, still compiles but binds the wrong views.
   */
  private FormScrollBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton, @NonNull CheckBox checkBox,
      @NonNull EditText nameEdit, @NonNull EditText emailEdit, @NonNull ImageView avatarImage,
      @NonNull Spinner spinner, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.butAuthLogin = firstButton;
    this.secondButton = secondButton;
    this.chkIsEurope = checkBox;
    this.editAuthLogin = nameEdit;
    this.editAuthPass = emailEdit;
    this.avatarImage = avatarImage;
    this.spinHostServers = spinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScrollBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_button;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.form_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.form_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when all nine earlier views were found. If
      // email_edit were also missing, the message would name email_edit instead.
      id = R.id.text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new FormScrollBinding((ScrollView) rootView, firstButton, secondButton, checkBox,
          nameEdit, emailEdit, avatarImage, spinner, titleText, subtitleText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
