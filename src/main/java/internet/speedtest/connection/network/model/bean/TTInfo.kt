/*
 * Holds one mutable postid string in a BaseObservableBean subclass.
 */
package internet.speedtest.connection.network.model.bean

import com.vallelia.base.BaseObservableBean

class TTInfo(
    var postid: String
) : BaseObservableBean()
