/*
 * Builds a title bar by inflating view_common_title_bar into this FrameLayout and keeping public
 * references to its back button, labels, search box, icons, a refresh countdown label and a
 * TabLayout. Every constructor chains into initView, which registers five child views with this
 * class as click listener and then applies the XML title and right text. onClick sends each click,
 * by view id, to the matching callback when one has been set. setTheme applies one of six preset
 * looks that only adjust backgrounds, colours and visibility, and none resets another's changes,
 * so GREEN followed by DEFAULT still leaves the back button hidden.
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

import com.google.android.material.tabs.TabLayout;
import com.oblalio.jetpack.R;

/**
 *  自定义标题栏
 */
public class CommonTitleBar extends FrameLayout implements View.OnClickListener {
    /**
     * Filled once in initView from the inflated layout; the search box, tab layout and close image
     * setters can later repoint three of them.
     */
    public ImageView backButton, searchIcon, closeImage,logoImage;//返回按钮，搜索框
    public LinearLayout searchContainer, searchLayout;
    public TextView refreshText;
    public ImageView pointImage;
    public TextView centerText, rightText, leftText;   //标题，右边文本按钮，左边标签
    public AppCompatEditText searchEditText;
    public RelativeLayout rootLayout;
    public TabLayout tabLayout;
    /**
     * Each listener stays null until its setter runs; onClick null-checks before calling, so an
     * unset listener turns the matching tap into a no-op.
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

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here, so initView runs exactly once per
     * instance, after the FrameLayout is built.
     */
    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this as root makes the layout's views children of the bar, so the lookups
        // below search them.
        View.inflate(getContext(), R.layout.view_common_title_bar, this);
        rootLayout = findViewById(R.id.layoutContainer);
        backButton = findViewById(R.id.ivBack);
        centerText = findViewById(R.id.tvCenter);
        refreshText = findViewById(R.id.tvRefresh);
        rightText = findViewById(R.id.tvRight);
        leftText = findViewById(R.id.tvLeft);
        searchContainer = findViewById(R.id.rlySearch);
        searchEditText = (AppCompatEditText) findViewById(R.id.etSearch);
        closeImage = findViewById(R.id.imgX);
        searchLayout= findViewById(R.id.llSearch);
        searchIcon = findViewById(R.id.imgSearch);
        pointImage= findViewById(R.id.imgPoint);
        logoImage= findViewById(R.id.logImg);
        // The head TabLayout is only looked up and exposed through getHeadTabLayout; nothing in
        // this class adds or configures its tabs.
        tabLayout = (TabLayout) findViewById(R.id.headTabLayout);
        // These five views are the only ones wired to onClick; the refresh label, close image,
        // both labels, logo and tab layout get no click handling here.
        backButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        pointImage.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        searchLayout.setOnClickListener(this);

