/*
 * Builds one list row of the sales float from a SplashData, showing its name, a background image
 * and a selection marker. The constructor sets the first look from data.isChoice. updateChoice
 * repeats the same branch later and also writes the flag back into the SplashData it was given.
 */
package com.sysato.taurus_common.sales

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.SplashData
import unnamed.GlideImageLoader
import unnamed.ResourceHelper

class SaleItemView(context: Context?, data: SplashData) : RelativeLayout(context) {
    var textView: TextView? = null//名称背景
    var salesData: SplashData? = null  // 数据
    var choiceImageView: View? = null

    init {
        //内容
        val contentView: View = LayoutInflater.from(context)
            .inflate(R.layout.item_sales, this, false)
        // These locals shadow the properties of the same names; the assignments at the end of init
        // copy them over so updateChoice can reach the views.
        val textView = contentView.findViewById<TextView>(R.id.name)
        val choiceImageView = contentView.findViewById<View>(R.id.img_choice)
        textView.text = data.name//名称
        //选中状态
        if (data.isChoice) {
            choiceImageView.visibility = VISIBLE
            textView.setTextColor(ResourceHelper.getColor(R.color.color_000000))
        } else {
            choiceImageView.visibility = GONE
            textView.setTextColor(ResourceHelper.getColor(R.color.c_text_tertiary))
        }
        // The background loads from bgImgUrl with radius 12f and is cropped to fill the image
        // view.
        GlideImageLoader.loadDefault(
            contentView.findViewById(R.id.img),
            data.bgImgUrl,
            radius = 12f,
            scaleType = ImageView.ScaleType.CENTER_CROP
        )//背景图
        addView(contentView)
        salesData = data
        this.textView = textView //名称背景图
        this.choiceImageView = choiceImageView //点击状态
    }


    //更新点击后的状态
    fun updateChoice(choice: Boolean) {
        // salesData is the same object the caller passed in, so the new flag is also seen by
        // anyone else holding that SplashData.
        salesData?.isChoice = choice
        if (choice) {
            choiceImageView?.visibility = VISIBLE
            textView?.setTextColor(ResourceHelper.getColor(R.color.color_000000))
        } else {
            choiceImageView?.visibility = GONE
            textView?.setTextColor(ResourceHelper.getColor(R.color.c_text_tertiary))
        }
    }
}
