/*
 * Exposes the web view screen's root layout and web view as fields. Unlike the other bindings
 * here, this one stores the root in the base class.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public abstract class WebViewBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final WebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

}
