/*
 * Binds the views of the fragment_sign_out_password layout to typed fields: two password inputs
 * with their layouts, several description texts, a Group, a ProgressBar, and back and continue
 * controls. Either inflate overload builds the layout and passes its root to bind. bind resolves
 * eighteen child ids in a fixed order and constructs the instance only when every lookup succeeds;
 * otherwise it throws, reporting the first missing id. The instance only keeps these references
 * and has no other state.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dalvirex.wewe.R;

public final class FragmentSignOutPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout to fill this
   * field, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final Button btnContinue;

  /**
   * etPassword and etPasswordConfirm share a type but have separate ids, each found on its own in
   * bind, so swapping their ids in the layout would swap which field each reference points to.
   */
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPasswordConfirm;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references, so setting it changes those views together.
   */
  @NonNull
  public final Group gPasswordCheck;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final ProgressBar pbRegistration;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPasswordConfirm;

  @NonNull
  public final TextView tvCamelCase;

  @NonNull
  public final TextView tvCheckPasswordDescription;

  @NonNull
  public final TextView tvDigit;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvPasswordDescription;

  @NonNull
  public final TextView tvSame;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vBack;

  /**
   * Private, so instances come only from bind, which supplies a non-null view for each of the
   * eighteen parameters; the constructor just stores them in the matching fields.
   */
  private FragmentSignOutPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnCheck, @NonNull Button btnContinue,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etPasswordConfirm,
      @NonNull Group gPasswordCheck, @NonNull ImageView ivSupport,
      @NonNull ProgressBar pbRegistration, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPasswordConfirm, @NonNull TextView tvCamelCase,
      @NonNull TextView tvCheckPasswordDescription, @NonNull TextView tvDigit,
      @NonNull TextView tvLength, @NonNull TextView tvPasswordDescription, @NonNull TextView tvSame,
      @NonNull TextView tvTitle, @NonNull ImageView vBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheck = btnCheck;
    this.btnContinue = btnContinue;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.gPasswordCheck = gPasswordCheck;
    this.ivSupport = ivSupport;
    this.pbRegistration = pbRegistration;
    this.tilPassword = tilPassword;
    this.tilPasswordConfirm = tilPasswordConfirm;
    this.tvCamelCase = tvCamelCase;
    this.tvCheckPasswordDescription = tvCheckPasswordDescription;
    this.tvDigit = tvDigit;
    this.tvLength = tvLength;
    this.tvPasswordDescription = tvPasswordDescription;
    this.tvSame = tvSame;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignOutPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignOutPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root itself, not the parent;
    // parent, when present, still provides layout params, and attaching happens only in the branch
    // below.
    View root = inflater.inflate(R.layout.fragment_sign_out_password, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach happens before bind, so if the layout lacks an id the exception comes after the
    // root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSignOutPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so when a lookup returns null the break
      // leaves id naming that view; for example, if the first five views are found but
      // gPasswordCheck is not, the message names gPasswordCheck's resource and no later id is
      // checked.
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      TextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirm;
      TextInputEditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.gPasswordCheck;
      // The Group is looked up like any other child, so it needs its own id in the layout even
      // though it draws nothing.
      Group gPasswordCheck = ViewBindings.findChildViewById(rootView, id);
      if (gPasswordCheck == null) {
        break missingId;
      }

      id = R.id.ivSupport;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.pbRegistration;
      ProgressBar pbRegistration = ViewBindings.findChildViewById(rootView, id);
      if (pbRegistration == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilPasswordConfirm;
      TextInputLayout tilPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.tvCamelCase;
      TextView tvCamelCase = ViewBindings.findChildViewById(rootView, id);
      if (tvCamelCase == null) {
        break missingId;
      }

      id = R.id.tvCheckPasswordDescription;
      TextView tvCheckPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPasswordDescription == null) {
        break missingId;
      }

      id = R.id.tvDigit;
      TextView tvDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvPasswordDescription;
      TextView tvPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordDescription == null) {
        break missingId;
      }

      id = R.id.tvSame;
      TextView tvSame = ViewBindings.findChildViewById(rootView, id);
      if (tvSame == null) {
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

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSignOutPasswordBinding((ConstraintLayout) rootView, btnBack, btnCheck,
          btnContinue, etPassword, etPasswordConfirm, gPasswordCheck, ivSupport, pbRegistration,
          tilPassword, tilPasswordConfirm, tvCamelCase, tvCheckPasswordDescription, tvDigit,
          tvLength, tvPasswordDescription, tvSame, tvTitle, vBack);
    }
    // getResourceName expands the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here as NullPointerException rather than producing a binding with a
    // null field, which keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
