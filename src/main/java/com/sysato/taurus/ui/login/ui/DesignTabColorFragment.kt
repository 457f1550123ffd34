/*
 * Builds the list of palette entries shown on a color demo screen and connects it to
 * ColorItemBinder. initData hands the fragment to its layout binding and then fills items, each
 * entry pairing a label string with a color or drawable resource id. The list, the adapter and the
 * ItemBinding are public vals that the layout can reach through the fragment set on it. When a row
 * is bound, the adapter casts it to ItemDesignTabColorBinding and paints its colorView from the
 * item's id. The three overrides are BaseFragment hooks that supply its data, layout id and
 * variable id.
 */
package com.sysato.taurus.ui.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ObservableArrayList

import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import unnamed.DesignItem
import unnamed.DesignTabColorBinding

class DesignTabColorFragment : BaseFragment<DesignTabColorBinding, BaseViewModel>() {

    /**
     * Holds a ColorItemBinder, so rows here are painted with a background from the item's id
     * rather than given a text style like the font tab's rows.
     */
    val fontAdapter: BindingRecyclerViewAdapter<DesignItem> =
        ColorItemBinder()

    /**
     * Binds each item to the itemText variable of item_design_tab_color; ColorItemBinder's cast to
     * ItemDesignTabColorBinding only holds while this layout is used, so changing one means
     * changing the other.
     */
    val dateItemBind =
        ItemBinding.of<DesignItem>(BR.itemText, R.layout.item_design_tab_color)

