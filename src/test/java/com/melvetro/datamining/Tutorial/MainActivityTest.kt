/*
 * Robolectric tests that drive MainActivity through its real widgets. One types into the search
 * box and checks the remaining row's title, number and drawable. The other clicks a row, builds
 * VideoActivity from the captured intent, and waits for the first thumbnail to appear.
 */
package com.melvetro.datamining.Tutorial

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Reads the TextView with the given id in a row as a plain string.
     */
    private fun text(row: View, id: Int) = (row.findViewById<View>(id) as TextView).text.toString()

    @Test
    fun searchFiltersCategoriesAndKeepsTheirImages() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val search = activity.findViewById<View>(R.id.search) as EditText

        // An uppercase query is expected to match "Decision Trees", so the filter must ignore
        // case.
        search.setText("TREE")
        assertEquals(1, activity.listAdapter.count)
        val row = activity.listAdapter.getView(0, null, activity.listView)
        assertEquals("Decision Trees", text(row, R.id.txtTitle))
        assertEquals("3", text(row, R.id.txtNumber))
        val image = (row.findViewById<View>(R.id.imageView_flag) as ImageView).drawable
        // Compares resource ids, proving the image moved with its category to position 0 rather
        // than staying with the first drawable.
        assertEquals(R.drawable.decision_trees, shadowOf(image).createdFromResId)

        search.setText("")
        assertEquals(3, activity.listAdapter.count)
    }

    @Test
    fun tappingACategoryOpensVideosWithThumbnails() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main.listView).performItemClick(0)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, intent.component!!.className)

        // Building from the captured intent follows the same path a real tap takes.
        val videos = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        val row = videos.listAdapter.getView(0, null, videos.listView)
        assertEquals("What is Data Mining?", text(row, R.id.textViewTitle))
        val thumbnail = row.findViewById<View>(R.id.imageThumbnail) as ImageView
        // The thumbnail loads asynchronously. This polls up to 50 times, sleeping 100 ms of real
        // time and advancing the main looper 500 ms each round, so it waits about 5 s before the
        // assertion fails.
        for (i in 0 until 50) {
            if (thumbnail.drawable != null) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        assertNotNull(thumbnail.drawable)
    }
}
