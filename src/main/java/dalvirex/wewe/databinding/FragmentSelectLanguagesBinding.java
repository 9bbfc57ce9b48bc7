/*
 * Resolves the twelve named children of the fragment_select_languages layout into final, typed
 * fields and keeps the ConstraintLayout root for getRoot. inflate creates the layout, optionally
 * attaches it to a parent, and delegates to bind. bind walks the ids in a fixed order and
 * constructs the holder only after every lookup succeeds. If any lookup fails, it throws a
 * NullPointerException that carries the resource name of the failed id, so a caller never receives
 * a half-filled binding.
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

import dalvirex.wewe.R;

public final class FragmentSelectLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUa;

  @NonNull
  public final ImageView vBack;

  @NonNull
  public final ImageView vBackFull;

  @NonNull
  public final ImageView vCheckDe;

  @NonNull
  public final ImageView vCheckEn;

  @NonNull
  public final ImageView vCheckUa;

  /**
   * Typed as plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View vTop;

  private FragmentSelectLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull TextView tvBack, @NonNull TextView tvDe,
      @NonNull TextView tvEn, @NonNull TextView tvTitle, @NonNull TextView tvUa,
      @NonNull ImageView vBack, @NonNull ImageView vBackFull, @NonNull ImageView vCheckDe,
      @NonNull ImageView vCheckEn, @NonNull ImageView vCheckUa, @NonNull View vTop) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.tvBack = tvBack;
    this.tvDe = tvDe;
    this.tvEn = tvEn;
    this.tvTitle = tvTitle;
    this.tvUa = tvUa;
    this.vBack = vBack;
    this.vBackFull = vBackFull;
    this.vCheckDe = vCheckDe;
    this.vCheckEn = vCheckEn;
    this.vCheckUa = vCheckUa;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves; it inflates with a null parent
    // and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation; the explicit
    // addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguagesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, and any null result breaks out of this
    // block. Example: if tvEn exists but tvTitle does not, the break happens with id set to the
    // tvTitle id, and the lookups after it never run.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDe;
      TextView tvDe = ViewBindings.findChildViewById(rootView, id);
      if (tvDe == null) {
        break missingId;
      }

      id = R.id.tvEn;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUa;
      TextView tvUa = ViewBindings.findChildViewById(rootView, id);
      if (tvUa == null) {
        break missingId;
      }

      id = R.id.vBack;
      ImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vBackFull;
      ImageView vBackFull = ViewBindings.findChildViewById(rootView, id);
      if (vBackFull == null) {
        break missingId;
      }

      id = R.id.vCheckDe;
      ImageView vCheckDe = ViewBindings.findChildViewById(rootView, id);
      if (vCheckDe == null) {
        break missingId;
      }

      id = R.id.vCheckEn;
      ImageView vCheckEn = ViewBindings.findChildViewById(rootView, id);
      if (vCheckEn == null) {
        break missingId;
      }

      id = R.id.vCheckUa;
      ImageView vCheckUa = ViewBindings.findChildViewById(rootView, id);
      if (vCheckUa == null) {
        break missingId;
      }

      id = R.id.vTop;
      // Because each result lands in a typed local, a view of the wrong class under one of these
      // ids fails with ClassCastException here, not with the missing-view exception below.
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind expects a root of that class; any other root
      // throws ClassCastException.
      return new FragmentSelectLanguagesBinding((ConstraintLayout) rootView, btnContinue, tvBack,
          tvDe, tvEn, tvTitle, tvUa, vBack, vBackFull, vCheckDe, vCheckEn, vCheckUa, vTop);
    }
    // Reached only through a break, which means id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
