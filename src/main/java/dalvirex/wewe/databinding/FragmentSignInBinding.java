/*
 * Holds typed references to the views of the fragment_sign_in layout, covering its button, text
 * inputs with their wrapping layouts, a switch, a Group and the labels and error texts. inflate
 * builds the layout and passes its root to bind; bind can also be called alone on a root that is
 * already inflated. bind finds each required child by ID in a fixed order and builds the instance
 * only when all of them exist, so no public field of a returned instance is null. A missing view
 * ends in a NullPointerException naming its ID, and a root that is not a ConstraintLayout ends in
 * ClassCastException.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dalvirex.wewe.R;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not Button, so only TextView members are reachable through it without a
   * cast.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText etNickName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etServerNumber;

  @NonNull
  public final Group gSelectServer;

  @NonNull
  public final ImageView icClearNickName;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final SwitchCompat swServerSelect;

  @NonNull
  public final TextInputLayout tilNickName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilServerNumber;

  @NonNull
  public final TextView tvDemoServer;

  @NonNull
  public final TextView tvEnterServerCode;

  @NonNull
  public final TextView tvEnterpriseDesc;

  @NonNull
  public final TextView tvGlobalDesc;

  @NonNull
  public final TextView tvInfoServer;

  @NonNull
  public final TextView tvLoginError;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvSelectServerTitle;

  @NonNull
  public final TextView tvServerByCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vBack;

  /**
   * Private, so bind is its only caller; eleven parameters are TextViews and three each are
   * ImageViews, TextInputEditTexts and TextInputLayouts, so the arguments at the end of bind must
   * stay in this order, since a swap between same-typed ones compiles and binds the wrong view.
   */
  private FragmentSignInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull Button btnContinue, @NonNull TextInputEditText etNickName,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etServerNumber,
      @NonNull Group gSelectServer, @NonNull ImageView icClearNickName,
      @NonNull ImageView ivSupport, @NonNull LinearLayout linearLayout2,
      @NonNull SwitchCompat swServerSelect, @NonNull TextInputLayout tilNickName,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilServerNumber,
      @NonNull TextView tvDemoServer, @NonNull TextView tvEnterServerCode,
      @NonNull TextView tvEnterpriseDesc, @NonNull TextView tvGlobalDesc,
      @NonNull TextView tvInfoServer, @NonNull TextView tvLoginError,
      @NonNull TextView tvPasswordError, @NonNull TextView tvSelectServerTitle,
      @NonNull TextView tvServerByCode, @NonNull TextView tvTitle, @NonNull ImageView vBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.etNickName = etNickName;
    this.etPassword = etPassword;
    this.etServerNumber = etServerNumber;
    this.gSelectServer = gSelectServer;
    this.icClearNickName = icClearNickName;
    this.ivSupport = ivSupport;
    this.linearLayout2 = linearLayout2;
    this.swServerSelect = swServerSelect;
    this.tilNickName = tilNickName;
    this.tilPassword = tilPassword;
    this.tilServerNumber = tilServerNumber;
    this.tvDemoServer = tvDemoServer;
    this.tvEnterServerCode = tvEnterServerCode;
    this.tvEnterpriseDesc = tvEnterpriseDesc;
    this.tvGlobalDesc = tvGlobalDesc;
    this.tvInfoServer = tvInfoServer;
    this.tvLoginError = tvLoginError;
    this.tvPasswordError = tvPasswordError;
    this.tvSelectServerTitle = tvSelectServerTitle;
    this.tvServerByCode = tvServerByCode;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true; passing parent still lets the inflater
    // give the root layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // parent.addView runs only on true, and parent must then be non-null or this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that could not be found.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor and landing on the
    // exception below.
    missingId: {
      // Lookups run in this fixed order and stop at the first absence; if btnBack and vBack were
      // both missing, only btnBack would be reported.
      id = R.id.btnBack;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID; a view of another type found under it throws ClassCastException on this assignment,
      // not the missing-view error.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etNickName;
      TextInputEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etServerNumber;
      TextInputEditText etServerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etServerNumber == null) {
        break missingId;
      }

      // A ConstraintLayout Group is itself a View, so it is found by ID like the other children
      // and is just as required.
      id = R.id.gSelectServer;
      Group gSelectServer = ViewBindings.findChildViewById(rootView, id);
      if (gSelectServer == null) {
        break missingId;
      }

      id = R.id.icClearNickName;
      ImageView icClearNickName = ViewBindings.findChildViewById(rootView, id);
      if (icClearNickName == null) {
        break missingId;
      }

      id = R.id.ivSupport;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // SwitchCompat comes from androidx.appcompat and is not a parent of the platform Switch, so
      // a platform Switch under this ID would fail the assignment.
      id = R.id.swServerSelect;
      SwitchCompat swServerSelect = ViewBindings.findChildViewById(rootView, id);
      if (swServerSelect == null) {
        break missingId;
      }

      // The TextInputLayout wrappers and their inner TextInputEditText fields are looked up
      // separately, so each needs its own ID in the layout.
      id = R.id.tilNickName;
      TextInputLayout tilNickName = ViewBindings.findChildViewById(rootView, id);
      if (tilNickName == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilServerNumber;
      TextInputLayout tilServerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilServerNumber == null) {
        break missingId;
      }

      id = R.id.tvDemoServer;
      TextView tvDemoServer = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoServer == null) {
        break missingId;
      }

      id = R.id.tvEnterServerCode;
      TextView tvEnterServerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterServerCode == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseDesc;
      TextView tvEnterpriseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseDesc == null) {
        break missingId;
      }

      id = R.id.tvGlobalDesc;
      TextView tvGlobalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalDesc == null) {
        break missingId;
      }

      id = R.id.tvInfoServer;
      TextView tvInfoServer = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoServer == null) {
        break missingId;
      }

      id = R.id.tvLoginError;
      TextView tvLoginError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginError == null) {
        break missingId;
      }

      id = R.id.tvPasswordError;
      TextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tvSelectServerTitle;
      TextView tvSelectServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectServerTitle == null) {
        break missingId;
      }

      id = R.id.tvServerByCode;
      TextView tvServerByCode = ViewBindings.findChildViewById(rootView, id);
      if (tvServerByCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last check: once vBack is found, every field has a non-null view.
      id = R.id.vBack;
      ImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new FragmentSignInBinding((ConstraintLayout) rootView, btnBack, btnContinue,
          etNickName, etPassword, etServerNumber, gSelectServer, icClearNickName, ivSupport,
          linearLayout2, swServerSelect, tilNickName, tilPassword, tilServerNumber, tvDemoServer,
          tvEnterServerCode, tvEnterpriseDesc, tvGlobalDesc, tvInfoServer, tvLoginError,
          tvPasswordError, tvSelectServerTitle, tvServerByCode, tvTitle, vBack);
    }
    // Runs only after a break; getResourceName gives the readable name of id, so a missing tvTitle
    // is reported by a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that resource name, so callers see which view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
