/*
 * Wraps the action_bar layout: inflate or bind finds the accept icon once and keeps it with the
 * root LinearLayout, so callers reach both without further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import biz.fenrerel.app.R;

/**
 * Binds R.layout.action_bar (written by hand, as view binding would generate it).
 */
public final class ActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconAccept;

  /**
   * Reached only through bind, which has already checked the icon.
   */
  private ActionBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconAccept) {
    this.rootView = rootView;
    this.iconAccept = iconAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; adding it
    // to parent afterwards still attaches it, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    ImageView iconAccept = rootView.findViewById(R.id.icon_accept);
    // A layout without icon_accept fails here, and the message carries the id's resource name.
    if (iconAccept == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon_accept));
    }
    // The cast requires the layout root to be a LinearLayout.
    return new ActionBarBinding((LinearLayout) rootView, iconAccept);
  }
}
