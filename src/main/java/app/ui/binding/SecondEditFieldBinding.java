/*
 * Wraps the second_edit_field layout, a LinearLayoutCompat root with one AppCompatEditText. The
 * inflate overloads create the tree and pass it to bind. bind finds the edit text by id and throws
 * a NullPointerException naming the id when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.fenrerel.app.R;

/**
 * Binds R.layout.second_edit_field. The field is named textNameCompany, and it comes from
 * R.id.status_field, not from R.id.text_field.
 */
public final class SecondEditFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText textNameCompany;

  private SecondEditFieldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText textField) {
    this.rootView = rootView;
    this.textNameCompany = textField;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondEditFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondEditFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent without attaching. The addView below attaches only
    // on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.second_edit_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondEditFieldBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.status_field;
      AppCompatEditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat, and it runs only after the edit
      // text was found.
      return new SecondEditFieldBinding((LinearLayoutCompat) rootView, textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
