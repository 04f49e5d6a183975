/*
 * Keeps one shared list of tag kinds. register appends each non-null tag, duplicates included, and
 * getTags hands back that same list, not a copy, so callers' changes reach it.
 */
package com.melvarel.hybx.widget.richEdit;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag kinds known to the rich editors.
 */
public class RichEditManager {

    private static final RichEditManager INSTANCE = new RichEditManager();
    private final List<RichEditTag> tags = new ArrayList<>();

    public static RichEditManager getInstance() {
        return INSTANCE;
    }

    public void register(RichEditTag tag) {
        if (tag != null) {
            tags.add(tag);
        }
    }

    public List<RichEditTag> getTags() {
        return tags;
    }
}
