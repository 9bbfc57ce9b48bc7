/*
 * Binds the activity_pin layout, a screen made largely of same-typed views: ten ImageViews, twelve
 * TextViews and one LinearLayout, all under a ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up all twenty-three children one by one and constructs the binding only when
 * every lookup succeeds; the first missing id aborts the whole bind with an exception. The fields
 * are final and public, so callers read the views directly and each binding stays tied to the tree
 * it was built from.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

public final class ActivityPinBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; every other field was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icLogo;

  /**
   * The six ivDigital fields are separate ImageViews rather than an array, so code that treats
   * them as a sequence has to list them by name.
   */
  @NonNull
  public final ImageView ivDigital1;

  @NonNull
  public final ImageView ivDigital2;

  @NonNull
  public final ImageView ivDigital3;

  @NonNull
  public final ImageView ivDigital4;

  @NonNull
  public final ImageView ivDigital5;

  @NonNull
  public final ImageView ivDigital6;

  @NonNull
  public final LinearLayout llPoint;

  /**
   * Declared as an ImageView, so only image operations apply to it without a cast.
   */
  @NonNull
  public final ImageView tvDeleteDigital;

  @NonNull
  public final TextView tvDigital1;

  /**
   * tvDigital10 is ordered between tvDigital1 and tvDigital2 in the fields, the constructor and
   * bind alike.
   */
  @NonNull
  public final TextView tvDigital10;

  @NonNull
  public final TextView tvDigital2;

  @NonNull
  public final TextView tvDigital3;

  @NonNull
  public final TextView tvDigital4;

  @NonNull
  public final TextView tvDigital5;

  @NonNull
  public final TextView tvDigital6;

  @NonNull
  public final TextView tvDigital7;

  @NonNull
  public final TextView tvDigital8;

  @NonNull
  public final TextView tvDigital9;

  @NonNull
  public final TextView tvEnterCode;

  @NonNull
  public final TextView tvEnterCodeLeft;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * Arguments map to fields by position only; with ten TextViews in a row, reordering these
   * parameters without reordering the call in bind would still compile and silently bind the wrong
   * views.
   */
  private ActivityPinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icLogo,
      @NonNull ImageView ivDigital1, @NonNull ImageView ivDigital2,
      @NonNull ImageView ivDigital3, @NonNull ImageView ivDigital4,
      @NonNull ImageView ivDigital5, @NonNull ImageView ivDigital6,
      @NonNull LinearLayout llPoint, @NonNull ImageView tvDeleteDigital,
      @NonNull TextView tvDigital1, @NonNull TextView tvDigital10, @NonNull TextView tvDigital2,
      @NonNull TextView tvDigital3, @NonNull TextView tvDigital4, @NonNull TextView tvDigital5,
      @NonNull TextView tvDigital6, @NonNull TextView tvDigital7, @NonNull TextView tvDigital8,
      @NonNull TextView tvDigital9, @NonNull TextView tvEnterCode,
      @NonNull TextView tvEnterCodeLeft, @NonNull ImageView vMessage,
      @NonNull ImageView vMessageBack) {
    this.rootView = rootView;
    this.icLogo = icLogo;
    this.ivDigital1 = ivDigital1;
    this.ivDigital2 = ivDigital2;
    this.ivDigital3 = ivDigital3;
    this.ivDigital4 = ivDigital4;
    this.ivDigital5 = ivDigital5;
    this.ivDigital6 = ivDigital6;
    this.llPoint = llPoint;
    this.tvDeleteDigital = tvDeleteDigital;
    this.tvDigital1 = tvDigital1;
    this.tvDigital10 = tvDigital10;
    this.tvDigital2 = tvDigital2;
    this.tvDigital3 = tvDigital3;
    this.tvDigital4 = tvDigital4;
    this.tvDigital5 = tvDigital5;
    this.tvDigital6 = tvDigital6;
    this.tvDigital7 = tvDigital7;
    this.tvDigital8 = tvDigital8;
    this.tvDigital9 = tvDigital9;
    this.tvEnterCode = tvEnterCode;
    this.tvEnterCodeLeft = tvEnterCodeLeft;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without attaching;
    // addView below attaches, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icLogo;
      // Each block writes id before its lookup, so whichever lookup returns null leaves its own id
      // behind for the message after the block.
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.ivDigital1;
      ImageView ivDigital1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDigital1 == null) {
        break missingId;
      }

      id = R.id.ivDigital2;
      ImageView ivDigital2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDigital2 == null) {
        break missingId;
      }

      id = R.id.ivDigital3;
      ImageView ivDigital3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDigital3 == null) {
        break missingId;
      }

      id = R.id.ivDigital4;
      ImageView ivDigital4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDigital4 == null) {
        break missingId;
      }

      id = R.id.ivDigital5;
      ImageView ivDigital5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDigital5 == null) {
        break missingId;
      }

      id = R.id.ivDigital6;
      ImageView ivDigital6 = ViewBindings.findChildViewById(rootView, id);
      if (ivDigital6 == null) {
        break missingId;
      }

      // llPoint is the only LinearLayout looked up; a view with this id of another type would fail
      // the implicit cast at this assignment with ClassCastException rather than reach the null
      // check.
      id = R.id.llPoint;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.tvDeleteDigital;
      ImageView tvDeleteDigital = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDigital == null) {
        break missingId;
      }

      id = R.id.tvDigital1;
      TextView tvDigital1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigital1 == null) {
        break missingId;
      }

      id = R.id.tvDigital10;
      TextView tvDigital10 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigital10 == null) {
        break missingId;
      }

      id = R.id.tvDigital2;
      TextView tvDigital2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigital2 == null) {
        break missingId;
      }

      id = R.id.tvDigital3;
      TextView tvDigital3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigital3 == null) {
        break missingId;
      }

      id = R.id.tvDigital4;
      TextView tvDigital4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigital4 == null) {
        break missingId;
      }

      id = R.id.tvDigital5;
      TextView tvDigital5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigital5 == null) {
        break missingId;
      }

      id = R.id.tvDigital6;
      TextView tvDigital6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigital6 == null) {
        break missingId;
      }

      id = R.id.tvDigital7;
      TextView tvDigital7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigital7 == null) {
        break missingId;
      }

      id = R.id.tvDigital8;
      TextView tvDigital8 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigital8 == null) {
        break missingId;
      }

      id = R.id.tvDigital9;
      TextView tvDigital9 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigital9 == null) {
        break missingId;
      }

      id = R.id.tvEnterCode;
      TextView tvEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCode == null) {
        break missingId;
      }

      id = R.id.tvEnterCodeLeft;
      TextView tvEnterCodeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCodeLeft == null) {
        break missingId;
      }

      id = R.id.vMessage;
      ImageView vMessage = ViewBindings.findChildViewById(rootView, id);
      if (vMessage == null) {
        break missingId;
      }

      id = R.id.vMessageBack;
      ImageView vMessageBack = ViewBindings.findChildViewById(rootView, id);
      if (vMessageBack == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast then requires the root to be
      // a ConstraintLayout.
      return new ActivityPinBinding((ConstraintLayout) rootView, icLogo, ivDigital1, ivDigital2,
          ivDigital3, ivDigital4, ivDigital5, ivDigital6, llPoint, tvDeleteDigital, tvDigital1,
          tvDigital10, tvDigital2, tvDigital3, tvDigital4, tvDigital5, tvDigital6, tvDigital7,
          tvDigital8, tvDigital9, tvEnterCode, tvEnterCodeLeft, vMessage, vMessageBack);
    }
    // Example: if ivDigital3 and tvEnterCode are both absent, the checks stop at ivDigital3, so
    // only its name appears in the message and tvEnterCode is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle a
    // layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
