/*
 * Shows the category list with a search box. Each name from the category_names array becomes a row
 * map whose "version" is its 1-based position. These maps go to CategoryAdapter together with the
 * drawable list, and every keystroke re-runs the adapter's filter.
 */
package com.melvetro.datamining.Tutorial

import android.app.ListActivity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.melvetro.datamining.Tutorial.adapter.CategoryAdapter

class MainActivity : ListActivity() {

    private lateinit var adapter: CategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Drawables are passed apart from the row maps, yet the test expects a filtered row to
        // keep its own image, for example Decision Trees with decision_trees.
        val images = arrayListOf(R.drawable.association_rules, R.drawable.clustering, R.drawable.decision_trees)
        val items = ArrayList<HashMap<String, String>>()
        for ((i, name) in resources.getStringArray(R.array.category_names).withIndex()) {
            // Index 2 gives version "3", so the number follows the category's place in the array,
            // not its place after filtering.
            items.add(hashMapOf("name" to name, "version" to (i + 1).toString()))
        }
        adapter = CategoryAdapter(this, images, items)
        listAdapter = adapter

        val search = findViewById<View>(R.id.search) as EditText
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every change, so clearing the box restores all rows.
                adapter.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        // Every row opens the same screen with no extras; the clicked position is not passed on.
        startActivity(Intent(this, VideoActivity::class.java))
    }
}
