/*
 * Binds the fragment_server_select layout: its ConstraintLayout root plus seventeen named
 * children, including a text input pair, a switch, a constraint Group and a LinearLayout. The two
 * inflate methods create the layout, attach it to a parent on request, and hand the root to bind.
 * bind checks each child in a fixed sequence. It builds the holder only when every lookup
 * succeeds; otherwise it throws a NullPointerException whose message names the first id it could
 * not find. All fields are final and set once in the private constructor, so after binding they
 * keep pointing at the same views.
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

public final class FragmentServerSelectBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed through getRoot; the other fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText etServerNumber;

  /**
   * A ConstraintLayout Group is looked up by id like any other child; bind does not check which
   * views it references.
   */
  @NonNull
  public final Group gSelectServer;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final SwitchCompat swServerSelect;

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
  public final TextView tvSelectServerTitle;

  @NonNull
  public final TextView tvServerByCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vBack;

  /**
   * Private constructor: bind is the only caller, and it passes only views it has already checked
   * for null, in the same order as the fields.
   */
  private FragmentServerSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBack, @NonNull Button btnContinue,
      @NonNull TextInputEditText etServerNumber, @NonNull Group gSelectServer,
      @NonNull ImageView ivSupport, @NonNull LinearLayout linearLayout2,
      @NonNull SwitchCompat swServerSelect, @NonNull TextInputLayout tilServerNumber,
      @NonNull TextView tvDemoServer, @NonNull TextView tvEnterServerCode,
      @NonNull TextView tvEnterpriseDesc, @NonNull TextView tvGlobalDesc,
      @NonNull TextView tvInfoServer, @NonNull TextView tvSelectServerTitle,
      @NonNull TextView tvServerByCode, @NonNull TextView tvTitle, @NonNull ImageView vBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.etServerNumber = etServerNumber;
    this.gSelectServer = gSelectServer;
    this.ivSupport = ivSupport;
    this.linearLayout2 = linearLayout2;
    this.swServerSelect = swServerSelect;
    this.tilServerNumber = tilServerNumber;
    this.tvDemoServer = tvDemoServer;
    this.tvEnterServerCode = tvEnterServerCode;
    this.tvEnterpriseDesc = tvEnterpriseDesc;
    this.tvGlobalDesc = tvGlobalDesc;
    this.tvInfoServer = tvInfoServer;
    this.tvSelectServerTitle = tvSelectServerTitle;
    this.tvServerByCode = tvServerByCode;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view a host places on
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching; the caller is responsible for adding
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root layout parameters that match
    // parent, while inflate still returns the layout root itself. The separate addView step
    // attaches it only on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_server_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for any failed lookup. Checks follow field order
    // from btnBack to vBack. If, say, tvDemoServer and vBack are both missing, the loop stops at
    // tvDemoServer, and the exception names only that id.
    missingId: {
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

      id = R.id.etServerNumber;
      // etServerNumber and tilServerNumber are resolved independently by id; their nesting in the
      // layout is not checked.
      TextInputEditText etServerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etServerNumber == null) {
        break missingId;
      }

      id = R.id.gSelectServer;
      Group gSelectServer = ViewBindings.findChildViewById(rootView, id);
      if (gSelectServer == null) {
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

      id = R.id.swServerSelect;
      // Each typed local forces a cast of the found view, so a view of another class under this id
      // throws ClassCastException instead of taking the missing-view path.
      SwitchCompat swServerSelect = ViewBindings.findChildViewById(rootView, id);
      if (swServerSelect == null) {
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

      id = R.id.vBack;
      ImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; every argument has been
      // checked for null by this point.
      return new FragmentServerSelectBinding((ConstraintLayout) rootView, btnBack, btnContinue,
          etServerNumber, gSelectServer, ivSupport, linearLayout2, swServerSelect, tilServerNumber,
          tvDemoServer, tvEnterServerCode, tvEnterpriseDesc, tvGlobalDesc, tvInfoServer,
          tvSelectServerTitle, tvServerByCode, tvTitle, vBack);
    }
    // Runs only after a break, when id holds the failed lookup; getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
