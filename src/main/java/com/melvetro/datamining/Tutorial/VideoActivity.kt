/*
 * Lists the videos by pairing two resource string arrays index by index into VideoItem objects for
 * VideoAdapter.
 */
package com.melvetro.datamining.Tutorial

import android.app.ListActivity
import android.os.Bundle
import com.melvetro.datamining.Tutorial.adapter.VideoAdapter

class VideoActivity : ListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val titles = resources.getStringArray(R.array.video_titles)
        val thumbnailUrls = resources.getStringArray(R.array.video_thumbnail_urls)
        // The URL array must be at least as long as the titles array, or indexing throws; extra
        // URLs are ignored.
        listAdapter = VideoAdapter(this, titles.indices.map { VideoItem(titles[it], thumbnailUrls[it]) })
    }
}
