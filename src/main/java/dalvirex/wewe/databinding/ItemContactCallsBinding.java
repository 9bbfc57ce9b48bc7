/*
 * Wraps a view tree inflated from R.layout.item_contact_calls, or one the caller already has, and
 * exposes its ConstraintLayout root and six descendant views as non-null final fields. Both
 * inflate overloads end in bind, which looks up each view by id and builds the instance only if
 * every lookup succeeds. If a lookup fails, bind throws an exception naming the first absent id.
 * Callers keep the returned object and read its fields instead of calling findViewById again.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

public final class ItemContactCallsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(). bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCallType;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNumber;

  private ItemContactCallsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivCallType,
      @NonNull ImageView ivTime, @NonNull TextView tvCallDuration, @NonNull TextView tvDate,
      @NonNull TextView tvNick, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCallType = ivCallType;
    this.ivTime = ivTime;
    this.tvCallDuration = tvCallDuration;
    this.tvDate = tvDate;
    this.tvNick = tvNick;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactCallsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means LayoutInflater builds no layout params for the root,
    // because it can only derive them from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the inflated root rather than the
    // parent and bind gets the right view. The parent is used here only for layout params.
    // Attaching is done separately with addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_contact_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactCallsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labelled block leaves id holding
    // the failing view's id. Lookups run in field order, and the first absent view is the one
    // reported.
    missingId: {
      // ViewBindings.findChildViewById searches only below the root, so the root view is taken by
      // cast. The cast runs before any lookup and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivCallType;
      ImageView ivCallType = ViewBindings.findChildViewById(rootView, id);
      if (ivCallType == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tvCallDuration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemContactCallsBinding((ConstraintLayout) rootView, clRoot, ivCallType, ivTime,
          tvCallDuration, tvDate, tvNick, tvNumber);
    }
    // Example: if ivTime is absent, the four later lookups never run, id is R.id.ivTime, and the
    // message ends with a name of the form package:id/ivTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
