/*
 * Binds the fragment_active_sessions layout to final fields. These are a nested binding for an
 * included device row, a RecyclerView, several labels and two message images. The inflate
 * overloads create the tree, optionally attach it, and call bind. bind resolves children in a
 * fixed order, wrapping the included row through ItemDeviseBinding.bind, and either returns the
 * instance or throws, naming the first missing id.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

/**
 * One field is itself a binding, so the tree is reached on two levels: this class's fields and
 * those of iThisDevise.
 */
public final class FragmentActiveSessionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included device row; its own children are reached through ItemDeviseBinding rather
   * than through fields here.
   */
  @NonNull
  public final ItemDeviseBinding iThisDevise;

  /**
   * Only the RecyclerView itself is bound; no adapter or items are set up by this class.
   */
  @NonNull
  public final RecyclerView rvActiveSeances;

  @NonNull
  public final TextView tvActiveDevise;

  @NonNull
  public final TextView tvAutoLogOut;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvLangValue;

  @NonNull
  public final TextView tvThisDevise;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * Private so instances come only from bind, once all twelve children have been resolved.
   */
  private FragmentActiveSessionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDeviseBinding iThisDevise, @NonNull RecyclerView rvActiveSeances,
      @NonNull TextView tvActiveDevise, @NonNull TextView tvAutoLogOut, @NonNull TextView tvBack,
      @NonNull TextView tvDelete, @NonNull TextView tvLang, @NonNull TextView tvLangValue,
      @NonNull TextView tvThisDevise, @NonNull TextView tvTitle, @NonNull ImageView vMessage,
      @NonNull ImageView vMessageBack) {
    this.rootView = rootView;
    this.iThisDevise = iThisDevise;
    this.rvActiveSeances = rvActiveSeances;
    this.tvActiveDevise = tvActiveDevise;
    this.tvAutoLogOut = tvAutoLogOut;
    this.tvBack = tvBack;
    this.tvDelete = tvDelete;
    this.tvLang = tvLang;
    this.tvLangValue = tvLangValue;
    this.tvThisDevise = tvThisDevise;
    this.tvTitle = tvTitle;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the inflater can use parent for layout params; addView runs only when
   * attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static FragmentActiveSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_active_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tvLang is missing, the lookups for iThisDevise through tvDelete succeed, id is
   * then set to R.id.tvLang, the break skips construction, and the message names tvLang while
   * later views are never checked.
   */
  @NonNull
  public static FragmentActiveSessionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iThisDevise;
      // Looked up as a plain View because this id marks an included layout; its children are
      // resolved by the nested binding.
      View iThisDevise = ViewBindings.findChildViewById(rootView, id);
      if (iThisDevise == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so anything it throws for its
      // own children surfaces ahead of any missing view in this layout.
      ItemDeviseBinding binding_iThisDevise = ItemDeviseBinding.bind(iThisDevise);

      id = R.id.rvActiveSeances;
      // The generic lookup is cast to RecyclerView on assignment; a different view class under
      // this id throws ClassCastException.
      RecyclerView rvActiveSeances = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveSeances == null) {
        break missingId;
      }

      id = R.id.tvActiveDevise;
      TextView tvActiveDevise = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDevise == null) {
        break missingId;
      }

      id = R.id.tvAutoLogOut;
      TextView tvAutoLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoLogOut == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tvLangValue;
      TextView tvLangValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLangValue == null) {
        break missingId;
      }

      id = R.id.tvThisDevise;
      TextView tvThisDevise = ViewBindings.findChildViewById(rootView, id);
      if (tvThisDevise == null) {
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

      id = R.id.vMessageBack;
      ImageView vMessageBack = ViewBindings.findChildViewById(rootView, id);
      if (vMessageBack == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twelve children are found.
      return new FragmentActiveSessionsBinding((ConstraintLayout) rootView, binding_iThisDevise,
          rvActiveSeances, tvActiveDevise, tvAutoLogOut, tvBack, tvDelete, tvLang, tvLangValue,
          tvThisDevise, tvTitle, vMessage, vMessageBack);
    }
    // Only the first missing id is reported, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
