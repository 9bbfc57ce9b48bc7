/*
 * Wraps the view tree of the fragment_forward_msg layout, exposing each required child as a final
 * field. The children include a chat list, a search view, a message input row with its image
 * actions, a constraint Group, and two plain separator views. inflate builds the tree from the
 * layout resource and passes its root to bind, and bind can also run on a tree the caller already
 * has. bind resolves the ids in a fixed order and returns an object only when all of them are
 * found. Otherwise it throws, naming the first missing id. The references are set once and nothing
 * else is stored.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvirex.wewe.R;

@SuppressWarnings("all")
public final class FragmentForwardMsgBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEditMsg;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etSendMessage;

  /**
   * A ConstraintLayout Group, which applies a visibility change to every view it references. It is
   * found by id like any other child.
   */
  @NonNull
  public final Group gForFile;

  @NonNull
  public final ImageView ivAddFile;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivEditMsg;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView rvAllChats;

  /**
   * The androidx appcompat SearchView, not the framework class, so code using this field must work
   * with that type.
   */
  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvForwardMsg;

  @NonNull
  public final TextView tvForwardMsgTitle;

  @NonNull
  public final TextView tvForwardTitle;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final ImageView vMessageBack;

  /**
   * Typed only as View, so only plain View methods are available through this field, and through
   * vSeparateEdit likewise.
   */
  @NonNull
  public final View vSeparateBottom;

  @NonNull
  public final View vSeparateEdit;

  /**
   * Private, so instances come only from bind after every reference has been checked for null.
   */
  private FragmentForwardMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditMsg, @NonNull ConstraintLayout clRoot,
      @NonNull EditText etSendMessage, @NonNull Group gForFile, @NonNull ImageView ivAddFile,
      @NonNull ImageView ivCamera, @NonNull ImageView ivEditMsg, @NonNull ImageView ivMicrophone,
      @NonNull ImageView ivSendMessage, @NonNull LinearLayout llAction,
      @NonNull RecyclerView rvAllChats, @NonNull SearchView svSearch, @NonNull TextView tvCancel,
      @NonNull TextView tvForwardMsg, @NonNull TextView tvForwardMsgTitle,
      @NonNull TextView tvForwardTitle, @NonNull TextView tvSelect, @NonNull ImageView vMessageBack,
      @NonNull View vSeparateBottom, @NonNull View vSeparateEdit) {
    this.rootView = rootView;
    this.clEditMsg = clEditMsg;
    this.clRoot = clRoot;
    this.etSendMessage = etSendMessage;
    this.gForFile = gForFile;
    this.ivAddFile = ivAddFile;
    this.ivCamera = ivCamera;
    this.ivEditMsg = ivEditMsg;
    this.ivMicrophone = ivMicrophone;
    this.ivSendMessage = ivSendMessage;
    this.llAction = llAction;
    this.rvAllChats = rvAllChats;
    this.svSearch = svSearch;
    this.tvCancel = tvCancel;
    this.tvForwardMsg = tvForwardMsg;
    this.tvForwardMsgTitle = tvForwardMsgTitle;
    this.tvForwardTitle = tvForwardTitle;
    this.tvSelect = tvSelect;
    this.vMessageBack = vMessageBack;
    this.vSeparateBottom = vSeparateBottom;
    this.vSeparateEdit = vSeparateEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForwardMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForwardMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's root rather than the parent. The parent
    // is attached by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_forward_msg, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForwardMsgBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of a failed lookup is still available after the
    // break.
    int id;
    missingId: {
      id = R.id.clEditMsg;
      // Looked up before clRoot is taken from the root, so a missing clEditMsg is reported before
      // the root's type is ever checked.
      ConstraintLayout clEditMsg = ViewBindings.findChildViewById(rootView, id);
      if (clEditMsg == null) {
        break missingId;
      }

      // The root itself becomes clRoot without a lookup. A root that is not a ConstraintLayout
      // makes this cast throw ClassCastException, but only after clEditMsg has been found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.etSendMessage;
      EditText etSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (etSendMessage == null) {
        break missingId;
      }

      id = R.id.gForFile;
      // findChildViewById searches the descendants of rootView, so the Group must be a descendant
      // of the root to be found.
      Group gForFile = ViewBindings.findChildViewById(rootView, id);
      if (gForFile == null) {
        break missingId;
      }

      id = R.id.ivAddFile;
      ImageView ivAddFile = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFile == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivEditMsg;
      ImageView ivEditMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivEditMsg == null) {
        break missingId;
      }

      id = R.id.ivMicrophone;
      ImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.ivSendMessage;
      ImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.rvAllChats;
      RecyclerView rvAllChats = ViewBindings.findChildViewById(rootView, id);
      if (rvAllChats == null) {
        break missingId;
      }

      id = R.id.svSearch;
      SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvForwardMsg;
      TextView tvForwardMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardMsg == null) {
        break missingId;
      }

      id = R.id.tvForwardMsgTitle;
      TextView tvForwardMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardMsgTitle == null) {
        break missingId;
      }

      id = R.id.tvForwardTitle;
      TextView tvForwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardTitle == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.vMessageBack;
      ImageView vMessageBack = ViewBindings.findChildViewById(rootView, id);
      if (vMessageBack == null) {
        break missingId;
      }

      id = R.id.vSeparateBottom;
      // Retrieved with the general View type, so any kind of view carrying this id satisfies the
      // lookup.
      View vSeparateBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSeparateBottom == null) {
        break missingId;
      }

      id = R.id.vSeparateEdit;
      View vSeparateEdit = ViewBindings.findChildViewById(rootView, id);
      if (vSeparateEdit == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root object fills both rootView and
      // clRoot.
      return new FragmentForwardMsgBinding((ConstraintLayout) rootView, clEditMsg, clRoot,
          etSendMessage, gForFile, ivAddFile, ivCamera, ivEditMsg, ivMicrophone, ivSendMessage,
          llAction, rvAllChats, svSearch, tvCancel, tvForwardMsg, tvForwardMsgTitle, tvForwardTitle,
          tvSelect, vMessageBack, vSeparateBottom, vSeparateEdit);
    }
    // Only the first gap in lookup order is reported. For example, if svSearch and tvSelect are
    // both absent, the break happens at svSearch and tvSelect is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry name, so the message points to the exact
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
