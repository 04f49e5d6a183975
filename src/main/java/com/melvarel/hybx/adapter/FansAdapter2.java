/*
 * Binds user rows in a RecyclerView, each with an avatar, a nickname and a ring toggled on click,
 * and collects the names of the toggled users in the public selectedNames list. onBindViewHolder
 * first hands the row's user to bindFans, which stores the name in the holder and sets the ring
 * from selectedNames. The holder's click listener then toggles that stored name. Selection is kept
 * in selectedNames, not in the views, so scrolling and view recycling don't change which users are
 * picked.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleUserFans;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the follows and fans, with a per-row ring that toggles the user's selection.
 */
public class FansAdapter2 extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Backs the row count and the type-0 rows.
     */
    private List<ModuleUserFans.DataBean> fansList;
    private List<ModuleUserFans.DataBean> secondList;

    public int selectedPosition = 0;
    /** Names of the users whose ring is selected, in the order they were picked. */
    public final ArrayList<String> selectedNames = new ArrayList<>();

    public FansAdapter2(Context context, List<ModuleUserFans.DataBean> fansList, List<ModuleUserFans.DataBean> secondList) {
        this.context = context;
        this.fansList = fansList;
        this.secondList = secondList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FanViewHolder(context, inflater.inflate(R.layout.item_activity_contact, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates FanViewHolder instances.
        FanViewHolder fanHolder = (FanViewHolder) holder;
        if (getItemViewType(position) == 0) {
            // bindFans runs before the text and image are set, so the ring state and the name the
            // click listener toggles switch to this row's user at the same time.
            fanHolder.bindFans(fansList.get(position));

            // position indexes straight into the list; the row count is its size.
            String url = fansList.get(position).getUserImage();
            String name = fansList.get(position).getUserName();
            ImageLoader2.loadImage(
                    context,
                    url,
                    R.drawable.icon_avatar_default_72,
                    fanHolder.ivAvatar);
            fanHolder.tvNickname.setText(name);
        } else if (getItemViewType(position) == 1) {
            fanHolder.bindFans(secondList.get(position));
            String url = secondList.get(position).getUserImage();
            String name = secondList.get(position).getUserName();


            ImageLoader2.loadImage(
                    context,
                    url,
                    R.drawable.icon_avatar_default_72,
                    fanHolder.ivAvatar);
        }
    }

    @Override
    public int getItemCount() {
        return fansList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * An inner, non-static class, so its click listener can reach the adapter's selectedNames.
     */
    public class FanViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ImageView ivRingSelect;
        private ImageView ivAvatar;
        private TextView tvNickname;
        /**
         * Name of the user bound last. The click listener reads it when the click happens, so a
         * rebound holder toggles its new user.
         */
        private String name;

        /**
         * Finds the row views, where onBindViewHolder writes the avatar and nickname.
         */
        public FanViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;

            // All three views must exist in item_activity_contact, because the listener is
            // attached to ivRingSelect straight away.
            ivRingSelect = (ImageView) itemView.findViewById(R.id.iv_ring_select);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvNickname = (TextView) itemView.findViewById(R.id.tv_nickname);

            ivRingSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection follows the bound user, so a recycled row keeps no stale ring.
                    if (!selectedNames.remove(name)) {
                        // Reached only when remove returned false, so this listener never adds a
                        // name twice. A second click removes it again.
                        selectedNames.add(name);
                    }
                    // The ring state is read back from the list instead of flipped, so the view
                    // always matches selectedNames. Example: with [A], clicking A's ring empties
                    // the list and the ring turns off. Names are the key, so rows whose users
                    // share a name share one state.
                    ivRingSelect.setSelected(selectedNames.contains(name));
                }
            });
        }

        public void bindFans(ModuleUserFans.DataBean fan) {
            name = fan.getUserName();
            // setSelected is called with false as well as true, because the holder may come back
            // from a row that was selected.
            ivRingSelect.setSelected(selectedNames.contains(name));
        }
    }
}
