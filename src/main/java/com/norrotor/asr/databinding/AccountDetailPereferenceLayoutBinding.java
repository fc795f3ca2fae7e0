/*
 * Holds typed references to the views of the account_detail_pereference_layout resource, so
 * callers can reach them without doing their own lookups. The inflate overloads build the view
 * tree from that layout and pass its root to bind. bind finds each required child by id, in a
 * fixed order, and either builds the binding from all of them or throws, naming the first id it
 * could not find. The top bar is an included layout, so it is kept as its own
 * FragmenttopbarlayoutBinding rather than as a view. Once built, a binding does not change: every
 * field is final and is set once by the private constructor.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class AccountDetailPereferenceLayoutBinding implements ViewBinding {
    /**
     * The layout's top element. bind casts the view it is given to LinearLayout before storing it
     * here, and getRoot hands it back.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is non-null by construction: bind calls the constructor only after
     * every lookup has returned a view, so callers need no null checks on these fields.
     */
    @NonNull
    public final LinearLayout MarketingConsentLL;

    @NonNull
    public final CheckBox agreecheckbox;

    @NonNull
    public final AsrCustomTextView comapnydetailText;

    @NonNull
    public final LinearLayout companydetailsLinearLayout;

    @NonNull
    public final AsrCustomTextView coomitid;

    /**
     * Unlike the other fields, this holds the binding built from the view with id fl_topbar, not
     * the view itself.
     */
    @NonNull
    public final FragmenttopbarlayoutBinding flTopbar;

    @NonNull
    public final AsrCustomTextView lablcontactDetails;

    @NonNull
    public final AsrCustomTextView lblChangePassword;

    @NonNull
    public final AsrCustomTextView lblCompanyEmail;

    @NonNull
    public final AsrCustomTextView lblCompanyEmailVal;

    @NonNull
    public final AsrCustomTextView lblCompanyName;

    @NonNull
    public final AsrCustomTextView lblCompanyNameVal;

    @NonNull
    public final AsrCustomTextView lblContact;

    @NonNull
    public final AsrCustomTextView lblContactVal;

    @NonNull
    public final AsrCustomTextView lblContry;

    @NonNull
    public final AsrCustomTextView lblContryVal;

    @NonNull
    public final AsrCustomTextView lblDob;

    @NonNull
    public final AsrCustomTextView lblDobVal;

    @NonNull
    public final AsrCustomTextView lblEmail;

    @NonNull
    public final AsrCustomTextView lblEmailVal;

    @NonNull
    public final AsrCustomTextView lblFname;

    @NonNull
    public final AsrCustomTextView lblFnameVal;

    @NonNull
    public final AsrCustomTextView lblLname;

    @NonNull
    public final AsrCustomTextView lblLnameVal;

    @NonNull
    public final AsrCustomTextView lblPersonalInfo;

    @NonNull
    public final AsrCustomTextView lblPurchasePoints;

    @NonNull
    public final AsrCustomTextView lblPurchasePointsVal;

    @NonNull
    public final AsrCustomTextView lblSalutation;

    @NonNull
    public final AsrCustomTextView lblSalutationVal;

    @NonNull
    public final AsrCustomTextView logoutText;

    @NonNull
    public final LinearLayout logoutlinearLayout;

    @NonNull
    public final AsrCustomTextView marketingconsentTV;

    @NonNull
    public final LinearLayout personalInfoLayout;

    @NonNull
    public final AsrCustomTextView psnlinfobubble;

    @NonNull
    public final AsrCustomTextView purchaseasrpointsText;

    @NonNull
    public final LinearLayout purchaselayout;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final AsrCustomTextView socialAccounttitle;

    @NonNull
    public final AsrCustomTextView versionNumber;

    /**
     * Private, so the only way to get an instance is bind, called directly or through inflate. It
     * checks nothing and relies on bind having found every argument.
     */
    private AccountDetailPereferenceLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout MarketingConsentLL, @NonNull CheckBox agreecheckbox,
            @NonNull AsrCustomTextView comapnydetailText, @NonNull LinearLayout companydetailsLinearLayout,
            @NonNull AsrCustomTextView coomitid, @NonNull FragmenttopbarlayoutBinding flTopbar,
            @NonNull AsrCustomTextView lablcontactDetails, @NonNull AsrCustomTextView lblChangePassword,
            @NonNull AsrCustomTextView lblCompanyEmail, @NonNull AsrCustomTextView lblCompanyEmailVal,
            @NonNull AsrCustomTextView lblCompanyName, @NonNull AsrCustomTextView lblCompanyNameVal,
            @NonNull AsrCustomTextView lblContact, @NonNull AsrCustomTextView lblContactVal,
            @NonNull AsrCustomTextView lblContry, @NonNull AsrCustomTextView lblContryVal,
            @NonNull AsrCustomTextView lblDob, @NonNull AsrCustomTextView lblDobVal,
            @NonNull AsrCustomTextView lblEmail, @NonNull AsrCustomTextView lblEmailVal,
            @NonNull AsrCustomTextView lblFname, @NonNull AsrCustomTextView lblFnameVal,
            @NonNull AsrCustomTextView lblLname, @NonNull AsrCustomTextView lblLnameVal,
            @NonNull AsrCustomTextView lblPersonalInfo, @NonNull AsrCustomTextView lblPurchasePoints,
            @NonNull AsrCustomTextView lblPurchasePointsVal, @NonNull AsrCustomTextView lblSalutation,
            @NonNull AsrCustomTextView lblSalutationVal, @NonNull AsrCustomTextView logoutText,
            @NonNull LinearLayout logoutlinearLayout, @NonNull AsrCustomTextView marketingconsentTV,
            @NonNull LinearLayout personalInfoLayout, @NonNull AsrCustomTextView psnlinfobubble,
            @NonNull AsrCustomTextView purchaseasrpointsText, @NonNull LinearLayout purchaselayout,
            @NonNull ScrollView scrollview, @NonNull AsrCustomTextView socialAccounttitle,
            @NonNull AsrCustomTextView versionNumber) {
        // These are plain one-to-one stores. The parameter order must match the argument order at
        // the single call in bind, because many parameters share the type AsrCustomTextView and a
        // swapped pair would still compile.
        this.rootView = rootView;
        this.MarketingConsentLL = MarketingConsentLL;
        this.agreecheckbox = agreecheckbox;
        this.comapnydetailText = comapnydetailText;
        this.companydetailsLinearLayout = companydetailsLinearLayout;
        this.coomitid = coomitid;
        this.flTopbar = flTopbar;
        this.lablcontactDetails = lablcontactDetails;
        this.lblChangePassword = lblChangePassword;
        this.lblCompanyEmail = lblCompanyEmail;
        this.lblCompanyEmailVal = lblCompanyEmailVal;
        this.lblCompanyName = lblCompanyName;
        this.lblCompanyNameVal = lblCompanyNameVal;
        this.lblContact = lblContact;
        this.lblContactVal = lblContactVal;
        this.lblContry = lblContry;
        this.lblContryVal = lblContryVal;
        this.lblDob = lblDob;
        this.lblDobVal = lblDobVal;
        this.lblEmail = lblEmail;
        this.lblEmailVal = lblEmailVal;
        this.lblFname = lblFname;
        this.lblFnameVal = lblFnameVal;
        this.lblLname = lblLname;
        this.lblLnameVal = lblLnameVal;
        this.lblPersonalInfo = lblPersonalInfo;
        this.lblPurchasePoints = lblPurchasePoints;
        this.lblPurchasePointsVal = lblPurchasePointsVal;
        this.lblSalutation = lblSalutation;
        this.lblSalutationVal = lblSalutationVal;
        this.logoutText = logoutText;
        this.logoutlinearLayout = logoutlinearLayout;
        this.marketingconsentTV = marketingconsentTV;
        this.personalInfoLayout = personalInfoLayout;
        this.psnlinfobubble = psnlinfobubble;
        this.purchaseasrpointsText = purchaseasrpointsText;
        this.purchaselayout = purchaselayout;
        this.scrollview = scrollview;
        this.socialAccounttitle = socialAccounttitle;
        this.versionNumber = versionNumber;
    }

    /**
     * Returns the same LinearLayout on every call. That is the view a caller puts on screen, while
     * the other fields point at its descendants.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the caller must add getRoot to a
     * container itself. With a null parent, LayoutInflater has no parent to build layout
     * parameters for, so the layout_ attributes on the XML root element are not applied.
     */
    @NonNull
    public static AccountDetailPereferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent is used for addView as well as for layout parameters, so
     * a parent is required in that case. When it is false, parent only supplies layout parameters
     * and may be null.
     */
    @NonNull
    public static AccountDetailPereferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false here because with true, LayoutInflater returns the parent
        // instead of the new root, and bind would then search and cast the wrong view. Attaching
        // is done separately below, so the value handed to bind is always the layout's own root.
        View root = inflater.inflate(R.layout.account_detail_pereference_layout, parent, false);
        // The view is added only after inflation has finished, so the parent receives the complete
        // subtree in one addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound whether or not it was attached. bind only looks downward from the view
        // it receives, so the parent has no effect on the result.
        return bind(root);
    }

    /**
     * Can also be used on a tree that was inflated elsewhere, as long as its root is a
     * LinearLayout and it contains every id looked up below. Otherwise it throws rather than
     * returning a partially filled binding.
     */
    @NonNull
    public static AccountDetailPereferenceLayoutBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id kept for the error below.
        int id;
        // The labelled block lets each failed lookup jump straight past the constructor call to
        // the throw at the end, while id records which lookup failed. Lookups run in a fixed
        // order, so only the first missing id is reported. For example, if both lbl_dob and
        // versionNumber were absent, the message would name lbl_dob and versionNumber would never
        // be looked up.
        missingId: {
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // when none has this id, so the root itself never matches. The result is cast to the
            // declared local type at assignment, so a view of another type carrying this id would
            // throw ClassCastException instead of taking the missing-view path.
            id = R.id.MarketingConsentLL;
            LinearLayout MarketingConsentLL = ViewBindings.findChildViewById(rootView, id);
            if (MarketingConsentLL == null) {
                break missingId;
            }

            id = R.id.agreecheckbox;
            CheckBox agreecheckbox = ViewBindings.findChildViewById(rootView, id);
            if (agreecheckbox == null) {
                break missingId;
            }

            id = R.id.comapnydetailText;
            AsrCustomTextView comapnydetailText = ViewBindings.findChildViewById(rootView, id);
            if (comapnydetailText == null) {
                break missingId;
            }

            id = R.id.companydetailsLinearLayout;
            LinearLayout companydetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (companydetailsLinearLayout == null) {
                break missingId;
            }

            id = R.id.coomitid;
            AsrCustomTextView coomitid = ViewBindings.findChildViewById(rootView, id);
            if (coomitid == null) {
                break missingId;
            }

            // The top bar is fetched as a plain View because it is passed whole to another binding
            // rather than used here as a widget of a particular type.
            id = R.id.fl_topbar;
            View flTopbar = ViewBindings.findChildViewById(rootView, id);
            if (flTopbar == null) {
                break missingId;
            }
            // Runs only after the null check above, so FragmenttopbarlayoutBinding.bind always
            // receives a non-null view. The nested binding is created before the remaining
            // lookups, so it is built even when a later id turns out to be missing.
            FragmenttopbarlayoutBinding binding_flTopbar = FragmenttopbarlayoutBinding.bind(flTopbar);

            // From here on, each lookup follows the same pattern: set id first so the error path
            // can name it, then look up the view, then break if it is absent.
            id = R.id.lablcontactDetails;
            AsrCustomTextView lablcontactDetails = ViewBindings.findChildViewById(rootView, id);
            if (lablcontactDetails == null) {
                break missingId;
            }

            id = R.id.lbl_change_password;
            AsrCustomTextView lblChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (lblChangePassword == null) {
                break missingId;
            }

            id = R.id.lbl_company_email;
            AsrCustomTextView lblCompanyEmail = ViewBindings.findChildViewById(rootView, id);
            if (lblCompanyEmail == null) {
                break missingId;
            }

            id = R.id.lbl_company_email_val;
            AsrCustomTextView lblCompanyEmailVal = ViewBindings.findChildViewById(rootView, id);
            if (lblCompanyEmailVal == null) {
                break missingId;
            }

            id = R.id.lbl_company_name;
            AsrCustomTextView lblCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (lblCompanyName == null) {
                break missingId;
            }

            id = R.id.lbl_company_name_val;
            AsrCustomTextView lblCompanyNameVal = ViewBindings.findChildViewById(rootView, id);
            if (lblCompanyNameVal == null) {
                break missingId;
            }

            id = R.id.lbl_contact;
            AsrCustomTextView lblContact = ViewBindings.findChildViewById(rootView, id);
            if (lblContact == null) {
                break missingId;
            }

            id = R.id.lbl_contact_val;
            AsrCustomTextView lblContactVal = ViewBindings.findChildViewById(rootView, id);
            if (lblContactVal == null) {
                break missingId;
            }

            id = R.id.lbl_contry;
            AsrCustomTextView lblContry = ViewBindings.findChildViewById(rootView, id);
            if (lblContry == null) {
                break missingId;
            }

            id = R.id.lbl_contry_val;
            AsrCustomTextView lblContryVal = ViewBindings.findChildViewById(rootView, id);
            if (lblContryVal == null) {
                break missingId;
            }

            id = R.id.lbl_dob;
            AsrCustomTextView lblDob = ViewBindings.findChildViewById(rootView, id);
            if (lblDob == null) {
                break missingId;
            }

            id = R.id.lbl_dob_val;
            AsrCustomTextView lblDobVal = ViewBindings.findChildViewById(rootView, id);
            if (lblDobVal == null) {
                break missingId;
            }

            id = R.id.lbl_email;
            AsrCustomTextView lblEmail = ViewBindings.findChildViewById(rootView, id);
            if (lblEmail == null) {
                break missingId;
            }

            id = R.id.lbl_email_val;
            AsrCustomTextView lblEmailVal = ViewBindings.findChildViewById(rootView, id);
            if (lblEmailVal == null) {
                break missingId;
            }

            id = R.id.lbl_fname;
            AsrCustomTextView lblFname = ViewBindings.findChildViewById(rootView, id);
            if (lblFname == null) {
                break missingId;
            }

            id = R.id.lbl_fname_val;
            AsrCustomTextView lblFnameVal = ViewBindings.findChildViewById(rootView, id);
            if (lblFnameVal == null) {
                break missingId;
            }

            id = R.id.lbl_lname;
            AsrCustomTextView lblLname = ViewBindings.findChildViewById(rootView, id);
            if (lblLname == null) {
                break missingId;
            }

            id = R.id.lbl_lname_val;
            AsrCustomTextView lblLnameVal = ViewBindings.findChildViewById(rootView, id);
            if (lblLnameVal == null) {
                break missingId;
            }

            id = R.id.lbl_personal_info;
            AsrCustomTextView lblPersonalInfo = ViewBindings.findChildViewById(rootView, id);
            if (lblPersonalInfo == null) {
                break missingId;
            }

            id = R.id.lbl_purchase_points;
            AsrCustomTextView lblPurchasePoints = ViewBindings.findChildViewById(rootView, id);
            if (lblPurchasePoints == null) {
                break missingId;
            }

            id = R.id.lbl_purchase_points_val;
            AsrCustomTextView lblPurchasePointsVal = ViewBindings.findChildViewById(rootView, id);
            if (lblPurchasePointsVal == null) {
                break missingId;
            }

            id = R.id.lbl_salutation;
            AsrCustomTextView lblSalutation = ViewBindings.findChildViewById(rootView, id);
            if (lblSalutation == null) {
                break missingId;
            }

            id = R.id.lbl_salutation_val;
            AsrCustomTextView lblSalutationVal = ViewBindings.findChildViewById(rootView, id);
            if (lblSalutationVal == null) {
                break missingId;
            }

            id = R.id.logoutText;
            AsrCustomTextView logoutText = ViewBindings.findChildViewById(rootView, id);
            if (logoutText == null) {
                break missingId;
            }

            id = R.id.logoutlinearLayout;
            LinearLayout logoutlinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoutlinearLayout == null) {
                break missingId;
            }

            id = R.id.marketingconsentTV;
            AsrCustomTextView marketingconsentTV = ViewBindings.findChildViewById(rootView, id);
            if (marketingconsentTV == null) {
                break missingId;
            }

            id = R.id.personalInfoLayout;
            LinearLayout personalInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoLayout == null) {
                break missingId;
            }

            id = R.id.psnlinfobubble;
            AsrCustomTextView psnlinfobubble = ViewBindings.findChildViewById(rootView, id);
            if (psnlinfobubble == null) {
                break missingId;
            }

            id = R.id.purchaseasrpointsText;
            AsrCustomTextView purchaseasrpointsText = ViewBindings.findChildViewById(rootView, id);
            if (purchaseasrpointsText == null) {
                break missingId;
            }

            id = R.id.purchaselayout;
            LinearLayout purchaselayout = ViewBindings.findChildViewById(rootView, id);
            if (purchaselayout == null) {
                break missingId;
            }

            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.socialAccounttitle;
            AsrCustomTextView socialAccounttitle = ViewBindings.findChildViewById(rootView, id);
            if (socialAccounttitle == null) {
                break missingId;
            }

            // This is the last required lookup. Reaching the return below means every id in the
            // block was found.
            id = R.id.versionNumber;
            AsrCustomTextView versionNumber = ViewBindings.findChildViewById(rootView, id);
            if (versionNumber == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout. Calling bind on a tree
            // with another root type throws ClassCastException here, after all lookups have
            // already succeeded. The argument order must follow the constructor's parameter list
            // exactly.
            return new AccountDetailPereferenceLayoutBinding((LinearLayout) rootView, MarketingConsentLL,
                    agreecheckbox, comapnydetailText, companydetailsLinearLayout, coomitid, binding_flTopbar,
                    lablcontactDetails, lblChangePassword, lblCompanyEmail, lblCompanyEmailVal, lblCompanyName,
                    lblCompanyNameVal, lblContact, lblContactVal, lblContry, lblContryVal, lblDob, lblDobVal, lblEmail,
                    lblEmailVal, lblFname, lblFnameVal, lblLname, lblLnameVal, lblPersonalInfo, lblPurchasePoints,
                    lblPurchasePointsVal, lblSalutation, lblSalutationVal, logoutText, logoutlinearLayout,
                    marketingconsentTV, personalInfoLayout, psnlinfobubble, purchaseasrpointsText, purchaselayout,
                    scrollview, socialAccounttitle, versionNumber);
        }
        // Reached only through a break, so id holds the lookup that failed. getResourceName turns
        // the numeric id into its full package:type/entry name, which lets the message point at
        // the matching view in the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at bind time, before any field could be read. It is reported as a
        // NullPointerException with the resource name attached, rather than surfacing later when a
        // caller touches a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
