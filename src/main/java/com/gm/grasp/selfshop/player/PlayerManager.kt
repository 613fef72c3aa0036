/*
 * Queues sound resource ids and plays them in order through one ExoPlayer, used to announce
 * amounts aloud. Callers append ids with addSource or playGraspPay. A two-second timer on the main
 * thread drains the whole queue whenever the player has ended or is idle, and hands the batch to
 * playSoundList, which chains the raw resources into one concatenated media source. The player and
 * the timer are created once, when the object is first used; release() stops both, and nothing
 * recreates them.
 */
package com.gm.grasp.selfshop.player

import android.text.TextUtils
import com.gm.grasp.selfshop.PosApp
import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.utils.sendCrashReport
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.tencent.bugly.crashreport.BuglyLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.LinkedList
import java.util.concurrent.TimeUnit

object PlayerManager : Player.EventListener {
    private val context = PosApp.app//必须要用applicationContext,不能用 this


    /**
     * 播放音频 sourceBufferList中添加音频文件id, 定时任务在播放器空闲时取出并调用 playSoundList() 播放
     */
    private val sourceBufferList = LinkedList<Int>()

    /**
     * Built once in init and never replaced; release() frees it for good.
     */
    private lateinit var mSimplePlayer: SimpleExoPlayer
    /**
     * Subscription of the polling timer, kept so that release() can dispose it.
     */
    private var disposable: Disposable? = null

