/*
 * Builds the list of text-style samples shown on a font demo screen and connects it to
 * FontItemBinder. initData exposes the fragment to its layout binding, then fills items with
 * entries that pair a label string with a style resource id, and some entries also carry a digit
 * string. When a row is bound, FontItemBinder casts its binding to ItemDesignTabFontBinding and
 * applies the item's id as tvFont's text appearance. The overrides supply BaseFragment with the
 * layout id and the variable id.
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
import unnamed.FontTabBinding

class DesignTabFontFragment : BaseFragment<FontTabBinding, BaseViewModel>() {

    /**
     * A FontItemBinder, so every row's tvFont is restyled from the item's id each time the row is
     * bound, including when a recycled row is reused for another item.
     */
    val fontAdapter: BindingRecyclerViewAdapter<DesignItem> =
        FontItemBinder()

    /**
     * Binds items to itemText in item_design_tab_font, the layout whose generated
     * ItemDesignTabFontBinding is the type FontItemBinder casts to; the two must change together.
     */
    val dateItemBind =
        ItemBinding.of<DesignItem>(BR.itemText, R.layout.item_design_tab_font)

    /**
     * Observable, so entries added after the adapter is attached are still delivered to it; list
     * order is display order.
     */
    val items = ObservableArrayList<DesignItem>()
    /**
     * Calls super before touching binding or items; the entries are appended every time this runs,
     * with no clearing first.
     */
    override fun initData() {
        super.initData()

        // Gives the layout access to this fragment's adapter, item binding and list; it relies on
        // binding having been created before initData.
        binding.setFragment(this)

        // Entries are grouped by the comments below; each id must be a style resource because
        // FontItemBinder hands it straight to setTextAppearance.
        items.apply {
            // h1
            add(
                DesignItem(
                    "font_style_h1_medium",
                    R.style.font_style_h1_medium
                )
            )
            add(
                DesignItem(
                    "font_style_h1_semiBold",
                    R.style.font_style_h1_semiBold
                )
            )
            // h3
            add(
                DesignItem(
                    "font_style_h3_medium",
                    R.style.font_style_h3_medium
                )
            )
            // Groups need not cover every weight: h3 lists only medium and bold, and there are no
            // h2 entries among the two-argument items.
            add(
                DesignItem(
                    "font_style_h3_bold",
                    R.style.font_style_h3_bold
                )
            )
            // h4
            add(
                DesignItem(
                    "font_style_h4_regular",
                    R.style.font_style_h4_regular
                )
            )
            add(
                DesignItem(
                    "font_style_h4_medium",
                    R.style.font_style_h4_medium
                )
            )
            add(
                DesignItem(
                    "font_style_h4_bold",
                    R.style.font_style_h4_bold
                )
            )
            // h5
            add(
                DesignItem(
                    "font_style_h5_regular",
                    R.style.font_style_h5_regular
                )
            )
            add(
                DesignItem(
                    "font_style_h5_medium",
                    R.style.font_style_h5_medium
                )
            )
            // h6
            add(
                DesignItem(
                    "font_style_h6_regular",
                    R.style.font_style_h6_regular
                )
            )
            add(
                DesignItem(
                    "font_style_h6_medium",
                    R.style.font_style_h6_medium
                )
            )
            //b1
            add(
                DesignItem(
                    "font_style_b1_regular",
                    R.style.font_style_b1_regular
                )
            )
            add(
                DesignItem(
                    "font_style_b1_medium",
                    R.style.font_style_b1_medium
                )
            )
            add(
                DesignItem(
                    "font_style_b1_semiBold",
                    R.style.font_style_b1_semiBold
                )
            )
            //b2
            add(
                DesignItem(
                    "font_style_b2_regular",
                    R.style.font_style_b2_regular
                )
            )
            add(
                DesignItem(
                    "font_style_b2_medium",
                    R.style.font_style_b2_medium
                )
            )
            add(
                DesignItem(
                    "font_style_b2_semiBold",
                    R.style.font_style_b2_semiBold
                )
            )
            //b3
            add(
                DesignItem(
                    "font_style_b3_regular",
                    R.style.font_style_b3_regular
                )
            )
            add(
                DesignItem(
                    "font_style_b3_medium",
                    R.style.font_style_b3_medium
                )
            )
            //b4
            add(
                DesignItem(
                    "font_style_b4_regular",
                    R.style.font_style_b4_regular
                )
            )
            add(
                DesignItem(
                    "font_style_b4_medium",
                    R.style.font_style_b4_medium
                )
            )
            //c1
            add(
                DesignItem(
                    "font_style_c1_regular",
                    R.style.font_style_c1_regular
                )
            )
            add(
                DesignItem(
                    "font_style_c1_medium",
                    R.style.font_style_c1_medium
                )
            )
            //c2
            add(
                DesignItem(
                    "font_style_c2_regular",
                    R.style.font_style_c2_regular
                )
            )
            // This is the last of the two-argument entries; the entries after it add a third
            // argument.
            add(
                DesignItem(
                    "font_style_c2_medium",
                    R.style.font_style_c2_medium
                )
            )
            //new
            //s
            add(
                DesignItem(
                    "font_style_s0_acme_new",
                    R.style.font_style_s0_sysato_new,
                    "123456789"
                )
            )
            // Like the entries around it, this passes the digit string "123456789" as a third
            // argument, which the two-argument entries omit; FontItemBinder itself uses only
            // item.id.
            add(
                DesignItem(
                    "font_style_s1_acme_new",
                    R.style.font_style_s1_sysato_new,
                    "123456789"
                )
            )
            add(
                DesignItem(
                    "font_style_s2_acme_new",
                    R.style.font_style_s2_sysato_new,
                    "123456789"
                )
            )
            // The label here reads acme_new while the style id reads sysato_new, so labels are
            // free text and are not looked up from the resource name.
            add(
                DesignItem(
                    "font_style_s3_acme_new",
                    R.style.font_style_s3_sysato_new,
                    "123456789"
                )
            )
            //h
            add(
                DesignItem(
                    "font_style_h1_acme_new",
                    R.style.font_style_h1_sysato_new,
                    "123456789"
                )
            )
            // h2 appears only among the three-argument entries, and the final b entry covers b2
            // alone.
            add(
                DesignItem(
                    "font_style_h2_acme_new",
                    R.style.font_style_h2_sysato_new,
                    "123456789"
                )
            )

            //b
            add(
                DesignItem(
                    "font_style_b2_acme_new",
                    R.style.font_style_b2_sysato_new,
                    "123456789"
                )
            )

        }
    }

    /**
     * Supplies the fragment's layout id; its parameters go unused.
     */
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_design_demo
    }

    /**
     * Returns 81, the same fixed integer as DesignTabColorFragment, instead of a BR constant.
     */
    override fun initVariableId(): Int {
        return 81
    }
}
