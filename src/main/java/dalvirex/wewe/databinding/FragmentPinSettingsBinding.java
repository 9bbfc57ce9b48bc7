/*
 * Binds the PIN-settings layout's switches, number picker, scroll container and text labels to
 * typed final fields. Either inflate overload leads into bind, which resolves each required child
 * by id in a fixed order. Only when all seventeen children are present does bind hand them
 * positionally to the private constructor. The first absent child stops the lookups and raises a
 * NullPointerException carrying its resource name, and the root must be a ConstraintLayout because
 * bind casts it.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

public final class FragmentPinSettingsBinding implements ViewBinding {
  /**
   * The outermost view; crMain is a separate ConstraintLayout found by id beneath it, so the two
   * fields never refer to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout crMain;

  /**
   * Exposed as the platform NumberPicker; its range and current value are set by code that uses
   * this binding, not here.
   */
  @NonNull
  public final NumberPicker numberPicker;

  /**
   * scDeleteDate, scFaceId and scNumberOfAttempts share one type, so mixing up their constructor
   * positions would still compile and would bind the wrong switch.
   */
  @NonNull
  public final SwitchCompat scDeleteDate;

  @NonNull
  public final SwitchCompat scFaceId;

  @NonNull
  public final SwitchCompat scNumberOfAttempts;

  /**
   * Typed as the AndroidX NestedScrollView, a scroll container that can take part in nested
   * scrolling with its children.
   */
  @NonNull
  public final NestedScrollView svScroll;

  @NonNull
  public final TextView tvChangePin;

  @NonNull
  public final TextView tvDeleteDataDesc;

  @NonNull
  public final TextView tvPinDesc;

  @NonNull
  public final TextView tvPinOff;

  @NonNull
  public final TextView tvPinOn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryCountNumber;

  @NonNull
  public final TextView tvTryCountTitle;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * Held only as a plain View, so nothing beyond View methods is reachable through this field.
   */
  @NonNull
  public final View vSeparate;

  /**
   * Parameters map one to one onto the fields, in the same order as the lookups in bind; keep the
   * three lists aligned when views are added or removed.
   */
  private FragmentPinSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout crMain, @NonNull NumberPicker numberPicker,
      @NonNull SwitchCompat scDeleteDate, @NonNull SwitchCompat scFaceId,
      @NonNull SwitchCompat scNumberOfAttempts, @NonNull NestedScrollView svScroll,
      @NonNull TextView tvChangePin, @NonNull TextView tvDeleteDataDesc,
      @NonNull TextView tvPinDesc, @NonNull TextView tvPinOff, @NonNull TextView tvPinOn,
      @NonNull TextView tvTitle, @NonNull TextView tvTryCountNumber,
      @NonNull TextView tvTryCountTitle, @NonNull ImageView vMessage,
      @NonNull ImageView vMessageBack, @NonNull View vSeparate) {
    this.rootView = rootView;
    this.crMain = crMain;
    this.numberPicker = numberPicker;
    this.scDeleteDate = scDeleteDate;
    this.scFaceId = scFaceId;
    this.scNumberOfAttempts = scNumberOfAttempts;
    this.svScroll = svScroll;
    this.tvChangePin = tvChangePin;
    this.tvDeleteDataDesc = tvDeleteDataDesc;
    this.tvPinDesc = tvPinDesc;
    this.tvPinOff = tvPinOff;
    this.tvPinOn = tvPinOn;
    this.tvTitle = tvTitle;
    this.tvTryCountNumber = tvTryCountNumber;
    this.tvTryCountTitle = tvTryCountTitle;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
    this.vSeparate = vSeparate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root produce no LayoutParams
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the LayoutParams; attachToRoot is false, so attaching happens
    // solely through addView, which throws a NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_pin_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinSettingsBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Each lookup overwrites id first, so the failing id is still available after the labeled
      // block ends.
      id = R.id.crMain;
      ConstraintLayout crMain = ViewBindings.findChildViewById(rootView, id);
      if (crMain == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.scDeleteDate;
      SwitchCompat scDeleteDate = ViewBindings.findChildViewById(rootView, id);
      if (scDeleteDate == null) {
        break missingId;
      }

      id = R.id.scFaceId;
      SwitchCompat scFaceId = ViewBindings.findChildViewById(rootView, id);
      if (scFaceId == null) {
        break missingId;
      }

      id = R.id.scNumberOfAttempts;
      SwitchCompat scNumberOfAttempts = ViewBindings.findChildViewById(rootView, id);
      if (scNumberOfAttempts == null) {
        break missingId;
      }

      id = R.id.svScroll;
      NestedScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
        break missingId;
      }

      id = R.id.tvChangePin;
      TextView tvChangePin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePin == null) {
        break missingId;
      }

      id = R.id.tvDeleteDataDesc;
      TextView tvDeleteDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDataDesc == null) {
        break missingId;
      }

      id = R.id.tvPinDesc;
      TextView tvPinDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPinDesc == null) {
        break missingId;
      }

      id = R.id.tvPinOff;
      TextView tvPinOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPinOff == null) {
        break missingId;
      }

      id = R.id.tvPinOn;
      TextView tvPinOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPinOn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryCountNumber;
      TextView tvTryCountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTryCountNumber == null) {
        break missingId;
      }

      id = R.id.tvTryCountTitle;
      TextView tvTryCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTryCountTitle == null) {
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

      id = R.id.vSeparate;
      // Looked up as a plain View, so any widget type under this id satisfies the lookup.
      View vSeparate = ViewBindings.findChildViewById(rootView, id);
      if (vSeparate == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed; the root cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentPinSettingsBinding((ConstraintLayout) rootView, crMain, numberPicker,
          scDeleteDate, scFaceId, scNumberOfAttempts, svScroll, tvChangePin, tvDeleteDataDesc,
          tvPinDesc, tvPinOff, tvPinOn, tvTitle, tvTryCountNumber, tvTryCountTitle, vMessage,
          vMessageBack, vSeparate);
    }
    // For example, if numberPicker were absent the message would end in id/numberPicker; views
    // after it are never checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
