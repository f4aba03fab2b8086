package unnamed;

import com.service.dianzan.bean.DianZanBean;

/** Told today's like info from the server, or null when it could not be had. */
public interface DianZanListener {
    void onResult(DianZanBean bean);
}