    /**
     * Observable, so additions made after the adapter is attached still reach it as change
     * notifications; list order is the order the rows appear in.
     */
    val items = ObservableArrayList<DesignItem>()
    /**
     * Calls super first, then binds the fragment, then appends the entries; items is not cleared
     * beforehand, so each call appends the full set again.
     */
    override fun initData() {
        super.initData()

        // Exposes this fragment to the layout so its expressions can read fontAdapter,
        // dateItemBind and items; binding must already exist by the time initData runs.
        binding.setFragment(this)

        // Each entry pairs a label string with a resource id, and rows appear in the order they
        // are added here.
        items.apply {
            // Color entries run from here to c_extended_breath; these ids are color resources, the
            // case ColorItemBinder tries first.
            add(
                DesignItem(
                    "c_overlay",
                    R.color.c_overlay
                )
            )
            add(
                DesignItem(
                    "c_divider",
                    R.color.c_divider
                )
            )
            // The label is a plain string that is not derived from the id, so renaming a color
            // resource means updating both the R.color reference and the label.
            add(
                DesignItem(
                    "c_text_primary",
                    R.color.c_text_primary
                )
            )
            add(
                DesignItem(
                    "c_text_secondary",
                    R.color.c_text_secondary
                )
            )
            add(
                DesignItem(
                    "c_text_tertiary",
                    R.color.c_text_tertiary
                )
            )
            add(
                DesignItem(
                    "c_text_quaternary",
                    R.color.c_text_quaternary
                )
            )
            add(
                DesignItem(
                    "c_text_disable",
                    R.color.c_text_disable
                )
            )
            add(
                DesignItem(
                    "c_text_danger",
                    R.color.c_text_danger
                )
            )
            add(
                DesignItem(
                    "c_text_warning",
                    R.color.c_text_warning
                )
            )
            add(
                DesignItem(
                    "c_text_success",
                    R.color.c_text_success
                )
            )
            add(
                DesignItem(
                    "c_text_on_primary",
                    R.color.c_text_on_primary
                )
            )
            add(
                DesignItem(
                    "c_text_on_secondary",
                    R.color.c_text_on_secondary
                )
            )
            add(
                DesignItem(
                    "c_text_on_warning",
                    R.color.c_text_on_warning
                )
            )
            add(
                DesignItem(
                    "c_text_on_red",
                    R.color.c_text_on_red
                )
            )
            // Icon colors follow the text colors; inserting an entry anywhere shifts the position
            // of every row after it.
            add(
                DesignItem(
                    "c_icon_primary",
                    R.color.c_icon_primary
                )
            )
            add(
                DesignItem(
                    "c_icon_secondary",
                    R.color.c_icon_secondary
                )
            )
            add(
                DesignItem(
                    "c_icon_quaternary",
                    R.color.c_icon_quaternary
                )
            )
            add(
                DesignItem(
                    "c_icon_disable",
                    R.color.c_icon_disable
                )
            )
            add(
                DesignItem(
                    "c_icon_danger",
                    R.color.c_icon_danger
                )
            )
            add(
                DesignItem(
                    "c_icon_waring",
                    R.color.c_icon_waring
                )
            )
            add(
                DesignItem(
                    "c_icon_success",
                    R.color.c_icon_success
                )
            )
            add(
                DesignItem(
                    "c_icon_on_primary",
                    R.color.c_icon_on_primary
                )
            )
            add(
                DesignItem(
                    "c_icon_on_secondary",
                    R.color.c_icon_on_secondary
                )
            )
            add(
                DesignItem(
                    "c_icon_on_warning",
                    R.color.c_icon_on_warning
                )
            )
            // Button colors; a missing R.color resource fails at compile time, but a mistyped
            // label string goes unnoticed by the compiler.
            add(
                DesignItem(
                    "c_button_primary",
                    R.color.c_button_primary
                )
            )
            add(
                DesignItem(
                    "c_button_secondary",
                    R.color.c_button_secondary
                )
            )
            add(
                DesignItem(
                    "c_button_light_primary",
                    R.color.c_button_light_primary
                )
            )
            add(
                DesignItem(
                    "c_button_light_secondary",
                    R.color.c_button_light_secondary
                )
            )
            add(
                DesignItem(
                    "c_button_disabled",
                    R.color.c_button_disabled
                )
            )
            add(
                DesignItem(
                    "c_surface_default",
                    R.color.c_surface_default
                )
            )
            add(
                DesignItem(
                    "c_surface_press",
                    R.color.c_surface_press
                )
            )
            add(
                DesignItem(
                    "c_surface_blue",
                    R.color.c_surface_blue
                )
            )
            add(
                DesignItem(
                    "c_surface_success",
                    R.color.c_surface_success
                )
            )
            add(
                DesignItem(
                    "c_surface_danger",
                    R.color.c_surface_danger
                )
            )
            add(
                DesignItem(
                    "c_surface_warning",
                    R.color.c_surface_warning
                )
            )
            add(
                DesignItem(
                    "c_border_input",
                    R.color.c_border_input
                )
            )
            add(
                DesignItem(
                    "c_border_button",
                    R.color.c_border_button
                )
            )
            add(
                DesignItem(
                    "c_background_default",
                    R.color.c_background_default
                )
            )
            add(
                DesignItem(
                    "c_background_subdued",
                    R.color.c_background_subdued
                )
            )
            // Extended palette colors, the last of the R.color entries before the drawables.
            add(
                DesignItem(
                    "c_extended_deep_blue",
                    R.color.c_extended_deep_blue
                )
            )
            add(
                DesignItem(
                    "c_extended_indigo",
                    R.color.c_extended_indigo
                )
            )
            add(
                DesignItem(
                    "c_extended_sapphire",
                    R.color.c_extended_sapphire
                )
            )
            add(
                DesignItem(
                    "c_extended_purple",
                    R.color.c_extended_purple
                )
            )
            add(
                DesignItem(
                    "c_extended_orange",
                    R.color.c_extended_orange
                )
            )
            add(
                DesignItem(
                    "c_extended_cold_gray2",
                    R.color.c_extended_cold_gray2
                )
            )
            add(
                DesignItem(
                    "c_extended_yellow",
                    R.color.c_extended_yellow
                )
            )
            add(
                DesignItem(
                    "c_extended_breath",
                    R.color.c_extended_breath
                )
            )
            // The eight gradient entries use drawable ids. ColorItemBinder relies on the color
            // lookup rejecting them with Resources.NotFoundException, and it then sets them with
            // setBackgroundResource, so the whole drawable becomes the row background.
            add(DesignItem("bg_gradient_linear1", R.drawable.bg_gradient_linear1))
            add(DesignItem("bg_gradient_linear2", R.drawable.bg_gradient_linear2))
            add(DesignItem("bg_gradient_linear3", R.drawable.bg_gradient_linear3))
            add(DesignItem("bg_gradient_linear4", R.drawable.bg_gradient_linear4))
            add(DesignItem("bg_gradient_linear5", R.drawable.bg_gradient_linear5))
            add(DesignItem("bg_gradient_linear6", R.drawable.bg_gradient_linear6))
            add(DesignItem("bg_gradient_linear7", R.drawable.bg_gradient_linear7))
            add(DesignItem("bg_gradient_linear8", R.drawable.bg_gradient_linear8))
        }
    }

    /**
     * Returns the fragment's layout id; the inflater, container and saved state are not used here.
     */
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_design_color_demo
    }

    /**
     * Returns the fixed integer 81 rather than a BR constant, the same value DesignTabFontFragment
     * returns, and BaseFragment receives it as the variable id.
     */
    override fun initVariableId(): Int {
        return 81
    }
}
