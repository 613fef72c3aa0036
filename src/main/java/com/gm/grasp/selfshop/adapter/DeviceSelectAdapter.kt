/*
 * Base RecyclerView adapter for picking a single device from dataList; subclasses supply only the
 * row text through getName. The choice lives in selectedPosition: a tap moves it and rebinds the
 * old and new rows, which recolours both. Subclasses read the chosen item through selectedItem.
 */
package com.gm.grasp.selfshop.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gm.grasp.selfshop.R

/**
 * A one-line list of devices in which a tap selects one row; the device dialogs read the selection
 * on confirm. Nothing is selected at first.
 */
abstract class DeviceSelectAdapter<T>(protected val dataList: ArrayList<T>) :
    RecyclerView.Adapter<DeviceSelectAdapter.ViewHolder>() {

    /**
     * -1 means no row is chosen; any row whose position differs from this is drawn white.
     */
    protected var selectedPosition = -1

    abstract fun getName(item: T): String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false))
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvDeviceName.text = getName(dataList[position])
        val selected = position == selectedPosition
        holder.tvDeviceName.setBackgroundColor(if (selected) Color.parseColor("#FF6A00") else Color.WHITE)
        holder.tvDeviceName.setTextColor(if (selected) Color.WHITE else Color.parseColor("#333333"))
        holder.itemView.setOnClickListener {
            val old = selectedPosition
            // Reads the holder's current position at click time, not the position it was bound at,
            // so the right row is chosen after inserts.
            selectedPosition = holder.adapterPosition
            // Rebinding the old row removes its highlight; this is skipped when nothing was
            // selected.
            if (old >= 0) notifyItemChanged(old)
            notifyItemChanged(selectedPosition)
        }
    }

    /**
     * getOrNull gives null for -1 or an index past the end, for example after the list shrinks.
     */
    protected fun selectedItem(): T? = dataList.getOrNull(selectedPosition)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDeviceName: TextView = itemView.findViewById(R.id.tvDeviceName)
    }
}
