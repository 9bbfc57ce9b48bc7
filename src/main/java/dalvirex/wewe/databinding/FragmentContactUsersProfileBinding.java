/*
 * Wraps the view tree inflated from the fragment_contact_users_profile layout and exposes twenty
 * required descendants plus the ConstraintLayout root. inflate inflates the layout unattached,
 * adds it to the parent only when asked, and delegates to bind. bind resolves each id in
 * declaration order, stops at the first view that is absent, and turns that id into the text of a
 * NullPointerException. Views nested inside svScroll or llAction are still found, because the
 * lookup descends through the whole tree, not just the root's direct children.
 */
package dalvirex.wewe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dalvirex.wewe.R;

public final class FragmentContactUsersProfileBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; it is a different object from the field named view,
     * which is a ConstraintLayout found by id inside the tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView icLogo;

    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final NestedScrollView svScroll;

    @NonNull
    public final SwitchCompat swBlockContact;

    @NonNull
    public final TextView tvCallDuration;

    @NonNull
    public final TextView tvCallTitle;

    @NonNull
    public final TextView tvCallType;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvIcon;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvIdValue;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPassSafe;

    @NonNull
    public final TextView tvPhoneCall;

    /**
     * Held as a plain View rather than a TextView, so only View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View tvTitle;

    @NonNull
    public final TextView tvVideoCall;

    @NonNull
    public final ImageView vMessage;

    @NonNull
    public final ImageView vMessageBack;

    /**
     * A nested ConstraintLayout found by id, distinct from the root held in rootView.
     */
    @NonNull
    public final ConstraintLayout view;

    /**
     * Only bind calls this, after all twenty lookups have succeeded, so every field is non-null
     * for the object's whole life.
     */
    private FragmentContactUsersProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView icLogo, @NonNull LinearLayout llAction,
            @NonNull NestedScrollView svScroll, @NonNull SwitchCompat swBlockContact,
            @NonNull TextView tvCallDuration, @NonNull TextView tvCallTitle,
            @NonNull TextView tvCallType, @NonNull TextView tvCancel, @NonNull TextView tvChat,
            @NonNull TextView tvIcon, @NonNull TextView tvId, @NonNull TextView tvIdValue,
            @NonNull TextView tvName, @NonNull TextView tvPassSafe, @NonNull TextView tvPhoneCall,
            @NonNull View tvTitle, @NonNull TextView tvVideoCall, @NonNull ImageView vMessage,
            @NonNull ImageView vMessageBack, @NonNull ConstraintLayout view) {
        this.rootView = rootView;
        this.icLogo = icLogo;
        this.llAction = llAction;
        this.svScroll = svScroll;
        this.swBlockContact = swBlockContact;
        this.tvCallDuration = tvCallDuration;
        this.tvCallTitle = tvCallTitle;
        this.tvCallType = tvCallType;
        this.tvCancel = tvCancel;
        this.tvChat = tvChat;
        this.tvIcon = tvIcon;
        this.tvId = tvId;
        this.tvIdValue = tvIdValue;
        this.tvName = tvName;
        this.tvPassSafe = tvPassSafe;
        this.tvPhoneCall = tvPhoneCall;
        this.tvTitle = tvTitle;
        this.tvVideoCall = tvVideoCall;
        this.vMessage = vMessage;
        this.vMessageBack = vMessageBack;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactUsersProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment; the returned root has no
        // layout parameters from a container until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactUsersProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself and never
        // the parent; attaching is handled separately below.
        View root = inflater.inflate(R.layout.fragment_contact_users_profile, parent, false);
        // When true, parent must be non-null, otherwise addView throws before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactUsersProfileBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.icLogo;
            // findChildViewById is generic, so the cast to CircleImageView happens at this
            // assignment; a view with this id but of another type fails with ClassCastException,
            // not with the missing-view error.
            CircleImageView icLogo = ViewBindings.findChildViewById(rootView, id);
            if (icLogo == null) {
                break missingId;
            }

            id = R.id.llAction;
            LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.svScroll;
            NestedScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
            if (svScroll == null) {
                break missingId;
            }

            id = R.id.swBlockContact;
            // Same typed lookup for a SwitchCompat; the search returns the first match for the id
            // in the tree, so a duplicated id resolves to whichever view the search reaches first.
            SwitchCompat swBlockContact = ViewBindings.findChildViewById(rootView, id);
            if (swBlockContact == null) {
                break missingId;
            }

            id = R.id.tvCallDuration;
            TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvCallDuration == null) {
                break missingId;
            }

            id = R.id.tvCallTitle;
            TextView tvCallTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTitle == null) {
                break missingId;
            }

            id = R.id.tvCallType;
            TextView tvCallType = ViewBindings.findChildViewById(rootView, id);
            if (tvCallType == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvChat;
            TextView tvChat = ViewBindings.findChildViewById(rootView, id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tvIcon;
            TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvIcon == null) {
                break missingId;
            }

            id = R.id.tvId;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tvIdValue;
            TextView tvIdValue = ViewBindings.findChildViewById(rootView, id);
            if (tvIdValue == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPassSafe;
            TextView tvPassSafe = ViewBindings.findChildViewById(rootView, id);
            if (tvPassSafe == null) {
                break missingId;
            }

            id = R.id.tvPhoneCall;
            TextView tvPhoneCall = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneCall == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            // Looked up as a plain View, so any view type carrying this id is accepted without a
            // cast failure.
            View tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvVideoCall;
            TextView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCall == null) {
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

            id = R.id.view;
            // This is a lookup by id beneath the root, not the root itself; if the layout has no
            // descendant with this id, binding fails even though the root is a ConstraintLayout.
            ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root cast is done only at the end; a root of another type throws
            // ClassCastException after all lookups have already succeeded.
            return new FragmentContactUsersProfileBinding((ConstraintLayout) rootView, icLogo,
                    llAction, svScroll, swBlockContact, tvCallDuration, tvCallTitle, tvCallType,
                    tvCancel, tvChat, tvIcon, tvId, tvIdValue, tvName, tvPassSafe, tvPhoneCall,
                    tvTitle, tvVideoCall, vMessage, vMessageBack, view);
        }
        // Only the first missing id is named; if both tvChat and tvName were absent, the message
        // would name tvChat, because tvChat is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
