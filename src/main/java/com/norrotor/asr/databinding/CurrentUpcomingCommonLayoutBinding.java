/*
 * Wraps one inflated layout as a LinearLayout root plus 29 typed references to views inside it, so
 * callers reach each view through a final field instead of looking it up by ID. inflate builds the
 * view tree from the layout resource, optionally attaches it to a parent, and hands the root to
 * bind. bind looks up every required child by ID and passes them all to the private constructor.
 * Because the constructor is private, every instance comes from one successful bind pass and no
 * field is null. A missing ID stops the whole pass with an exception instead of producing a
 * partial binding.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Implements ViewBinding, whose one contract method getRoot returns the layout's outermost view;
 * instances hold only view references and do not change after construction.
 */
public final class CurrentUpcomingCommonLayoutBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to LinearLayout, so the layout's root element must
     * be a LinearLayout or bind fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is final and set once by the constructor from a view that bind has
     * already found to be non-null, so callers can use them without null checks; they point into
     * the tree under rootView.
     */
    @NonNull
    public final ImageView addressPropertyCard;

    @NonNull
    public final RelativeLayout addressRelLayout;

    @NonNull
    public final AsrCustomTextView addressvalue;

    @NonNull
    public final AsrCustomTextView adresslabel;

    @NonNull
    public final AsrCustomTextView checkinlabel;

    @NonNull
    public final AsrCustomTextView checkinvalue;

    @NonNull
    public final AsrCustomTextView checkoutlabel;

    @NonNull
    public final AsrCustomTextView checkoutvalue;

    @NonNull
    public final AsrCustomTextView confirmlabel;

    @NonNull
    public final AsrCustomTextView confirmvalue;

    @NonNull
    public final ImageView gogreenImage;

    @NonNull
    public final RelativeLayout gogreenlayout;

    @NonNull
    public final AsrCustomTextView gogreenmessage;

    @NonNull
    public final ProgressBar gogreenprogressbar;

    @NonNull
    public final AsrCustomTextView gogreentitle;

    @NonNull
    public final AsrCustomTextView helpvalue;

    /**
     * Only the reference is held; this class sets no adapter on this RecyclerView.
     */
    @NonNull
    public final RecyclerView horizontalrecyclerview;

    @NonNull
    public final RelativeLayout innergogreenlayout;

    @NonNull
    public final AsrCustomTextView modifybookingbubble;

    @NonNull
    public final AsrCustomTextView namevalue;

    @NonNull
    public final AsrCustomTextView nothankstext;

    @NonNull
    public final RelativeLayout progreassbarbackground;

    @NonNull
    public final AsrCustomTextView propertyname;

    @NonNull
    public final AsrCustomTextView roomtypelabel;

    @NonNull
    public final AsrCustomTextView roomtypevalue;

    @NonNull
    public final AsrCustomTextView suretext;

    @NonNull
    public final RelativeLayout surethankslayout;

    @NonNull
    public final AsrCustomTextView upcmoingbubble;

    @NonNull
    public final AsrCustomTextView viewrevervationvalue;

    /**
     * Private, so bind is the only way to build an instance. Parameter order must match the
     * argument list in bind exactly: many parameters share the type AsrCustomTextView, so a
     * swapped pair would still compile but would wire fields to the wrong views.
     */
    private CurrentUpcomingCommonLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView addressPropertyCard, @NonNull RelativeLayout addressRelLayout,
            @NonNull AsrCustomTextView addressvalue, @NonNull AsrCustomTextView adresslabel,
            @NonNull AsrCustomTextView checkinlabel, @NonNull AsrCustomTextView checkinvalue,
            @NonNull AsrCustomTextView checkoutlabel, @NonNull AsrCustomTextView checkoutvalue,
            @NonNull AsrCustomTextView confirmlabel, @NonNull AsrCustomTextView confirmvalue,
            @NonNull ImageView gogreenImage, @NonNull RelativeLayout gogreenlayout,
            @NonNull AsrCustomTextView gogreenmessage, @NonNull ProgressBar gogreenprogressbar,
            @NonNull AsrCustomTextView gogreentitle, @NonNull AsrCustomTextView helpvalue,
            @NonNull RecyclerView horizontalrecyclerview, @NonNull RelativeLayout innergogreenlayout,
            @NonNull AsrCustomTextView modifybookingbubble, @NonNull AsrCustomTextView namevalue,
            @NonNull AsrCustomTextView nothankstext, @NonNull RelativeLayout progreassbarbackground,
            @NonNull AsrCustomTextView propertyname, @NonNull AsrCustomTextView roomtypelabel,
            @NonNull AsrCustomTextView roomtypevalue, @NonNull AsrCustomTextView suretext,
            @NonNull RelativeLayout surethankslayout, @NonNull AsrCustomTextView upcmoingbubble,
            @NonNull AsrCustomTextView viewrevervationvalue) {
        // Plain assignments with no checks; the guarantee that nothing is null comes from the
        // lookups in bind, not from here.
        this.rootView = rootView;
        this.addressPropertyCard = addressPropertyCard;
        this.addressRelLayout = addressRelLayout;
        this.addressvalue = addressvalue;
        this.adresslabel = adresslabel;
        this.checkinlabel = checkinlabel;
        this.checkinvalue = checkinvalue;
        this.checkoutlabel = checkoutlabel;
        this.checkoutvalue = checkoutvalue;
        this.confirmlabel = confirmlabel;
        this.confirmvalue = confirmvalue;
        this.gogreenImage = gogreenImage;
        this.gogreenlayout = gogreenlayout;
        this.gogreenmessage = gogreenmessage;
        this.gogreenprogressbar = gogreenprogressbar;
        this.gogreentitle = gogreentitle;
        this.helpvalue = helpvalue;
        this.horizontalrecyclerview = horizontalrecyclerview;
        this.innergogreenlayout = innergogreenlayout;
        this.modifybookingbubble = modifybookingbubble;
        this.namevalue = namevalue;
        this.nothankstext = nothankstext;
        this.progreassbarbackground = progreassbarbackground;
        this.propertyname = propertyname;
        this.roomtypelabel = roomtypelabel;
        this.roomtypevalue = roomtypevalue;
        this.suretext = suretext;
        this.surethankslayout = surethankslayout;
        this.upcmoingbubble = upcmoingbubble;
        this.viewrevervationvalue = viewrevervationvalue;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout through a covariant override, so
     * callers can use LinearLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the tree is built with no parent, so its root gets
     * no layout params from a container and is not attached anywhere until the caller adds it.
     */
    @NonNull
    public static CurrentUpcomingCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the view tree for current_upcoming_common_layout and binds it. parent may be null
     * only when attachToParent is false, because attaching calls parent.addView.
     */
    @NonNull
    public static CurrentUpcomingCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the inflated root itself rather than the
        // parent, while a non-null parent is still used to create matching layout params for that
        // root. Attaching happens separately on the next line so that this root, and not the
        // parent, is what bind receives and casts.
        View root = inflater.inflate(R.layout.current_upcoming_common_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if it throws, the root has already been added
        // to parent.
        return bind(root);
    }

    /**
     * Lookups use ViewBindings.findChildViewById, which searches the views below rootView by ID.
     * Its generic return is assigned to each declared field type, so a view with the right ID but
     * the wrong class fails with ClassCastException.
     */
    @NonNull
    public static CurrentUpcomingCommonLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labeled block used as a forward jump: each failed lookup breaks out to the error path
        // below and skips the remaining lookups and the constructor call. Only a run in which all
        // 29 lookups succeed reaches the return.
        missingId: {
            // Lookups run in the fixed order of the fields. Example: if addressPropertyCard and
            // addressRelLayout are found but addressvalue is absent, id is left at
            // R.id.addressvalue, the break fires, and the exception names that ID; any later
            // missing views go unreported until that one exists.
            id = R.id.addressPropertyCard;
            ImageView addressPropertyCard = ViewBindings.findChildViewById(rootView, id);
            if (addressPropertyCard == null) {
                break missingId;
            }

            id = R.id.addressRelLayout;
            RelativeLayout addressRelLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressRelLayout == null) {
                break missingId;
            }

            id = R.id.addressvalue;
            AsrCustomTextView addressvalue = ViewBindings.findChildViewById(rootView, id);
            if (addressvalue == null) {
                break missingId;
            }

            id = R.id.adresslabel;
            AsrCustomTextView adresslabel = ViewBindings.findChildViewById(rootView, id);
            if (adresslabel == null) {
                break missingId;
            }

            id = R.id.checkinlabel;
            AsrCustomTextView checkinlabel = ViewBindings.findChildViewById(rootView, id);
            if (checkinlabel == null) {
                break missingId;
            }

            id = R.id.checkinvalue;
            AsrCustomTextView checkinvalue = ViewBindings.findChildViewById(rootView, id);
            if (checkinvalue == null) {
                break missingId;
            }

            id = R.id.checkoutlabel;
            AsrCustomTextView checkoutlabel = ViewBindings.findChildViewById(rootView, id);
            if (checkoutlabel == null) {
                break missingId;
            }

            id = R.id.checkoutvalue;
            AsrCustomTextView checkoutvalue = ViewBindings.findChildViewById(rootView, id);
            if (checkoutvalue == null) {
                break missingId;
            }

            id = R.id.confirmlabel;
            AsrCustomTextView confirmlabel = ViewBindings.findChildViewById(rootView, id);
            if (confirmlabel == null) {
                break missingId;
            }

            id = R.id.confirmvalue;
            AsrCustomTextView confirmvalue = ViewBindings.findChildViewById(rootView, id);
            if (confirmvalue == null) {
                break missingId;
            }

            id = R.id.gogreenImage;
            ImageView gogreenImage = ViewBindings.findChildViewById(rootView, id);
            if (gogreenImage == null) {
                break missingId;
            }

            id = R.id.gogreenlayout;
            RelativeLayout gogreenlayout = ViewBindings.findChildViewById(rootView, id);
            if (gogreenlayout == null) {
                break missingId;
            }

            id = R.id.gogreenmessage;
            AsrCustomTextView gogreenmessage = ViewBindings.findChildViewById(rootView, id);
            if (gogreenmessage == null) {
                break missingId;
            }

            id = R.id.gogreenprogressbar;
            ProgressBar gogreenprogressbar = ViewBindings.findChildViewById(rootView, id);
            if (gogreenprogressbar == null) {
                break missingId;
            }

            id = R.id.gogreentitle;
            AsrCustomTextView gogreentitle = ViewBindings.findChildViewById(rootView, id);
            if (gogreentitle == null) {
                break missingId;
            }

            id = R.id.helpvalue;
            AsrCustomTextView helpvalue = ViewBindings.findChildViewById(rootView, id);
            if (helpvalue == null) {
                break missingId;
            }

            id = R.id.horizontalrecyclerview;
            RecyclerView horizontalrecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (horizontalrecyclerview == null) {
                break missingId;
            }

            id = R.id.innergogreenlayout;
            RelativeLayout innergogreenlayout = ViewBindings.findChildViewById(rootView, id);
            if (innergogreenlayout == null) {
                break missingId;
            }

            id = R.id.modifybookingbubble;
            AsrCustomTextView modifybookingbubble = ViewBindings.findChildViewById(rootView, id);
            if (modifybookingbubble == null) {
                break missingId;
            }

            id = R.id.namevalue;
            AsrCustomTextView namevalue = ViewBindings.findChildViewById(rootView, id);
            if (namevalue == null) {
                break missingId;
            }

            id = R.id.nothankstext;
            AsrCustomTextView nothankstext = ViewBindings.findChildViewById(rootView, id);
            if (nothankstext == null) {
                break missingId;
            }

            id = R.id.progreassbarbackground;
            RelativeLayout progreassbarbackground = ViewBindings.findChildViewById(rootView, id);
            if (progreassbarbackground == null) {
                break missingId;
            }

            id = R.id.propertyname;
            AsrCustomTextView propertyname = ViewBindings.findChildViewById(rootView, id);
            if (propertyname == null) {
                break missingId;
            }

            id = R.id.roomtypelabel;
            AsrCustomTextView roomtypelabel = ViewBindings.findChildViewById(rootView, id);
            if (roomtypelabel == null) {
                break missingId;
            }

            id = R.id.roomtypevalue;
            AsrCustomTextView roomtypevalue = ViewBindings.findChildViewById(rootView, id);
            if (roomtypevalue == null) {
                break missingId;
            }

            id = R.id.suretext;
            AsrCustomTextView suretext = ViewBindings.findChildViewById(rootView, id);
            if (suretext == null) {
                break missingId;
            }

            id = R.id.surethankslayout;
            RelativeLayout surethankslayout = ViewBindings.findChildViewById(rootView, id);
            if (surethankslayout == null) {
                break missingId;
            }

            id = R.id.upcmoingbubble;
            AsrCustomTextView upcmoingbubble = ViewBindings.findChildViewById(rootView, id);
            if (upcmoingbubble == null) {
                break missingId;
            }

            id = R.id.viewrevervationvalue;
            AsrCustomTextView viewrevervationvalue = ViewBindings.findChildViewById(rootView, id);
            if (viewrevervationvalue == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. The cast requires the layout's root
            // element to be a LinearLayout; any other root type throws ClassCastException here
            // rather than NullPointerException.
            return new CurrentUpcomingCommonLayoutBinding((LinearLayout) rootView,
                    addressPropertyCard, addressRelLayout, addressvalue, adresslabel, checkinlabel,
                    checkinvalue, checkoutlabel, checkoutvalue, confirmlabel, confirmvalue,
                    gogreenImage, gogreenlayout, gogreenmessage, gogreenprogressbar, gogreentitle,
                    helpvalue, horizontalrecyclerview, innergogreenlayout, modifybookingbubble,
                    namevalue, nothankstext, progreassbarbackground, propertyname, roomtypelabel,
                    roomtypevalue, suretext, surethankslayout, upcmoingbubble, viewrevervationvalue);
        }
        // Turns the numeric ID into its full resource name in package:type/entry form, so the
        // message names the view that is missing. This line runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return contract, so the failure
        // shows up at bind time rather than later at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