        // A null attrs, as passed by the one-argument constructor, makes both getString calls
        // below return null.
        TypedArray styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);

        String titleText = styleAttributes.getString(R.styleable.CommonTitleBar_ctb_title);
        // This local String shadows the rightText field for the rest of initView; setRightText
        // still updates the TextView field.
        String rightText = styleAttributes.getString(R.styleable.CommonTitleBar_ctb_rightText);

        // Called even when the title is null, so the centre text is always made visible and shows
        // empty text if the attribute is absent.
        setTitle(titleText);
        // Without a non-empty attribute the right text keeps whatever visibility the layout gave
        // it.
        if (!TextUtils.isEmpty(rightText)) {
            setRightText(rightText);
        }
        // Must come after the last read, as the TypedArray cannot be used once recycled.
        styleAttributes.recycle();
    }

    //保留的配置入口，目前不做任何处理
    public CommonTitleBar configure(String backicon, String centerText, String rightText) {
        return this;
    }

    //白色背景
    private void applyWhiteTheme() {

        // Uses an image background instead of a colour and leaves the back button and title colour
        // as they were.
        rootLayout.setBackgroundResource(R.mipmap.me_bg_tab);
        searchLayout.setVisibility(GONE);
        leftText.setTextColor(Color.WHITE);


    }
    //默认白色背景
    private void applyDefaultTheme() {
        // Resets the back icon to icon_back1, undoing setBackWhiteIcon, but not the back button's
        // visibility.
        rootLayout.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        centerText.setTextColor(getResources().getColor(R.color.color333333));
        backButton.setImageResource(R.mipmap.icon_back1);
        searchLayout.setVisibility(GONE);
        leftText.setTextColor(Color.WHITE);
    }
    //绿色色背景
    private void applyGreenTheme() {
        // The only theme that makes the search layout visible; the back button it hides returns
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
        // Same as DEFAULT except that the title colour is left alone.
        rootLayout.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        backButton.setImageResource(R.mipmap.icon_back1);
        searchLayout.setVisibility(GONE);
        leftText.setTextColor(Color.WHITE);
    }
    //首页的
    private void applyHomeHeadTheme() {
        // Shares DEFAULT's background and title colour but hides the back button, left label and
        // point icon, and leaves the search layout as it was.
        rootLayout.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        centerText.setTextColor(getResources().getColor(R.color.color333333));
        backButton.setVisibility(GONE);
        leftText.setVisibility(GONE);
        pointImage.setVisibility(GONE);
    }

	/**
     * @param show 是否显示返回按钮
     */
    public CommonTitleBar showBack(boolean show) {
        backButton.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    /**
     * Returns the container every theme recolours, so background changes made through it can be
     * overwritten by a later setTheme.
     */
    public RelativeLayout getmRootView(){
        return rootLayout;
    }

    public TextView getmTvCenter() {
        return centerText;
    }

    public void setRefreshText(String seconds,boolean isShow) {
        // Example: seconds "5" shows 刷新:5 S, and a null seconds shows 刷新:null S, since string
        // concatenation turns null into "null"; the text is set even when isShow is false.
        refreshText.setText("刷新:"+seconds+" S");
        refreshText.setVisibility(isShow ?VISIBLE:GONE);
    }

    public AppCompatEditText getEtSearch() {
        return searchEditText;
    }

    public void setEtSearch(AppCompatEditText etSearch) {
        // Changes only this reference; the view in the inflated layout stays, and getEtSearch
        // returns the new object afterwards.
        this.searchEditText = etSearch;
    }

    public TabLayout getHeadTabLayout() {
        return tabLayout;
    }

    public void setHeadTabLayout(TabLayout headTablayout) {
        // Only the field is replaced; the TabLayout inside the layout is not removed or swapped.
        this.tabLayout = headTablayout;
    }

    public ImageView getImgX() {
        return closeImage;
    }

    public void setImgX(ImageView imgX) {
        this.closeImage = imgX;
    }





    public CommonTitleBar setOnBackClickListener(BackClickListener listener) {
        this.backListener = listener;
        return this;
    }


    public CommonTitleBar setOnExtraClickListener(ExtraClickListener listener) {
        this.extraListener = listener;
        return this;
    }

    public CommonTitleBar setOnPointClickListener(PointClickListener listener) {
        this.pointListener = listener;
        return this;
    }

    public CommonTitleBar setOnRightClickListener(RightClickListener listener) {
        this.rightListener = listener;
        return this;
    }

    /**
     * Shows the right text before setting it, which also reverses an earlier
     * setRightTextVisible(false).
     */
    public CommonTitleBar setRightText(String right) {
        rightText.setVisibility(VISIBLE);
        rightText.setText(right);
        return this;
    }

    public CommonTitleBar setRightTextWithColor(String right) {
        rightText.setVisibility(VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.color333333));
        rightText.setText(right);
        return this;
    }

    public CommonTitleBar setRightTextColor(int rgb) {
        // Makes the right text visible even though only its colour changes.
        rightText.setVisibility(VISIBLE);
        rightText.setTextColor(rgb);
        return this;
    }

    public TextView getmTvRight() {
        return rightText;
    }

    @Override
    public void onClick(View v) {
        // Cases match on the clicked view's id, so only views registered in initView under these
        // ids reach a listener; any other id falls to default and is ignored.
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

    public void setBackWhiteIcon() {
      // Changes only the icon; a later DEFAULT or SEARCH theme switches it back to icon_back1.
      backButton.setImageResource(R.mipmap.icon_back_white);
    }

    public void setTheme(Theme theme) {
        // A null theme throws, since the switch reads the enum's ordinal; none of the six
        // constants reaches the default branch.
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
         // The strings 1, 2 and 3 set a drawable background and keep the label's existing text;
         // any other value, null included, becomes the text, and a background from an earlier call
         // stays. Example: setLeftTitle("3") sets ic_host_live and leaves the text unchanged.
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
        // Hides the left label whatever isShow is; a null Boolean throws when unboxed.
        leftText.setVisibility(GONE);
        searchContainer.setVisibility(isShow ?VISIBLE:GONE);
    }

    public void setRightImg(boolean isShow) {
        pointImage.setVisibility(isShow ?VISIBLE:GONE);
        // When shown, the icon is always switched to ic_share_gray, replacing any image set
        // before; hiding leaves the image unchanged.
        if (isShow)
        pointImage.setImageResource(R.mipmap.ic_share_gray);
    }

    public void setSearchImg(boolean isShow) {
        searchIcon.setVisibility(isShow ?VISIBLE:GONE);
    }

    /**
     * These two setters return void, so unlike the other listener setters they cannot be chained.
     */
    public void setOnRightSearchClickListener(RightSearchClickListener searchClickListener){
            rightSearchListener=searchClickListener;
    }

    public void setOnCenterSearchClickListener(CenterSearchClickListener cSearchClickListener){
            centerSearchListener=cSearchClickListener;
    }

}
