/*
 * Inflates or wraps the card_action layout and exposes its CardView root plus two image buttons
 * and a counter text as final fields. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. It builds the binding only once all three children are found. A
 * missing child aborts with a NullPointerException naming that id, so callers get either a fully
 * populated binding or none at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.fenrerel.app.R;

public final class CardActionBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to CardView, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton prevButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final TextView counterText;

  private CardActionBinding(@NonNull CardView rootView, @NonNull ImageButton prevButton,
      @NonNull ImageButton nextButton, @NonNull TextView counterText) {
    this.rootView = rootView;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. The
   * parent still goes to the inflater with attach false, so the root's layout params are made from
   * it without attaching twice.
   */
  @NonNull
  public static CardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActionBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order. If imageButton and imageButton2 exist but action_counter does
      // not, id holds action_counter when the break fires and the message names it.
      id = R.id.imageButton;
      ImageButton prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.action_counter;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      return new CardActionBinding((CardView) rootView, prevButton, nextButton, counterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
