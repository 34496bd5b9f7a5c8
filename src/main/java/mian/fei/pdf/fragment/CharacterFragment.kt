/*
 * Shows a cover-flow carousel of constellation images with text fields for the selected entry
 * underneath. The carousel's adapter is built from ConstellationUtils, while the texts come from
 * CharacterModel.getModels(). Both lists are read at the same selected position, so they must
 * match in order and length, or a selection indexes past the data. Every update, including the
 * first one, fills the five text views and then calls loadVacationDialog.
 */
package mian.fei.pdf.fragment

import android.widget.TextView

import com.qmuiteam.qmui.widget.QMUITopBarLayout

import mian.fei.pdf.R
import mian.fei.pdf.ad.AdFragment
import mian.fei.pdf.adapter.CharacterImageAdapter
import mian.fei.pdf.entity.CharacterModel
import mian.fei.pdf.util.ConstellationUtils
import mian.fei.pdf.view.constellation.RecyclerCoverFlow

class CharacterFragment : AdFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_character
    }

    override fun initKotlinWidget() {
        view!!.findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("性格")

        val data = CharacterModel.getModels()
        view!!.findViewById<RecyclerCoverFlow>(R.id.recycler_character).adapter =
            CharacterImageAdapter(ConstellationUtils.getConstellations1())

        view!!.findViewById<RecyclerCoverFlow>(R.id.recycler_character).setOnItemSelectedListener {
            updateInfo(data[it])
        }
        // Fills the texts for the carousel's current position straight away, without waiting for a
        // selection event.
        updateInfo(data[view!!.findViewById<RecyclerCoverFlow>(R.id.recycler_character).selectedPos])
    }

    private fun updateInfo(model: CharacterModel) {
        view!!.findViewById<TextView>(R.id.tv_character_name).text = model.name
        view!!.findViewById<TextView>(R.id.tv_character_des).text = model.des
        view!!.findViewById<TextView>(R.id.tv_character_character).text = model.character
        view!!.findViewById<TextView>(R.id.tv_character_love).text = model.love
        view!!.findViewById<TextView>(R.id.tv_character_advantages).text = model.advantagesAndDisadvantages
        loadVacationDialog()
    }

    override fun fragmentAdClose() {

    }
}
