/*
 * Shows AI picture models with a picture, a nickname and a VIP badge, and highlights the row at
 * position mSelIndex. A tap on a different row records a stats event with that model's nickname
 * and redraws only the old and new rows. The class is Parcelable, but only mSelIndex is written
 * and read back; the list items are not in the parcel.
 */
package com.pribevia.haoying.main.adapter

import android.os.Parcel
import android.os.Parcelable
import androidx.core.view.isInvisible
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiModelDetail
import com.pribevia.haoying.main.databinding.MainItemAiPicModelTypeBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.EditStats

class PicModelTypeAdapter() : BaseQuickAdapter<AiModelDetail, BaseDataBindingHolder<MainItemAiPicModelTypeBinding>>(
    R.layout.main_item_ai_pic_model_type), Parcelable {

    var mSelIndex = 0

    val selIndex: Int
        get() = mSelIndex

    init {
        // Example: with the selection at 2, tapping row 5 sets mSelIndex to 5, logs row 5's
        // nickname and refreshes rows 2 and 5. Tapping row 2 again changes nothing.
        setOnItemClickListener { adapter, _, position ->
            val oldIndex = mSelIndex
            mSelIndex = position
            if (oldIndex != position) {
                Stats.create(EditStats::class.java).clickAiStyleNE(getItem(mSelIndex).modelNick)
                adapter.notifyItemChanged(oldIndex)
                adapter.notifyItemChanged(mSelIndex)
            }
        }
        // Starts with no row selected, which overrides the 0 from the declaration.
        mSelIndex = -1
    }

    constructor(parcel: Parcel) : this() {
        // This runs after init, so the saved index replaces the -1 set there.
        mSelIndex = parcel.readInt()
    }

    override fun convert(
        holder: BaseDataBindingHolder<MainItemAiPicModelTypeBinding>, item: AiModelDetail) {
        holder.dataBinding?.apply {
            Glide.with(context)
                .load(item.modelUrl)
                .into(this.ivPic)
            root.isSelected = mSelIndex == holder.adapterPosition
            tvName.text = item.modelNick
            ivVip.isInvisible = item.vipStatus != 1
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mSelIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PicModelTypeAdapter> {
        override fun createFromParcel(parcel: Parcel): PicModelTypeAdapter {
            return PicModelTypeAdapter(parcel)
        }

        override fun newArray(size: Int): Array<PicModelTypeAdapter?> {
            return arrayOfNulls(size)
        }
    }
}
