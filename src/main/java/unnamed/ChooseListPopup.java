/*
 * A single shared popup that lists LyChooseBean items in a vertical RecyclerView. show closes any
 * popup that is showing, inflates the layout, and builds a new wrap-content PopupWindow. It then
 * gives the adapter the beans and the selection listener. show does not put anything on screen, so
 * callers follow it with showAsDropDown. dismiss and showAsDropDown both use popupWindow, which is
 * null until show has run.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.sky.R;
import com.module.video.adapter.LyChooseAdapter;
import com.module.video.core.bean.LyChooseBean;

import java.util.List;

public class ChooseListPopup {
    public static final ChooseListPopup INSTANCE = new ChooseListPopup();
    public PopupWindow popupWindow;
    public Context context;

    public static ChooseListPopup getInstance() {
        return INSTANCE;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void show(Context context, List<LyChooseBean> beans, IndexSelectionListener iSelectionListener) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The context is kept in a field, so the singleton holds the latest caller's context until
        // the next show.
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.ly_video_view_popupview, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recycleView;
        recycleView = view.findViewById(R.id.recyclerview);
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        LyChooseAdapter adapter = new LyChooseAdapter(null);
        recycleView.setAdapter(adapter);
        adapter.setData(beans);
        adapter.setListener(iSelectionListener);
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

}
