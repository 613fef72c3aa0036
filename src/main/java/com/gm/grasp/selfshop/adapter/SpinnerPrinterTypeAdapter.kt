/*
 * BaseAdapter that shows each PrinterTypeModel's name as a spinner row, inflating a row only when
 * no convertView is passed in.
 */
package com.gm.grasp.selfshop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.adapter.model.PrinterTypeModel

/**
 * The printer types of the print settings spinner; an item's position is its place in the list.
 */
class SpinnerPrinterTypeAdapter(private val dataList: ArrayList<PrinterTypeModel>) : BaseAdapter() {

    override fun getCount(): Int = dataList.size

    override fun getItem(position: Int): PrinterTypeModel = dataList[position]

    /**
     * The id is the position, so a selected id maps straight back to an index in dataList.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(parent.context).inflate(R.layout.item_spinner_printer_type, parent, false)
        // The name is set on every call because a reused view still shows the previous row's text.
        view.findViewById<TextView>(R.id.tvPrinterTypeName).text = dataList[position].name
        return view
    }
}
