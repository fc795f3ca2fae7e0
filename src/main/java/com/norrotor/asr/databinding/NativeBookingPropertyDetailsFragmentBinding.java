/*
 * Binds the views of the native_booking_property_details_fragment layout to typed final fields, so
 * callers reach each widget without their own findViewById calls. A caller inflates through either
 * inflate overload, or passes an already inflated root to bind. Both paths end in bind, which
 * looks up every required child by id and throws a NullPointerException naming the first id it
 * cannot find. Only when all lookups succeed does bind call the private constructor. The resulting
 * object holds only those references, getRoot returns the CoordinatorLayout at the top, and the
 * goodtoknowTV child is wrapped in its own nested binding rather than held as a raw view.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Instances come only from bind, since the constructor is private, so every public field is set
 * once and holds the object bind found or produced for it. Field names follow the layout ids, with
 * underscore ids turned into camel case: circuar_dots_tabLayout becomes circuarDotsTabLayout and
 * title_text becomes titleText.
 */
public final class NativeBookingPropertyDetailsFragmentBinding implements ViewBinding {
    /**
     * Top of the inflated hierarchy, returned by getRoot. It is private, but the same object is
     * also exposed through the public coordinatorLayout field.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final View AdditionalInfoBottomDividerLine;

    @NonNull
    public final AsrCustomTextView AdditionalInfoTV;

    @NonNull
    public final AsrCustomTextView AddressTV;

    @NonNull
    public final ImageView BackArrowImage;

    @NonNull
    public final AsrCustomTextView EmailTV;

    @NonNull
    public final AsrCustomTextView FacilitiesAmenitiesTitle;

    @NonNull
    public final View FacilitiesAmenitiesTopDividerLine;

    @NonNull
    public final LinearLayout FeaturedFacilitesAmenitiesLayout;

    @NonNull
    public final ImageView MapImageView;

    @NonNull
    public final AsrCustomTextView MoreDetailsTV;

    @NonNull
    public final ImageView PhoneIcon;

    @NonNull
    public final AsrCustomTextView PhoneNumberTV;

    @NonNull
    public final ImageView PropertyAddressicon;

    @NonNull
    public final AsrCustomTextView PropertyApartmentDescTV;

    @NonNull
    public final AsrCustomTextView PropertyApartmentTitle;

    @NonNull
    public final RecyclerView PropertyAwardsRecyclerview;

    @NonNull
    public final ImageView PropertyEmailicon;

    @NonNull
    public final LinearLayout PropertyFacilitesAmenitiesLayout;

    @NonNull
    public final AsrCustomTextView PropertyNameTV;

    @NonNull
    public final RatingBar PropertyRatingBar;

    @NonNull
    public final ImageView Propertylogo;

    @NonNull
    public final RelativeLayout RatingLayout;

    @NonNull
    public final ImageView ReviewproInfoIconImage;

    @NonNull
    public final ImageView Sustainabilityicon;

    @NonNull
    public final View ViewMoreFacilitiesDividerLine;

    @NonNull
    public final TabLayout circuarDotsTabLayout;

    /**
     * Not a looked-up child: bind assigns it the root view itself, so it is the same object as
     * rootView, and code holding either reference works on one CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Holds a nested binding, not a View. bind finds the included view by id and hands it to that
     * binding's own bind method, so its contents are reached through goodtoknowTV's fields rather
     * than through this class.
     */
    @NonNull
    public final NativeBookingPropertyDetailsGoodtoknowLayoutBinding goodtoknowTV;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ViewPager propertydetailimageSliderViewPager;

    @NonNull
    public final NestedScrollView propertydetailscrollview;

    @NonNull
    public final RelativeLayout reviewLayout;

    @NonNull
    public final AsrCustomTextView reviewsTV;

    @NonNull
    public final View shadowView;

    @NonNull
    public final RelativeLayout sustainabilityLayout;

    @NonNull
    public final AsrCustomTextView sustainabilityTV;

    @NonNull
    public final ImageView sustainabilityinfoicon;

    @NonNull
    public final AsrCustomTextView titleText;

    @NonNull
    public final RelativeLayout topbarlayout;

    @NonNull
    public final AsrCustomButton viewFacilitiesButton;

