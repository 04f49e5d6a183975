package com.melvarel.hybx.hybx_lib.widget.flow;

import java.util.List;

/** Called with the positions selected in a FlowTagLayout after each tap. */
public interface FlowTagSelectListener {
    void onTagSelected(FlowTagLayout parent, List<Integer> selectedList);
}
