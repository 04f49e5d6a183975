/*
 * Shows a swipeable gallery of six cards that all use the same item layout with no data bound, and
 * logs the position that ends up centered.
 */
package com.melvarel.hybx.mvp.tabsafe;

import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.hybx_lib.log2.Logger;
import com.melvarel.hybx.hybx_lib.widget.gallery.EcoGalleryAdapterView;
import com.melvarel.hybx.hybx_lib.widget.gallery.GallerySwipe;

public class ActivitySample extends BaseActivity {

    @BindView(R.id.gallery)
    GallerySwipe gallery;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_sample);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        gallery.setAdapter(new SwipeCardAdapter());
        //如果需要居中位置的图片信息请添加此监听
        gallery.setOnItemSelectedListener(new EcoGalleryAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id) {
                //居中位置的图片信息
                Logger.print("center position>>"+position);
            }

            // Nothing needs to happen when the selection clears.
            @Override
            public void onNothingSelected(EcoGalleryAdapterView<?> parent) {}
        });

        // Returning false declines every drag event, so this view takes no part in drag and drop.
        gallery.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                return false;
            }
        });

    }

   /**
    * Fixed at six items; getItem and getItemId both return the position itself.
    */
   class SwipeCardAdapter extends BaseAdapter{

       @Override
       public int getCount() {
           return 6;
       }

       @Override
       public Object getItem(int position) {
           return position;
       }

       @Override
       public long getItemId(int position) {
           return position;
       }

       @Override
       public View getView(int position, View convertView, ViewGroup parent) {
           // Reuses a recycled card when one is given and inflates a new one otherwise; since
           // nothing is bound, every card looks the same.
           if (convertView==null){
               convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_swipe_card,parent,false);
           }
           return convertView;
       }
   }

}