    /**
     * Only stores the references; every check happens in bind before this runs. The parameter
     * order must match the argument list at the end of bind exactly, because long runs of
     * parameters share a type, such as AsrCustomTextView and ImageView, and a swap there would
     * still compile while wiring a field to the wrong widget.
     */
    private NativeBookingPropertyDetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull View AdditionalInfoBottomDividerLine, @NonNull AsrCustomTextView AdditionalInfoTV,
            @NonNull AsrCustomTextView AddressTV, @NonNull ImageView BackArrowImage,
            @NonNull AsrCustomTextView EmailTV, @NonNull AsrCustomTextView FacilitiesAmenitiesTitle,
            @NonNull View FacilitiesAmenitiesTopDividerLine,
            @NonNull LinearLayout FeaturedFacilitesAmenitiesLayout, @NonNull ImageView MapImageView,
            @NonNull AsrCustomTextView MoreDetailsTV, @NonNull ImageView PhoneIcon,
            @NonNull AsrCustomTextView PhoneNumberTV, @NonNull ImageView PropertyAddressicon,
            @NonNull AsrCustomTextView PropertyApartmentDescTV, @NonNull AsrCustomTextView PropertyApartmentTitle,
            @NonNull RecyclerView PropertyAwardsRecyclerview, @NonNull ImageView PropertyEmailicon,
            @NonNull LinearLayout PropertyFacilitesAmenitiesLayout, @NonNull AsrCustomTextView PropertyNameTV,
            @NonNull RatingBar PropertyRatingBar, @NonNull ImageView Propertylogo,
            @NonNull RelativeLayout RatingLayout, @NonNull ImageView ReviewproInfoIconImage,
            @NonNull ImageView Sustainabilityicon, @NonNull View ViewMoreFacilitiesDividerLine,
            @NonNull TabLayout circuarDotsTabLayout, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull NativeBookingPropertyDetailsGoodtoknowLayoutBinding goodtoknowTV,
            @NonNull ImageView imageView1, @NonNull ViewPager propertydetailimageSliderViewPager,
            @NonNull NestedScrollView propertydetailscrollview, @NonNull RelativeLayout reviewLayout,
            @NonNull AsrCustomTextView reviewsTV, @NonNull View shadowView,
            @NonNull RelativeLayout sustainabilityLayout, @NonNull AsrCustomTextView sustainabilityTV,
            @NonNull ImageView sustainabilityinfoicon, @NonNull AsrCustomTextView titleText,
            @NonNull RelativeLayout topbarlayout, @NonNull AsrCustomButton viewFacilitiesButton) {
        this.rootView = rootView;
        this.AdditionalInfoBottomDividerLine = AdditionalInfoBottomDividerLine;
        this.AdditionalInfoTV = AdditionalInfoTV;
        this.AddressTV = AddressTV;
        this.BackArrowImage = BackArrowImage;
        this.EmailTV = EmailTV;
        this.FacilitiesAmenitiesTitle = FacilitiesAmenitiesTitle;
        this.FacilitiesAmenitiesTopDividerLine = FacilitiesAmenitiesTopDividerLine;
        this.FeaturedFacilitesAmenitiesLayout = FeaturedFacilitesAmenitiesLayout;
        this.MapImageView = MapImageView;
        this.MoreDetailsTV = MoreDetailsTV;
        this.PhoneIcon = PhoneIcon;
        this.PhoneNumberTV = PhoneNumberTV;
        this.PropertyAddressicon = PropertyAddressicon;
        this.PropertyApartmentDescTV = PropertyApartmentDescTV;
        this.PropertyApartmentTitle = PropertyApartmentTitle;
        this.PropertyAwardsRecyclerview = PropertyAwardsRecyclerview;
        this.PropertyEmailicon = PropertyEmailicon;
        this.PropertyFacilitesAmenitiesLayout = PropertyFacilitesAmenitiesLayout;
        this.PropertyNameTV = PropertyNameTV;
        this.PropertyRatingBar = PropertyRatingBar;
        this.Propertylogo = Propertylogo;
        this.RatingLayout = RatingLayout;
        this.ReviewproInfoIconImage = ReviewproInfoIconImage;
        this.Sustainabilityicon = Sustainabilityicon;
        this.ViewMoreFacilitiesDividerLine = ViewMoreFacilitiesDividerLine;
        this.circuarDotsTabLayout = circuarDotsTabLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.goodtoknowTV = goodtoknowTV;
        this.imageView1 = imageView1;
        this.propertydetailimageSliderViewPager = propertydetailimageSliderViewPager;
        this.propertydetailscrollview = propertydetailscrollview;
        this.reviewLayout = reviewLayout;
        this.reviewsTV = reviewsTV;
        this.shadowView = shadowView;
        this.sustainabilityLayout = sustainabilityLayout;
        this.sustainabilityTV = sustainabilityTV;
        this.sustainabilityinfoicon = sustainabilityinfoicon;
        this.titleText = titleText;
        this.topbarlayout = topbarlayout;
        this.viewFacilitiesButton = viewFacilitiesButton;
    }

    /**
     * Satisfies the ViewBinding contract, with the return type narrowed from View to
     * CoordinatorLayout so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent. The layout is inflated without LayoutParams from a container and is
     * never attached, so the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static NativeBookingPropertyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. When attachToParent is true the root is added to parent, so
     * a non-null parent is needed in that case. With false, parent only supplies layout parameters
     * and the caller attaches the root later.
     */
    @NonNull
    public static NativeBookingPropertyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout's own root
        // rather than parent. With true, LayoutInflater would return parent, and bind would treat
        // parent as the root. Passing parent still lets it generate LayoutParams for the root.
        View root = inflater.inflate(R.layout.native_booking_property_details_fragment, parent, false);
        if (attachToParent) {
            // Attaching here by hand, after the root reference is in hand, gives the same end
            // state as inflating with attachToRoot true while keeping that reference.
            parent.addView(root);
        }
        // Binding happens after attachment, so when a required child is missing the exception is
        // thrown after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any already inflated view and does no inflation itself. Each required id is
     * searched with ViewBindings.findChildViewById below rootView, in a fixed order. The generic
     * result is assigned to a typed local, so a view that carries the right id but the wrong class
     * fails with a ClassCastException rather than the missing-view message.
     */
    @NonNull
    public static NativeBookingPropertyDetailsFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed. Each step assigns it immediately before its lookup to keep that
        // true.
        int id;
        // Labeled block used as a structured jump. Every failed lookup breaks out to the single
        // throw below, and the only normal exit is the return at its end. For example, if
        // AddressTV is absent but the first two ids are present, id equals R.id.AddressTV at the
        // break and all later lookups are skipped.
        missingId: {
            // First required child. The order of these steps decides which id is reported when
            // several are missing, since only the first failure is ever reached.
            id = R.id.AdditionalInfoBottomDividerLine;
            View AdditionalInfoBottomDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (AdditionalInfoBottomDividerLine == null) {
                break missingId;
            }

            id = R.id.AdditionalInfoTV;
            AsrCustomTextView AdditionalInfoTV = ViewBindings.findChildViewById(rootView, id);
            if (AdditionalInfoTV == null) {
                break missingId;
            }

            id = R.id.AddressTV;
            AsrCustomTextView AddressTV = ViewBindings.findChildViewById(rootView, id);
            if (AddressTV == null) {
                break missingId;
            }

            id = R.id.BackArrowImage;
            ImageView BackArrowImage = ViewBindings.findChildViewById(rootView, id);
            if (BackArrowImage == null) {
                break missingId;
            }

            id = R.id.EmailTV;
            AsrCustomTextView EmailTV = ViewBindings.findChildViewById(rootView, id);
            if (EmailTV == null) {
                break missingId;
            }

            id = R.id.FacilitiesAmenitiesTitle;
            AsrCustomTextView FacilitiesAmenitiesTitle = ViewBindings.findChildViewById(rootView, id);
            if (FacilitiesAmenitiesTitle == null) {
                break missingId;
            }

            id = R.id.FacilitiesAmenitiesTopDividerLine;
            View FacilitiesAmenitiesTopDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (FacilitiesAmenitiesTopDividerLine == null) {
                break missingId;
            }

            id = R.id.FeaturedFacilitesAmenitiesLayout;
            LinearLayout FeaturedFacilitesAmenitiesLayout = ViewBindings.findChildViewById(rootView, id);
            if (FeaturedFacilitesAmenitiesLayout == null) {
                break missingId;
            }

            id = R.id.MapImageView;
            ImageView MapImageView = ViewBindings.findChildViewById(rootView, id);
            if (MapImageView == null) {
                break missingId;
            }

            id = R.id.MoreDetailsTV;
            AsrCustomTextView MoreDetailsTV = ViewBindings.findChildViewById(rootView, id);
            if (MoreDetailsTV == null) {
                break missingId;
            }

            id = R.id.PhoneIcon;
            ImageView PhoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (PhoneIcon == null) {
                break missingId;
            }

            id = R.id.PhoneNumberTV;
            AsrCustomTextView PhoneNumberTV = ViewBindings.findChildViewById(rootView, id);
            if (PhoneNumberTV == null) {
                break missingId;
            }

            id = R.id.PropertyAddressicon;
            ImageView PropertyAddressicon = ViewBindings.findChildViewById(rootView, id);
            if (PropertyAddressicon == null) {
                break missingId;
            }

            id = R.id.PropertyApartmentDescTV;
            AsrCustomTextView PropertyApartmentDescTV = ViewBindings.findChildViewById(rootView, id);
            if (PropertyApartmentDescTV == null) {
                break missingId;
            }

            id = R.id.PropertyApartmentTitle;
            AsrCustomTextView PropertyApartmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (PropertyApartmentTitle == null) {
                break missingId;
            }

            id = R.id.PropertyAwardsRecyclerview;
            RecyclerView PropertyAwardsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (PropertyAwardsRecyclerview == null) {
                break missingId;
            }

            id = R.id.PropertyEmailicon;
            ImageView PropertyEmailicon = ViewBindings.findChildViewById(rootView, id);
            if (PropertyEmailicon == null) {
                break missingId;
            }

            id = R.id.PropertyFacilitesAmenitiesLayout;
            LinearLayout PropertyFacilitesAmenitiesLayout = ViewBindings.findChildViewById(rootView, id);
            if (PropertyFacilitesAmenitiesLayout == null) {
                break missingId;
            }

            id = R.id.PropertyNameTV;
            AsrCustomTextView PropertyNameTV = ViewBindings.findChildViewById(rootView, id);
            if (PropertyNameTV == null) {
                break missingId;
            }

            id = R.id.PropertyRatingBar;
            RatingBar PropertyRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (PropertyRatingBar == null) {
                break missingId;
            }

            id = R.id.Propertylogo;
            ImageView Propertylogo = ViewBindings.findChildViewById(rootView, id);
            if (Propertylogo == null) {
                break missingId;
            }

            id = R.id.RatingLayout;
            RelativeLayout RatingLayout = ViewBindings.findChildViewById(rootView, id);
            if (RatingLayout == null) {
                break missingId;
            }

            id = R.id.ReviewproInfoIconImage;
            ImageView ReviewproInfoIconImage = ViewBindings.findChildViewById(rootView, id);
            if (ReviewproInfoIconImage == null) {
                break missingId;
            }

            id = R.id.Sustainabilityicon;
            ImageView Sustainabilityicon = ViewBindings.findChildViewById(rootView, id);
            if (Sustainabilityicon == null) {
                break missingId;
            }

            id = R.id.ViewMoreFacilitiesDividerLine;
            View ViewMoreFacilitiesDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (ViewMoreFacilitiesDividerLine == null) {
                break missingId;
            }

            // The resource id here is circuar_dots_tabLayout while the local and field are
            // circuarDotsTabLayout. Renaming the id in the layout changes the R.id constant, so
            // this line stops compiling until it is updated too.
            id = R.id.circuar_dots_tabLayout;
            TabLayout circuarDotsTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (circuarDotsTabLayout == null) {
                break missingId;
            }

            // No lookup is done for this field, so there is no null check. The cast throws a
            // ClassCastException if bind is handed a root that is not a CoordinatorLayout, and
            // this only happens after every earlier lookup has succeeded.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            // Looked up as a plain View because it stands for an included layout. The null check
            // here covers only the include itself.
            id = R.id.goodtoknowTV;
            View goodtoknowTV = ViewBindings.findChildViewById(rootView, id);
            if (goodtoknowTV == null) {
                break missingId;
            }
            // The included view is passed to the nested binding's bind, and only the resulting
            // binding object, not the raw view, goes on to the constructor. Any exception from
            // that call propagates directly and does not pass through this method's missingId
            // block or its message.
            NativeBookingPropertyDetailsGoodtoknowLayoutBinding binding_goodtoknowTV = NativeBookingPropertyDetailsGoodtoknowLayoutBinding.bind(goodtoknowTV);

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.propertydetailimageSliderViewPager;
            ViewPager propertydetailimageSliderViewPager = ViewBindings.findChildViewById(rootView, id);
            if (propertydetailimageSliderViewPager == null) {
                break missingId;
            }

            id = R.id.propertydetailscrollview;
            NestedScrollView propertydetailscrollview = ViewBindings.findChildViewById(rootView, id);
            if (propertydetailscrollview == null) {
                break missingId;
            }

            id = R.id.reviewLayout;
            RelativeLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewLayout == null) {
                break missingId;
            }

            id = R.id.reviewsTV;
            AsrCustomTextView reviewsTV = ViewBindings.findChildViewById(rootView, id);
            if (reviewsTV == null) {
                break missingId;
            }

            id = R.id.shadowView;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            id = R.id.sustainabilityLayout;
            RelativeLayout sustainabilityLayout = ViewBindings.findChildViewById(rootView, id);
            if (sustainabilityLayout == null) {
                break missingId;
            }

            id = R.id.sustainabilityTV;
            AsrCustomTextView sustainabilityTV = ViewBindings.findChildViewById(rootView, id);
            if (sustainabilityTV == null) {
                break missingId;
            }

            id = R.id.sustainabilityinfoicon;
            ImageView sustainabilityinfoicon = ViewBindings.findChildViewById(rootView, id);
            if (sustainabilityinfoicon == null) {
                break missingId;
            }

            id = R.id.title_text;
            AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.topbarlayout;
            RelativeLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
            if (topbarlayout == null) {
                break missingId;
            }

            id = R.id.viewFacilitiesButton;
            AsrCustomButton viewFacilitiesButton = ViewBindings.findChildViewById(rootView, id);
            if (viewFacilitiesButton == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. Arguments follow the constructor's
            // parameter order, with binding_goodtoknowTV in the slot the goodtoknowTV field
            // expects. The root is cast again here and is the same object already held in
            // coordinatorLayout.
            return new NativeBookingPropertyDetailsFragmentBinding((CoordinatorLayout) rootView,
                    AdditionalInfoBottomDividerLine, AdditionalInfoTV, AddressTV, BackArrowImage, EmailTV,
                    FacilitiesAmenitiesTitle, FacilitiesAmenitiesTopDividerLine, FeaturedFacilitesAmenitiesLayout,
                    MapImageView, MoreDetailsTV, PhoneIcon, PhoneNumberTV, PropertyAddressicon,
                    PropertyApartmentDescTV, PropertyApartmentTitle, PropertyAwardsRecyclerview, PropertyEmailicon,
                    PropertyFacilitesAmenitiesLayout, PropertyNameTV, PropertyRatingBar, Propertylogo, RatingLayout,
                    ReviewproInfoIconImage, Sustainabilityicon, ViewMoreFacilitiesDividerLine, circuarDotsTabLayout,
                    coordinatorLayout, binding_goodtoknowTV, imageView1, propertydetailimageSliderViewPager,
                    propertydetailscrollview, reviewLayout, reviewsTV, shadowView, sustainabilityLayout,
                    sustainabilityTV, sustainabilityinfoicon, titleText, topbarlayout, viewFacilitiesButton);
        }
        // Reached only by a break. The id is turned into its full resource name, in the form
        // package:id/entry, for example com.norrotor.asr:id/AddressTV, so the message identifies
        // the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException rather than a dedicated type, so code that wants to
        // handle a failed bind or inflate must catch that class. The message is built by
        // concatenating the fixed prefix with the resolved resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
