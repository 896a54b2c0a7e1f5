/*
 * Overlays the content inflated from XML with a full-size state panel built in code, whose parts
 * setStatus switches. The panel is added in the constructor and brought in front again after
 * inflation and on every status change, so it covers the content in every status except Success,
 * where it is gone. The reload button switches to Loading before it tells the listener. The text
 * setters only fill fields that the next setStatus reads.
 */
package com.lanrerio.forbes.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its XML children on Success; any other status lays a state view (progress, or text with
 * a reload button for Error and No_Network) over them. Starts in Loading.
 */
public class StatusLayout extends FrameLayout {

    /**
     * Empty shows the no-data text with no button; under Success the whole panel is gone, so its
     * parts don't matter.
     */
    public enum Status { Success, Loading, Empty, Error, No_Network }

    public interface OnReloadListener {
        void onReload(View v);
    }

    private Status status = Status.Loading;
    private String errorText = "加载失败";
    private String noNetworkText = "网络连接失败";
    private OnReloadListener onReloadListener;
    private final LinearLayout stateView;
    private final ProgressBar progressBar;
    private final TextView textView;
    private final Button reloadButton;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setBackgroundColor(Color.WHITE);
        // Takes the touches so the content under it is not reachable.
        stateView.setClickable(true);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        reloadButton = new Button(context);
        reloadButton.setText("重新加载");
        // Loading is set before the listener runs, so the spinner shows while the reload happens;
        // with no listener the layout stays in Loading.
        reloadButton.setOnClickListener(v -> {
            setStatus(Status.Loading);
            if (onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        stateView.addView(progressBar);
        stateView.addView(textView);
        stateView.addView(reloadButton);
        // MATCH_PARENT on both axes makes the panel cover the whole frame, whatever size the
        // children have.
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Applies the starting Loading status, so the panel shows before any data arrives.
        setStatus(status);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated children were added after the state view; keep it on top.
        stateView.bringToFront();
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        // Brought forward on each call, so views added in code after inflation still sit beneath
        // it.
        stateView.bringToFront();
        stateView.setVisibility(status == Status.Success ? GONE : VISIBLE);
        progressBar.setVisibility(status == Status.Loading ? VISIBLE : GONE);
        textView.setVisibility(status == Status.Loading ? GONE : VISIBLE);
        // The text is set even when hidden: Success and Empty both get the no-data text, and only
        // Error and No_Network get their own.
        textView.setText(status == Status.Error ? errorText
                : status == Status.No_Network ? noNetworkText : "暂无数据");
        reloadButton.setVisibility(status == Status.Error || status == Status.No_Network ? VISIBLE : GONE);
    }

    /**
     * A new text takes effect at the next setStatus call, so a panel already showing keeps the old
     * text; each setter returns this for chaining.
     */
    public StatusLayout setErrorText(String text) {
        errorText = text;
        return this;
    }

    public StatusLayout setNoNetworkText(String text) {
        noNetworkText = text;
        return this;
    }

    /**
     * Unlike the two status texts, the button label is applied at once.
     */
    public StatusLayout setReloadButtonText(String text) {
        reloadButton.setText(text);
        return this;
    }

    public StatusLayout setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
        return this;
    }
}
