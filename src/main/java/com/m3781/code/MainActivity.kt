/*
 * Builds a screen that shows a bottom-anchored inline ad from ImobileSdkAd and gives each button
 * in activity_main its own sound. All setup happens once in onCreate. The layout is inflated first
 * so that findViewById can resolve the buttons. Then the ad spot is registered, started and
 * attached to a container of its own, and 60 click listeners are installed. Each listener builds a
 * fresh MediaPlayer for one raw resource, starts it and lets it release itself when it finishes,
 * so no player is kept in a field and taps share no state.
 */
package com.m3781.code

import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import jp.co.imobile.sdkads.android.ImobileSdkAd

/**
 * Holds no playback state between taps; the only properties are the three ad IDs, which are read
 * in onCreate and passed unchanged to the ad SDK.
 */
class MainActivity : AppCompatActivity() {

    // アイモバイル, インライン広告用
    val IMOBILE_BANNER_PID = "YOUR_PUBLISHER_ID"
    /**
     * These are val instance properties, not constants, so a new copy exists for each activity
     * instance; the publisher and media IDs are used only in the registration call.
     */
    val IMOBILE_BANNER_MID = "YOUR_MEDIA_ID"
    /**
     * Of the three IDs, only the spot ID is passed on after registration, so it must stay the same
     * string in all three SDK calls below.
     */
    val IMOBILE_BANNER_SID = "YOUR_SPOT_ID"

