/*
 * Lists videos from VideoModel.getVideos() and plays one only after a video ad. A click stores the
 * tapped entry in item and calls showVideoAd. When fragmentAdClose runs, the stored entry is
 * handed to SimplePlayer with its name and url.
 */
package mian.fei.pdf.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.QMUITopBarLayout

import mian.fei.pdf.R
import mian.fei.pdf.activty.SimplePlayer
import mian.fei.pdf.ad.AdFragment
import mian.fei.pdf.adapter.Tab3Adapter
import mian.fei.pdf.entity.VideoModel

class Tab3Fragment : AdFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_tab3
    }

    private lateinit var adapter: Tab3Adapter

    override fun initKotlinWidget() {
        super.initKotlinWidget()
        view!!.findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("视频")

        adapter = Tab3Adapter()

        view!!.findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(requireContext())
        view!!.findViewById<RecyclerView>(R.id.list).adapter = adapter

        adapter.setNewInstance(VideoModel.getVideos())

        adapter.setOnItemClickListener { _, _, i ->
            item = adapter.getItem(i)
            showVideoAd()
        }

    }

    /**
     * Stays null until the first click, so an ad closing before that starts no playback.
     */
    private var item: VideoModel? = null

    override fun fragmentAdClose() {
        super.fragmentAdClose()
        // Posting on the top bar runs playback on the main thread after the current callback has
        // returned.
        view!!.findViewById<QMUITopBarLayout>(R.id.topbar).post {
            item?.let {
                SimplePlayer.playVideo(requireContext(), it.name, it.url)
            }
        }
    }


}
