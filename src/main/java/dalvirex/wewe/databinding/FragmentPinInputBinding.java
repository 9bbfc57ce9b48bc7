/*
 * Binds the PIN-entry layout's views to typed final fields, so callers reach them without repeated
 * lookups. Both inflate overloads lead into bind, which looks up each required child by id in a
 * fixed order. Only when every child is found does bind pass them positionally to the private
 * constructor. The first missing child ends the lookups and raises a NullPointerException naming
 * that view's resource, so a returned instance has every field non-null. The root must be a
 * ConstraintLayout, because bind casts it just before construction.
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

/**
 * Instances come only from bind, since the constructor is private; each holds references to views
 * that already exist in the inflated tree.
 */
public final class FragmentPinInputBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icLogo;

  /**
   * ivDigital1 to ivDigital6 are six separate ImageViews, each bound to its own id; no array
   * groups them, so code that walks them by position has to name all six fields.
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

  @NonNull
  public final TextView tvCancel;

  /**
   * Declared as ImageView despite its tv prefix, so TextView methods are not available through
   * this field.
   */
  @NonNull
  public final ImageView tvDeleteDigital;

  /**
   * tvDigital1 through tvDigital10 are ten separate TextViews; their fields, constructor
   * parameters and lookups are ordered by name, which places tvDigital10 directly after tvDigital1
   * rather than after tvDigital9.
   */
  @NonNull
  public final TextView tvDigital1;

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
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEnterCode;

  @NonNull
  public final TextView tvEnterCodeLeft;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * Arguments are assigned by position, so adding or renaming a view means keeping this parameter
   * list, the field list and the argument list in bind in the same order; adjacent parameters of
   * the same type can be swapped without any compile error.
   */
  private FragmentPinInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icLogo,
      @NonNull ImageView ivDigital1, @NonNull ImageView ivDigital2, @NonNull ImageView ivDigital3,
      @NonNull ImageView ivDigital4, @NonNull ImageView ivDigital5, @NonNull ImageView ivDigital6,
      @NonNull LinearLayout llPoint, @NonNull TextView tvCancel,
      @NonNull ImageView tvDeleteDigital, @NonNull TextView tvDigital1,
      @NonNull TextView tvDigital10, @NonNull TextView tvDigital2, @NonNull TextView tvDigital3,
      @NonNull TextView tvDigital4, @NonNull TextView tvDigital5, @NonNull TextView tvDigital6,
      @NonNull TextView tvDigital7, @NonNull TextView tvDigital8, @NonNull TextView tvDigital9,
      @NonNull TextView tvEdit, @NonNull TextView tvEnterCode, @NonNull TextView tvEnterCodeLeft,
      @NonNull ImageView vMessage, @NonNull ImageView vMessageBack) {
    this.rootView = rootView;
    this.icLogo = icLogo;
    this.ivDigital1 = ivDigital1;
    this.ivDigital2 = ivDigital2;
    this.ivDigital3 = ivDigital3;
    this.ivDigital4 = ivDigital4;
    this.ivDigital5 = ivDigital5;
    this.ivDigital6 = ivDigital6;
    this.llPoint = llPoint;
    this.tvCancel = tvCancel;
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
    this.tvEdit = tvEdit;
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

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root have no parent to
   * build LayoutParams from until the caller attaches the returned view.
   */
  @NonNull
  public static FragmentPinInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that matching LayoutParams are created;
    // attaching is left to the explicit addView below, and attachToParent true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pin_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate; each id is resolved with
   * ViewBindings.findChildViewById, which searches below rootView rather than matching rootView
   * itself.
   */
  @NonNull
  public static FragmentPinInputBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.icLogo;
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

      id = R.id.llPoint;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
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

      // Reached only when all twenty-five lookups succeeded, so no partial instance is ever built;
      // the cast throws ClassCastException if the root is some other view type.
      return new FragmentPinInputBinding((ConstraintLayout) rootView, icLogo, ivDigital1, ivDigital2,
          ivDigital3, ivDigital4, ivDigital5, ivDigital6, llPoint, tvCancel, tvDeleteDigital,
          tvDigital1, tvDigital10, tvDigital2, tvDigital3, tvDigital4, tvDigital5, tvDigital6,
          tvDigital7, tvDigital8, tvDigital9, tvEdit, tvEnterCode, tvEnterCodeLeft, vMessage,
          vMessageBack);
    }
    // getResourceName returns the full package:type/entry form, so if, for example, tvEdit were
    // absent the message would end in id/tvEdit; lookups after the failing one never run, so only
    // the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
