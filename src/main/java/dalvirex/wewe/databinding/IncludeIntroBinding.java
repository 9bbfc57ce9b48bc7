/*
 * Holds typed references to the seven child views of the include_intro layout, whose root is a
 * LinearLayout: one Button, two ImageViews and four TextViews. The inflate overloads inflate the
 * layout and pass the tree to bind. bind resolves each child by ID and returns a binding only when
 * all are found; otherwise it throws, naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

public final class IncludeIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ImageView imgIntro;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLogoDescription;

  @NonNull
  public final TextView tvLogoTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes arguments in field order; the two ImageViews and the four TextViews share types,
   * so a mismatched order would compile but wire the wrong views.
   */
  private IncludeIntroBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView icLogo, @NonNull ImageView imgIntro, @NonNull TextView tvDescription,
      @NonNull TextView tvLogoDescription, @NonNull TextView tvLogoTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.icLogo = icLogo;
    this.imgIntro = imgIntro;
    this.tvDescription = tvDescription;
    this.tvLogoDescription = tvLogoDescription;
    this.tvLogoTitle = tvLogoTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and never attaches the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attachToRoot false, so the root gets the parent's
    // layout params while adding it stays under this method's control.
    View root = inflater.inflate(R.layout.include_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root, since findChildViewById skips the view it is given and
   * searches only its descendants.
   */
  @NonNull
  public static IncludeIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing: btnNext is checked
      // first and tvTitle last.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.icLogo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.imgIntro;
      ImageView imgIntro = ViewBindings.findChildViewById(rootView, id);
      if (imgIntro == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLogoDescription;
      TextView tvLogoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoDescription == null) {
        break missingId;
      }

      id = R.id.tvLogoTitle;
      TextView tvLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all seven lookups pass.
      return new IncludeIntroBinding((LinearLayout) rootView, btnNext, icLogo, imgIntro,
          tvDescription, tvLogoDescription, tvLogoTitle, tvTitle);
    }
    // Example: if imgIntro is absent, the break leaves id equal to R.id.imgIntro, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
