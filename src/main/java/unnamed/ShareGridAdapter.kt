/*
 * Adapts a list of CustomShare entries for a grid, mapping each entry's share type to an icon and
 * a label. The count and item lookups treat a null or empty list as empty. getView reuses a row
 * whose tag already holds a ViewHolder and fills it through bindViewHolder.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.cyberia.sky.R

class ShareGridAdapter(@JvmField val mContext: Context, @JvmField val mCustomShareList: List<CustomShare>?) :
    BaseAdapter() {

    override fun getCount(): Int {
        return if (mCustomShareList != null && mCustomShareList!!.size > 0) mCustomShareList!!.size else 0
    }

    override fun getItem(position: Int): CustomShare? {
        // Gives null for a null or empty list; for a non-empty list, an out-of-range position
        // throws from the list lookup.
        return if (mCustomShareList != null && mCustomShareList!!.size > 0) mCustomShareList!![position] else null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View, parent: ViewGroup): View {
        // convertView must already carry a ViewHolder in its tag; this method neither inflates a
        // row nor sets the tag.
        val holder = convertView.tag as ViewHolder
        bindViewHolder(holder, mCustomShareList!![position])
        return convertView
    }

    fun bindViewHolder(viewHolder: ViewHolder, customShare: CustomShare) {
        // Types 1, 2, 5 and 4 each get their own drawable and string. Any other type changes
        // nothing, so a recycled row keeps whatever it showed before.
        if (customShare.getShareType() == 1) {
            viewHolder.icon!!.setImageResource(R.drawable.umeng_socialize_wechat)
            viewHolder.label!!.setText(R.string.umeng_socialize_text_weixin_key)
        } else if (customShare.getShareType() == 2) {
            viewHolder.icon!!.setImageResource(R.drawable.umeng_socialize_wxcircle)
            viewHolder.label!!.setText(R.string.umeng_socialize_text_weixin_circle_key)
        } else if (customShare.getShareType() == 5) {
            viewHolder.icon!!.setImageResource(R.drawable.umeng_socialize_qq)
            viewHolder.label!!.setText(R.string.umeng_socialize_text_qq_key)
        } else if (customShare.getShareType() == 4) {
            viewHolder.icon!!.setImageResource(R.drawable.umeng_socialize_qzone)
            viewHolder.label!!.setText(R.string.umeng_socialize_text_qq_zone_key)
        } else {
            customShare.getShareType()
        }
    }

    /**
     * Both fields start null and must be set by whoever builds the row, since binding dereferences
     * them with !!.
     */
    inner class ViewHolder {
        var label: TextView? = null
        var icon: ImageView? = null
    }

}
