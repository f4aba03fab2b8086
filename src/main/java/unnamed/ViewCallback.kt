package unnamed

import androidx.fragment.app.FragmentActivity

/** The permission requester a settings page keeps for its activity. */
class ViewCallback(val activity: FragmentActivity)