    /**
     * Runs the whole setup each time the activity is created; savedInstanceState is only forwarded
     * to super and nothing is restored from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so that AppCompatActivity can set up its window before
        // setContentView inflates the layout.
        super.onCreate(savedInstanceState)
        // The layout has to be set before any findViewById below; without it each lookup returns
        // null and the chained setOnClickListener would throw.
        setContentView(R.layout.activity_main)

        // アイモバイル, インライン広告
        // The spot is registered before start and showAd are called, because both of those refer
        // to it only by its ID.
        ImobileSdkAd.registerSpotInline(this, IMOBILE_BANNER_PID, IMOBILE_BANNER_MID, IMOBILE_BANNER_SID);
        // start receives only the spot ID and is called after registerSpotInline and before
        // showAd, so the spot is registered before the SDK is asked to run it.
        ImobileSdkAd.start(IMOBILE_BANNER_SID);
        // A separate FrameLayout holds the ad instead of a view from activity_main, so the ad is
        // placed in code over the inflated content rather than inside the XML layout.
        val adLayout = FrameLayout(this);
        // WRAP_CONTENT in both directions sizes the container to whatever ad view the SDK puts
        // inside it, so it takes up no more of the screen than the ad itself.
        val layoutParam = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
        // The activity's content root is a FrameLayout, so it honours this gravity; BOTTOM pins
        // the container to the lower edge, and with no horizontal bit set it sits at the left
        // side.
        layoutParam.gravity = Gravity.BOTTOM
        // addContentView adds the container after the inflated layout, so it is drawn above the
        // buttons rather than replacing them.
        addContentView(adLayout, layoutParam)
        // showAd receives the activity and the container; the ad view goes into adLayout, which
        // then takes its size from the WRAP_CONTENT params above.
        ImobileSdkAd.showAd(this, IMOBILE_BANNER_SID, adLayout);

        // Every handler below has this shape, and the button ID and the raw resource differ only
        // in letter case, so R.id.C plays R.raw.c and R.id.Dbsus4 plays R.raw.dbsus4; the local
        // variable's name has no meaning outside its own handler.
        findViewById<Button>(R.id.C).setOnClickListener {
            // A new player is created on every tap, so chords that are tapped quickly overlap
            // instead of cutting each other off. MediaPlayer.create returns null when the resource
            // cannot be prepared. Assigning that to the non-null MediaPlayer type throws a
            // NullPointerException inside the click handler. Each player releases itself when its
            // chord ends, so repeated taps do not use up the native players.
            val c: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.c)
            // The listener receives the finished player as it, so the lambda frees exactly the
            // instance it was set on without capturing the local variable.
            c.setOnCompletionListener { it.release() }
            // MediaPlayer.create returns a player that is already prepared, so start can be called
            // at once with no prepare step.
            c.start()
        }

        // Cm, C7, Csus4 and Cdim repeat the C handler step for step and change only the button ID
        // and the raw file.
        findViewById<Button>(R.id.Cm).setOnClickListener {
            // applicationContext is used only to open the raw resource here; the player is bound
            // to the application's context rather than to this activity instance.
            val c: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.cm)
            c.setOnCompletionListener { it.release() }
            c.start()
        }

        findViewById<Button>(R.id.C7).setOnClickListener {
            val c: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.c7)
            c.setOnCompletionListener { it.release() }
            c.start()
        }

        findViewById<Button>(R.id.Csus4).setOnClickListener {
            val c: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.csus4)
            c.setOnCompletionListener { it.release() }
            c.start()
        }

        findViewById<Button>(R.id.Cdim).setOnClickListener {
            val c: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.cdim)
            c.setOnCompletionListener { it.release() }
            c.start()
        }

        // The F group uses the same pattern, and each tap still makes its own player, so tapping F
        // and then Fm plays both sounds together until each one ends.
        findViewById<Button>(R.id.F).setOnClickListener {
            val f: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.f)
            f.setOnCompletionListener { it.release() }
            f.start()
        }

        findViewById<Button>(R.id.Fm).setOnClickListener {
            val fm: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.fm)
            fm.setOnCompletionListener { it.release() }
            fm.start()
        }

        findViewById<Button>(R.id.F7).setOnClickListener {
            val f7: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.f7)
            f7.setOnCompletionListener { it.release() }
            f7.start()
        }

        findViewById<Button>(R.id.Fsus4).setOnClickListener {
            val f: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.fsus4)
            f.setOnCompletionListener { it.release() }
            f.start()
        }

        findViewById<Button>(R.id.Fdim).setOnClickListener {
            val f: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.fdim)
            f.setOnCompletionListener { it.release() }
            f.start()
        }

        // R.raw.g and the other resource names are constants generated at build time, so a raw
        // file that does not exist fails the build rather than failing on a tap.
        findViewById<Button>(R.id.G).setOnClickListener {
            val g: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.g)
            g.setOnCompletionListener { it.release() }
            g.start()
        }

        findViewById<Button>(R.id.Gm).setOnClickListener {
            val g: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.gm)
            g.setOnCompletionListener { it.release() }
            g.start()
        }

        findViewById<Button>(R.id.G7).setOnClickListener {
            val g: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.g7)
            g.setOnCompletionListener { it.release() }
            g.start()
        }

        findViewById<Button>(R.id.Gsus4).setOnClickListener {
            val g: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.gsus4)
            g.setOnCompletionListener { it.release() }
            g.start()
        }

        findViewById<Button>(R.id.Gdim).setOnClickListener {
            val g: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.gdim)
            g.setOnCompletionListener { it.release() }
            g.start()
        }

        // Nothing in any of the 60 handlers sets volume, looping or audio attributes, so each
        // player runs with MediaPlayer defaults and plays its clip once.
        findViewById<Button>(R.id.A).setOnClickListener {
            val a: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.a)
            a.setOnCompletionListener { it.release() }
            a.start()
        }

        findViewById<Button>(R.id.Am).setOnClickListener {
            val a: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.am)
            a.setOnCompletionListener { it.release() }
            a.start()
        }

        findViewById<Button>(R.id.A7).setOnClickListener {
            val a: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.a7)
            a.setOnCompletionListener { it.release() }
            a.start()
        }

        findViewById<Button>(R.id.Asus4).setOnClickListener {
            val a: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.asus4)
            a.setOnCompletionListener { it.release() }
            a.start()
        }

        findViewById<Button>(R.id.Adim).setOnClickListener {
            val a: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.adim)
            a.setOnCompletionListener { it.release() }
            a.start()
        }

        // Each button is looked up once, during onCreate, not on every tap; a click only creates,
        // starts and later releases a player.
        findViewById<Button>(R.id.E).setOnClickListener {
            val e: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.e)
            e.setOnCompletionListener { it.release() }
            e.start()
        }

        findViewById<Button>(R.id.Em).setOnClickListener {
            val e: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.em)
            e.setOnCompletionListener { it.release() }
            e.start()
        }

        findViewById<Button>(R.id.E7).setOnClickListener {
            val e: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.e7)
            e.setOnCompletionListener { it.release() }
            e.start()
        }

        findViewById<Button>(R.id.Esus4).setOnClickListener {
            val e: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.esus4)
            e.setOnCompletionListener { it.release() }
            e.start()
        }

        findViewById<Button>(R.id.Edim).setOnClickListener {
            val e: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.edim)
            e.setOnCompletionListener { it.release() }
            e.start()
        }

        // The number of players at once has no limit: five quick taps on D start five players, and
        // each is released on its own when its clip finishes.
        findViewById<Button>(R.id.D).setOnClickListener {
            val d: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.d)
            d.setOnCompletionListener { it.release() }
            d.start()
        }

        findViewById<Button>(R.id.Dm).setOnClickListener {
            val d: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.dm)
            d.setOnCompletionListener { it.release() }
            d.start()
        }

        findViewById<Button>(R.id.D7).setOnClickListener {
            val d: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.d7)
            d.setOnCompletionListener { it.release() }
            d.start()
        }

        findViewById<Button>(R.id.Dsus4).setOnClickListener {
            val d: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.dsus4)
            d.setOnCompletionListener { it.release() }
            d.start()
        }

        findViewById<Button>(R.id.Ddim).setOnClickListener {
            val d: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.ddim)
            d.setOnCompletionListener { it.release() }
            d.start()
        }

        // Each button ID gets a listener exactly once in this method, so no handler replaces
        // another and the order of the groups does not change behaviour.
        findViewById<Button>(R.id.B).setOnClickListener {
            val b: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.b)
            b.setOnCompletionListener { it.release() }
            b.start()
        }

        findViewById<Button>(R.id.Bm).setOnClickListener {
            val b: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.bm)
            b.setOnCompletionListener { it.release() }
            b.start()
        }

        findViewById<Button>(R.id.B7).setOnClickListener {
            val b: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.b7)
            b.setOnCompletionListener { it.release() }
            b.start()
        }

        findViewById<Button>(R.id.Bsus4).setOnClickListener {
            val b: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.bsus4)
            b.setOnCompletionListener { it.release() }
            b.start()
        }

        findViewById<Button>(R.id.Bdim).setOnClickListener {
            val b: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.bdim)
            b.setOnCompletionListener { it.release() }
            b.start()
        }

        // The remaining groups use two-letter roots (Db, Eb, Gb, Ab, Bb) with the same lowercase
        // mapping, for example R.id.Dbm to R.raw.dbm.
        findViewById<Button>(R.id.Db).setOnClickListener {
            val db: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.db)
            db.setOnCompletionListener { it.release() }
            db.start()
        }

        findViewById<Button>(R.id.Dbm).setOnClickListener {
            val db: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.dbm)
            db.setOnCompletionListener { it.release() }
            db.start()
        }

        findViewById<Button>(R.id.Db7).setOnClickListener {
            val db: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.db7)
            db.setOnCompletionListener { it.release() }
            db.start()
        }

        findViewById<Button>(R.id.Dbsus4).setOnClickListener {
            val db: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.dbsus4)
            db.setOnCompletionListener { it.release() }
            db.start()
        }

        findViewById<Button>(R.id.Dbdim).setOnClickListener {
            val db: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.dbdim)
            db.setOnCompletionListener { it.release() }
            db.start()
        }

        // start returns as soon as playback begins and the sound keeps running in the background,
        // so the click handler ends at once instead of holding the main thread for the length of
        // the clip.
        findViewById<Button>(R.id.Eb).setOnClickListener {
            val eb: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.eb)
            eb.setOnCompletionListener { it.release() }
            eb.start()
        }

        findViewById<Button>(R.id.Ebm).setOnClickListener {
            val eb: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.ebm)
            eb.setOnCompletionListener { it.release() }
            eb.start()
        }

        findViewById<Button>(R.id.Eb7).setOnClickListener {
            val eb: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.eb7)
            eb.setOnCompletionListener { it.release() }
            eb.start()
        }

        findViewById<Button>(R.id.Ebsus4).setOnClickListener {
            val eb: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.ebsus4)
            eb.setOnCompletionListener { it.release() }
            eb.start()
        }

        findViewById<Button>(R.id.Ebdim).setOnClickListener {
            val eb: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.ebdim)
            eb.setOnCompletionListener { it.release() }
            eb.start()
        }

        // A released player cannot be started again, which is why every tap builds a new instance
        // instead of keeping one player per button.
        findViewById<Button>(R.id.Gb).setOnClickListener {
            val gb: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.gb)
            gb.setOnCompletionListener { it.release() }
            gb.start()
        }

        findViewById<Button>(R.id.Gbm).setOnClickListener {
            val gb: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.gbm)
            gb.setOnCompletionListener { it.release() }
            gb.start()
        }

        findViewById<Button>(R.id.Gb7).setOnClickListener {
            val gb: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.gb7)
            gb.setOnCompletionListener { it.release() }
            gb.start()
        }

        findViewById<Button>(R.id.Gbsus4).setOnClickListener {
            val gb: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.gbsus4)
            gb.setOnCompletionListener { it.release() }
            gb.start()
        }

        findViewById<Button>(R.id.Gbdim).setOnClickListener {
            val gb: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.gbdim)
            gb.setOnCompletionListener { it.release() }
            gb.start()
        }

        // Each root has five handlers in the same order: the plain root, then m, 7, sus4 and dim.
        findViewById<Button>(R.id.Ab).setOnClickListener {
            val ab: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.ab)
            ab.setOnCompletionListener { it.release() }
            ab.start()
        }

        findViewById<Button>(R.id.Abm).setOnClickListener {
            val ab: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.abm)
            ab.setOnCompletionListener { it.release() }
            ab.start()
        }

        findViewById<Button>(R.id.Ab7).setOnClickListener {
            val ab: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.ab7)
            ab.setOnCompletionListener { it.release() }
            ab.start()
        }

        findViewById<Button>(R.id.Absus4).setOnClickListener {
            val ab: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.absus4)
            ab.setOnCompletionListener { it.release() }
            ab.start()
        }

        findViewById<Button>(R.id.Abdim).setOnClickListener {
            val ab: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.abdim)
            ab.setOnCompletionListener { it.release() }
            ab.start()
        }

        findViewById<Button>(R.id.Bb).setOnClickListener {
            val bb: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.bb)
            bb.setOnCompletionListener { it.release() }
            bb.start()
        }

        findViewById<Button>(R.id.Bbm).setOnClickListener {
            val bb: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.bbm)
            bb.setOnCompletionListener { it.release() }
            bb.start()
        }

        findViewById<Button>(R.id.Bb7).setOnClickListener {
            val bb: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.bb7)
            bb.setOnCompletionListener { it.release() }
            bb.start()
        }

        findViewById<Button>(R.id.Bbsus4).setOnClickListener {
            val bb: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.bbsus4)
            bb.setOnCompletionListener { it.release() }
            bb.start()
        }

        // This is the last handler; once it is set, onCreate returns with the ad attached and all
        // 60 listeners in place, and nothing else runs until a button is tapped.
        findViewById<Button>(R.id.Bbdim).setOnClickListener {
            val bb: MediaPlayer = MediaPlayer.create(applicationContext, R.raw.bbdim)
            bb.setOnCompletionListener { it.release() }
            bb.start()
        }
    }
}
