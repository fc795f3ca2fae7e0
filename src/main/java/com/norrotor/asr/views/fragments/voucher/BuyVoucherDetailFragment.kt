/*
 * Shows the detail screen for one voucher handed in through the fragment arguments. The list-level
 * fields (title, expiry, prices, stock, location) are drawn at once, and a details request then
 * fills the gallery link, description, redemption text and terms. newInstance stores the Voucher
 * under SELECTED_VOUCHER and onCreate reads it back. onCreateView inflates and runs initViews,
 * which creates the view model that setToolbarDetails in onViewCreated relies on. mVoucherDetail
 * is set only by the details observer, so actions that read it check isInitialized first.
 */
package com.norrotor.asr.views.fragments.voucher

import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.ImageRequest
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.buyVoucher.Voucher
import com.norrotor.asr.business.buyVoucher.voucherDetails.BuyVoucherDetailViewModel
import com.norrotor.asr.business.buyVoucher.voucherDetails.VoucherDetailResponse
import com.norrotor.asr.business.offer.OfferPropertyList
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.BuyVoucherDetailFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.offer.LearnMoreViewTermsFragment

class BuyVoucherDetailFragment : ASRBaseFragment() {

    /**
     * Caches the root view so that later onCreateView calls on the same instance return the
     * existing binding without inflating again or rerunning initViews.
     */
    private var mView: View? = null
    private lateinit var viewModel: BuyVoucherDetailViewModel
    private lateinit var mVoucher: Voucher
    /**
     * Assigned only when the details observer receives a non-null response; it stays uninitialized
     * until then.
     */
    private lateinit var mVoucherDetail: VoucherDetailResponse
    private lateinit var binding: BuyVoucherDetailFragmentBinding

    companion object {
        /**
         * Bundle key shared by newInstance, which writes the voucher, and onCreate, which reads
         * it.
         */
        private const val SELECTED_VOUCHER = "selected_voucher"

        @JvmStatic
        fun newInstance(voucher: Voucher) = BuyVoucherDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable(SELECTED_VOUCHER, voucher)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is set before super.onCreate runs.
        setScreenName(BuyVoucherDetailFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed getSerializable is used; older APIs use the untyped call plus
            // a cast. Both throw if the key is missing or holds another type. If arguments are
            // null, mVoucher is never assigned.
            mVoucher = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    SELECTED_VOUCHER,
                    Voucher::class.java
                )!!
            } else {
                it.getSerializable(SELECTED_VOUCHER) as Voucher
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (mView == null) {
            binding = BuyVoucherDetailFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
            initViews()
        }
        return binding.root
    }

    private fun initViews() {
        binding.galleryImage.setOnClickListener {
            // Gallery clicks are ignored until the details response has arrived with a gallery.
            if (this::mVoucherDetail.isInitialized && mVoucherDetail.content?.voucherSetup?.imageGallery != null) {
                (requireActivity() as MainActivity).replaceFragment(
                    BuyVoucherGalleryFragment.newInstance(
                        mVoucherDetail.content?.voucherSetup?.imageGallery!!
                    )
                )
            }
        }
        // Coil loads the list thumbnail straight into the top image. The same default drawable is
        // shown while loading and on failure, and the request carries its own User-Agent header.
        binding.topimageview.let {
            val imageLoader = Coil.imageLoader(it.context)
            val request = ImageRequest.Builder(it.context)
                .data(mVoucher.imageThumbnail)
                .target(it)
                .apply {
                    placeholder(R.drawable.buy_voucher_default_image)
                    error(R.drawable.buy_voucher_default_image)
                    setHeader("User-Agent", "ASR-Mobile-RWD")
                }
                .build()
            imageLoader.enqueue(request)
        }
        binding.shareImage.setOnClickListener {
            shareVoucher()
        }
        binding.selectButton.setOnClickListener {
            // The next screen receives a copy, not mVoucher itself. The false flag is passed
            // through unchanged.
            val mutableVoucher = mVoucher.copy()
            (requireActivity() as MainActivity).replaceFragment(
                SelectedVoucherDetailFragment.newInstance(
                    mutableVoucher,
                    false
                )
            )
        }
        // An inventory of exactly 0 disables the button and labels it sold out; any other value
        // enables it.
        if (mVoucher.inventory == 0) {
            binding.selectButton.isEnabled = false
            binding.selectButton.text = getString(R.string.Buy_vouchers_sold_out)
        } else {
            binding.selectButton.isEnabled = true
            binding.selectButton.text = getString(R.string.Buy_vouchers_select_voucher)
        }
        if (this::mVoucher.isInitialized) {
            setDataToUI()
            viewModel = ViewModelProvider(this).get(BuyVoucherDetailViewModel::class.java)
            // The progress dialog opens before the request and closes on the first emission, even
            // when that emission is null.
            AsrProgressIndicator.showProgressIndicator(requireContext(), false)
            val voucherId = mVoucher.voucherProgrammeCode.toString()
            // Observed with viewLifecycleOwner, so updates stop once this view is destroyed. A
            // non-null response is stored first, because the three section setters below all read
            // mVoucherDetail.
            viewModel.getVoucherDetails(voucherId).observe(viewLifecycleOwner) {
                AsrProgressIndicator.dialogDismiss()
                if (it != null) {
                    mVoucherDetail = it
                    setGalleryImagesClick()
                    setDescription()
                    setReedumption()
                }
            }
        }
        binding.cartIconRellayout.setOnClickListener(View.OnClickListener {
            (requireActivity() as MainActivity).replaceFragment(
                BuyVoucherSummaryFragment.newInstance()
            )
        })
    }

