// Stand-in for the aggregated ad SDK's content fragment.
package com.rich.adcore.base;

import androidx.fragment.app.Fragment;

public class RcBaseMdBzFragment extends Fragment {
}
