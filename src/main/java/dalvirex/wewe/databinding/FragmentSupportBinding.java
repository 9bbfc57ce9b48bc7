/*
 * Binds the views of the fragment_support layout to typed fields: four text inputs, each with its
 * own TextInputLayout, plus buttons, info texts and an image. Either inflate overload builds the
 * layout and passes its root to bind. bind resolves sixteen child ids in a fixed order and creates
 * the instance only when all of them are present; otherwise it throws, naming the first missing
 * id. The instance stores only these references.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dalvirex.wewe.R;

public final class FragmentSupportBinding implements ViewBinding {
  /**
   * Root of the inflated layout, set from the view passed to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGone;

  @NonNull
  public final Button btnSubmit;

  /**
   * The four et fields are typed as plain EditText, and each is bound by its own id, separately
   * from the til layout of the same name.
   */
  @NonNull
  public final EditText etContactInfo;

  @NonNull
  public final EditText etDevice;

  @NonNull
  public final EditText etProblemDesc;

  @NonNull
  public final EditText etProblemTitle;

  @NonNull
  public final TextInputLayout tilContactInfo;

  @NonNull
  public final TextInputLayout tilDevice;

  @NonNull
  public final TextInputLayout tilProblemDesc;

  @NonNull
  public final TextInputLayout tilProblemTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInfoDesc;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vMessage;

  /**
   * Private, so bind is the only creator and always passes sixteen non-null views; the constructor
   * just copies them into the fields.
   */
  private FragmentSupportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGone,
      @NonNull Button btnSubmit, @NonNull EditText etContactInfo, @NonNull EditText etDevice,
      @NonNull EditText etProblemDesc, @NonNull EditText etProblemTitle,
      @NonNull TextInputLayout tilContactInfo, @NonNull TextInputLayout tilDevice,
      @NonNull TextInputLayout tilProblemDesc, @NonNull TextInputLayout tilProblemTitle,
      @NonNull TextView tvBack, @NonNull TextView tvHint, @NonNull TextView tvInfoDesc,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvTitle, @NonNull ImageView vMessage) {
    this.rootView = rootView;
    this.btnGone = btnGone;
    this.btnSubmit = btnSubmit;
    this.etContactInfo = etContactInfo;
    this.etDevice = etDevice;
    this.etProblemDesc = etProblemDesc;
    this.etProblemTitle = etProblemTitle;
    this.tilContactInfo = tilContactInfo;
    this.tilDevice = tilDevice;
    this.tilProblemDesc = tilProblemDesc;
    this.tilProblemTitle = tilProblemTitle;
    this.tvBack = tvBack;
    this.tvHint = tvHint;
    this.tvInfoDesc = tvInfoDesc;
    this.tvInfoTitle = tvInfoTitle;
    this.tvTitle = tvTitle;
    this.vMessage = vMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself is returned instead of the parent; a
    // non-null parent still supplies layout params, and the branch below does the attaching.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a layout missing an id throws with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the first missing view's id;
      // for example, if btnGone and btnSubmit are found but etContactInfo is not, the message
      // names etContactInfo and the remaining thirteen ids are not checked.
      id = R.id.btnGone;
      Button btnGone = ViewBindings.findChildViewById(rootView, id);
      if (btnGone == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContactInfo;
      EditText etContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (etContactInfo == null) {
        break missingId;
      }

      id = R.id.etDevice;
      EditText etDevice = ViewBindings.findChildViewById(rootView, id);
      if (etDevice == null) {
        break missingId;
      }

      id = R.id.etProblemDesc;
      EditText etProblemDesc = ViewBindings.findChildViewById(rootView, id);
      if (etProblemDesc == null) {
        break missingId;
      }

      id = R.id.etProblemTitle;
      EditText etProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (etProblemTitle == null) {
        break missingId;
      }

      id = R.id.tilContactInfo;
      TextInputLayout tilContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tilContactInfo == null) {
        break missingId;
      }

      id = R.id.tilDevice;
      TextInputLayout tilDevice = ViewBindings.findChildViewById(rootView, id);
      if (tilDevice == null) {
        break missingId;
      }

      id = R.id.tilProblemDesc;
      TextInputLayout tilProblemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tilProblemDesc == null) {
        break missingId;
      }

      id = R.id.tilProblemTitle;
      TextInputLayout tilProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilProblemTitle == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvInfoDesc;
      TextView tvInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDesc == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMessage;
      ImageView vMessage = ViewBindings.findChildViewById(rootView, id);
      if (vMessage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentSupportBinding((ConstraintLayout) rootView, btnGone, btnSubmit,
          etContactInfo, etDevice, etProblemDesc, etProblemTitle, tilContactInfo, tilDevice,
          tilProblemDesc, tilProblemTitle, tvBack, tvHint, tvInfoDesc, tvInfoTitle, tvTitle,
          vMessage);
    }
    // getResourceName maps the numeric id to its package:type/name string for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views fail here as NullPointerException instead of producing a binding with null
    // fields, so callers can use every public field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
