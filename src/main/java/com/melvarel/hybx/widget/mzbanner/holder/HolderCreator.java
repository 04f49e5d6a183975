package com.melvarel.hybx.widget.mzbanner.holder;

/**
 * Makes a new holder for each banner page.
 */
public interface HolderCreator<VH extends BannerHolder> {
    VH createViewHolder();
}
