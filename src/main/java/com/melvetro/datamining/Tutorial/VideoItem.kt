/*
 * Holds the title and thumbnail URL for one video row.
 */
package com.melvetro.datamining.Tutorial

class VideoItem(val title: String, val thumbnailUrl: String)