    init {
        // 1. 创建一个默认的 TrackSelector
        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        // 2. 创建播放器
        mSimplePlayer = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()

        // Polls instead of reacting to player events, so a batch queued while a sound plays waits
        // for STATE_ENDED and can start up to about two seconds later. The queue is drained on the
        // main thread, so callers should add to it from there too.
        disposable = Observable.interval(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(l: Long?) {

                    // STATE_IDLE covers the time before the first prepare, so the first batch
                    // starts without waiting for an end event; during buffering or playback the
                    // queue is left alone.
                    if (mSimplePlayer.playbackState == Player.STATE_ENDED
                        || mSimplePlayer.playbackState == Player.STATE_IDLE
                    ) {
                        // Moves every queued id into a fresh list in FIFO order and empties the
                        // shared queue, so the same ids are not played twice.
                        val list = LinkedList<Int>()
                        if (sourceBufferList.isNotEmpty()) {
                            while (sourceBufferList.isNotEmpty()) {
                                list.addLast(sourceBufferList.first)
                                sourceBufferList.removeFirst()
                            }
                        }
                        playSoundList(list)
                    }
                }
            })
    }

    /**
     * Appends to the tail, and duplicates are kept, so adding the same list twice plays it twice;
     * the ids wait for the next idle tick.
     */
    fun addSource(sourceIdList: LinkedList<Int>) {
        sourceBufferList.addAll(sourceIdList)
    }

   /**
    * Drops only ids not yet handed to the player; a batch that is already prepared keeps playing.
    */
   fun clearSource(){
       sourceBufferList.clear()
   }

    fun release() {
        // The timer is stopped first so that no tick reaches the player after it is released.
        disposable?.dispose()
        releasePlayer()
    }

    /**
     * Builds the spoken text from MoneyUtil.readInt of the integer part and appends the Double's
     * own fractional digits. For example, 50.53 gives readInt(50) plus ".53", while 50.0 has money
     * % 1 == 0 and adds nothing. Zero returns at once, and a negative amount never gets decimals
     * because % keeps the sign.
     */
    fun playGraspPay(money: Double) {
        if (money == 0.0) {
            return
        }
        try {
            var rechargeDesc = MoneyUtil.readInt(money.toInt())
            if (money % 1 > 0) {
                val arrayStr = money.toString().split(".")
                if (arrayStr.size == 2) {
                    rechargeDesc += ("." + arrayStr[1])
                }
            }
            // addAll runs only after the text is fully built, so any failure above queues nothing
            // and is only reported.
            sourceBufferList.addAll(getNewSounds(rechargeDesc))
        } catch (e: Exception) {
            e.printStackTrace()
            sendCrashReport(e)
        }
    }

    private fun releasePlayer() {
        BuglyLog.i("PlayerManager", "释放exoPlayer")
        mSimplePlayer.removeListener(this)
        mSimplePlayer.release()
    }


    /**
     * 播放顺序列表 一次循环播放
     */
    internal fun playSoundList(soundList: LinkedList<Int>) {

        // An empty list returns before touching the player, which keeps an idle player idle
        // between empty ticks.
        if (soundList.isEmpty()) {
            return
        }

        val concatenatingMediaSource = ConcatenatingMediaSource()

        for (sound in soundList) {
            // Ids of zero or below are skipped without any attempt to open them.
            if (sound <= 0) {
                continue
            }

            try {
                val uri = RawResourceDataSource.buildRawResourceUri(sound)
                val dataSpec = DataSpec(uri)
                val resource = RawResourceDataSource(context)
                // Opening here makes a missing resource throw inside this try, so only that sound
                // is dropped. The factory then returns this same instance.
                resource.open(dataSpec)
                resource.close()

                val factory = DataSource.Factory {
                    resource
                }

                val extractorsFactory = DefaultExtractorsFactory()

                // Each sound becomes its own progressive source, and the concatenating source
                // plays them back to back in list order.
                val extractorMediaSource = ProgressiveMediaSource.Factory(factory, extractorsFactory).createMediaSource(
                    MediaItem.fromUri(uri)
                )

                // 5. 把处理好的音频加入到队列中去
                concatenatingMediaSource.addMediaSource(extractorMediaSource)
            } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
                // A sound whose resource cannot be opened is only logged, so the rest of the batch
                // still plays.
                e.printStackTrace()
            }

        }
        // 6. 在用Exoplayer播放音频之前还需要最后一步
        // Sets the media source(s) to be played. Both audio and video will be played if the media source is of type MergingMediaSource.
        mSimplePlayer.prepare(concatenatingMediaSource)
        //播放状态
        mSimplePlayer.addListener(this)
        // Whether playback should proceed when Player.getPlaybackState() == STATE_READY.
        mSimplePlayer.playWhenReady = true
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
    }

    /**
     * 把金额文字(如 50.53)转为音频资源id列表
     */
    private fun getNewSounds(msg: String): LinkedList<Int> {
        // Maps each character to a sound, placing the tip sound first and yuan last. Characters
        // other than digits, the dot and the four unit characters add nothing. For example,
        // "50.53" gives grasppay, 5, 0, dot, 5, 3, yuan.
        val soundList = LinkedList<Int>()
        // Empty text yields an empty list, with neither the tip nor the yuan sound, so nothing
        // plays.
        if (TextUtils.isEmpty(msg)) {
            return soundList
        }

        val charArray = msg.toCharArray()

        //播放tips
        soundList.add(R.raw.grasppay)


        for (c in charArray) {
            when (c) {
                '0' -> soundList!!.addLast(R.raw.sound_0)
                '1' -> soundList!!.addLast(R.raw.sound_1)
                '2' -> soundList!!.addLast(R.raw.sound_2)
                '3' -> soundList!!.addLast(R.raw.sound_3)
                '4' -> soundList!!.addLast(R.raw.sound_4)
                '5' -> soundList!!.addLast(R.raw.sound_5)
                '6' -> soundList!!.addLast(R.raw.sound_6)
                '7' -> soundList!!.addLast(R.raw.sound_7)
                '8' -> soundList!!.addLast(R.raw.sound_8)
                '9' -> soundList!!.addLast(R.raw.sound_9)
                '.' -> soundList!!.addLast(R.raw.dot)
                '万' -> soundList!!.addLast(R.raw.wan)
                '仟' -> soundList!!.addLast(R.raw.qian)
                '佰' -> soundList!!.addLast(R.raw.bai)
                '拾' -> soundList!!.addLast(R.raw.shi)
            }
        }
        soundList!!.addLast(R.raw.yuan)
        return soundList!!
    }
}