    /**
     * Needs viewModel to exist already, which is why it runs from onViewCreated after onCreateView
     * has called initViews. The back arrow goes through the activity's back dispatcher.
     */
    private fun setToolbarDetails() {
        binding.imgBackArrow.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        viewModel
            .getVoucherFromCartDB(requireActivity())
            .observe(viewLifecycleOwner, Observer {
                // An empty cart hides the badge. Otherwise the badge shows the item count: a cart
                // of 3 vouchers shows "3", and the cart icon is made clickable and focusable.
                if (it.isEmpty()) {
                    binding.cartcount.visibility = View.GONE
                } else {
                    binding.cartIconRellayout.isClickable = true
                    binding.cartIconRellayout.isFocusable = true
                    binding.cartcount.visibility = View.VISIBLE
                    binding.cartcount.text = it.size.toString()
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarDetails()
    }

    private fun setGalleryImagesClick() {
        // Hidden only when the gallery list is present and empty. A null gallery leaves the icon
        // visible, and the click listener then ignores taps.
        if (mVoucherDetail.content?.voucherSetup?.imageGallery?.size == 0) {
            binding.galleryImage.visibility = View.GONE
        }
    }

    private fun setDataToUI() {
        // Picks a display date pattern for the user's language and falls back to the
        // account-activity format when that language has no entry. The stored expiry is parsed
        // with the "yyyy-MM-dd HH:mm:ss.SSS" input pattern.
        val pattern = AsrConfig.getReservationAdapterDates()
            .get(Utility.getUserPreferenceLanguage())
            ?: AsrConfig.getAccountActivityDateConversionFormat()
        binding.messagetext.text = mVoucher.voucherTitle
        val offerEndsOn = resources.getString(R.string.Buy_vouchers_offer_ends_on)
        binding.expirydatevalue.text = String.format(
            offerEndsOn, Utility.getFormattedDate(
                mVoucher.expiryDate.toString(),
                "yyyy-MM-dd HH:mm:ss.SSS",
                pattern
            )
        )

        val currency = Utility.getUserCurrencyForBuyVoucherModule()

        // Prices are shown only for vouchers in stock. For example, with promoPrice 80 and
        // basePrice 100, the base amount in preferred currency is shown struck through next to the
        // price from getCalculatedPreferredPrice. The test uses the base-currency fields, while
        // the displayed amounts come from the preferred-currency fields.
        if (mVoucher.inventory > 0) {
            val promoPrice = mVoucher.promoPrice
            if (promoPrice < mVoucher.basePrice) {
                binding.expirydateprice.text = currency + " " + Utility.roundToTwoDecimalPlaces(
                    mVoucher.preferredCurrencyBasePrice
                )
                // OR-ing the strike-through flag keeps any paint flags the view already had.
                binding.expirydateprice.paintFlags =
                    binding.expirydateprice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.asrpropertypricevalue.text =
                    currency + " " + Utility.roundToTwoDecimalPlaces(
                        getCalculatedPreferredPrice(
                            mVoucher
                        )
                    )
            } else {
                binding.expirydateprice.visibility = View.GONE
                binding.asrpropertypricevalue.text =
                    currency + " " + Utility.roundToTwoDecimalPlaces(
                        getCalculatedPreferredPrice(
                            mVoucher
                        )
                    )
            }
            binding.asrpropertypricevalue.setTextColor(
                AppCompatResources.getColorStateList(
                    binding.root.context,
                    R.color.price_value_voucher
                )
            )
        } else {
            // Out of stock, or a negative inventory: no old price, the price text switches to the
            // sold-out color, and it reads sold out.
            binding.expirydateprice.visibility = View.GONE
            binding.asrpropertypricevalue.setTextColor(
                AppCompatResources.getColorStateList(
                    binding.root.context,
                    R.color.sold_out_voucher
                )
            )
            binding.asrpropertypricevalue.text =
                binding.root.context.getString(R.string.Buy_vouchers_sold_out)
        }

        setRemainingCount(mVoucher)
        setLocationValue(mVoucher)

        // These listeners are attached before details load; each handler checks on its own whether
        // mVoucherDetail is available.
        binding.partcipatingtext.setOnClickListener {
            openParticipatingProperties()
        }
        binding.termstext.setOnClickListener {
            openTermsNCondition()
        }
    }

    private fun setDescription() {
        binding.descriptionlabeltext.text = getString(R.string.Buy_vouchers_description)

        // Each tab ID picks one section: "1" description, "2" redemption, "4" terms. The response
        // may lack a matching tab, in which case the section is left empty.
        val decrptionValueString = mVoucherDetail.content?.voucherTabs?.filter {
            // A missing tab 1 or a null description becomes an empty string, so the page renders
            // an empty body.
            it.tabID.equals("1")
        }?.firstOrNull()?.description ?: ""

        // The WebView page loads its font from the app's font resources through the android_res
        // URL. The viewport meta fixes the scale at 1.0 and blocks user zoom. The description HTML
        // goes into the body unescaped.
        val assetLink = "file:///android_res/font/opensans.ttf"
        val fontSheet =
            "<html>" +
                    "\r\n<head><meta name = 'viewport' content = 'width=device-width, " +
                    "initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > " +
                    "<style>@font-face { font-family: 'CustomFont'; " +
                    "src: url('" + assetLink + "'); } body { font-family: 'CustomFont'; }" + "</style></head>\r\n<body>" + decrptionValueString + "</body " +
                    "</html>"
        // A null base URL is passed, so the page has no origin of its own; only the inline font
        // URL points at app resources.
        binding.descriptionvaluetext.loadDataWithBaseURL(null, fontSheet, "text/html", "UTF-8", null)
        // A transparent WebView background lets the fragment's own background show behind the
        // text.
        binding.descriptionvaluetext.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )

    }

    private fun setReedumption() {
        val redemptionText =
            mVoucherDetail.content?.voucherTabs?.filter {
                it.tabID.equals("2")
            }?.firstOrNull()?.description

        // A null or empty redemption tab 2 is rendered as an empty body inside the same font and
        // viewport wrapper as the description.
        var html =
            if (redemptionText.isNullOrEmpty()) "" else redemptionText.toString()

        binding.reedemlabeltext.text = getString(R.string.Buy_vouchers_how_to_redeem)
        val assetLink = "file:///android_res/font/opensans.ttf"
        html = "<html>" +
                "\r\n<head><meta name = 'viewport' content = 'width=device-width, " +
                "initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > " +
                "<style>@font-face { font-family: 'CustomFont'; " +
                "src: url('" + assetLink + "'); } body { font-family: 'CustomFont'; }" + "</style></head>\r\n<body>" + html + "</body " +
                "</html>"
        binding.reedemvaluetext.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        binding.reedemvaluetext.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )

    }

    private fun openParticipatingProperties() {

        // Before details arrive, a tap opens the property screen with an empty list. After they
        // arrive, it navigates only if the converted list has at least one property; otherwise the
        // tap does nothing.
        if (this::mVoucherDetail.isInitialized) {
            val participatingProperties = mVoucherDetail.content?.let {
                viewModel.convertToParticipateList(it.participatingProperties)
            }
            if (participatingProperties != null && participatingProperties.offerProperties.isNotEmpty()) {
                (requireActivity() as MainActivity).replaceFragment(
                    BuyVoucherParticipatingPropertyFragment.newInstance(
                        participatingProperties
                    )
                )
            }
        } else {
            (requireActivity() as MainActivity).replaceFragment(
                BuyVoucherParticipatingPropertyFragment.newInstance(OfferPropertyList(emptyList()))
            )
        }
    }

    private fun openTermsNCondition() {
        // No navigation happens until details have loaded. Tab 4 supplies the terms text, or an
        // empty string if it is missing.
        if (this::mVoucherDetail.isInitialized) {
            (requireActivity() as MainActivity).replaceFragment(
                LearnMoreViewTermsFragment.newInstance(
                    mVoucherDetail.content?.voucherTabs?.filter {
                        it.tabID.equals("4")
                    }?.firstOrNull()?.description ?: "",
                    0
                )
            )
        }
    }

    private fun setRemainingCount(voucher: Voucher) {

        // The "few left" line shows only when inventory is between 1 and urgencyTrigger,
        // inclusive. For example, with a trigger of 5, an inventory of 3 shows the count 3, while
        // 0 or 6 hides the line.
        val isFewLeft = voucher.inventory <= voucher.urgencyTrigger && voucher.inventory > 0
        if (isFewLeft) {
            binding.leftText.visibility = View.VISIBLE
            val remainingleftvoucher =
                binding.root.context.getString(R.string.Buy_vouchers_only_left)
            binding.leftText.text = String.format(remainingleftvoucher, voucher.inventory)
        } else {
            binding.leftText.visibility = View.GONE
        }
    }

    private fun setLocationValue(voucher: Voucher) {
        var locationValue = ""
        // When country codes are present, only the first one is put into the message. Otherwise
        // the text depends on applicableLevel, and any value other than "ASR" or
        // "property_specific" leaves it empty.
        if (voucher.userCountryCode.isNotEmpty()) {
            val onlyApplicable =
                binding.root.context.getString(R.string.Buy_vouchers_only_applicable_for_properties)
            locationValue = String.format(onlyApplicable, voucher.userCountryCode.get(0))
        } else {
            if (voucher.applicableLevel == "ASR") {
                locationValue =
                    binding.root.context.getString(R.string.Buy_vouchers_all_asr_properties)
            } else if (voucher.applicableLevel == "property_specific") {
                locationValue =
                    binding.root.context.getString(R.string.Buy_vouchers_selected_properties_only)
            }
        }
        binding.asrpropertiestext.text = locationValue
    }

    // Promo price applies when it is lower than the base price or no base price is set
    private fun getCalculatedPreferredPrice(voucher: Voucher): Double {
        // Worked cases: promo 80, base 100 gives 80; promo 120, base 100 gives 100; promo 50, base
        // 0 gives 50.
        return if (voucher.preferredCurrencyPromoPrice < voucher.preferredCurrencyBasePrice
            || voucher.preferredCurrencyBasePrice == 0.0
        ) voucher.preferredCurrencyPromoPrice
        else voucher.preferredCurrencyBasePrice
    }

    override fun onResume() {
        // Each time the screen resumes, the bottom navigation is hidden and the status bar is made
        // transparent.
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
        (requireActivity() as MainActivity).setStatusBarTransparent()
    }

    override fun onPause() {
        // Only the status bar is restored here; the bottom navigation is left as onResume set it.
        super.onPause()
        (requireActivity() as MainActivity).setStatusBarNonTransparent()
    }

    private fun shareVoucher() {
        // Shares plain text built from the voucher title and URL. The chooser is opened with an
        // empty title.
        val shareIntent = Intent(Intent.ACTION_SEND)
        val shareString = String.format(
            getString(R.string.Buy_vouchers_share_discover_asr_voucher),
            mVoucher.voucherTitle, mVoucher.voucherUrl
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString)
        shareIntent.setType("text/plain")
        startActivity(Intent.createChooser(shareIntent, ""))
    }
}
