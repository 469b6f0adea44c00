/*
 * Pairs a linear progress indicator with a web view and keeps an Integer progress value that a
 * concrete subclass sets through setProgress and binds.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ProgressWebBinding extends ViewDataBinding {

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final WebView webView;

    /**
     * Boxed, so it stays null until a value is set.
     */
    public Integer mProgress;

    public ProgressWebBinding(Object _bindingComponent, View _root,
        LinearProgressIndicator progressBar, WebView webView) {
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public abstract void setProgress(Integer progress);
}
