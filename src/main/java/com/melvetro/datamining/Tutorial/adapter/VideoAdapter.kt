/*
 * Shows a list of VideoItem objects as rows, each with a title and a thumbnail loaded from its
 * URL. The list is kept as given, and position indexes it for count, item and row. getView
 * inflates a row only when no recycled one is offered, and otherwise reuses the ViewHolder kept in
 * its tag.
 */
package com.melvetro.datamining.Tutorial.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.melvetro.datamining.Tutorial.R
import com.melvetro.datamining.Tutorial.VideoItem

internal class VideoAdapter(private val context: Context, videoYouTubeList: List<VideoItem>) : BaseAdapter() {


    /**
     * Held without copying, and nothing here calls notifyDataSetChanged, so later changes to this
     * list are not signalled to the view.
     */
    private val videos: List<VideoItem>
    private val inflater: LayoutInflater

    init {
        this.videos = videoYouTubeList
        this.inflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return videos.size
    }

    override fun getItem(i: Int): Any {
        return videos[i]
    }

    override fun getItemId(i: Int): Long {
        // The id is simply the position.
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {

        var view = view
        val viewHolder: ViewHolder

        if (view == null) {
            // The row is inflated with no parent, so its root layout attributes are not resolved
            // against the list.
            view = inflater.inflate(R.layout.row_youtube_video, null)

            viewHolder = ViewHolder()
            viewHolder.titleView = view!!.findViewById<View>(R.id.textViewTitle) as TextView
            viewHolder.thumbnailView = view.findViewById<View>(R.id.imageThumbnail) as ImageView

            view.tag = viewHolder
        }
        else {
            // A recycled row keeps its holder, and the title and thumbnail below overwrite the
            // previous video's content.
            viewHolder = view.tag as ViewHolder
        }

        val video = videos[i]

        viewHolder.titleView!!.text = video.title

        // Loads the thumbnail image into the row
        Picasso.with(context).load(video.thumbnailUrl).into(viewHolder.thumbnailView)

        return view
    }

    private class ViewHolder {

        internal var titleView: TextView? = null
        internal var thumbnailView: ImageView? = null
    }


}
