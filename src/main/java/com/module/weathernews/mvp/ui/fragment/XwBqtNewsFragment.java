/*
 * Subclass of XwBaseNewsFragment that adds nothing and inherits all of its behavior.
 */
package com.module.weathernews.mvp.ui.fragment;

public class XwBqtNewsFragment extends XwBaseNewsFragment {
}
