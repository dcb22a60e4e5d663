/*
 * Binds the consist_scroll layout: a LinearLayout root holding a ConsistView and a ScrollView,
 * each located by id. Either inflate overload creates the tree and delegates to bind. bind checks
 * the two children in order and throws on the first one missing. The fields are final and set
 * once, so a binding always refers to the views of the tree it was made from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.fenrerel.app.R;
import biz.fenrerel.app.ui.screen._base.ConsistView;

public final class ConsistScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom view type from the app's screen package, found under R.id.consistView.
   */
  @NonNull
  public final ConsistView consistView;

  @NonNull
  public final ScrollView scrollView;

  private ConsistScrollBinding(@NonNull LinearLayout rootView, @NonNull ConsistView consistView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.consistView = consistView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsistScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsistScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consist_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsistScrollBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.consistView;
      ConsistView consistView = ViewBindings.findChildViewById(rootView, id);
      if (consistView == null) {
        break missingId;
      }

      // Reached only when consistView was found. If consist_scroll is then missing, id holds
      // consist_scroll and the exception names it rather than the earlier id.
      id = R.id.consist_scroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ConsistScrollBinding((LinearLayout) rootView, consistView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
