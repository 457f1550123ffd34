package com.sysato.taurus.ui.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding

import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import unnamed.DesignItem
import unnamed.FragmentDesignTabIconBinding
import unnamed.ItemTextBinding

/**
 * Lists icon resources in a grid or list so they can be checked by eye. Each row's image comes
 * from its DesignItem's id.
 */
class DesignTabIconFragment : BaseFragment<FragmentDesignTabIconBinding, BaseViewModel>() {

    /**
     * The custom adapter is needed because the stock binding only sets the layout variable. This
     * one also pushes the item's id into the row's ImageView.
     */
    val fontAdapter: BindingRecyclerViewAdapter<DesignItem> = IconBindingAdapter()
    /**
     * The first argument is the binding variable id, the second the row layout. The adapter casts
     * that layout's binding to ItemTextBinding, so the layout must generate that class.
     */
    val dateItemBind: ItemBinding<DesignItem> = ItemBinding.of(47, 2131558875)
    /**
     * An observable list, so a bound adapter is told about every add and redraws without a manual
     * notify.
     */
    val items = ObservableArrayList<DesignItem>()

    /**
     * The variable id under which the base class hands the view model to the layout. It must match
     * the layout's generated id.
     */
    override fun initVariableId(): Int {
       return 81
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        // The layout resource inflated for this fragment. Its binding class must be
        // FragmentDesignTabIconBinding, or the base class's binding will not fit.
        return 2131558768
    }

