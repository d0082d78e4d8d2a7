/*
 * Builds a reusable title bar by inflating a fixed layout into this FrameLayout and keeping public
 * references to its back button, labels, search box and icons. Every constructor chains into
 * initView, which registers five child views with this class as their click listener and then
 * applies the title and right text from XML attributes. onClick routes each click by view id to
 * whichever callback the caller registered, and does nothing when none is set. setTheme picks one
 * of six preset looks that only change backgrounds, colours and visibility, and none resets
 * another's changes, so GREEN followed by DEFAULT still leaves the back button hidden.
 */
package com.oblalio.jetpack.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.oblalio.jetpack.R;

/**
 *  自定义标题栏
 */
public class CommonSearchTitleBar extends FrameLayout implements View.OnClickListener {
    /**
     * These public references are filled once in initView; the setters for the search box and
     * close image can later point them at other views.
     */
    public ImageView backButton, searchIcon, closeImage,logoImage;//返回按钮，搜索框
    public LinearLayout searchContainer, searchLayout;
    public ImageView pointImage;
    public TextView centerText, rightText, leftText;   //标题，右边文本按钮，左边标签
    public AppCompatEditText searchEditText;
    public RelativeLayout rootLayout;
    /**
     * Listeners start null and are only read by onClick, which checks each one first, so a tap on
     * a view whose listener is unset does nothing.
     */
    public BackClickListener backListener;
    public RightClickListener rightListener;
    public ExtraClickListener extraListener;
    public PointClickListener pointListener;
    public RightSearchClickListener rightSearchListener;
    public CenterSearchClickListener centerSearchListener;

    /**
     * 六种主题 DEFAULT：默认白色背景，WHITE：带导航栏的白色背景，GREEN：带搜索框的绿色 GREEN1:标准绿色，SEARCH：带搜索框的
     */
    public enum Theme {
        DEFAULT, WHITE, GREEN, GREEN1,SEARCH,HOME_HEAD
    }

    public interface BackClickListener {
        void onBackClick(View view);
    }

    public interface ExtraClickListener {
        void onExtraClick();
    }

    public interface PointClickListener {
        void onPointClick();
    }

    public interface RightClickListener {
        void onRightClick(View view);
    }
    public interface RightSearchClickListener {
        void onRightSearchClick();
    }

    public interface CenterSearchClickListener {
        void onCenterSearchClick();
    }

    public CommonSearchTitleBar(Context context) {
        this(context, null);
    }

    public CommonSearchTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initView runs once for every instance, after the
     * FrameLayout itself is set up.
     */
    public CommonSearchTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initView(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated views as children, which is what lets the
        // findViewById calls below find them.
        View.inflate(getContext(), R.layout.view_common_search_title_bar, this);
        rootLayout = findViewById(R.id.layoutContainer);
        backButton = findViewById(R.id.ivBack);
        centerText = findViewById(R.id.tvCenter);
        rightText = findViewById(R.id.tvRight);
        leftText = findViewById(R.id.tvLeft);
        searchContainer = findViewById(R.id.rlySearch);
        searchEditText = (AppCompatEditText) findViewById(R.id.etSearch);
        closeImage = findViewById(R.id.imgX);
        searchLayout= findViewById(R.id.llSearch);
        searchIcon = findViewById(R.id.imgSearch);
        pointImage= findViewById(R.id.imgPoint);
        logoImage= findViewById(R.id.logImg);

        // Only these five views report clicks to onClick; the close image, both labels and the
        // logo get no handler here.
        backButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        pointImage.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        searchLayout.setOnClickListener(this);

        // With no attrs, as from the one-argument constructor, both getString calls return null.
        TypedArray styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);

        String titleText = styleAttributes.getString(R.styleable.CommonTitleBar_ctb_title);
        // This local String hides the rightText field inside initView; setRightText below still
        // works on the TextView field.
        String rightText = styleAttributes.getString(R.styleable.CommonTitleBar_ctb_rightText);

