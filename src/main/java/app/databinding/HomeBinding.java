/*
 * Holds the home screen views that callers use: three image views, a list and an error text. Of
 * the eight views the constructor receives, the ad view, the cenetrlaput layout and the logo are
 * not kept.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public abstract class HomeBinding extends ViewDataBinding {

    public final ImageView ivMyCreation;

    public final ImageView ivSetting;

    public final ImageView ivStart;

    public final RecyclerView rvVideoList;

    public final TextView tvError;

    /**
     * Parameter order differs from field order: ivSetting comes before ivMyCreation, and
     * HomeBindingImpl passes its slots to match this order.
     */
    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdView adViewAdmb, LinearLayout cenetrlaput, ImageView ivSetting, ImageView ivMyCreation
        , ImageView ivStart, ImageView logo, RecyclerView rvVideoList, TextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMyCreation = ivMyCreation;
        this.ivSetting = ivSetting;
        this.ivStart = ivStart;
        this.rvVideoList = rvVideoList;
        this.tvError = tvError;
    }

}
