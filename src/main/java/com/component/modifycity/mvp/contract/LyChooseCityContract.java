/*
 * A placeholder contract for choosing a city: the view exposes only its Activity, and the model
 * adds nothing beyond Destroyable.
 */
package com.component.modifycity.mvp.contract;

import android.app.Activity;

import unnamed.Destroyable;
import unnamed.LoadingView;

/**
 * <pre>
 *     desc   : 选择城市 Contract
 * </pre>
 */

public class LyChooseCityContract {

    public interface View extends LoadingView {
        Activity getActivity();

    }


    public interface Model extends Destroyable {
    }
}
