/*
 * Inflates the title bar and applies every builder option once, inside the constructor, so the
 * builder must be fully set up before the bar is created. The bar view is inserted first in the
 * parent. When no parent is given and the context is an AppCompatActivity, the first child of the
 * window's decor view is used instead. The generic text and click maps are applied before the
 * TitleBar-specific options, and later steps clear and replace what earlier ones put in the same
 * container.
 */
package app.titlebar;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;

/**
 * 标题栏基类
 */
public abstract class TitleBarBase<B extends TitleBarBase.BaseBuilder<B>> implements TitleBarHost {

    public B builder;
    public View view;  //标题栏视图

    public TitleBarBase(B builder) {
        this.builder = builder;
        if (this.builder.parent == null && this.builder.context instanceof AppCompatActivity) {
            Activity activity = (Activity) this.builder.context;
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            this.builder.parent = (ViewGroup) decorView.getChildAt(0);
        }
        // If no parent can be found, nothing is inflated and view stays null; later calls to
        // findViewById or the setters then throw NullPointerException.
        if (this.builder.parent != null) {
            if (this.builder.customLayout != 0) {
                LayoutInflater inflater = LayoutInflater.from(this.builder.context);
                View backBar = inflater.inflate(this.builder.customLayout, this.builder.parent, false);
                view = backBar;
            } else {
                view = LayoutInflater.from(this.builder.context).inflate(R.layout.layout_title_bar, this.builder.parent, false);
            }
            // Index 0 puts the bar before the parent's existing children, for example at the top
            // of a vertical LinearLayout.
            this.builder.parent.addView(view, 0);

            //设置文本信息
            int textSize = this.builder.textMap.size();
            for (int i = 0; i < textSize; i++) {
                setViewText(this.builder.textMap.keyAt(i), this.builder.textMap.valueAt(i));
            }
            //设置点击事件
            int clickSize = this.builder.clickMap.size();
            for (int i = 0; i < clickSize; i++) {
                setViewClickListener(this.builder.clickMap.keyAt(i), this.builder.clickMap.valueAt(i));
            }

            // From here on the constructor assumes it is building a TitleBar; any other subclass
            // or builder type fails these casts with ClassCastException.
            TitleBar.Builder b = (TitleBar.Builder) this.builder;
            TitleBar titleBar = (TitleBar) this;
            //设置背景
            if (TitleBar.Builder.getBackgroundColor(b) != 0) {
                // A custom layout must contain title_root whenever a non-zero background color is
                // set, or this lookup returns null.
                View flRoot = findViewById(R.id.title_root);
                flRoot.setBackgroundColor(TitleBar.Builder.getBackgroundColor(b));
            }
            //使用默认返回图标
            if (TitleBar.Builder.getLeftIconRes(b) != 0) {
                ImageView ivLeft = findViewById(R.id.m_bar_iv_left);
                ivLeft.setImageResource(TitleBar.Builder.getLeftIconRes(b));
            }
            //默认的返回点击事件,使用标题栏左侧返回图标时,如果没有设置leftClickListener，那么图标的点击事件默认为关闭当前Activity
            setViewClickListener(R.id.m_bar_iv_left, new BackClickListener(titleBar, b));
            //设置标题栏左侧图标点击事件所有者传入的事件
            if (b.leftClickListener != null) {
                // This replaces the BackClickListener just set. Both replace any clickMap entry
                // for the same icon id, because they run after the map is applied.
                setViewClickListener(R.id.m_bar_iv_left, b.leftClickListener);
            }
            //设置左侧自定义布局
            if (b.leftLayoutRes != 0) {
                // A left layout resource empties the left slot; a non-null leftView applied just
                // after replaces it again, so leftView wins.
                TitleBar.Builder titleBuilder = (TitleBar.Builder) this.builder;
                LinearLayout llLeft = findViewById(R.id.m_bar_ll_left);
                llLeft.removeAllViews();
                View leftView = LayoutInflater.from(titleBuilder.context).inflate(b.leftLayoutRes, llLeft, false);
                llLeft.addView(leftView);
            }
            //设置左侧自定义视图
            titleBar.setLeftView(b.leftView);
            //设置右侧自定义布局
            if (b.rightLayoutRes != 0) {
                TitleBar.Builder titleBuilder = (TitleBar.Builder) this.builder;
                LinearLayout llRight = findViewById(R.id.m_bar_ll_right);
                llRight.removeAllViews();
                View leftView = LayoutInflater.from(titleBuilder.context).inflate(b.rightLayoutRes, llRight, false);
                llRight.addView(leftView);
            }
            //设置右侧自定义视图
            if (b.rightView != null) {
                // The right slot follows call order: rightLayoutRes, then rightView, then
                // non-empty rightIconIds, each clearing the slot before adding.
                LinearLayout llRight = findViewById(R.id.m_bar_ll_right);
                llRight.removeAllViews();
                llRight.addView(b.rightView);
            }
            //设置右侧图标
            titleBar.addRightIcons(b.rightIconIds, b.rightIconListeners);
            //设置标题栏标题文本
            setViewText(R.id.m_bar_tv_title, b.title);
            //设置标题栏右侧文本
            setViewText(R.id.m_bar_tv_right, b.rightText);
            //设置标题栏右侧文本点击事件
            if (b.rightClickListener != null) {
                setViewClickListener(R.id.m_bar_tv_right, b.rightClickListener);
            }
        }
    }

    /**
     * customLayout 0 selects the default layout_title_bar; textMap and clickMap map view ids to
     * the values applied after inflation.
     */
    public abstract static class BaseBuilder<B extends BaseBuilder> {
        public Context context; //上下文
        public ViewGroup parent; //父布局
        public int customLayout; //自定义布局

        //文本信息设置
        public SparseArray<CharSequence> textMap;
        //点击事件设置
        public SparseArray<View.OnClickListener> clickMap;

        public BaseBuilder(Context context, ViewGroup parent) {
            this.context = context;
            this.parent = parent;
            this.customLayout = 0;
            this.textMap = new SparseArray<>();
            this.clickMap = new SparseArray<>();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }


    /**
     * Ids missing from the inflated layout are skipped silently, which lets custom layouts leave
     * out any of the default views.
     */
    public void setViewClickListener(int id, View.OnClickListener listener) {
        View view = this.view.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void setViewText(int id, CharSequence text) {
        TextView view = this.view.findViewById(id);
        // Null or empty text is ignored, so the layout's own text stays and an empty builder title
        // cannot clear it.
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

}
