/*
 * Gives a screen's code direct, typed access to the eight named children of the
 * fragment_request_key_guest layout and to its ConstraintLayout root. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing root to bind. Both paths end
 * in bind, which resolves every child before calling the private constructor, so a returned object
 * never holds a null field.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dalvirex.wewe.R;

public final class FragmentRequestKeyGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView btnLogOut;

  @NonNull
  public final TextView btnScanCode;

  @NonNull
  public final TextInputEditText etSecretKey;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final TextInputLayout tilSecretKey;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final ImageView vMessage;

  /**
   * Private, so bind is the only way to get an instance; it just stores views that bind has
   * already checked for null.
   */
  private FragmentRequestKeyGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView btnLogOut, @NonNull TextView btnScanCode,
      @NonNull TextInputEditText etSecretKey, @NonNull ImageView ivSupport,
      @NonNull TextInputLayout tilSecretKey, @NonNull TextView tvTitleInfo,
      @NonNull ImageView vMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnLogOut = btnLogOut;
    this.btnScanCode = btnScanCode;
    this.etSecretKey = etSecretKey;
    this.ivSupport = ivSupport;
    this.tilSecretKey = tilSecretKey;
    this.tvTitleInfo = tvTitleInfo;
    this.vMessage = vMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestKeyGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestKeyGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent build the root's layout parameters, yet
    // inflate still returns the layout root rather than parent; parent.addView attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_request_key_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestKeyGuestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if both ivSupport and
    // vMessage are missing, id still holds the ivSupport id when control leaves the block, so only
    // ivSupport is reported.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnLogOut;
      TextView btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      TextView btnScanCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.etSecretKey;
      // etSecretKey and tilSecretKey are each found by their own id under rootView; nothing here
      // checks that one sits inside the other.
      TextInputEditText etSecretKey = ViewBindings.findChildViewById(rootView, id);
      if (etSecretKey == null) {
        break missingId;
      }

      id = R.id.ivSupport;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.tilSecretKey;
      TextInputLayout tilSecretKey = ViewBindings.findChildViewById(rootView, id);
      if (tilSecretKey == null) {
        break missingId;
      }

      id = R.id.tvTitleInfo;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.vMessage;
      ImageView vMessage = ViewBindings.findChildViewById(rootView, id);
      if (vMessage == null) {
        break missingId;
      }

      return new FragmentRequestKeyGuestBinding((ConstraintLayout) rootView, btnConfirm, btnLogOut,
          btnScanCode, etSecretKey, ivSupport, tilSecretKey, tvTitleInfo, vMessage);
    }
    // getResourceName turns the failed id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
