/*
 * Wraps the LinearLayout root of R.layout.bar_top_with_calendar_picker together with its begin and
 * end date text views. Both inflate overloads inflate the layout and pass its root to bind, which
 * finds each view by id and builds the binding. bind can also wrap a root that was inflated
 * elsewhere.
 */
package biz.fenrerel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import biz.fenrerel.app.R;

/**
 * Binds R.layout.bar_top_with_calendar_picker (written by hand, as view binding would generate it).
 */
public final class BarTopWithCalendarPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDateBegin;

  @NonNull
  public final TextView textDateEnd;

  private BarTopWithCalendarPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView textDateBegin, @NonNull TextView textDateEnd) {
    this.rootView = rootView;
    this.textDateBegin = textDateBegin;
    this.textDateEnd = textDateEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarTopWithCalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarTopWithCalendarPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout params and bind
    // gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.bar_top_with_calendar_picker, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarTopWithCalendarPickerBinding bind(@NonNull View rootView) {
    TextView textDateBegin = rootView.findViewById(R.id.text_date_begin);
    // A missing id fails here with the resource name in the message, which lets the fields stay
    // non-null.
    if (textDateBegin == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_date_begin));
    }
    TextView textDateEnd = rootView.findViewById(R.id.text_date_end);
    if (textDateEnd == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_date_end));
    }
    // The cast needs the layout's root to be a LinearLayout; any other root throws a
    // ClassCastException.
    return new BarTopWithCalendarPickerBinding((LinearLayout) rootView, textDateBegin, textDateEnd);
  }
}
