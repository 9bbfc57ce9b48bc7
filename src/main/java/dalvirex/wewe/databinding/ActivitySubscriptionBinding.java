/*
 * Binds the activity_subscription layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. It exposes three Buttons, a TextInputLayout and a TextInputEditText, a
 * ConstraintLayout Group, several TextViews, a back ImageView and two plain View separators.
 * inflate hands the inflated tree to bind, which checks all thirteen ids in a fixed order and
 * throws on the first absent one, so every field of a built binding is non-null.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dalvirex.wewe.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * A LinearLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnRefresh;

  /**
   * Looked up by its own id, not reached through tilCode, so it is found wherever it sits in the
   * tree.
   */
  @NonNull
  public final TextInputEditText etCode;

  /**
   * A ConstraintLayout Group is a helper that references other views by id; it is itself a View,
   * so the same id lookup finds it, and changing its visibility applies to the views it
   * references.
   */
  @NonNull
  public final Group gContinue;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vBack;

  /**
   * Typed as a plain View, so any widget type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vSeparatorL;

  @NonNull
  public final View vSeparatorR;

  private ActivitySubscriptionBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnContinue, @NonNull Button btnRefresh, @NonNull TextInputEditText etCode,
      @NonNull Group gContinue, @NonNull TextInputLayout tilCode, @NonNull TextView tvDesc,
      @NonNull TextView tvLogOut, @NonNull TextView tvOr, @NonNull TextView tvTitle,
      @NonNull ImageView vBack, @NonNull View vSeparatorL, @NonNull View vSeparatorR) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnContinue = btnContinue;
    this.btnRefresh = btnRefresh;
    this.etCode = etCode;
    this.gContinue = gContinue;
    this.tilCode = tilCode;
    this.tvDesc = tvDesc;
    this.tvLogOut = tvLogOut;
    this.tvOr = tvOr;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
    this.vSeparatorL = vSeparatorL;
    this.vSeparatorR = vSeparatorR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.gContinue;
      // A view with this id that is not a Group fails the implicit cast at this assignment with
      // ClassCastException, not at the null check.
      Group gContinue = ViewBindings.findChildViewById(rootView, id);
      if (gContinue == null) {
        break missingId;
      }

      id = R.id.tilCode;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBack;
      ImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vSeparatorL;
      View vSeparatorL = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorL == null) {
        break missingId;
      }

      id = R.id.vSeparatorR;
      View vSeparatorR = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorR == null) {
        break missingId;
      }

      // Every lookup has succeeded; a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      return new ActivitySubscriptionBinding((LinearLayout) rootView, btnApply, btnContinue,
          btnRefresh, etCode, gContinue, tilCode, tvDesc, tvLogOut, tvOr, tvTitle, vBack,
          vSeparatorL, vSeparatorR);
    }
    // Example: if only tvOr and vSeparatorR are missing, the checks pass btnApply through
    // tvLogOut, stop at tvOr, and the message names tvOr alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
