package internet.speedtest.connection.network.ui.view

import android.content.Context
import android.util.AttributeSet
import com.vallelia.base.BaseVMView
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.databinding.ViewItemTtLayoutBinding
import internet.speedtest.connection.network.model.bean.TTInfo

/**
 * The native-ad slot: the TTInfo names the ad unit whose ad goes into the template. The slot is
 * shown only while the template holds an ad; none is loaded here, so it stays hidden.
 */
class TTView(context: Context?, attrs: AttributeSet?) : BaseVMView<TTInfo, ViewItemTtLayoutBinding>(context, attrs) {

    override val layoutId: Int
        get() = R.layout.view_item_tt_layout

    /**
     * A null TTInfo hides the slot without reaching the base class. A later non-null call decides
     * visibility again from the template.
     */
    fun setData(data: TTInfo?) {
        if (data == null) {
            visibility = GONE
        } else {
            super.setData(data)
        }
    }

    override fun setDataToView(data: TTInfo) {
        val template = getDataBinding()!!.myTemplate
        template.tag = data.postid
        visibility = if (template.childCount > 0) VISIBLE else GONE
    }
}
