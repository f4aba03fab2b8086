package unnamed;

import android.app.Activity;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.comm.common_sdk.base.response.TsUploadImageResponse;
import com.comm.common_sdk.base.response.TsWeatherResponseContent;
import com.dallelor.main.modules.feedback.bean.LyFeedBackBean;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;

/** The feedback form: its view takes or picks photos and hears the result; its model sends. */
public interface FeedBackContract {
    interface View extends LoadingView {
        Activity getActivity();

        void takePhoto();

        void lookPhoto();

        /** 1 = sent, 0 = failed. */
        void returnOkOrFail(int result);
    }

    interface Model extends Destroyable {
        Observable<TsBaseResponse<TsWeatherResponseContent>> submitFeedBack(LyFeedBackBean feedBackBean);

        Observable<TsUploadImageResponse<List>> upload(List<File> files);
    }
}
