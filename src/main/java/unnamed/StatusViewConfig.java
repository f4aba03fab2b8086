/*
 * An immutable holder for the two retry click listeners of a status view. Set either listener on
 * the nested Builder, then build copies both into final fields; any listener not set stays null.
 */
package unnamed;

import android.view.View;

/**
 * What a TsStatusView does when its empty or error view is clicked.
 */
public class StatusViewConfig {
    public final View.OnClickListener onEmptyRetryClickListener;
    public final View.OnClickListener onErrorRetryClickListener;

    private StatusViewConfig(Builder builder) {
        onEmptyRetryClickListener = builder.onEmptyRetryClickListener;
        onErrorRetryClickListener = builder.onErrorRetryClickListener;
    }

    /**
     * Setters return the builder so calls can chain. A later call for the same listener replaces
     * the earlier one. build can be called again to make further configs from the same values.
     */
    public static class Builder {
        private View.OnClickListener onEmptyRetryClickListener;
        private View.OnClickListener onErrorRetryClickListener;

        public Builder setOnEmptyRetryClickListener(View.OnClickListener listener) {
            onEmptyRetryClickListener = listener;
            return this;
        }

        public Builder setOnErrorRetryClickListener(View.OnClickListener listener) {
            onErrorRetryClickListener = listener;
            return this;
        }

        public StatusViewConfig build() {
            return new StatusViewConfig(this);
        }
    }
}
