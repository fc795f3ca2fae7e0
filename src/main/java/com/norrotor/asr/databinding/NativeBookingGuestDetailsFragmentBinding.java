/*
 * Binds the views of the native_booking_guest_details_fragment layout to typed, final fields, so
 * callers can reach each child without their own lookups. Either inflate overload creates the view
 * tree and passes it to bind. bind looks up every required child by resource id in a fixed order,
 * stops at the first one that is absent and throws, or else hands all of them to the private
 * constructor. Once an instance exists, every field holds a non-null view from the same tree that
 * getRoot returns. The one exception is topbar, which holds a nested binding built over part of
 * that tree.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Unused-declaration warnings are silenced because callers may read only some of the many public
 * view fields.
 */
@SuppressWarnings("UnusedDeclaration")
public final class NativeBookingGuestDetailsFragmentBinding implements ViewBinding {
    /**
     * Top of the inflated tree. It is private and reached only through getRoot, and it is typed as
     * RelativeLayout because bind casts the root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is final and set once by the constructor. bind refuses to build an
     * instance when any lookup returns null, so none of these fields is null at runtime.
     */
    @NonNull
    public final LinearLayout BeAMemPasswordLayout;

    @NonNull
    public final RelativeLayout BeAMemberCheckboxLayout;

    @NonNull
    public final LinearLayout BeAMemberParentLL;

    @NonNull
    public final AsrCustomTextView BeAMemberTV;

    @NonNull
    public final AsrCustomEditText ConfirmPassET;

    @NonNull
    public final AsrCustomTextView ConfirmPasswordTV;

    @NonNull
    public final AsrCustomTextView ContactInformationTV;

    @NonNull
    public final AsrCustomTextView EmailErrorMsg;

    @NonNull
    public final LinearLayout FirstNameLastNameLayout;

    @NonNull
    public final AsrCustomTextView JoinAscotttext;

    @NonNull
    public final AsrCustomTextView LogIn;

    @NonNull
    public final CheckBox MemberAgreecheckbox;

    @NonNull
    public final AsrCustomTextView MemberProfileTV;

    @NonNull
    public final CheckBox MemberProfilecheckbox;

    @NonNull
    public final AsrCustomEditText PasswordET;

    @NonNull
    public final AsrCustomTextView PasswordTitleTV;

    @NonNull
    public final AsrCustomEditText ReferralCodeET;

    @NonNull
    public final AsrCustomTextView ReferralCodeTV;

    @NonNull
    public final AsrCustomTextView ReservationDetailsTV;

    @NonNull
    public final RelativeLayout UpdteMemberProfileRL;

    @NonNull
    public final CheckBox agreecheckbox;

    @NonNull
    public final AsrCustomTextView ascotttermstext;

    @NonNull
    public final AsrCustomTextView checkDetailsTV;

    @NonNull
    public final AsrCustomButton confirmBtn;

    @NonNull
    public final AsrCustomTextView confirmpasswordvaltxt;

    @NonNull
    public final LinearLayout contactnumberLayout;

    @NonNull
    public final AsrCustomTextView countyRegionTV;

    @NonNull
    public final AsrCustomTextView emailAddresstv;

    @NonNull
    public final AsrCustomEditText emailet;

    @NonNull
    public final AsrCustomTextView englishcharInfo;

    @NonNull
    public final AsrCustomEditText firstNameET;

    @NonNull
    public final AsrCustomTextView firstNameTV;

    @NonNull
    public final AsrCustomTextView lastNametv;

    @NonNull
    public final AsrCustomEditText lastnameet;

    @NonNull
    public final AsrCustomTextView mobilecode;

    @NonNull
    public final AsrCustomEditText mobileet;

    @NonNull
    public final AsrCustomTextView mobilenumbervaltxt;

    @NonNull
    public final AsrCustomTextView nationalityet;

    @NonNull
    public final AsrCustomTextView passwordvaltxt;

    @NonNull
    public final AsrCustomTextView phoneNumberText;

    @NonNull
    public final AsrCustomTextView requiredFieldTV;

    @NonNull
    public final NestedScrollView scrollView1;

    /**
     * Unlike the other fields, this holds a nested binding, not a View. bind finds the included
     * view by R.id.topbar and wraps it with FragmenttopbarlayoutBinding.bind, so code reaches that
     * part of the screen through the object stored here.
     */
    @NonNull
    public final FragmenttopbarlayoutBinding topbar;

    /**
     * A separate LinearLayout found by its own id. It is a distinct lookup from topbar and is not
     * taken from it, so both ids must exist in the layout.
     */
    @NonNull
    public final LinearLayout topbarlayout;

