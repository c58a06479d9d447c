/*
 * Shows a description that folds to two lines, with a tap target that switches between collapsed
 * and expanded. After layoutChecked is cleared, the next layout pass checks the line count once.
 * Short text hides the tap target, while longer text posts ToggleRunnable, which reads lineLimit
 * as the state to apply and then flips it. A click or setDescription clears layoutChecked and
 * requests layout so that check runs again.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.dialog2.FolderTextRunnable;

import com.calvilor.foxsaasapp.R;

public class FolderTextView  extends LinearLayout implements View.OnClickListener{

    /**
     * 2 means the next toggle collapses, 1 means it expands, and 0 marks text short enough to need
     * no toggle; the default of 2 makes long text start collapsed.
     */
    public int lineLimit = 2;
    public TextView descriptionView;
    public TextView operationView;
    public String collapseText="收起";
    public String expandText="更多 >>";
    public OnStateChangeListener stateListener;
    public boolean layoutChecked;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        // With this view as the root, the inflated layout is attached here and this view itself is
        // returned, so the padding cleared is the FolderTextView's own.
        LinearLayout.inflate(context, R.layout.collapsible_textview, this).setPadding(0, 0, 0, 0);
        this.descriptionView = ((TextView) findViewById(R.id.desc_tv));
        this.operationView = ((TextView) findViewById(R.id.desc_op_tv));

        this.operationView.setOnClickListener(this);
    }

    public void onClick(View paramView) {
        this.layoutChecked = false;
        requestLayout();
    }

    public void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
        if (this.layoutChecked){
            return;
        }
        this.layoutChecked = true;
        // Two lines or fewer need no toggle; visibility 8 is View.GONE, and maxLines 3 leaves room
        // above the two-line limit.
        if (this.descriptionView.getLineCount() <= 2) {
            this.lineLimit = 0;
            this.operationView.setVisibility(8);
            this.descriptionView.setMaxLines(3);
            return;
        }
        // Posting defers the maxLines and visibility changes until this layout pass has finished.
        post(new ToggleRunnable());
    }

    public void setOnStateChangeListener(OnStateChangeListener paramOnStateChangeListener) {
        this.stateListener = paramOnStateChangeListener;
    }

    public final void setDescription(CharSequence text, int lineLimit) {
        this.descriptionView.setText(text, TextView.BufferType.NORMAL);
        // Passing 2 shows long text collapsed on the next layout and 1 shows it expanded.
        this.lineLimit = lineLimit;
        this.layoutChecked = false;
        requestLayout();
    }

    public final void applyLineLimitDelayed(int lineLimit) {
        postDelayed(new FolderTextRunnable(this, lineLimit), 0L);
    }

    class ToggleRunnable
            implements Runnable {
        public ToggleRunnable() {
        }

        public void run() {
            if (FolderTextView.this.lineLimit == 2) {
                FolderTextView.this.descriptionView.setMaxLines(2);
                FolderTextView.this.operationView.setVisibility(View.VISIBLE);
                FolderTextView.this.operationView.setText(FolderTextView.this.expandText); //1 折叠 显示"更多>>"
                // lineLimit now holds the opposite state, so the next toggle expands the text.
                FolderTextView.this.lineLimit = 1;
                FolderTextView.this.applyLineLimitDelayed(FolderTextView.this.lineLimit);
            }else{
                if (FolderTextView.this.lineLimit == 1){
                    // Integer.MAX_VALUE lifts the line limit entirely.
                    FolderTextView.this.descriptionView.setMaxLines(2147483647);
                    FolderTextView.this.operationView.setVisibility(View.VISIBLE);
                    FolderTextView.this.operationView.setText(FolderTextView.this.collapseText); //1 展开 显示"收起"
                    FolderTextView.this.lineLimit = 2;
                    FolderTextView.this.applyLineLimitDelayed(FolderTextView.this.lineLimit);
                }
            }
        }
    }

    public interface OnStateChangeListener {
    }
}
