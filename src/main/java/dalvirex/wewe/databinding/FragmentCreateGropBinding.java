/*
 * Wraps the view tree inflated from the fragment_create_grop layout, exposing nine looked-up
 * descendants, a clRoot field that is the root itself, and the ConstraintLayout root. inflate
 * inflates without attaching, adds the root to the parent only when asked, and delegates to bind.
 * bind resolves ids in a fixed order and throws a NullPointerException naming the first absent
 * one, so a returned binding always has every field set.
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

public final class FragmentCreateGropBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChipGroup cgUsers;

    /**
     * The same object as rootView, taken from the root cast in bind rather than from a lookup.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final RecyclerView rvAllChats;

    @NonNull
    public final RecyclerView rvSearch;

    /**
     * An EditText despite its prefix; the lookup casts to EditText, so any EditText subclass with
     * this id is accepted.
     */
    @NonNull
    public final EditText svSearch;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvForwardTitle;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final ImageView vMessage;

    @NonNull
    public final ImageView vMessageBack;

    /**
     * Only bind calls this, after every lookup has passed, so no argument is ever null.
     */
    private FragmentCreateGropBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChipGroup cgUsers, @NonNull ConstraintLayout clRoot,
            @NonNull RecyclerView rvAllChats, @NonNull RecyclerView rvSearch,
            @NonNull EditText svSearch, @NonNull TextView tvCancel, @NonNull TextView tvForwardTitle,
            @NonNull TextView tvNext, @NonNull ImageView vMessage, @NonNull ImageView vMessageBack) {
        this.rootView = rootView;
        this.cgUsers = cgUsers;
        this.clRoot = clRoot;
        this.rvAllChats = rvAllChats;
        this.rvSearch = rvSearch;
        this.svSearch = svSearch;
        this.tvCancel = tvCancel;
        this.tvForwardTitle = tvForwardTitle;
        this.tvNext = tvNext;
        this.vMessage = vMessage;
        this.vMessageBack = vMessageBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateGropBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the caller must add getRoot() to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateGropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself; a non-null parent only
        // provides layout parameters.
        View root = inflater.inflate(R.layout.fragment_create_grop, parent, false);
        // Attaching with a null parent throws in addView before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateGropBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.cgUsers;
            // The cast to ChipGroup happens at this assignment; a view with this id of a different
            // type throws ClassCastException.
            ChipGroup cgUsers = ViewBindings.findChildViewById(rootView, id);
            if (cgUsers == null) {
                break missingId;
            }

            // The root cast comes after the cgUsers lookup, so a missing cgUsers is reported even
            // when the root is not a ConstraintLayout; otherwise the cast fails here, before the
            // remaining lookups.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;
            id = R.id.rvAllChats;
            // Both RecyclerViews are only located here; nothing in this class sets their adapters
            // or layout managers.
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

            id = R.id.tvForwardTitle;
            TextView tvForwardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvForwardTitle == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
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

            // The second cast of rootView repeats one that already succeeded for clRoot, so it
            // cannot throw at this point.
            return new FragmentCreateGropBinding((ConstraintLayout) rootView, cgUsers, clRoot,
                    rvAllChats, rvSearch, svSearch, tvCancel, tvForwardTitle, tvNext, vMessage,
                    vMessageBack);
        }
        // For example, if tvNext is absent, the message ends with <package>:id/tvNext, and
        // vMessage and vMessageBack are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