    @NonNull
    public final AsrCustomTextView viewslivertiertnc;

    @NonNull
    public final AsrCustomTextView viewtermstext;

    /**
     * Private, so bind is the only way to create an instance, which keeps the no-null rule on the
     * fields. The constructor only stores references and does no checking. Arguments must arrive
     * in exactly this order, matching the single call at the end of bind. Swapping two parameters
     * of the same type would compile but would point fields at the wrong views.
     */
    private NativeBookingGuestDetailsFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout BeAMemPasswordLayout,
            @NonNull RelativeLayout BeAMemberCheckboxLayout, @NonNull LinearLayout BeAMemberParentLL,
            @NonNull AsrCustomTextView BeAMemberTV, @NonNull AsrCustomEditText ConfirmPassET,
            @NonNull AsrCustomTextView ConfirmPasswordTV, @NonNull AsrCustomTextView ContactInformationTV,
            @NonNull AsrCustomTextView EmailErrorMsg, @NonNull LinearLayout FirstNameLastNameLayout,
            @NonNull AsrCustomTextView JoinAscotttext, @NonNull AsrCustomTextView LogIn,
            @NonNull CheckBox MemberAgreecheckbox, @NonNull AsrCustomTextView MemberProfileTV,
            @NonNull CheckBox MemberProfilecheckbox, @NonNull AsrCustomEditText PasswordET,
            @NonNull AsrCustomTextView PasswordTitleTV, @NonNull AsrCustomEditText ReferralCodeET,
            @NonNull AsrCustomTextView ReferralCodeTV, @NonNull AsrCustomTextView ReservationDetailsTV,
            @NonNull RelativeLayout UpdteMemberProfileRL, @NonNull CheckBox agreecheckbox,
            @NonNull AsrCustomTextView ascotttermstext, @NonNull AsrCustomTextView checkDetailsTV,
            @NonNull AsrCustomButton confirmBtn, @NonNull AsrCustomTextView confirmpasswordvaltxt,
            @NonNull LinearLayout contactnumberLayout, @NonNull AsrCustomTextView countyRegionTV,
            @NonNull AsrCustomTextView emailAddresstv, @NonNull AsrCustomEditText emailet,
            @NonNull AsrCustomTextView englishcharInfo, @NonNull AsrCustomEditText firstNameET,
            @NonNull AsrCustomTextView firstNameTV, @NonNull AsrCustomTextView lastNametv,
            @NonNull AsrCustomEditText lastnameet, @NonNull AsrCustomTextView mobilecode,
            @NonNull AsrCustomEditText mobileet, @NonNull AsrCustomTextView mobilenumbervaltxt,
            @NonNull AsrCustomTextView nationalityet, @NonNull AsrCustomTextView passwordvaltxt,
            @NonNull AsrCustomTextView phoneNumberText, @NonNull AsrCustomTextView requiredFieldTV,
            @NonNull NestedScrollView scrollView1, @NonNull FragmenttopbarlayoutBinding topbar,
            @NonNull LinearLayout topbarlayout, @NonNull AsrCustomTextView viewslivertiertnc,
            @NonNull AsrCustomTextView viewtermstext) {
        this.rootView = rootView;
        this.BeAMemPasswordLayout = BeAMemPasswordLayout;
        this.BeAMemberCheckboxLayout = BeAMemberCheckboxLayout;
        this.BeAMemberParentLL = BeAMemberParentLL;
        this.BeAMemberTV = BeAMemberTV;
        this.ConfirmPassET = ConfirmPassET;
        this.ConfirmPasswordTV = ConfirmPasswordTV;
        this.ContactInformationTV = ContactInformationTV;
        this.EmailErrorMsg = EmailErrorMsg;
        this.FirstNameLastNameLayout = FirstNameLastNameLayout;
        this.JoinAscotttext = JoinAscotttext;
        this.LogIn = LogIn;
        this.MemberAgreecheckbox = MemberAgreecheckbox;
        this.MemberProfileTV = MemberProfileTV;
        this.MemberProfilecheckbox = MemberProfilecheckbox;
        this.PasswordET = PasswordET;
        this.PasswordTitleTV = PasswordTitleTV;
        this.ReferralCodeET = ReferralCodeET;
        this.ReferralCodeTV = ReferralCodeTV;
        this.ReservationDetailsTV = ReservationDetailsTV;
        this.UpdteMemberProfileRL = UpdteMemberProfileRL;
        this.agreecheckbox = agreecheckbox;
        this.ascotttermstext = ascotttermstext;
        this.checkDetailsTV = checkDetailsTV;
        this.confirmBtn = confirmBtn;
        this.confirmpasswordvaltxt = confirmpasswordvaltxt;
        this.contactnumberLayout = contactnumberLayout;
        this.countyRegionTV = countyRegionTV;
        this.emailAddresstv = emailAddresstv;
        this.emailet = emailet;
        this.englishcharInfo = englishcharInfo;
        this.firstNameET = firstNameET;
        this.firstNameTV = firstNameTV;
        this.lastNametv = lastNametv;
        this.lastnameet = lastnameet;
        this.mobilecode = mobilecode;
        this.mobileet = mobileet;
        this.mobilenumbervaltxt = mobilenumbervaltxt;
        this.nationalityet = nationalityet;
        this.passwordvaltxt = passwordvaltxt;
        this.phoneNumberText = phoneNumberText;
        this.requiredFieldTV = requiredFieldTV;
        this.scrollView1 = scrollView1;
        this.topbar = topbar;
        this.topbarlayout = topbarlayout;
        this.viewslivertiertnc = viewslivertiertnc;
        this.viewtermstext = viewtermstext;
    }

    /**
     * Returns the same RelativeLayout that bind received. Every other field is a view found
     * beneath it, so this is the view to place on screen.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot
     * build layout params for the root, so layout_ attributes on the root element of the XML are
     * dropped. A caller that needs those attributes should use the three-argument overload with a
     * real parent.
     */
    @NonNull
    public static NativeBookingGuestDetailsFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot forced to false, so LayoutInflater returns the new root itself
     * rather than parent. parent, if given, still supplies layout params for the root, and
     * attaching is then done by hand. If attachToParent is true, parent must be non-null, or
     * addView throws a NullPointerException. A view missing from the layout surfaces as the
     * exception thrown by bind.
     */
    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static NativeBookingGuestDetailsFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_booking_guest_details_fragment, parent, false);
        if (attachToParent) {
            // Added only after inflation, so root keeps the layout params produced from parent and
            // the method still has root, not parent, to pass to bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each required child in the same order the fields are declared and builds the binding
     * only when all are found. The shared local id always holds the id of the lookup just tried.
     * When a lookup returns null, control leaves the labelled block with id naming the missing
     * view, and the code after the block turns that id into an error. For example, if
     * BeAMemPasswordLayout is found but BeAMemberCheckboxLayout is not, the second check breaks
     * out with id = R.id.BeAMemberCheckboxLayout, and the message ends in that resource's full
     * name.
     */
    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static NativeBookingGuestDetailsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Every successful path ends in the return at the bottom of this block, so control reaches
        // the code after it only through a break on a missing view.
        missingId: {
            id = R.id.BeAMemPasswordLayout;
            // findChildViewById searches beneath rootView and returns null when nothing has this
            // id. Its generic result is assigned to the declared type, so a view with this id but
            // of another class fails with ClassCastException rather than yielding null.
            LinearLayout BeAMemPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (BeAMemPasswordLayout == null) {
                break missingId;
            }

            id = R.id.BeAMemberCheckboxLayout;
            RelativeLayout BeAMemberCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (BeAMemberCheckboxLayout == null) {
                break missingId;
            }

            id = R.id.BeAMemberParentLL;
            LinearLayout BeAMemberParentLL = ViewBindings.findChildViewById(rootView, id);
            if (BeAMemberParentLL == null) {
                break missingId;
            }

            id = R.id.BeAMemberTV;
            AsrCustomTextView BeAMemberTV = ViewBindings.findChildViewById(rootView, id);
            if (BeAMemberTV == null) {
                break missingId;
            }

            id = R.id.ConfirmPassET;
            AsrCustomEditText ConfirmPassET = ViewBindings.findChildViewById(rootView, id);
            if (ConfirmPassET == null) {
                break missingId;
            }

            id = R.id.ConfirmPasswordTV;
            AsrCustomTextView ConfirmPasswordTV = ViewBindings.findChildViewById(rootView, id);
            if (ConfirmPasswordTV == null) {
                break missingId;
            }

            id = R.id.ContactInformationTV;
            AsrCustomTextView ContactInformationTV = ViewBindings.findChildViewById(rootView, id);
            if (ContactInformationTV == null) {
                break missingId;
            }

            id = R.id.EmailErrorMsg;
            AsrCustomTextView EmailErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (EmailErrorMsg == null) {
                break missingId;
            }

            id = R.id.FirstNameLastNameLayout;
            LinearLayout FirstNameLastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (FirstNameLastNameLayout == null) {
                break missingId;
            }

            id = R.id.JoinAscotttext;
            AsrCustomTextView JoinAscotttext = ViewBindings.findChildViewById(rootView, id);
            if (JoinAscotttext == null) {
                break missingId;
            }

            id = R.id.LogIn;
            AsrCustomTextView LogIn = ViewBindings.findChildViewById(rootView, id);
            if (LogIn == null) {
                break missingId;
            }

            // Lookups go by id, not by visibility, so a view the screen keeps hidden still has to
            // be present in the layout, or bind fails here as it would for any other missing
            // child.
            id = R.id.MemberAgreecheckbox;
            CheckBox MemberAgreecheckbox = ViewBindings.findChildViewById(rootView, id);
            if (MemberAgreecheckbox == null) {
                break missingId;
            }

            id = R.id.MemberProfileTV;
            AsrCustomTextView MemberProfileTV = ViewBindings.findChildViewById(rootView, id);
            if (MemberProfileTV == null) {
                break missingId;
            }

            id = R.id.MemberProfilecheckbox;
            CheckBox MemberProfilecheckbox = ViewBindings.findChildViewById(rootView, id);
            if (MemberProfilecheckbox == null) {
                break missingId;
            }

            id = R.id.PasswordET;
            AsrCustomEditText PasswordET = ViewBindings.findChildViewById(rootView, id);
            if (PasswordET == null) {
                break missingId;
            }

            id = R.id.PasswordTitleTV;
            AsrCustomTextView PasswordTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (PasswordTitleTV == null) {
                break missingId;
            }

            id = R.id.ReferralCodeET;
            AsrCustomEditText ReferralCodeET = ViewBindings.findChildViewById(rootView, id);
            if (ReferralCodeET == null) {
                break missingId;
            }

            id = R.id.ReferralCodeTV;
            AsrCustomTextView ReferralCodeTV = ViewBindings.findChildViewById(rootView, id);
            if (ReferralCodeTV == null) {
                break missingId;
            }

            id = R.id.ReservationDetailsTV;
            AsrCustomTextView ReservationDetailsTV = ViewBindings.findChildViewById(rootView, id);
            if (ReservationDetailsTV == null) {
                break missingId;
            }

            id = R.id.UpdteMemberProfileRL;
            RelativeLayout UpdteMemberProfileRL = ViewBindings.findChildViewById(rootView, id);
            if (UpdteMemberProfileRL == null) {
                break missingId;
            }

            // agreecheckbox and MemberAgreecheckbox are separate ids checked in separate steps.
            // Both must be present, and each becomes its own field.
            id = R.id.agreecheckbox;
            CheckBox agreecheckbox = ViewBindings.findChildViewById(rootView, id);
            if (agreecheckbox == null) {
                break missingId;
            }

            id = R.id.ascotttermstext;
            AsrCustomTextView ascotttermstext = ViewBindings.findChildViewById(rootView, id);
            if (ascotttermstext == null) {
                break missingId;
            }

            id = R.id.checkDetailsTV;
            AsrCustomTextView checkDetailsTV = ViewBindings.findChildViewById(rootView, id);
            if (checkDetailsTV == null) {
                break missingId;
            }

            // This lookup is assigned to AsrCustomButton, so the element with this id in the
            // layout must be that class or a subclass of it.
            id = R.id.confirmBtn;
            AsrCustomButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.confirmpasswordvaltxt;
            AsrCustomTextView confirmpasswordvaltxt = ViewBindings.findChildViewById(rootView, id);
            if (confirmpasswordvaltxt == null) {
                break missingId;
            }

            id = R.id.contactnumberLayout;
            LinearLayout contactnumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactnumberLayout == null) {
                break missingId;
            }

            id = R.id.countyRegionTV;
            AsrCustomTextView countyRegionTV = ViewBindings.findChildViewById(rootView, id);
            if (countyRegionTV == null) {
                break missingId;
            }

            id = R.id.emailAddresstv;
            AsrCustomTextView emailAddresstv = ViewBindings.findChildViewById(rootView, id);
            if (emailAddresstv == null) {
                break missingId;
            }

            id = R.id.emailet;
            AsrCustomEditText emailet = ViewBindings.findChildViewById(rootView, id);
            if (emailet == null) {
                break missingId;
            }

            id = R.id.englishcharInfo;
            AsrCustomTextView englishcharInfo = ViewBindings.findChildViewById(rootView, id);
            if (englishcharInfo == null) {
                break missingId;
            }

            id = R.id.firstNameET;
            AsrCustomEditText firstNameET = ViewBindings.findChildViewById(rootView, id);
            if (firstNameET == null) {
                break missingId;
            }

            id = R.id.firstNameTV;
            AsrCustomTextView firstNameTV = ViewBindings.findChildViewById(rootView, id);
            if (firstNameTV == null) {
                break missingId;
            }

            id = R.id.lastNametv;
            AsrCustomTextView lastNametv = ViewBindings.findChildViewById(rootView, id);
            if (lastNametv == null) {
                break missingId;
            }

            id = R.id.lastnameet;
            AsrCustomEditText lastnameet = ViewBindings.findChildViewById(rootView, id);
            if (lastnameet == null) {
                break missingId;
            }

            id = R.id.mobilecode;
            AsrCustomTextView mobilecode = ViewBindings.findChildViewById(rootView, id);
            if (mobilecode == null) {
                break missingId;
            }

            id = R.id.mobileet;
            AsrCustomEditText mobileet = ViewBindings.findChildViewById(rootView, id);
            if (mobileet == null) {
                break missingId;
            }

            id = R.id.mobilenumbervaltxt;
            AsrCustomTextView mobilenumbervaltxt = ViewBindings.findChildViewById(rootView, id);
            if (mobilenumbervaltxt == null) {
                break missingId;
            }

            id = R.id.nationalityet;
            AsrCustomTextView nationalityet = ViewBindings.findChildViewById(rootView, id);
            if (nationalityet == null) {
                break missingId;
            }

            id = R.id.passwordvaltxt;
            AsrCustomTextView passwordvaltxt = ViewBindings.findChildViewById(rootView, id);
            if (passwordvaltxt == null) {
                break missingId;
            }

            id = R.id.phoneNumberText;
            AsrCustomTextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberText == null) {
                break missingId;
            }

            id = R.id.requiredFieldTV;
            AsrCustomTextView requiredFieldTV = ViewBindings.findChildViewById(rootView, id);
            if (requiredFieldTV == null) {
                break missingId;
            }

            // Assigned to NestedScrollView, so a plain ScrollView or another container with this
            // id would fail the cast here.
            id = R.id.scrollView1;
            NestedScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView1 == null) {
                break missingId;
            }

            id = R.id.topbar;
            // Found as a plain View because it is the root of another layout rather than a known
            // widget. The null check still comes before wrapping, so a missing include is reported
            // under R.id.topbar.
            View topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }
            // Wrapping happens here, before the remaining lookups, so any exception thrown inside
            // FragmenttopbarlayoutBinding.bind escapes at this point and the later ids are never
            // checked.
            FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

            id = R.id.topbarlayout;
            LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
            if (topbarlayout == null) {
                break missingId;
            }

            id = R.id.viewslivertiertnc;
            AsrCustomTextView viewslivertiertnc = ViewBindings.findChildViewById(rootView, id);
            if (viewslivertiertnc == null) {
                break missingId;
            }

            id = R.id.viewtermstext;
            AsrCustomTextView viewtermstext = ViewBindings.findChildViewById(rootView, id);
            if (viewtermstext == null) {
                break missingId;
            }

            // All lookups succeeded. The root is cast to RelativeLayout, so a layout whose top
            // element is another class fails here with ClassCastException. The argument order must
            // match the constructor's parameter list exactly.
            return new NativeBookingGuestDetailsFragmentBinding((RelativeLayout) rootView, BeAMemPasswordLayout, BeAMemberCheckboxLayout, BeAMemberParentLL, BeAMemberTV, ConfirmPassET, ConfirmPasswordTV, ContactInformationTV, EmailErrorMsg, FirstNameLastNameLayout, JoinAscotttext, LogIn, MemberAgreecheckbox, MemberProfileTV, MemberProfilecheckbox, PasswordET, PasswordTitleTV, ReferralCodeET, ReferralCodeTV, ReservationDetailsTV, UpdteMemberProfileRL, agreecheckbox, ascotttermstext, checkDetailsTV, confirmBtn, confirmpasswordvaltxt, contactnumberLayout, countyRegionTV, emailAddresstv, emailet, englishcharInfo, firstNameET, firstNameTV, lastNametv, lastnameet, mobilecode, mobileet, mobilenumbervaltxt, nationalityet, passwordvaltxt, phoneNumberText, requiredFieldTV, scrollView1, binding_topbar, topbarlayout, viewslivertiertnc, viewtermstext);
        }
        // Reached only by a break. getResourceName turns the numeric id into the resource's full
        // package:type/entry name, so the message identifies the missing view by name rather than
        // by number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException carrying that name. No partial binding is ever
        // returned, so the no-null rule on the fields always holds for any instance that exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