        // Runs even for a null title, so the centre text always becomes visible, showing empty
        // text when the attribute is missing.
        setTitle(titleText);
        // The right text keeps its layout state unless the attribute holds a non-empty string.
        if (!TextUtils.isEmpty(rightText)) {
            setRightText(rightText);
        }
        // Recycling must follow the last read, since the TypedArray cannot be used afterwards.
        styleAttributes.recycle();
    }

    //保留的配置入口，目前不做任何处理
    public CommonSearchTitleBar configure(String backicon, String centerText, String rightText) {
        return this;
    }

    //白色背景
    private void applyWhiteTheme() {

        // Sets an image as background rather than a colour and leaves the back button and title
        // colour as they were.
        rootLayout.setBackgroundResource(R.mipmap.me_bg_tab);
        searchLayout.setVisibility(GONE);
        leftText.setTextColor(Color.WHITE);


    }
    //默认白色背景
    private void applyDefaultTheme() {
        // Swaps the back icon to icon_back1 but does not touch its visibility, so a back button
        // hidden earlier stays hidden.
        rootLayout.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        centerText.setTextColor(getResources().getColor(R.color.color333333));
        backButton.setImageResource(R.mipmap.icon_back1);
        searchLayout.setVisibility(GONE);
        leftText.setTextColor(Color.WHITE);
    }
    //绿色色背景
    private void applyGreenTheme() {
        // This is the only theme that shows the search layout; the back button it hides comes back
        // only through showBack(true).
        rootLayout.setBackgroundResource(R.mipmap.bg_titlebar_head);//常规
        backButton.setVisibility(GONE);
        searchLayout.setVisibility(View.VISIBLE);
    }
   //标准绿色色背景
    private void applyGreen1Theme() {
        rootLayout.setBackgroundResource(R.mipmap.bg_titlebar);//常规的绿色标题
        searchLayout.setVisibility(GONE);
        leftText.setTextColor(Color.WHITE);
    }
    //搜索框的
    private void applySearchTheme() {
        // Matches the DEFAULT theme except that the title colour is not set.
        rootLayout.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        backButton.setImageResource(R.mipmap.icon_back1);
        searchLayout.setVisibility(GONE);
        leftText.setTextColor(Color.WHITE);
    }
    //首页的
    private void applyHomeHeadTheme() {
        // Uses the DEFAULT background and title colour but hides the back button, left label and
        // point icon, and leaves the search layout's visibility untouched.
        rootLayout.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        centerText.setTextColor(getResources().getColor(R.color.color333333));
        backButton.setVisibility(GONE);
        leftText.setVisibility(GONE);
        pointImage.setVisibility(GONE);
    }

	/**
     * @param show 是否显示返回按钮
     */
    public CommonSearchTitleBar showBack(boolean show) {
        backButton.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public AppCompatEditText getEtSearch() {
        return searchEditText;
    }

    public void setEtSearch(AppCompatEditText etSearch) {
        // Replaces only the stored reference; the view inside the inflated layout stays where it
        // is, and getEtSearch returns the new object from then on.
        this.searchEditText = etSearch;
    }


    public ImageView getImgX() {
        return closeImage;
    }

    public void setImgX(ImageView imgX) {
        // As with setEtSearch, only the field changes, not the layout.
        this.closeImage = imgX;
    }





    public CommonSearchTitleBar setOnBackClickListener(BackClickListener listener) {
        this.backListener = listener;
        return this;
    }


    public CommonSearchTitleBar setOnExtraClickListener(ExtraClickListener listener) {
        this.extraListener = listener;
        return this;
    }

    public CommonSearchTitleBar setOnPointClickListener(PointClickListener listener) {
        this.pointListener = listener;
        return this;
    }

    public CommonSearchTitleBar setOnRightClickListener(RightClickListener listener) {
        this.rightListener = listener;
        return this;
    }

    public CommonSearchTitleBar setRightText(String right) {
        // Making the text visible first means this also undoes an earlier
        // setRightTextVisible(false).
        rightText.setVisibility(VISIBLE);
        rightText.setText(right);
        return this;
    }

    public CommonSearchTitleBar setRightTextWithColor(String right) {
        rightText.setVisibility(VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.color333333));
        rightText.setText(right);
        return this;
    }

    public CommonSearchTitleBar setRightTextColor(int rgb) {
        rightText.setVisibility(VISIBLE);
        // Forces the right text visible even though only its colour is changing.
        rightText.setTextColor(rgb);
        return this;
    }

    public TextView getmTvRight() {
        return rightText;
    }

    @Override
    public void onClick(View v) {
        // Dispatch uses the clicked view's id, so a case only fires for views registered in
        // initView with these ids; any other id falls to default and is ignored.
        switch (v.getId()) { 
            case R.id.ivBack:
                if (backListener != null) {
                    backListener.onBackClick(backButton);
                }
                break;
            case R.id.tvRight:
                if (rightListener != null) {
                    rightListener.onRightClick(rightText);
                }
                break;
            case R.id.imgPoint:
                if (pointListener != null) {
                    pointListener.onPointClick();
                }
                break;
            case R.id.imgSearch:
                if (rightSearchListener != null) {
                    rightSearchListener.onRightSearchClick();
                }
                break;
            case R.id.llSearch:
                if (centerSearchListener != null) {
                    centerSearchListener.onCenterSearchClick();
                }
                break;
            default:
                break;
        }
    }

    public void setTheme(Theme theme) {
        // A null theme throws here because the switch reads the enum's ordinal; the default branch
        // is not reached by any of the six constants.
        switch (theme) {
            case DEFAULT:
                applyDefaultTheme();//默认白色背景
                break;
            case WHITE:
                applyWhiteTheme();//带导航栏的白色背景
                break;
            case GREEN:
                applyGreenTheme();//绿色的
                break;
            case GREEN1:
                applyGreen1Theme();//最绿色的
                break;
            case SEARCH:    //搜索框的
                applySearchTheme();
                break;
            case HOME_HEAD://首页白色
                applyHomeHeadTheme();
                break;
            default:
                break;
        }
    }

    public void setTitle(String title) {
        centerText.setVisibility(VISIBLE);
        centerText.setText(title);
    }
    public void setLeftTitle(String title){
         // The strings 1, 2 and 3 pick a drawable background and keep the label's current text;
         // anything else, null included, becomes the text, and a background from an earlier call
         // stays. Example: setLeftTitle("2") sets ic_select_live and leaves the text unchanged.
         leftText.setVisibility(VISIBLE);
        if ("1".equalsIgnoreCase(title)){
         leftText.setBackground(getResources().getDrawable(R.mipmap.ic_live_goodies));
        }else if ("2".equalsIgnoreCase(title)){
            leftText.setBackground(getResources().getDrawable(R.mipmap.ic_select_live));
        }else if ("3".equalsIgnoreCase(title)){
            leftText.setBackground(getResources().getDrawable(R.mipmap.ic_host_live));
        }else {
            leftText.setText(title);
        }

    }

    public void setRightTextVisible(boolean visible) {
        rightText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSearchInput(Boolean isShow) {
        // The left label is hidden whatever isShow is, and a null Boolean throws when it is
        // unboxed.
        leftText.setVisibility(GONE);
        searchContainer.setVisibility(isShow ?VISIBLE:GONE);
    }

    public void setRightImg(boolean isShow) {
        pointImage.setVisibility(isShow ?VISIBLE:GONE);
    }

    public void setSearchImg(boolean isShow) {
        searchIcon.setVisibility(isShow ?VISIBLE:GONE);
    }

    public void setOnRightSearchClickListener(RightSearchClickListener searchClickListener){
            // These two setters return nothing, so unlike the other listener setters they cannot
            // be chained.
            rightSearchListener=searchClickListener;
    }

    public void setOnCenterSearchClickListener(CenterSearchClickListener cSearchClickListener){
            centerSearchListener=cSearchClickListener;
    }

}
