/*
 * Shows product rows in a RecyclerView, backed by a mutable list that it edits in place. Each bind
 * formats name, unit price, quantity and line total, and shows a struck-through original price
 * only when that option is on and the price differs. Add, reduce and delete taps send the row
 * position to a ProductQtyChangeListener; taps before setMListener is called do nothing.
 * refreshDataList and addData change the list and redraw every row.
 */
package com.gm.grasp.selfshop.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.db.entity.DbScProduct
import com.gm.grasp.selfshop.utils.getSubNumber

/**
 * @describe 产品列表适配器
 *
 */
class ProductItemAdapter(
    var dataList: MutableList<DbScProduct>,
    private val isShowProductOriginPrice: Boolean,
) : RecyclerView.Adapter<ProductItemAdapter.ViewHolder>() {
    /**
     * Stays unset until setMListener is called, so each click handler checks isInitialized before
     * using it.
     */
    private lateinit var mListener: ProductQtyChangeListener
    fun setMListener(mListener: ProductQtyChangeListener) { this.mListener = mListener }

    /**
     * 创建ViewHolder
     * @param parent ViewGroup 宿主视图
     * @param viewType Int 条目类型
     * @return ViewHolder 子条目ViewHolder类
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.tvProductName.text = item.productName
        // Built as "¥" + formatted final price + "/" + unit name, e.g. price 12.5 with unit "kg"
        // gives "¥" + getSubNumber output + "/kg".
        holder.tvPrice.text = "¥" + item.finalPrice.getSubNumber() + "/" + item.standardName
        holder.tvCount.text = item.qty.getSubNumber()
        holder.tvTotal.text = "¥" + item.finalTotal.getSubNumber()
        // The original price is shown only when the flag is on and it differs from the final
        // price; it is printed unformatted, not through getSubNumber.
        if (isShowProductOriginPrice && item.originalPrice != item.finalPrice) {
            holder.tvOriginPrice.visibility = View.VISIBLE
            holder.tvOriginPrice.text = "原价:¥" + item.originalPrice + "/" + item.standardName
            // Assigning paintFlags replaces all earlier flags with strike-through only.
            holder.tvOriginPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Hiding is needed because recycled holders may still show the original-price line
            // from a row bound earlier.
            holder.tvOriginPrice.visibility = View.GONE
        }
        // Each listener captures the position given at bind time, and that index is what the
        // callback receives.
        holder.tvAdd.setOnClickListener {
            if (::mListener.isInitialized) {
                mListener.addProduct(position)
            }
        }
        holder.tvReduce.setOnClickListener {
            if (::mListener.isInitialized) {
                mListener.reduceProduct(position)
            }
        }

        holder.imgDelete.setOnClickListener {
            if (::mListener.isInitialized) {
                mListener.deleteProduct(position)
            }
        }
    }

    /**
     * Clears and refills the same list object given to the constructor, so anything else holding
     * that list sees the change.
     */
    fun refreshDataList(list:List<DbScProduct>){
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(data: DbScProduct) {
        dataList.add(data)
        notifyDataSetChanged()
    }


    /**
     * 内部ViewHolder类
     * @property tvProductName TextView
     * @property tvPrice TextView
     * @property tvCount TextView
     * @property tvReduce TextView
     * @property tvAdd TextView
     * @property tvTotal TextView
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvProductName: TextView = itemView.findViewById(R.id.tvProductName)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvCount: TextView = itemView.findViewById(R.id.tvCount)
        val tvReduce: TextView = itemView.findViewById(R.id.tvReduce)
        val tvAdd: TextView = itemView.findViewById(R.id.tvAdd)
        val tvTotal: TextView = itemView.findViewById(R.id.tvTotal)
        val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)
        val tvOriginPrice: TextView = itemView.findViewById(R.id.tvOriginPrice)
    }

    /**
     * Every position it receives is an index into dataList at the time the row was bound.
     */
    interface ProductQtyChangeListener {
        fun addProduct(position: Int)

        fun reduceProduct(position: Int)

        /**
         * 删除产品
         * @param position Int
         */
        fun deleteProduct(position: Int)
    }
}
