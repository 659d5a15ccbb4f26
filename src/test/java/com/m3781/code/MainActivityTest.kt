/*
 * Robolectric tests that launch MainActivity and find each chord's button by a view id named after
 * the chord. They check that every button is labelled with its chord. They check that each tap
 * starts a player on a raw sound named after the lowercased chord, and that each player is
 * released once its 500 ms play time passes. They check that a bottom-gravity ad holder is the
 * last child of the content frame.
 */
package com.m3781.code

import android.os.Looper
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val chords = listOf("C", "F", "G", "A", "E", "D", "B", "Db", "Eb", "Gb", "Ab", "Bb")
        .flatMap { root -> listOf("", "m", "7", "sus4", "dim").map { root + it } }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Looks up the id by resource name, so view ids must match the chord text exactly, including
     * case; an unknown name gives id 0.
     */
    private fun MainActivity.button(chord: String) =
        findViewById<Button>(resources.getIdentifier(chord, "id", packageName))

    @Test
    fun showsSixtyLabelledChordButtons() {
        val activity = launch()
        chords.forEach { assertEquals(it, activity.button(it).text.toString()) }
    }

    @Test
    fun eachButtonStartsItsOwnChordAndTapsOverlapThenReleases() {
        // Every media source reports a 500 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        val played = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> played.add(shadow) }
        val activity = launch()
        chords.forEach { activity.button(it).performClick() }
        // Each click must create exactly one player, in click order, for the raw resource named
        // after the lowercased chord, e.g. "Dbsus4" plays dbsus4.
        assertEquals(chords.map { it.lowercase() }, played.map { activity.resources.getResourceEntryName(it.sourceResId) })
        // All 60 players are started together, so a new tap does not stop an earlier chord.
        played.forEach { assertEquals(ShadowMediaPlayer.State.STARTED, it.state) }
        // Advancing the main looper 500 ms lets each player finish; END means it was released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        played.forEach { assertEquals(ShadowMediaPlayer.State.END, it.state) }
        val header = ByteArray(4)
        activity.resources.openRawResource(R.raw.dbsus4).use { it.read(header) }
        assertEquals("RIFF", String(header))
    }

    @Test
    fun adSitsAlongTheBottomOverTheChords() {
        val activity = launch()
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        // The holder must be the content frame's last child so it draws over the chord layout.
        val holder = content.getChildAt(content.childCount - 1) as FrameLayout
        assertEquals(Gravity.BOTTOM, (holder.layoutParams as FrameLayout.LayoutParams).gravity)
        assertEquals("AD", (holder.getChildAt(0) as TextView).text.toString())
    }
}
