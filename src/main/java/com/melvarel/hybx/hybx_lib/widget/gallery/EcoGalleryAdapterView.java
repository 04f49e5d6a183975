/*
 * Abstract base for a view group that shows an adapter's items and keeps one selected position.
 * Subclasses supply the adapter handling and the selection logic. The base only stores the
 * listener given to setOnItemSelectedListener, in a protected field that subclasses read to report
 * changes.
 */
package com.melvarel.hybx.hybx_lib.widget.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Adapter-backed view with one selected position, reported to an OnItemSelectedListener.
 */
public abstract class EcoGalleryAdapterView<T extends Adapter> extends ViewGroup {

    public interface OnItemSelectedListener {
        void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(EcoGalleryAdapterView<?> parent);
    }

    /**
     * Null means no one is told of selection changes; subclasses check it before calling either
     * method.
     */
    protected OnItemSelectedListener onItemSelectedListener;

    public EcoGalleryAdapterView(Context context) {
        super(context);
    }

    public EcoGalleryAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EcoGalleryAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public abstract void setSelection(int position);
}
