/*
 * Runs a home screen with a side drawer, a three-tab pager and unread-message indicators.
 * onActivityCreated binds the views, builds the tabs and then sets up the drawer header. The order
 * matters because each step reads fields the previous one assigned. Tab selection and page changes
 * call each other so the tab strip and pager stay in step, and updateTabStyle restyles the custom
 * tab views. On each resume, the fragment observes the view model's unread-message response to
 * show or hide the badges. The public bindUserInfo and showFocusList methods fill the drawer
 * header with user data and subscriptions.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.adapter.MyFocusAdapter;
import com.oblalio.jetpack.bean.user.HomeMsg;
import com.oblalio.jetpack.bean.user.LoginBean;
import com.oblalio.jetpack.bean.user.UserSubscribeBean;
import com.oblalio.jetpack.ui.activity.LiveDetailsActivity;
import com.oblalio.jetpack.ui.activity.MessageNoticeActivity;
import com.oblalio.jetpack.ui.activity.OnSaleRemindActivity;
import com.oblalio.jetpack.ui.activity.PersonalInfoActivity;
import com.oblalio.jetpack.ui.activity.PremiereSubscribeToActivity;
import com.oblalio.jetpack.ui.activity.SearchNewActivity;
import com.oblalio.jetpack.ui.activity.SystemSetActivity;
import com.oblalio.jetpack.view.NoViewPager;
import androidx.viewpager.widget.ViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeViewModel, HomeBinding> {

    public DrawerLayout drawerLayout;
    public TabLayout tabLayout;
    public NoViewPager viewPager;
    public NavigationView navigationView;
    /**
     * The dot in the main content. Assigned in initViews.
     */
    public TextView unreadDotView;
    /**
     * The badge in the drawer header. Assigned in initNavigation, so it is null until the header
     * is bound.
     */
    public TextView unreadBadgeView;
    public FrameLayout messageContainer;
    public TextView unreadCountView;
    public List<String> tabTitles = new ArrayList<>();
    public TabPagerAdapter tabPagerAdapter;

    /**
     * Null until initNavigation binds the inflated drawer header.
     */
    public TabPageHolder headerBinding;
    public CircleImageView avatarView;
    public ImageView genderView;
    public TextView nicknameView;
    public TextView userIdView;
    public RecyclerView focusList;
    public LinearLayout emptyFocusView;
    public MyFocusAdapter focusAdapter;
    public WxShareDialog wxShareDialog;
    public WxPublicShareDialog wxPublicShareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.home_head_fragment_new;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initTabs needs viewPager and tabLayout from initViews, and initNavigation needs
        // navigationView, so these three calls cannot be reordered.
        initViews();
        initTabs();
        initNavigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the observer again on every resume. It is tied to the view lifecycle owner, so
        // updates stop when the view is destroyed.
        observeUnreadMessages();
    }

    private void initViews() {
        AppUtils.setStatusBarLightMode(true, activity);

        drawerLayout = binding.drawerLayout;
        tabLayout = binding.content.tabLayout;
        viewPager = binding.content.viewPager;
        navigationView = binding.navigationView;
        unreadDotView = binding.content.messageDot;
        messageContainer = binding.content.messageLayout;
        unreadCountView = binding.content.messageCount;

        // Each entry logs a tracking event before opening its screen or the drawer.
        binding.content.saleRemindEntry.setOnClickListener(v -> {
            TrackUtil.onEvent(activity, "sale_remind", "7_kaimaitixing", "7");
            OnSaleRemindActivity.start(activity);
        });
        binding.content.mineEntry.setOnClickListener(v -> {
            TrackUtil.onEvent(activity, "mine", "mine", "");
            // Opens the drawer from the start edge, which holds the header set up in
            // initNavigation.
            drawerLayout.openDrawer(GravityCompat.START);
        });
        binding.content.messageLayout.setOnClickListener(v -> MessageNoticeActivity.start(activity));
        binding.content.searchEntry.setOnClickListener(v -> SearchNewActivity.start(activity));
    }

    private void initTabs() {
        // Clearing first means running initTabs again does not duplicate titles. Each tab position
        // reads its title from this list by index.
        tabTitles.clear();
        tabTitles.add("主播");
        tabTitles.add("直播中");
        tabTitles.add("爆款");
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);
        // A limit of 2 with three pages keeps every page alive. From page 0, pages 1 and 2 are
        // both within two positions.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setScrollable(false);
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager creates the tabs from the adapter, so custom views can only be set
        // after it. createTabView reads tabTitles by position, so a tab count above three would
        // make tabTitles.get throw.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }

        // Position 1 is also the tab that createTabView styles as selected, so the initial look
        // matches the shown page.
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the page changes through setCurrentItem, as in
                // selectLiveTab and selectHotTab.
                tabLayout.getTabAt(position).select();
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager and restyles the new tab. onTabUnselected resets the previous
                // tab, so exactly one tab looks selected after a switch.
                viewPager.setCurrentItem(tab.getPosition());
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }
        });
    }

    private View createTabView(int position) {
        View tabView = View.inflate(activity, R.layout.tablayout_head_text_layout, null);
        ImageView image = tabView.findViewById(R.id.imgProgress);
        TextView text = tabView.findViewById(R.id.tvTab);
        // Only position 1 starts with the selected look: highlight color, larger text and a
        // running animation. The other tabs get the plain color, smaller text and a hidden image.
        if (position == 1) {
            text.setSelected(true);
            text.setTextColor(getResources().getColor(R.color.colorFD2A3E));
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_17));
            image.setVisibility(View.VISIBLE);
            // The cast requires the image's drawable to be an AnimationDrawable. The null check
            // only covers an image with no drawable.
            AnimationDrawable animation = (AnimationDrawable) image.getDrawable();
            if (animation != null && !animation.isRunning()) {
                animation.start();
            }
        } else {
            text.setSelected(false);
            image.setVisibility(View.GONE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_15));
            text.setTextColor(getResources().getColor(R.color.color585858));
        }
        text.setText("" + tabTitles.get(position));
        return tabView;
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        // Relies on the custom view that initTabs set on every tab.
        TextView text = tab.getCustomView().findViewById(R.id.tvTab);
        ImageView image = tab.getCustomView().findViewById(R.id.imgProgress);
        if (selected) {
            text.setSelected(true);
            text.setTextColor(getResources().getColor(R.color.colorFD2A3E));
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_17));
            // A selected tab shows the animated image only at position 1. Any other selected tab
            // keeps the image hidden.
            if (tab.getPosition() == 1) {
                image.setVisibility(View.VISIBLE);
                AnimationDrawable animation = (AnimationDrawable) image.getDrawable();
                if (animation != null && !animation.isRunning()) {
                    animation.start();
                }
            } else {
                image.setVisibility(View.GONE);
            }
        } else {
            text.setSelected(false);
            image.setVisibility(View.GONE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_15));
            text.setTextColor(getResources().getColor(R.color.color585858));
        }
    }

    private void initNavigation() {
        navigationView.inflateHeaderView(R.layout.nav_header_main);
        // getHeaderView(0) is the first header. With only the header inflated just above, that is
        // nav_header_main, so the binding matches its layout.
        headerBinding = DataBindingUtil.bind(navigationView.getHeaderView(0));
        // The same listener handles both the binding's click variable and every header row wired
        // below.
        headerBinding.setClickListener(menuClickListener);

        avatarView = headerBinding.avatar;
        genderView = headerBinding.gender;
        nicknameView = headerBinding.nickname;
        unreadBadgeView = headerBinding.messageBadge;
        userIdView = headerBinding.userId;
        emptyFocusView = headerBinding.llNoSubscribe;
        focusList = headerBinding.focusList;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        focusList.setLayoutManager(linearLayoutManager);
        // Starts with no data. showFocusList supplies the list later.
        focusAdapter = new MyFocusAdapter(null);
        focusList.setAdapter(focusAdapter);
        headerBinding.constraint.setOnClickListener(menuClickListener);
        headerBinding.llQRode.setOnClickListener(menuClickListener);
        headerBinding.llOther.setOnClickListener(menuClickListener);
        headerBinding.llMsg.setOnClickListener(menuClickListener);
        headerBinding.llFocus.setOnClickListener(menuClickListener);
        headerBinding.llNoSubscribe.setOnClickListener(menuClickListener);
        headerBinding.llSystem.setOnClickListener(menuClickListener);
        headerBinding.llBanner.setOnClickListener(menuClickListener);
        headerBinding.llScore.setOnClickListener(menuClickListener);
        focusAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Closes the drawer before opening the live details for the tapped item's id.
            UserSubscribeBean subscribeBean = (UserSubscribeBean) adapter.getItem(position);
            drawerLayout.closeDrawer(GravityCompat.START);
            LiveDetailsActivity.start(activity, subscribeBean.getId());
        });
    }

    public OnViewClickListener menuClickListener = new OnViewClickListener() {

        @Override
        public void onViewClick(View v) {
            // Starts closing the drawer, then runs the switch 200 ms later on the drawer's
            // handler. Each screen therefore opens after the close has begun.
            drawerLayout.closeDrawer(GravityCompat.START);
            drawerLayout.postDelayed(() -> {
                switch (v.getId()) {
                    case R.id.constraint:
                        PersonalInfoActivity.start(activity);
                        break;
                    case R.id.llMsg: //消息
                        MessageNoticeActivity.start(activity);
                        break;
                    case R.id.llSystem: //系统设置
                        SystemSetActivity.start(activity);
                        break;
                    case R.id.llScore: //我要评分
                        TrackUtil.onEvent(activity, "mine", "56_gerenzhongxinpingfen", "56");
                        IntentUtil.getInstance().rateApp(activity);
                        break;
                    // Both the empty placeholder and the subscriptions row open the same screen.
                    case R.id.llNoSubscribe:
                    case R.id.llFocus:
                        PremiereSubscribeToActivity.start(activity);
                        break;
                    case R.id.llBanner: //加入群组
                        TrackUtil.onEvent(activity, "mine", "55_gerenzhongxinjiaruqunzu", "55");
                        showWxShareDialog();
                        break;
                    case R.id.llQRode: //关注公众号
                        TrackUtil.onEvent(activity, "mine", "50_gerenzhongxinyaoqinghaoyou", "50");
                        showWxPublicShareDialog();
                        break;
                    default:
                        break;
                }
            }, 200);
        }
    };

    private void observeUnreadMessages() {
        viewModel.getHomeMsg().observe(getViewLifecycleOwner(), response -> {
            // Only a non-null response with code 0 is read. Anything else falls through to hiding
            // all three indicators.
            if (response != null && response.getCode() == 0) {
                HomeMsg msg = response.toBean(HomeMsg.class);
                if (msg != null && msg.getTotalUnreadCount() > 0) {
                    unreadDotView.setVisibility(View.VISIBLE);
                    unreadBadgeView.setVisibility(View.VISIBLE);
                    messageContainer.setVisibility(View.VISIBLE);
                    // Caps the shown count. 150 is shown as "99+", while 42 is shown as "42".
                    if (msg.getTotalUnreadCount() > 99) {
                        unreadCountView.setText("99+");
                    } else {
                        unreadCountView.setText(msg.getTotalUnreadCount() + "");
                    }
                } else {
                    unreadBadgeView.setVisibility(View.GONE);
                    // The dot is made INVISIBLE, which keeps its layout space. The badge and
                    // container are GONE and take none.
                    unreadDotView.setVisibility(View.INVISIBLE);
                    messageContainer.setVisibility(View.GONE);
                }
            } else {
                unreadDotView.setVisibility(View.INVISIBLE);
                messageContainer.setVisibility(View.GONE);
                unreadBadgeView.setVisibility(View.GONE);
            }
        });
    }

    public void bindUserInfo(LoginBean userInfo) {
        // A null user leaves the header unchanged. A gender other than 1 or 2 keeps whatever
        // gender image was already set.
        if (userInfo != null) {
            ImageLoader.loadImage(avatarView, userInfo.getAvatar());
            nicknameView.setText(userInfo.getNickname());
            userIdView.setText("id:" + userInfo.getUserId());
            if (userInfo.getGender() == 1) {
                genderView.setImageResource(R.mipmap.ic_gender_male);
            } else if (userInfo.getGender() == 2) {
                genderView.setImageResource(R.mipmap.ic_gender_female);
            }
        }
    }

    public void showFocusList(List<UserSubscribeBean> data) {
        // A non-empty list replaces the adapter's data. A null or empty list only swaps visibility
        // to the placeholder and leaves the adapter's previous data in place.
        if (data != null && data.size() > 0) {
            focusList.setVisibility(View.VISIBLE);
            emptyFocusView.setVisibility(View.GONE);
            focusAdapter.setLimitEnabled(true);
            focusAdapter.setNewInstance(data);
        } else {
            focusList.setVisibility(View.GONE);
            emptyFocusView.setVisibility(View.VISIBLE);
        }
    }

    public void selectLiveTab() {
        if (viewPager != null) {
            // Position 0, the first entry in tabTitles. The page listener then selects the
            // matching tab.
            viewPager.setCurrentItem(0);
        }
    }

    public void selectHotTab() {
        if (viewPager != null) {
            // Position 2, the third entry in tabTitles.
            viewPager.setCurrentItem(2);
        }
    }

    private void saveBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            AppUtils.saveBitmap(bitmap, activity);
        }
    }

    private void showWxShareDialog() {
        // Creates the dialog once and reuses the same instance on later clicks.
        if (wxShareDialog == null) {
            wxShareDialog = new WxShareDialog();
        }
        // If the instance is still attached, it is removed through a transaction before show is
        // called again.
        if (wxShareDialog.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(wxShareDialog).commit();
        }
        wxShareDialog.show(getChildFragmentManager(), "WX");
        // After a save, the dialog is dismissed even when the bitmap was null and saveBitmap did
        // nothing.
        wxShareDialog.setOnSaveWXPictureListener(bitmap -> {
            saveBitmap(bitmap);
            wxShareDialog.dismiss();
        });
    }

    private void showWxPublicShareDialog() {
        if (wxPublicShareDialog == null) {
            wxPublicShareDialog = new WxPublicShareDialog();
        }
        if (wxPublicShareDialog.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(wxPublicShareDialog).commit();
        }
        // Same reuse and remove-then-show steps as showWxShareDialog, under its own tag.
        wxPublicShareDialog.show(getChildFragmentManager(), "WXGZH");
        wxPublicShareDialog.setOnSaveWXPublicPictureListener(bitmap -> {
            saveBitmap(bitmap);
            wxPublicShareDialog.dismiss();
        });
    }
}
