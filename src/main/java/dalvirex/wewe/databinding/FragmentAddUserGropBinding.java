/*
 * Binds the fragment_add_user_grop layout to final fields. These are a chip group, two
 * RecyclerViews, a search EditText, cancel and save labels and two message images, plus clRoot,
 * which is the root itself under a second name. The inflate overloads build the tree detached,
 * optionally attach it, and call bind. bind resolves each child by id and either returns the
 * binding or throws, naming the first missing id.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import dalvirex.wewe.R;

public final class FragmentAddUserGropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material ChipGroup; bind throws ClassCastException if the view under this id is
   * of another class.
   */
  @NonNull
  public final ChipGroup cgUsers;

  /**
   * The same object as rootView, since bind passes the root for both, so changes through either
   * field affect one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvAllChats;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Held as an EditText; the view under this id must be an EditText or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final EditText svSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ImageView vMessage;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * rootView and clRoot receive the same reference from bind.
   */
  private FragmentAddUserGropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup cgUsers, @NonNull ConstraintLayout clRoot,
      @NonNull RecyclerView rvAllChats, @NonNull RecyclerView rvSearch, @NonNull EditText svSearch,
      @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull ImageView vMessage,
      @NonNull ImageView vMessageBack) {
    this.rootView = rootView;
    this.cgUsers = cgUsers;
    this.clRoot = clRoot;
    this.rvAllChats = rvAllChats;
    this.rvSearch = rvSearch;
    this.svSearch = svSearch;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.vMessage = vMessage;
    this.vMessageBack = vMessageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUserGropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the inflater can use parent for layout params; addView runs only when
   * attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static FragmentAddUserGropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_user_grop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with a layout lacking rvSearch, cgUsers and rvAllChats are found, id becomes
   * R.id.rvSearch, the lookup returns null, and the exception names rvSearch.
   */
  @NonNull
  public static FragmentAddUserGropBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cgUsers;
      ChipGroup cgUsers = ViewBindings.findChildViewById(rootView, id);
      if (cgUsers == null) {
        break missingId;
      }

      // clRoot needs no lookup because it is the root. This cast runs after cgUsers is found, so a
      // root of another class reports the missing id if cgUsers is absent, but throws
      // ClassCastException here if cgUsers is present.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      id = R.id.svSearch;
      EditText svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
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

      // The cast here repeats the clRoot cast on the same object.
      return new FragmentAddUserGropBinding((ConstraintLayout) rootView, cgUsers, clRoot,
          rvAllChats, rvSearch, svSearch, tvCancel, tvSave, vMessage, vMessageBack);
    }
    // The resource name of the missing id becomes the exception message; NullPointerException is
    // unchecked, so callers need not declare it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
