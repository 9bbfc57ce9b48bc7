/*
 * Binds the views of the fragment_genarate_code layout to typed final fields, so callers can reach
 * them without their own findViewById calls. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up twelve child views by id in a fixed order, then hands them, with
 * the root, to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException that names the first missing id, so a binding never exists with only some
 * of its views.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is assigned once
 * and stays non-null for the life of the binding.
 */
public final class FragmentGenarateCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodePeriodTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vBack;

  @NonNull
  public final ImageView vBackFull;

  /**
   * Held as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View vTop;

  /**
   * Only bind calls this, and only after every lookup returned non-null. It stores references and
   * does no searching itself.
   */
  private FragmentGenarateCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull Button btnGenerate, @NonNull ImageView ivCopy, @NonNull NumberPicker numberPicker,
      @NonNull TextView tvBack, @NonNull TextView tvCode, @NonNull TextView tvCodePeriodTitle,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull ImageView vBack,
      @NonNull ImageView vBackFull, @NonNull View vTop) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnGenerate = btnGenerate;
    this.ivCopy = ivCopy;
    this.numberPicker = numberPicker;
    this.tvBack = tvBack;
    this.tvCode = tvCode;
    this.tvCodePeriodTitle = tvCodePeriodTitle;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
    this.vBackFull = vBackFull;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout parameters from a container and is
   * attached to nothing, which suits callers that attach it later themselves.
   */
  @NonNull
  public static FragmentGenarateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenarateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to that parent
    // without attaching the root. Attaching is left to the addView below. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_genarate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, such as one a fragment inflated itself.
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException, and
   * that happens only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentGenarateCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCodePeriodTitle;
      TextView tvCodePeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodePeriodTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      id = R.id.vBackFull;
      ImageView vBackFull = ViewBindings.findChildViewById(rootView, id);
      if (vBackFull == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new FragmentGenarateCodeBinding((ConstraintLayout) rootView, btnContinue,
          btnGenerate, ivCopy, numberPicker, tvBack, tvCode, tvCodePeriodTitle, tvDescription,
          tvTitle, vBack, vBackFull, vTop);
    }
    // For example, if tvCode is absent, the break leaves id at R.id.tvCode. getResourceName then
    // turns it into a name of the form package:id/tvCode, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
