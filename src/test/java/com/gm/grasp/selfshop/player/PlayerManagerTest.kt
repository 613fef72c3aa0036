/*
 * Checks how PlayerManager turns a paid amount into a queue of raw sound resources, and then plays
 * that queue. queued() reaches the private sourceBufferList by reflection, clears it, calls
 * playGraspPay and copies what was added, so each assertion sees only the sounds for that one
 * amount. The second test polls the private player, advancing the main looper, until playback has
 * ended.
 */
package com.gm.grasp.selfshop.player

import android.os.Looper
import com.gm.grasp.selfshop.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.LinkedList

@RunWith(RobolectricTestRunner::class)
class PlayerManagerTest {

    @Suppress("UNCHECKED_CAST")
    private fun queued(money: Double): List<Int> {
        // PlayerManager is a Kotlin object, so the field is read from that single instance.
        val field = PlayerManager::class.java.getDeclaredField("sourceBufferList").apply { isAccessible = true }
        val queue = field.get(PlayerManager) as LinkedList<Int>
        queue.clear()
        PlayerManager.playGraspPay(money)
        return ArrayList(queue)
    }

    @Test
    fun theAmountIsSpokenDigitByDigitWithItsUnits() {
        assertEquals(listOf(R.raw.grasppay, R.raw.shi, R.raw.sound_2, R.raw.dot, R.raw.sound_5, R.raw.yuan), queued(12.50))
        // Zeros inside the number are read once, trailing ones not at all.
        assertEquals(listOf(R.raw.grasppay, R.raw.sound_1, R.raw.qian, R.raw.sound_0, R.raw.sound_5, R.raw.yuan), queued(1005.0))
        assertEquals(listOf(R.raw.grasppay, R.raw.sound_3, R.raw.wan, R.raw.yuan), queued(30000.0))
        // An amount of zero queues nothing at all, not even the opening grasppay sound.
        assertEquals(emptyList<Int>(), queued(0.0))
    }

    @Test
    fun theQueuedSoundsArePlayedInOneSequenceToTheEnd() {
        val player = PlayerManager::class.java.getDeclaredField("mSimplePlayer").apply { isAccessible = true }
            .get(PlayerManager) as SimpleExoPlayer
        PlayerManager.playGraspPay(12.50)
        val end = System.currentTimeMillis() + 30000
        while (player.currentTimeline.windowCount == 0 || player.playbackState != Player.STATE_ENDED) {
            if (System.currentTimeMillis() > end) throw AssertionError("state ${player.playbackState}, error ${player.playerError}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        // Six windows match the six sounds queued for 12.50, and ending on index 5 means playback
        // reached the last of them.
        assertEquals(6, player.currentTimeline.windowCount)
        assertEquals(5, player.currentWindowIndex)
    }
}
