/*
 * Shows a list of rows, each either a header with icon, title and view-all link, or a horizontally
 * scrolling strip of flash sale items. Each row's type picks a layout resource id, and that id
 * doubles as the view type that onCreateViewHolder checks to build the matching holder. Header
 * taps report the row position to callback. Taps inside a strip come from a per-row ChildAdapter
 * and are forwarded to callbackChild with the item and its row position. Each strip holder adjusts
 * its own edge padding while it scrolls.
 */
package com.norrotor.asr.business.flashsales

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.databinding.EachItemBinding
import com.norrotor.asr.databinding.HeaderItemBinding

class MainAdapter(
    private val context: Context,
    private val callback: AdapterCallback,
    val callbackChild: AdapterChildDataCallback,
    private val dataItemList: List<DataItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with a header row's adapter position when its title or view-all link is tapped.
     */
    interface AdapterCallback {
        fun onItemClicked(position: Int)
    }

    /**
     * Receives the tapped flash sale and the position of the row holding it.
     */
    interface AdapterChildDataCallback {
        fun onItemClicked(flashSale: FlashSale, pos: Int)
    }

    /**
     * Layout ids serve as view types, so every row type other than FLASH_SALE_TITLE uses the strip
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataItemList[position].viewType == DataItemType.FLASH_SALE_TITLE) R.layout.header_item else R.layout.each_item
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 8 dp at density 2.75 is 22.0 + 0.5
     * = 22.5, which gives 22.
     */
    fun Int.dpToPx(resources: Resources): Int =
        (this * resources.displayMetrics.density + 0.5f).toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.header_item) {
            val binding = HeaderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            BannerItemViewHolder(binding)
        } else {
            val binding = EachItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            RecyclerItemViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return dataItemList.size
    }

    /**
     * A header row is bound only when its header is present. A strip row is bound only when its
     * type is FLASH_SALE and its item list is non-null; otherwise the holder is left as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerItemViewHolder) {
            val header = dataItemList[position].header
            if (header != null) {
                holder.bindBannerView(header)
            }
        } else if (dataItemList[position].viewType == DataItemType.FLASH_SALE) {
            dataItemList[position].recyclerItemList?.let {
                (holder as RecyclerItemViewHolder).bindFlashSaleRecyclerView(
                    it,
                    position
                )
            }
        }
    }

    inner class BannerItemViewHolder(
        private val binding: HeaderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindBannerView(
            header: Header
        ) {
            binding.icon.setImageResource(header.image)
            binding.tvTitle.text = header.title
            // Both listeners read the holder's position when tapped rather than when bound, so
            // they follow the row if it moves.
            binding.tvTitle.setOnClickListener {
                callback.onItemClicked(this@BannerItemViewHolder.position)
            }
            binding.tvViewAll.setOnClickListener {
                callback.onItemClicked(this@BannerItemViewHolder.position)
            }
        }
    }

    inner class RecyclerItemViewHolder(val binding: EachItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The layout manager and scroll listener are attached once per holder and persist across
         * rebinds; only the child adapter changes.
         */
        init {
            binding.childRecyclerView.setHasFixedSize(true)

            val layoutManager = LinearLayoutManager(
                binding.getRoot().getContext(),
                LinearLayoutManager.HORIZONTAL,
                false


            )
            binding.childRecyclerView.setLayoutManager(layoutManager)
            // Adds edge padding when the first or last child is visible.
            binding.childRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val childAbsolutePosition =
                        layoutManager.findFirstVisibleItemPosition()
                    val lastItemPosition =
                        layoutManager.findLastVisibleItemPosition()
                    // With an empty child list this is -1, and so is the last visible position, so
                    // the last-item branch runs, finds no view and clears the padding.
                    val totalCount = layoutManager.getItemCount() - 1
                    // The 8 dp left padding is set while the first item is visible with its left
                    // edge at or past the strip's start. Once that item is partly scrolled off,
                    // its left is negative and the padding is cleared.
                    if (childAbsolutePosition == 0) {
                        val viewItem =
                            layoutManager.findViewByPosition(childAbsolutePosition)
                        if (viewItem != null && viewItem.getLeft() == 0) {
                            recyclerView.setPadding(
                                8.dpToPx(
                                    binding.getRoot().getContext().getResources()
                                ),
                                0,
                                0,
                                0
                            )
                        } else if (viewItem != null && viewItem.getLeft() > 0) {
                            recyclerView.setPadding(
                                8.dpToPx(
                                    binding.getRoot().getContext().getResources()
                                ),
                                0,
                                0,
                                0
                            )
                        } else {
                            recyclerView.setPadding(0, 0, 0, 0)
                        }
                    }
                    // The same rule applies on the right side: with a width of 1000, a last item
                    // ending at 980 gets 8 dp of right padding, and one ending at 1040 gets none.
                    // Because setPadding replaces all four sides, this block overrides any left
                    // padding set above when both ends are visible.
                    if (lastItemPosition == totalCount) {
                        val viewItem =
                            layoutManager.findViewByPosition(lastItemPosition)
                        if (viewItem != null && viewItem.getRight() == recyclerView.width) {
                            recyclerView.setPadding(
                                0, 0,
                                8.dpToPx(
                                    binding.getRoot().getContext().getResources()
                                ),
                                0
                            )
                        } else if (viewItem != null && viewItem.getRight() < recyclerView.width) {
                            recyclerView.setPadding(
                                0,
                                0,
                                8.dpToPx(
                                    binding.getRoot().getContext().getResources()
                                ),
                                0
                            )
                        } else {
                            recyclerView.setPadding(0, 0, 0, 0)
                        }
                    }
                    // When neither end is visible, no edge padding remains.
                    if (lastItemPosition != totalCount && childAbsolutePosition != 0) {
                        recyclerView.setPadding(0, 0, 0, 0)
                    }
                }
            })
        }

        /**
         * A new ChildAdapter replaces the previous one on every bind. pos is the outer row
         * position captured at bind time and passed along with each child tap.
         */
        fun bindFlashSaleRecyclerView(
            recyclerItemList: List<FlashSale>,
            pos: Int
        ) {
            val childAdapter =
                ChildAdapter(context, object : ChildAdapter.AdapterChildCallback {
                    override fun onItemClicked(flashSale: FlashSale) {
                        callbackChild.onItemClicked(flashSale, pos)
                    }
                }, DataItemType.FLASH_SALE, recyclerItemList)
            binding.childRecyclerView.adapter = childAdapter

        }
    }
}
