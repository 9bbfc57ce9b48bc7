/*
 * Binds the fragment_all_chats layout to final fields. These are three header icons, two
 * RecyclerViews, an AppCompat SearchView, server and title labels, two message images and two
 * separator views, plus clRoot, which is the root itself. The inflate overloads build the tree
 * detached, optionally attach it, and call bind. bind resolves each child in a fixed order and
 * either returns the binding or throws, naming the first missing id.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

/**
 * Every field is assigned once by the private constructor and never changes, so a binding stays
 * tied to the single view tree it was built from.
 */
public final class FragmentAllChatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind takes it from the root rather than from
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView icConnectContact;

  @NonNull
  public final ImageView icCreateGroup;

  @NonNull
  public final ImageView icSignal;

  @NonNull
  public final RecyclerView rvAllChats;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView; the view under this
   * id must be the AppCompat class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final TextView tvServerTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View vSeparateBottom;

  @NonNull
  public final View vSeparateTop;

  /**
   * Private so instances come only from bind, after all twelve children resolved.
   */
  private FragmentAllChatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView icConnectContact,
      @NonNull ImageView icCreateGroup, @NonNull ImageView icSignal,
      @NonNull RecyclerView rvAllChats, @NonNull RecyclerView rvSearch,
      @NonNull SearchView svSearch, @NonNull TextView tvServerTitle, @NonNull TextView tvTitle,
      @NonNull ImageView vMessage, @NonNull ImageView vMessageBack,
      @NonNull View vSeparateBottom, @NonNull View vSeparateTop) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.icConnectContact = icConnectContact;
    this.icCreateGroup = icCreateGroup;
    this.icSignal = icSignal;
    this.rvAllChats = rvAllChats;
    this.rvSearch = rvSearch;
    this.svSearch = svSearch;
    this.tvServerTitle = tvServerTitle;
    this.tvTitle = tvTitle;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
    this.vSeparateBottom = vSeparateBottom;
    this.vSeparateTop = vSeparateTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own layout_ attributes are not turned into layout params;
   * whoever adds the root supplies them.
   */
  @NonNull
  public static FragmentAllChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the inflater can use parent for layout params; addView runs only when
   * attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static FragmentAllChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllChatsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The root cast runs first, before any lookup, so a root of another class throws
      // ClassCastException even when children are also missing, unlike bindings that cast only
      // after their lookups.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.icConnectContact;
      ImageView icConnectContact = ViewBindings.findChildViewById(rootView, id);
      if (icConnectContact == null) {
        break missingId;
      }

      id = R.id.icCreateGroup;
      ImageView icCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (icCreateGroup == null) {
        break missingId;
      }

      id = R.id.icSignal;
      ImageView icSignal = ViewBindings.findChildViewById(rootView, id);
      if (icSignal == null) {
        break missingId;
      }

      id = R.id.rvAllChats;
      RecyclerView rvAllChats = ViewBindings.findChildViewById(rootView, id);
      if (rvAllChats == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // Example: if the layout lacks svSearch, the five lookups before it succeed, id becomes
      // R.id.svSearch, and the exception names it without checking the labels, images or
      // separators after it.
      id = R.id.svSearch;
      SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.tvServerTitle;
      TextView tvServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTitle == null) {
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

      id = R.id.vSeparateBottom;
      // Lookups into plain View locals check only presence, since no narrower cast applies.
      View vSeparateBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSeparateBottom == null) {
        break missingId;
      }

      // Last check; reaching the return means all twelve children resolved.
      id = R.id.vSeparateTop;
      View vSeparateTop = ViewBindings.findChildViewById(rootView, id);
      if (vSeparateTop == null) {
        break missingId;
      }

      // rootView and clRoot are the same object, cast a second time here.
      return new FragmentAllChatsBinding((ConstraintLayout) rootView, clRoot, icConnectContact,
          icCreateGroup, icSignal, rvAllChats, rvSearch, svSearch, tvServerTitle, tvTitle,
          vMessage, vMessageBack, vSeparateBottom, vSeparateTop);
    }
    // Only the first missing id in lookup order is reported, as a package:type/entry name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