    /**
     * Runs once the binding exists, so binding and items can be used here.
     */
    override fun initData() {
        super.initData()
        // Exposes this fragment to the layout, so the layout can read fontAdapter, dateItemBind
        // and items. It is set before the items are filled, and each later add reaches the bound
        // view through list notifications.
        binding.fragment = this

        // Rows appear in exactly the order they are added. Each id goes straight to
        // setImageResource, so every value must be a drawable-type resource in this build, or the
        // row will fail at bind time. Every item gets the same empty label, so only the id tells
        // rows apart.
        items.add(DesignItem("", 2131231412))
        items.add(DesignItem("", 2131231415))
        items.add(DesignItem("", 2131231416))
        items.add(DesignItem("", 2131231417))
        items.add(DesignItem("", 2131231424))
        items.add(DesignItem("", 2131231425))
        items.add(DesignItem("", 2131231428))
        items.add(DesignItem("", 2131231433))
        items.add(DesignItem("", 2131231434))
        items.add(DesignItem("", 2131231447))
        items.add(DesignItem("", 2131231448))
        items.add(DesignItem("", 2131231450))
        items.add(DesignItem("", 2131231454))
        items.add(DesignItem("", 2131231458))
        items.add(DesignItem("", 2131231462))
        items.add(DesignItem("", 2131231463))
        items.add(DesignItem("", 2131231464))
        items.add(DesignItem("", 2131231465))
        items.add(DesignItem("", 2131231466))
        items.add(DesignItem("", 2131231470))
        items.add(DesignItem("", 2131231474))
        items.add(DesignItem("", 2131231475))
        items.add(DesignItem("", 2131231477))
        items.add(DesignItem("", 2131231485))
        items.add(DesignItem("", 2131231486))
        items.add(DesignItem("", 2131231487))
        items.add(DesignItem("", 2131231489))
        items.add(DesignItem("", 2131231496))
        items.add(DesignItem("", 2131231497))
        items.add(DesignItem("", 2131231498))
        items.add(DesignItem("", 2131231505))
        items.add(DesignItem("", 2131231506))
        items.add(DesignItem("", 2131231508))
        items.add(DesignItem("", 2131231527))
        items.add(DesignItem("", 2131231528))
        items.add(DesignItem("", 2131231535))
        items.add(DesignItem("", 2131231536))
        items.add(DesignItem("", 2131231544))
        items.add(DesignItem("", 2131231546))
        items.add(DesignItem("", 2131231548))
        items.add(DesignItem("", 2131231552))
        items.add(DesignItem("", 2131231563))
        items.add(DesignItem("", 2131231564))
        items.add(DesignItem("", 2131231566))
        items.add(DesignItem("", 2131231567))
        items.add(DesignItem("", 2131231568))
        items.add(DesignItem("", 2131231569))
        items.add(DesignItem("", 2131231574))
        items.add(DesignItem("", 2131231591))
        items.add(DesignItem("", 2131231592))
        items.add(DesignItem("", 2131231593))
        items.add(DesignItem("", 2131231595))
        items.add(DesignItem("", 2131231596))
        items.add(DesignItem("", 2131231597))
        items.add(DesignItem("", 2131231598))
        items.add(DesignItem("", 2131231603))
        items.add(DesignItem("", 2131231605))
        items.add(DesignItem("", 2131231609))
        items.add(DesignItem("", 2131231610))
        items.add(DesignItem("", 2131231612))
        items.add(DesignItem("", 2131231613))
        items.add(DesignItem("", 2131231616))
        items.add(DesignItem("", 2131231636))
        items.add(DesignItem("", 2131231637))
        items.add(DesignItem("", 2131231639))
        items.add(DesignItem("", 2131231640))
        items.add(DesignItem("", 2131231648))
        items.add(DesignItem("", 2131231649))
        items.add(DesignItem("", 2131231650))
        items.add(DesignItem("", 2131231653))
        items.add(DesignItem("", 2131231654))
        items.add(DesignItem("", 2131231656))
        items.add(DesignItem("", 2131231662))
        items.add(DesignItem("", 2131231663))
        items.add(DesignItem("", 2131231664))
        items.add(DesignItem("", 2131231665))
        items.add(DesignItem("", 2131231666))
        items.add(DesignItem("", 2131231681))
        items.add(DesignItem("", 2131231682))
        items.add(DesignItem("", 2131231712))
        items.add(DesignItem("", 2131231713))
        items.add(DesignItem("", 2131231714))
        items.add(DesignItem("", 2131231715))
        items.add(DesignItem("", 2131231716))
        items.add(DesignItem("", 2131231798))
        items.add(DesignItem("", 2131231799))
        items.add(DesignItem("", 2131231846))
        items.add(DesignItem("", 2131231850))
        items.add(DesignItem("", 2131231851))
        items.add(DesignItem("", 2131231852))
        items.add(DesignItem("", 2131231854))
        items.add(DesignItem("", 2131231856))
        items.add(DesignItem("", 2131231858))
        items.add(DesignItem("", 2131231525))
        items.add(DesignItem("", 2131231796))
        items.add(DesignItem("", 2131231672))
        items.add(DesignItem("", 2131231673))
        items.add(DesignItem("", 2131231674))
        items.add(DesignItem("", 2131231675))
        items.add(DesignItem("", 2131231676))
        items.add(DesignItem("", 2131231677))
        items.add(DesignItem("", 2131231678))
        items.add(DesignItem("", 2131231791))
        items.add(DesignItem("", 2131231792))
        items.add(DesignItem("", 2131231793))
        items.add(DesignItem("", 2131231794))
        items.add(DesignItem("", 2131231795))
        items.add(DesignItem("", 2131231719))
        items.add(DesignItem("", 2131231720))
        items.add(DesignItem("", 2131231721))
        items.add(DesignItem("", 2131231722))
        items.add(DesignItem("", 2131231723))
        items.add(DesignItem("", 2131231724))
        items.add(DesignItem("", 2131231725))
        items.add(DesignItem("", 2131231726))
        items.add(DesignItem("", 2131231727))
        items.add(DesignItem("", 2131231728))
        items.add(DesignItem("", 2131231729))
        items.add(DesignItem("", 2131231730))
        items.add(DesignItem("", 2131231731))
        items.add(DesignItem("", 2131231732))
        items.add(DesignItem("", 2131231733))
        items.add(DesignItem("", 2131231734))
        items.add(DesignItem("", 2131231735))
        items.add(DesignItem("", 2131231736))
        items.add(DesignItem("", 2131231737))
        items.add(DesignItem("", 2131231738))
        items.add(DesignItem("", 2131231739))
        items.add(DesignItem("", 2131231740))
        items.add(DesignItem("", 2131231741))
        items.add(DesignItem("", 2131231742))
        items.add(DesignItem("", 2131231743))
        items.add(DesignItem("", 2131231744))
        items.add(DesignItem("", 2131231745))
        items.add(DesignItem("", 2131231746))
        items.add(DesignItem("", 2131231745))
        items.add(DesignItem("", 2131231748))
        items.add(DesignItem("", 2131231749))
        items.add(DesignItem("", 2131231750))
        items.add(DesignItem("", 2131231751))
        items.add(DesignItem("", 2131231752))
        items.add(DesignItem("", 2131231753))
        items.add(DesignItem("", 2131231754))
        items.add(DesignItem("", 2131231755))
        items.add(DesignItem("", 2131231756))
        items.add(DesignItem("", 2131231757))
        items.add(DesignItem("", 2131231758))
        items.add(DesignItem("", 2131231759))
        items.add(DesignItem("", 2131231761))
        items.add(DesignItem("", 2131231762))
        items.add(DesignItem("", 2131231763))
        items.add(DesignItem("", 2131231760))
        items.add(DesignItem("", 2131231764))
        items.add(DesignItem("", 2131231765))
        items.add(DesignItem("", 2131231766))
        items.add(DesignItem("", 2131231767))
        items.add(DesignItem("", 2131231768))
        items.add(DesignItem("", 2131231769))
        items.add(DesignItem("", 2131231770))
        items.add(DesignItem("", 2131231771))
        items.add(DesignItem("", 2131231772))
        items.add(DesignItem("", 2131231773))
        items.add(DesignItem("", 2131231774))
        items.add(DesignItem("", 2131231775))
        items.add(DesignItem("", 2131231776))
        items.add(DesignItem("", 2131231777))
        items.add(DesignItem("", 2131231778))
        items.add(DesignItem("", 2131231779))
        items.add(DesignItem("", 2131231780))
        items.add(DesignItem("", 2131231781))
        items.add(DesignItem("", 2131231782))
        items.add(DesignItem("", 2131231783))
        items.add(DesignItem("", 2131231784))
        items.add(DesignItem("", 2131231785))
        items.add(DesignItem("", 2131231786))
        items.add(DesignItem("", 2131231787))
        items.add(DesignItem("", 2131231788))
        items.add(DesignItem("", 2131231789))
        items.add(DesignItem("", 2131231790))
        // Ids from this point on lie in a second numeric range. They are still passed to
        // setImageResource like the others, so they must also resolve to images.
        items.add(DesignItem("", 2131755108))
        items.add(DesignItem("", 2131755109))
        items.add(DesignItem("", 2131755110))
        items.add(DesignItem("", 2131755111))
        items.add(DesignItem("", 2131755138))
        items.add(DesignItem("", 2131755139))
        items.add(DesignItem("", 2131755140))
        items.add(DesignItem("", 2131755141))
        items.add(DesignItem("", 2131231507))
        items.add(DesignItem("", 2131755180))
        items.add(DesignItem("", 2131755181))
        items.add(DesignItem("", 2131755182))
        items.add(DesignItem("", 2131755187))
        items.add(DesignItem("", 2131755188))
        items.add(DesignItem("", 2131755189))
        items.add(DesignItem("", 2131755190))
        items.add(DesignItem("", 2131755213))
        items.add(DesignItem("", 2131755214))
        items.add(DesignItem("", 2131755215))
        items.add(DesignItem("", 2131755216))
        items.add(DesignItem("", 2131231652))
        items.add(DesignItem("", 2131755232))
        items.add(DesignItem("", 2131755238))
        items.add(DesignItem("", 2131755239))
        items.add(DesignItem("", 2131755240))
        items.add(DesignItem("", 2131755251))
        items.add(DesignItem("", 2131755252))
        items.add(DesignItem("", 2131755253))
        items.add(DesignItem("", 2131755254))
        items.add(DesignItem("", 2131755255))
        items.add(DesignItem("", 2131755256))
        items.add(DesignItem("", 2131755173))
        items.add(DesignItem("", 2131755174))
        items.add(DesignItem("", 2131755191))
        items.add(DesignItem("", 2131755192))
        items.add(DesignItem("", 2131755193))
        items.add(DesignItem("", 2131755194))
        items.add(DesignItem("", 2131755195))
        items.add(DesignItem("", 2131755196))
        items.add(DesignItem("", 2131755198))
        items.add(DesignItem("", 2131755199))
        items.add(DesignItem("", 2131755200))
    }

    // Shows each item's resource id as the row's image.
    class IconBindingAdapter : BindingRecyclerViewAdapter<DesignItem>() {
        /**
         * Called for every row as it is bound or rebound on scroll, so it must set the image each
         * time. A recycled row would otherwise keep the previous item's image.
         */
        override fun onBindBinding(
            binding: ViewDataBinding,
            bindingVariable: Int,
            layoutRes: Int,
            position: Int,
            item: DesignItem
        ) {
            // Lets the base adapter assign the item to bindingVariable first. The image is then
            // set directly on the view.
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item)
            // An unchecked cast that throws ClassCastException if the row layout's binding is any
            // other type.
            val itemTextBinding = binding as ItemTextBinding
            itemTextBinding.mItemImage.setImageResource(item.id)
        }
    }
}
