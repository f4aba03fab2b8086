package unnamed;

import com.service.user.bean.OsRightsBean;

import java.util.ArrayList;

/** The user's rights (VIP tiers) once loaded; empty when the user has none. */
public interface RightsCallback {
    void onRightsLoaded(ArrayList<OsRightsBean.RightDTO> list);
}
