/*
 * Turns two parallel lists, image resource ids and string maps, into rows of a list view and
 * narrows them by a name search. The lists passed in become the live data that getCount, getItem
 * and getView read, while copies taken at construction serve as the unfiltered source. filter
 * clears and refills those same live lists, so a caller still holding them sees the change.
 * getView recycles rows through a ViewHolder stored in each view's tag.
 */
package com.melvetro.datamining.Tutorial.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.melvetro.datamining.Tutorial.R
import java.util.Locale

class CategoryAdapter internal constructor(private var context: Context, images: ArrayList<Int>, items: ArrayList<HashMap<String, String>>) : BaseAdapter() {

    private var images: ArrayList<Int> = images
    private var items: ArrayList<HashMap<String, String>> = items
    /**
     * Copies are taken once, so entries added to the passed lists later never come back after a
     * filter.
     */
    private var originalImages: ArrayList<Int> = ArrayList(images)
    private var originalItems: ArrayList<HashMap<String, String>> = ArrayList(items)

    internal class ViewHolder {
        var imageView: ImageView? = null
        var titleView: TextView? = null
        var numberView: TextView? = null
    }

    // An empty query restores every entry; otherwise only entries whose name contains the query are kept.
    fun filter(charText: String?) {
        // A null query throws here. Query and names are both lowercased, so "Ta" matches "Data".
        val charText = charText!!.toLowerCase(Locale.getDefault())
        this.images.clear()
        this.items.clear()
        if (charText.isEmpty()) {
            this.images.addAll(this.originalImages)
            this.items.addAll(this.originalItems)
        } else {
            // One index reads both original lists, which keeps each image paired with its item.
            // Both lists must therefore be the same length.
            for (i in 0..this.originalItems.size - 1) {
                // An entry without a "name" key throws on this line.
                if (this.originalItems.get(i)["name"]!!.toLowerCase(Locale.getDefault()).contains(charText)) {
                    this.images.add(this.originalImages.get(i))
                    this.items.add(this.originalItems.get(i))
                }
            }
        }
        // Tells the list to re-query getCount and redraw with the narrowed data.
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0.
        return 0
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        var convertView = view
        val holder: ViewHolder

        if (convertView == null) {
            // The context must be an Activity, or this cast throws.
            val inflater = (context as Activity).layoutInflater!!
            convertView = inflater.inflate(R.layout.list_item_row, parent, false)

            holder = ViewHolder()
            holder.imageView = convertView!!.findViewById<View>(R.id.imageView_flag) as ImageView
            holder.titleView = convertView.findViewById<View>(R.id.txtTitle) as TextView
            holder.numberView = convertView.findViewById<View>(R.id.txtNumber) as TextView

            // Storing the holder lets a recycled row skip the findViewById lookups.
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        val item = items[position]

        holder.imageView!!.setImageResource(images[position])

        holder.titleView!!.text = item["name"]
        // A map lacking "version" leaves this field empty.
        holder.numberView!!.text = item["version"]

        return convertView
    }

}
