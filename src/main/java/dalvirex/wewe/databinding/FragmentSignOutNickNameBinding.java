/*
 * Binds the views of the fragment_sign_out_nick_name layout to typed fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each of the thirteen child ids in a fixed order and creates the instance
 * only when all of them are found; otherwise it throws, naming the first id that is missing. The
 * instance holds no state beyond these view references, and they stay valid for as long as the
 * inflated hierarchy does.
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

public final class FragmentSignOutNickNameBinding implements ViewBinding {
  /**
   * Root of the inflated layout, filled by casting the view passed to bind, and returned unchanged
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText etNickName;

  @NonNull
  public final ImageView icAlert;

  @NonNull
  public final ImageView icDone;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final TextInputLayout tilNickName;

  @NonNull
  public final TextView tvLatin;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvNickDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnique;

  @NonNull
  public final ImageView vBack;

  /**
   * Private, so bind is the only way to create an instance, and bind passes a non-null view for
   * every parameter; the constructor only stores the references.
   */
  private FragmentSignOutNickNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull Button btnContinue, @NonNull TextInputEditText etNickName,
      @NonNull ImageView icAlert, @NonNull ImageView icDone, @NonNull ImageView ivSupport,
      @NonNull TextInputLayout tilNickName, @NonNull TextView tvLatin, @NonNull TextView tvLength,
      @NonNull TextView tvNickDescription, @NonNull TextView tvTitle, @NonNull TextView tvUnique,
      @NonNull ImageView vBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.etNickName = etNickName;
    this.icAlert = icAlert;
    this.icDone = icDone;
    this.ivSupport = ivSupport;
    this.tilNickName = tilNickName;
    this.tvLatin = tvLatin;
    this.tvLength = tvLength;
    this.tvNickDescription = tvNickDescription;
    this.tvTitle = tvTitle;
    this.tvUnique = tvUnique;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignOutNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignOutNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent;
    // a non-null parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_sign_out_nick_name, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing an id still throws, but by then the root is
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSignOutNickNameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id always holds the id currently being looked up, so after a break it names the first
      // missing view; for example, if btnBack is found but btnContinue is not, the block exits at
      // the second check and the message names btnContinue's resource.
      id = R.id.btnBack;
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

      id = R.id.icAlert;
      ImageView icAlert = ViewBindings.findChildViewById(rootView, id);
      if (icAlert == null) {
        break missingId;
      }

      id = R.id.icDone;
      ImageView icDone = ViewBindings.findChildViewById(rootView, id);
      if (icDone == null) {
        break missingId;
      }

      id = R.id.ivSupport;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.tilNickName;
      TextInputLayout tilNickName = ViewBindings.findChildViewById(rootView, id);
      if (tilNickName == null) {
        break missingId;
      }

      id = R.id.tvLatin;
      TextView tvLatin = ViewBindings.findChildViewById(rootView, id);
      if (tvLatin == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvNickDescription;
      TextView tvNickDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNickDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnique;
      TextView tvUnique = ViewBindings.findChildViewById(rootView, id);
      if (tvUnique == null) {
        break missingId;
      }

      id = R.id.vBack;
      ImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentSignOutNickNameBinding((ConstraintLayout) rootView, btnBack, btnContinue,
          etNickName, icAlert, icDone, ivSupport, tilNickName, tvLatin, tvLength, tvNickDescription,
          tvTitle, tvUnique, vBack);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException at bind time instead of leaving a null
    // field, so every public field can be relied on to be non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
