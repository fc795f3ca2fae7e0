/*
 * Resolves a layout resource id and an inflated root view to the generated binding class for eight
 * layouts, and turns binding variable ids into names. A static block fills three tables once, when
 * the class loads: layout resource id to a local constant 1–8, root tag to layout resource id, and
 * variable id to name. getLayoutId turns a root's tag into a layout id. getDataBinder then checks
 * the tag against that layout before it builds the binding. collectDependencies hands the merged
 * mapper the base-adapters mapper to hold as well.
 */
package com.norrotor.asr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrotor.asr.databinding.ItemNbRoomsListBindingImpl;
import com.norrotor.asr.databinding.ItemNoReservationBindingImpl;
import com.norrotor.asr.databinding.ListItemPropertyInfoBindingImpl;
import com.norrotor.asr.databinding.ReservationChildItemBindingImpl;
import com.norrotor.asr.databinding.ReservationParentItemBindingImpl;
import com.norrotor.asr.databinding.RowPaymentAndSummaryBindingImpl;
import com.norrotor.asr.databinding.RowSummaryCardsBindingImpl;
import com.norrotor.asr.databinding.SelectedVoucherItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's eight data-binding layouts to their *BindingImpl classes. A layout's root
 * carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ITEMNBROOMSLIST = 1;
  private static final int LAYOUT_ITEMNORESERVATION = 2;
  private static final int LAYOUT_LISTITEMPROPERTYINFO = 3;
  private static final int LAYOUT_RESERVATIONCHILDITEM = 4;
  private static final int LAYOUT_RESERVATIONPARENTITEM = 5;
  private static final int LAYOUT_ROWPAYMENTANDSUMMARY = 6;
  private static final int LAYOUT_ROWSUMMARYCARDS = 7;
  private static final int LAYOUT_SELECTEDVOUCHERITEM = 8;

  /**
   * Keyed by R.layout id, with one of the LAYOUT_ constants above as the value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);
  /**
   * getLayoutId reads this table. It maps a root tag such as "layout/row_summary_cards_0" back to
   * R.layout.row_summary_cards.
   */
  private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>(8);
  /**
   * Indexed by BR id, so convertBrIdToString(BR.model) returns "model". Any id not put in the
   * static block gives null.
   */
  private static final SparseArray<String> BR_KEYS = new SparseArray<>(5);

  static {
    add(R.layout.item_nb_rooms_list, LAYOUT_ITEMNBROOMSLIST, "item_nb_rooms_list");
    add(R.layout.item_no_reservation, LAYOUT_ITEMNORESERVATION, "item_no_reservation");
    add(R.layout.list_item_property_info, LAYOUT_LISTITEMPROPERTYINFO, "list_item_property_info");
    add(R.layout.reservation_child_item, LAYOUT_RESERVATIONCHILDITEM, "reservation_child_item");
    add(R.layout.reservation_parent_item, LAYOUT_RESERVATIONPARENTITEM, "reservation_parent_item");
    add(R.layout.row_payment_and_summary, LAYOUT_ROWPAYMENTANDSUMMARY, "row_payment_and_summary");
    add(R.layout.row_summary_cards, LAYOUT_ROWSUMMARYCARDS, "row_summary_cards");
    add(R.layout.selected_voucher_item, LAYOUT_SELECTEDVOUCHERITEM, "selected_voucher_item");
    BR_KEYS.put(BR._all, "_all");
    BR_KEYS.put(BR.itemPosition, "itemPosition");
    BR_KEYS.put(BR.model, "model");
    BR_KEYS.put(BR.reservationType, "reservationType");
    BR_KEYS.put(BR.viewModel, "viewModel");
  }

  /**
   * Registers one layout in both lookup tables. The tag built here must equal the literal that
   * getDataBinder's switch compares for the same layout, or getLayoutId and getDataBinder
   * disagree.
   */
  private static void add(int layoutId, int localId, String name) {
    INTERNAL_LAYOUT_ID_LOOKUP.put(layoutId, localId);
    LAYOUT_TAGS.put("layout/" + name + "_0", layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads 0, so the early null return lets the merged mapper move on to
    // another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    // A root with no tag cannot be checked against its layout, so this fails with an exception
    // instead of returning null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Example: R.layout.item_no_reservation gives local id 2, and the view's tag must then be
    // "layout/item_no_reservation_0". Any other tag breaks out of the switch to the exception
    // below.
    switch (localizedLayoutId) {
      case LAYOUT_ITEMNBROOMSLIST:
        if ("layout/item_nb_rooms_list_0".equals(tag)) return new ItemNbRoomsListBindingImpl(component, view);
        break;
      case LAYOUT_ITEMNORESERVATION:
        if ("layout/item_no_reservation_0".equals(tag)) return new ItemNoReservationBindingImpl(component, view);
        break;
      case LAYOUT_LISTITEMPROPERTYINFO:
        if ("layout/list_item_property_info_0".equals(tag)) return new ListItemPropertyInfoBindingImpl(component, view);
        break;
      case LAYOUT_RESERVATIONCHILDITEM:
        if ("layout/reservation_child_item_0".equals(tag)) return new ReservationChildItemBindingImpl(component, view);
        break;
      case LAYOUT_RESERVATIONPARENTITEM:
        if ("layout/reservation_parent_item_0".equals(tag)) return new ReservationParentItemBindingImpl(component, view);
        break;
      case LAYOUT_ROWPAYMENTANDSUMMARY:
        if ("layout/row_payment_and_summary_0".equals(tag)) return new RowPaymentAndSummaryBindingImpl(component, view);
        break;
      case LAYOUT_ROWSUMMARYCARDS:
        if ("layout/row_summary_cards_0".equals(tag)) return new RowSummaryCardsBindingImpl(component, view);
        break;
      case LAYOUT_SELECTEDVOUCHERITEM:
        if ("layout/selected_voucher_item_0".equals(tag)) return new SelectedVoucherItemBindingImpl(component, view);
        break;
      default:
        return null;
    }
    // Reached only when the layout is one of the eight but the root's tag is not the one expected
    // for it.
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // None of the app's data-binding layouts has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag and a null tag both give 0, which callers read as no layout.
    Integer layoutId = LAYOUT_TAGS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BR_KEYS.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new one-element list holding a new instance of the data-binding
    // base-adapters mapper.
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
