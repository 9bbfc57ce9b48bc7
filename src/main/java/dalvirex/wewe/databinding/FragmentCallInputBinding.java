/*
 * Connects the views of the fragment_call_input layout to typed fields. The layout is a number
 * entry screen with an EditText, digit keys, delete, call, close and message controls. inflate
 * builds the tree and passes its root to bind. bind searches for each of the seventeen children by
 * id and constructs the binding only if all of them are present. The fields are final and are set
 * once in the private constructor, so a binding stays tied to the one inflated tree it was built
 * from, and getRoot returns that tree's root.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

public final class FragmentCallInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView tvAudioCall;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ImageView tvDeleteDigital;

  /**
   * The digit fields sort as strings, so tvDigital10 comes between tvDigital1 and tvDigital2. The
   * constructor parameters and the lookups in bind use that same order, which any added field must
   * keep.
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
  public final ImageView tvVideoCall;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * Private, so callers obtain instances only from bind or inflate. Parameters are positional, and
   * several share a type, so swapping two TextView arguments would compile and silently bind the
   * wrong view.
   */
  private FragmentCallInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etNumber,
      @NonNull ImageView tvAudioCall, @NonNull TextView tvClose, @NonNull ImageView tvDeleteDigital,
      @NonNull TextView tvDigital1, @NonNull TextView tvDigital10, @NonNull TextView tvDigital2,
      @NonNull TextView tvDigital3, @NonNull TextView tvDigital4, @NonNull TextView tvDigital5,
      @NonNull TextView tvDigital6, @NonNull TextView tvDigital7, @NonNull TextView tvDigital8,
      @NonNull TextView tvDigital9, @NonNull ImageView tvVideoCall, @NonNull ImageView vMessage,
      @NonNull ImageView vMessageBack) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.tvAudioCall = tvAudioCall;
    this.tvClose = tvClose;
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
    this.tvVideoCall = tvVideoCall;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout parameters and is not attached.
    // The caller is expected to place it, for example as a fragment's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned root equal to the inflated layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_call_input, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails here with
    // NullPointerException, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallInputBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id kept for the error message.
    int id;
    // Each step records the id before searching, so a break always leaves id naming the view just
    // found missing.
    missingId: {
      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tvAudioCall;
      ImageView tvAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCall == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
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

      // This lookup happens before tvDigital2's. If both tvDigital10 and tvDigital2 were absent,
      // the error would name tvDigital10.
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

      id = R.id.tvVideoCall;
      ImageView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCall == null) {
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

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentCallInputBinding((ConstraintLayout) rootView, etNumber, tvAudioCall,
          tvClose, tvDeleteDigital, tvDigital1, tvDigital10, tvDigital2, tvDigital3, tvDigital4,
          tvDigital5, tvDigital6, tvDigital7, tvDigital8, tvDigital9, tvVideoCall, vMessage,
          vMessageBack);
    }
    // getResourceName converts the recorded id into a readable resource name for the message,
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
