/*
 * Wraps the LinearLayout root of R.layout.top_bar with its month text, year text and date button.
 * The inflate overloads inflate the layout and hand its root to bind, which finds the three views
 * by id and builds the binding. bind also works on a root inflated by other code.
 */
package biz.fenrerel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import biz.fenrerel.app.R;

/**
 * Binds R.layout.top_bar (written by hand, as view binding would generate it).
 */
public final class TopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMonth;

  @NonNull
  public final TextView textYear;

  @NonNull
  public final Button dateButton;

  private TopBarBinding(@NonNull LinearLayout rootView, @NonNull TextView textMonth, @NonNull TextView textYear, @NonNull Button dateButton) {
    this.rootView = rootView;
    this.textMonth = textMonth;
    this.textYear = textYear;
    this.dateButton = dateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated unattached and added below, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.top_bar, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    TextView textMonth = rootView.findViewById(R.id.text_month);
    // Each lookup throws as soon as a view is missing, naming the id. Views after it are not
    // checked.
    if (textMonth == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_month));
    }
    TextView textYear = rootView.findViewById(R.id.text_year);
    if (textYear == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_year));
    }
    Button dateButton = rootView.findViewById(R.id.date_button);
    // findViewById is cast to Button, so a view with this id that is not a Button throws a
    // ClassCastException before this check.
    if (dateButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.date_button));
    }
    // The cast needs top_bar's root to be a LinearLayout.
    return new TopBarBinding((LinearLayout) rootView, textMonth, textYear, dateButton);
  }
}
